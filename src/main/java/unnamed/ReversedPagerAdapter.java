/*
 * Wraps a PageAdapter and, while reversed is set, mirrors every position passed to it or returned
 * from it, so the pages appear in the opposite order. Calls that take no position, such as saving
 * state or matching views to objects, pass straight through, and observer registration goes to the
 * delegate. A DelegateObserver attached in the constructor turns each change the delegate reports
 * into the base-class notification of this wrapper.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public final class ReversedPagerAdapter extends PageAdapter {
    /**
     * This flag is read on every mapping call, so flipping it takes effect on the next position
     * lookup.
     */
    public boolean reversed;
    public final PageAdapter delegate;

    public final class DelegateObserver extends DataSetObserver {
        public DelegateObserver() {
        }

        @Override // android.database.DataSetObserver
        public final void onChanged() {
            ReversedPagerAdapter.onDelegateChanged(ReversedPagerAdapter.this);
        }
    }

    public ReversedPagerAdapter(PageAdapter pageAdapter) {
        this.delegate = pageAdapter;
        pageAdapter.registerDataSetObserver(new DelegateObserver());
    }

    /**
     * Calls the base-class notifyDataSetChanged. The overridden method forwards to the delegate,
     * so calling it here would send the change back to the delegate instead of through this
     * wrapper.
     */
    public static void onDelegateChanged(ReversedPagerAdapter adapter) {
        adapter.superNotifyDataSetChanged();
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        this.delegate.destroyItem(viewGroup, mapPosition(position), object);
    }

    @Override
    public final void finishUpdate(View view) {
        this.delegate.finishUpdate(view);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        this.delegate.finishUpdate(viewGroup);
    }

    @Override
    public final int getCount() {
        return this.delegate.getCount();
    }

    @Override
    public final int getItemPosition(Object object) {
        int position = this.delegate.getItemPosition(object);
        // Negative results are passed through unchanged, because mirroring them would turn them
        // into what look like page indexes. For example, with 5 pages a -1 would become 5 - (-1) -
        // 1 = 5.
        return position < 0 ? position : mapPosition(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.delegate.getPageTitle(mapPosition(position));
    }

    @Override
    public final float getPageWidth(int position) {
        return this.delegate.getPageWidth(mapPosition(position));
    }

    @Override
    public final Object instantiateItem(int position, ViewGroup viewGroup) {
        return this.delegate.instantiateItem(mapPosition(position), viewGroup);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return this.delegate.isViewFromObject(view, object);
    }

    @Override
    public final void notifyDataSetChanged() {
        this.delegate.notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.delegate.restoreState(parcelable, classLoader);
    }

    @Override
    public final Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public final void setPrimaryItem(View view, int position, Object object) {
        this.delegate.setPrimaryItem(view, mapPosition(position), object);
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        this.delegate.setPrimaryItem(viewGroup, mapPosition(position), object);
    }

    @Override
    public final void startUpdate(View view) {
        this.delegate.startUpdate(view);
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        this.delegate.startUpdate(viewGroup);
    }

    @Override
    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.unregisterDataSetObserver(dataSetObserver);
    }

    // Mirrors the position when the order is reversed.
    public final int mapPosition(int position) {
        // With 5 pages and reversed set, 0 maps to 4 and 4 maps to 0. The mapping is its own
        // inverse, and getCount is read on each call, so the mapping follows the delegate's
        // current count.
        return this.reversed ? (getCount() - position) - 1 : position;
    }

    private void superNotifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
