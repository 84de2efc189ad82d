package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Run on the pre-draw after TransitionHelper.applyNameSwap: puts back the captured transition
 * names on the first count views of both lists.
 */
public final class TransitionNameRestorer implements Runnable {
    public final int count;
    public final ArrayList<View> inViews;
    public final ArrayList<String> inNames;
    public final ArrayList<View> outViews;
    public final ArrayList<String> outNames;

    public TransitionNameRestorer(int count, ArrayList<View> inViews, ArrayList<String> inNames,
            ArrayList<View> outViews, ArrayList<String> outNames) {
        this.count = count;
        this.inViews = inViews;
        this.inNames = inNames;
        this.outViews = outViews;
        this.outNames = outNames;
    }

    @Override
    public void run() {
        for (int i = 0; i < count; i++) {
            ViewSupport.transitionNames.setTransitionName(inViews.get(i), inNames.get(i));
            ViewSupport.transitionNames.setTransitionName(outViews.get(i), outNames.get(i));
        }
    }
}
