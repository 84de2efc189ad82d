/*
 * Supplies the save sheet with a SaveSheetPresenter built from the flow fragment's activity, tab
 * manager, flow model and host plus the file message, reading those fragment fields each time
 * createSheet runs.
 */
package unnamed;

import com.opera.android.browser.Tab;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.flow.MyFlowFragment;

public final class SaveSheetFactory extends SaveSheet.SheetHostFactory {

    public final MyFlowFragment flow;

    public final FlowFileMessage dataSource;

    public SaveSheetFactory(MyFlowFragment flow, FlowFileMessage dataSource) {
        this.flow = flow;
        this.dataSource = dataSource;
    }

    @Override
    public final SheetPresenter createSheet(SheetHost host, Tab tab) {
        return new SaveSheetPresenter(
                host, flow.activity, flow.tabManager, flow.flowModel, dataSource, flow.host);
    }
}
