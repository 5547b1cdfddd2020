/*
 * Merges several ModelLoaders into one. canHandle is true as soon as any child accepts the model.
 * buildLoadData collects a fetcher from every child that accepts the model and returns load data,
 * then wraps them in a MultiFetcher. MultiFetcher starts them in list order and moves on after a
 * failure or null data. It stops at the first non-null result, or reports every collected failure
 * once the last fetcher is done. Failures go into a list taken from a shared pool when loading
 * starts and returned to it in cleanup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MultiModelLoader<Model, Data>
        implements ModelLoader<Model, Data> {
    /**
     * Child loaders in the order their fetchers will be tried.
     */
    public final List<ModelLoader<Model, Data>> loaders;
    /**
     * Supplies the list each MultiFetcher uses to gather child failures.
     */
    public final Pool<List<Throwable>> listPool;

    public MultiModelLoader(List<ModelLoader<Model, Data>> factories, Pool<List<Throwable>> listPool) {
        this.loaders = factories;
        this.listPool = listPool;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options) {
        // Overwritten by each child that returns load data, so the key of the last such child is
        // the one used. Example: if children A and B both succeed, the key comes from B and the
        // fetchers are [A's, B's].
        Key sourceKey = null;
        int size = this.loaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        int i;

        for (i = 0; i < size; ++i) {
            ModelLoader<Model, Data> loader = this.loaders.get(i);
            if (loader.canHandle(model)) {
                ModelLoader.LoadData<Data> loadData = loader.buildLoadData(model, width, height, options);
                // A child that accepts the model can still return null. It then adds neither a key
                // nor a fetcher.
                if (loadData != null) {
                    sourceKey = loadData.key;
                    fetchers.add(loadData.fetcher);
                }
            }
        }

        // Returns null when no child produced load data, so a MultiFetcher is never built with an
        // empty fetcher list.
        return fetchers.isEmpty() || sourceKey == null ? null : new ModelLoader.LoadData<>(sourceKey, new MultiFetcher<>(fetchers, this.listPool));
    }

    @Override
    public boolean canHandle(Model model) {
        // Stops at the first child that accepts the model. An empty loader list gives false.
        Iterator<ModelLoader<Model, Data>> iterator = this.loaders.iterator();

        boolean canHandle;
        ModelLoader<Model, Data> loader;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            loader = iterator.next();
            canHandle = loader.canHandle(model);
        } while (!canHandle);

        return true;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.loaders.toArray()) + '}';
    }

    /**
     * Runs its fetchers one at a time. A failure or null data advances to the next fetcher, and
     * all failures are reported upstream together.
     */
    static class MultiFetcher<Data> implements DataFetcher<Data>,
            DataFetcher.DataFetcherCallback<Data> {
        /**
         * Pool the exceptions list is taken from in loadData and given back to in cleanup.
         */
        public final Pool<List<Throwable>> exceptionListPool;
        public final List<DataFetcher<Data>> fetchers;
        /**
         * Index of the fetcher now loading. It starts at 0 and only startNextOrFail moves it
         * forward.
         */
        public int currentIndex;
        public Priority priority;
        public DataFetcher.DataFetcherCallback<? super Data> callback;
        public List<Throwable> exceptions;
        /**
         * Set by cancel and checked both after the first fetcher starts and before each later one
         * starts.
         */
        public boolean cancelled;

        public MultiFetcher(List<DataFetcher<Data>> fetchers, Pool<List<Throwable>> exceptionListPool) {
            this.exceptionListPool = exceptionListPool;
            Preconditions.checkNotNull(fetchers);
            this.fetchers = fetchers;
            this.currentIndex = 0;
        }

        @Override
        public Class<Data> getDataClass() {
            // Uses the first fetcher as representative. The list is never empty when built by
            // buildLoadData.
            return this.fetchers.get(0).getDataClass();
        }

        @Override
        public void onLoadFailed(Exception e) {
            // Relies on loadData having already taken the exceptions list from the pool.
            Preconditions.checkNotNull(this.exceptions);
            this.exceptions.add(e);
            this.startNextOrFail();
        }

        @Override
        public void onDataReady(Data data) {
            // Null data counts as a miss and moves on to the next fetcher, but unlike a failure it
            // adds no exception to the list.
            if (data != null) {
                this.callback.onDataReady(data);
            } else {
                this.startNextOrFail();
            }
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataFetcherCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            // A fresh list is taken for each load, and cleanup returns it to the pool.
            this.exceptions = this.exceptionListPool.acquire();
            // Passes itself as the callback, so results come back through onDataReady and
            // onLoadFailed before reaching the caller.
            this.fetchers.get(this.currentIndex).loadData(priority, this);
            // If cancel ran before or during this start, the fetcher just started may have missed
            // it. Cancelling again makes sure it reaches that fetcher too.
            if (this.cancelled) {
                this.cancel();
            }

        }

        @Override
        public void cleanup() {
            // Nulls the list after returning it, so a second cleanup does not release it twice.
            // Every fetcher is cleaned up, not just those that ran.
            if (this.exceptions != null) {
                this.exceptionListPool.release(this.exceptions);
            }

            this.exceptions = null;
            Iterator<DataFetcher<Data>> iterator = this.fetchers.iterator();

            while (iterator.hasNext()) {
                DataFetcher<Data> fetcher = iterator.next();
                fetcher.cleanup();
            }

        }

        @Override
        public DataSource getDataSource() {
            return this.fetchers.get(0).getDataSource();
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            // Cancels every fetcher, including ones not yet started, and the flag stops
            // startNextOrFail from starting any more.
            Iterator<DataFetcher<Data>> iterator = this.fetchers.iterator();

            while (iterator.hasNext()) {
                DataFetcher<Data> fetcher = iterator.next();
                fetcher.cancel();
            }

        }

        public final void startNextOrFail() {
            // Once cancelled, it returns without starting another fetcher or calling the callback.
            if (!this.cancelled) {
                // Example with three fetchers: index 0 fails and 1 starts; 1 yields null and 2
                // starts; 2 fails, and since 2 is not below size-1 = 2, the failure is reported
                // with the two exceptions gathered.
                if (this.currentIndex < this.fetchers.size() - 1) {
                    ++this.currentIndex;
                    this.fetchers.get(this.currentIndex).loadData(this.priority, this);
                } else {
                    Preconditions.checkNotNull(this.exceptions);
                    // Passes a copy of the exceptions, because cleanup returns the pooled list for
                    // reuse.
                    this.callback.onLoadFailed(new LoadException("Fetch failed", new ArrayList<>(this.exceptions)));
                }

            }
        }
    }
}
