package unnamed;

import android.widget.ListView;

import com.opera.android.ContextMenuPopupHelper;
import com.opera.android.flow.FlowAdapter;

/**
 * Callbacks on a target with one argument, told apart by kind: 2 selects a context menu popup's
 * initial item once its list is laid out; 3 binds a flow link message again once its page
 * metadata arrives (a failed fetch, a null result, leaves it as it is).
 */
public final class MetaDataInfo implements ViewUtils.Callback2, MetaDataResult {
    public final Object target;
    public final int kind;
    public final Object argument;

    public MetaDataInfo(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onReady() {
        ContextMenuPopupHelper helper = (ContextMenuPopupHelper) target;
        ((ListView) argument).setSelection(helper.initialSelection);
        helper.initialSelection = -1;
    }

    @Override
    public final void onResult(WebPageMeta meta) {
        FlowAdapter.LinkMessageHolder holder = (FlowAdapter.LinkMessageHolder) target;
        holder.linkPreviewTask = null;
        if (meta != null) {
            holder.bind((FeedItem) argument, false);
        }
    }
}
