package unnamed;

/**
 * Loads data, reporting it or the failure to a callback.
 */
public interface DataFetcher<T> {

    interface DataFetcherCallback<T> {
        void onDataReady(T data);

        void onLoadFailed(Exception e);
    }

    void loadData(Priority priority, DataFetcherCallback<? super T> callback);

    void cleanup();

    void cancel();

    Class<T> getDataClass();

    DataSource getDataSource();
}
