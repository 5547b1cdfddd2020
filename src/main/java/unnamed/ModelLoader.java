/*
 * Turns a model into LoadData: a cache Key plus the DataFetcher that loads it, for a width and
 * height; canHandle filters models first.
 */
package unnamed;

/**
 * Turns a model into data that a DataFetcher loads.
 */
public interface ModelLoader<Model, Data> {

    class LoadData<Data> {
        public final Key key;
        public final DataFetcher<Data> fetcher;

        public LoadData(Key key, DataFetcher<Data> fetcher) {
            this.key = key;
            this.fetcher = fetcher;
        }
    }

    LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

    boolean canHandle(Model model);
}
