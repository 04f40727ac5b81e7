/*
 * Callable that loads a composition for one cache key and URL. It builds a new fetcher for each
 * call, returns a cache hit wrapped in a LoadResult, and otherwise returns whatever the network
 * fetch produces.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Callable;

public class ResultLoader implements Callable {
    public final Context context;
    public final String cacheKey;
    public final String url;

    @Override
    public Object call() {
        final CompositionFetcher fetchResult = new CompositionFetcher(this.context, this.cacheKey, this.url);
        Composition lottieComposition = fetchResult.fetchFromCache();
        if (lottieComposition != null) {
            return new LoadResult<Composition>(lottieComposition);
        }
        // With no logger configured this throws NullPointerException before any network fetch
        // starts.
        Objects.requireNonNull(LogConfig.logger);
        return fetchResult.fetchFromNetwork();
    }


    public ResultLoader(Context context, String cacheKey, String url) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.url = url;
    }
}
