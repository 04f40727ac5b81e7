// Stand-in for Lottie's FileExtension: the cached file's kind and its extension.
package unnamed;

public enum CacheFileType {
    JSON(".json"), ZIP(".zip");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
