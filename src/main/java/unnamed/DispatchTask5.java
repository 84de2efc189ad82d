package unnamed;

import com.opera.android.bookmarks.BookmarkListPresenter;

import java.util.Collections;

/**
 * Runs the follow-up of a flow a row started, chosen by kind. Kind 11: the add-email flow of the
 * bookmarks list's promotion row has answered; once the promotion no longer shows, the row goes.
 */
public final class DispatchTask5 implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask5(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                BookmarkListPresenter.AddEmailViewHolder holder = (BookmarkListPresenter.AddEmailViewHolder) this.target;
                BookmarkListPresenter presenter = holder.this$0;
                if (presenter.adapter != null && holder.selectedItem != null
                        && !presenter.upgradePromotion.shouldShow(1)) {
                    presenter.adapter.removeItems(Collections.singletonList(holder.selectedItem));
                }
                return;
            }
            default:
                return;
        }
    }
}
