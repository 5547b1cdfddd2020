package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class providing the adapter to populate pages inside of a pager.
 */
public abstract class ViewPagerAdapter {


    /**
     * The single observer is notified before the registered ones. Reads and writes of this field
     * are guarded by the adapter's own lock.
     */
    public DataSetObserver observer;

    /**
     * DataSetObservable rejects a null observer and a second registration of the same one.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    /**
     * Called to instantiate the requested page.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Tells whether a page view is associated with the given object.
     *
     * @param view the View which the adapter was asked to instantiate.
     * @param object The object returned by {@link #instantiateItem(ViewGroup, int)}.
     * @return Return true if {@code view} corresponds to the View associated with
     * {@code object}.
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Called when a change in the shown pages is about to start. Does nothing by default.
     */
    @Deprecated
    public void startUpdate(View container) {
    }

    /**
     * Called when a change in the shown pages is about to start.
     *
     * @param container The containing View
     */
    public void startUpdate(ViewGroup container) {
        // Forwards to the deprecated overload so subclasses overriding only the View version still
        // get the call. A subclass overriding this one must call super, or the old overload is
        // skipped.
        startUpdate((View) container);
    }
    /**
     * Remove a page for the given position.
     *
     * @param container The containing View
     * @param position The position of the page to be removed.
     * @param object The same object that was returned by {@link #instantiateItem(ViewGroup, int)}.
     */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /**
     * Called to select the primary page. Does nothing by default.
     */
    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
    }

    /**
     * Called to select the primary page.
     *
     * @param container The containing View
     * @param position The position of the page to be selected as current
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object){
        // Same forwarding rule as startUpdate. Overriding this without super skips the View
        // overload.
        setPrimaryItem((View) container, position, object);
    }
    @Deprecated
    public void finishUpdate(View container) {

    }

    /**
     * Called when a change in the shown pages has been completed.
     *
     * @param container The containing View
     */
    public void finishUpdate(ViewGroup container) {
        // Same forwarding rule as startUpdate.
        finishUpdate((View) container);
    }


    /**
     * Provides Title that will be used as page title
     *
     * @param position the current position
     * @return the page title as a {@link java.lang.CharSequence} or {@code null} if not assigned.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Returns width of the current page as a relative width.
     *
     * @param position the current position
     * @return a relative width as float.
     */
    public float getPageWidth(int position) {
        // Every position gets full relative width 1.0 unless overridden.
        return 1.f;
    }

    /**
     * Save any instance state associated with the ViewPagerAdapter.
     *
     * @return {@code Parcelable} or {@code null}.
     */
    public Parcelable saveState() {
        return null;
    }

    /**
     * Restore any instance state associated with the ViewPagerAdapter that was previously saved.
     * Parameters match the return values from
     * {@link #saveState()}.
     *
     * @param state A parcelable
     * @param loader A ClassLoader Object
     */
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Return the position of the given object; the default is -1 (position unchanged).
     *
     * @param object the current object
     * @return the position of the object
     */
    public int getItemPosition(Object object) {
        return -1;
    }

    /**
     * Register an observer that is called when the data set changes.
     *
     * @param observer The DataSetObserver to register.
     */
    public void registerDataSetObserver(DataSetObserver observer) {
        // Registering the same observer twice throws IllegalStateException. A null observer throws
        // IllegalArgumentException.
        observable.registerObserver(observer);
    }

    /**
     * Notifies the attached observers that the underlying data has been changed
     * and any View reflecting the data set should refresh itself.
     */
    public void notifyDataSetChanged() {
        // The single observer runs while this adapter's lock is held, so it must not wait on a
        // thread that needs the lock. Registered observers run afterwards, outside the lock, on
        // the calling thread.
        synchronized(this){
            if(observer != null){
                observer.onChanged();
            }
        }
        observable.notifyChanged();
    }

    /**
     * Sets the single observer that is notified before the registered ones.
     *
     * @param observer The DataSetObserver to set.
     */
    public void setDataSetObserver(DataSetObserver observer) {
        // Held under the same lock as notifyDataSetChanged, so a notification sees either the old
        // or the new observer. Passing null stops the single notification.
        synchronized (this) {
            this.observer = observer;
        }
    }

    /**
     * Remove a previously registered DataSetObserver
     * @param observer The DataSetObserver to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Unregistering an observer that was never registered throws IllegalStateException.
        observable.unregisterObserver(observer);
    }

}
