/*
 * Base class for a paging view's adapter. Subclasses supply the page count, build and remove
 * pages, and tell whether a view belongs to an object. The hosting view brackets its page changes
 * with startUpdate and finishUpdate and marks the current page through setPrimaryItem. Each of
 * these ViewGroup methods forwards to a deprecated View overload that does nothing by default, so
 * overriding either form takes effect. Data changes reach one directly held observer and every
 * registered observer through notifyDataChanged. The second group of methods offers the same calls
 * under other names.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * A single observer kept apart from the observable's list; notifyDataChanged reads it under
     * this object's lock.
     */
    public DataSetObserver observer;

    public abstract boolean isViewFromObject(View view, Object object);

    public float getPageWidth(int position) {
        // The default of 1.0 makes each page as wide as the container.
        return 1.0f;
    }

    public abstract Object instantiateItem(int position, ViewGroup container);

    public abstract int getCount();

    @Deprecated
    public void startUpdate(View container) {}

    public void startUpdateGroup(ViewGroup container) {
        this.startUpdate(((View)container));
    }

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    @Deprecated
    public void finishUpdate(View container) {}

    public void finishUpdateView(ViewGroup container) {
        this.finishUpdate(((View)container));
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void notifyDataChanged() {
        // Only the direct observer is notified under the lock; the registered observers are
        // notified after it, outside the lock.
        synchronized(this) {
            if(this.observer != null) {
                this.observer.onChanged();
            }
        }

        this.observable.notifyChanged();
    }

    public abstract int getItemPosition(Object object);

    /**
     * Null means there is no state to save; restoreState ignores its input by default.
     */
    public Parcelable saveState() {
        return null;
    }

    public void registerObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Deprecated
    public void setPrimaryItemView(View container, int position, Object object) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.setPrimaryItemView(((View)container), position, object);
    }

    public void unregisterObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    /** The same calls under the names ReversedPagerAdapter uses; each hands on to the one above. */
    public void notifyDataSetChanged() {
        // Each of these aliases only forwards, so a subclass should override the method it
        // forwards to for the change to apply under both names.
        this.notifyDataChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        this.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.unregisterObserver(observer);
    }

    /**
     * A call with a ViewGroup argument resolves here and ends, through startUpdateGroup, at the
     * View overload.
     */
    public void startUpdate(ViewGroup container) {
        this.startUpdateGroup(container);
    }

    public void finishUpdate(ViewGroup container) {
        this.finishUpdateView(container);
    }

    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
        this.setPrimaryItemView(container, position, object);
    }
}

