// Stand-in for ExoPlayer's HttpDataSource.Factory.
package unnamed;

public interface DataSourceFactory {
    HttpSource createDataSource();
}
