// Stand-in for Lottie's network fetcher: the cached file of the key first, else a download into the cache.
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

public final class CompositionFetcher {
    public final CacheStreamHelper cache;
    public final String cacheKey;
    public final String url;

    public CompositionFetcher(Context context, String cacheKey, String url) {
        this.cache = new CacheStreamHelper(context, 0);
        this.cacheKey = cacheKey;
        this.url = url;
    }

    /** The cached composition, or null when none is cached or it can't be read. */
    public Composition fetchFromCache() {
        File file = cache.findCachedFile(cacheKey);
        if (file == null) return null;
        try {
            return new Composition(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }

    /** Downloads the JSON to the temp cache file, then gives it its final cache name. */
    public LoadResult<Composition> fetchFromNetwork() {
        try (InputStream in = new URL(url).openStream()) {
            File temp = cache.writeToCache(cacheKey, in, CacheFileType.JSON);
            File done = new File(temp.getParentFile(), CacheStreamHelper.buildCacheName(cacheKey, CacheFileType.JSON, false));
            if (!temp.renameTo(done)) done = temp;
            return new LoadResult<>(new Composition(new String(Files.readAllBytes(done.toPath()), "UTF-8")));
        } catch (IOException e) {
            return new LoadResult<>(e);
        }
    }
}
