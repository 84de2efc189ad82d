package unnamed;

import com.opera.api.Callback;

import java.util.List;

/** Adds each result it gets to the list it was made with (ViewTrees.collectDescendants' finds). */
public final class CollectingCallback implements Callback {
    public final List list;

    public CollectingCallback(List list) {
        this.list = list;
    }

    @Override
    public final void onResult2(Object result) {
        list.add(result);
    }
}
