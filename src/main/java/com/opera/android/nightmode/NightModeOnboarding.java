package com.opera.android.nightmode;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;

import unnamed.BrowserEventSink;
import unnamed.PopupPresenter;
import unnamed.PromptSheet;
import unnamed.SheetHost;
import unnamed.SheetOwner;
import unnamed.SheetPresenter;

/**
 * The night mode introduction: a sheet telling what night mode does, queued by the prompt
 * factory (TaskPoster.post).
 */
public final class NightModeOnboarding {

    /**
     * The queued sheet request. The requester's task runs once the sheet is closed, however it
     * was closed.
     */
    public static final class Completion extends SheetPresenter.SheetFactory {
        public final Runnable task;
        public final BrowserEventSink sink;

        public Completion(Runnable task, BrowserEventSink sink) {
            this.task = task;
            this.sink = sink;
        }

        @Override
        public final SheetPresenter createSheet(SheetHost host, Tab tab) {
            SheetOwner owner = (SheetOwner) host;
            Context context = owner.getContext();
            String message = context.getString(R.string.night_mode_ftu_dialog_subtitle_1) + "\n"
                    + context.getString(R.string.night_mode_ftu_dialog_subtitle_2);
            return new PromptSheet(owner, new PopupPresenter(null, R.drawable.ic_material_night_mode_on,
                    context.getString(R.string.night_mode_ftu_dialog_title), 0, message, null, null, null,
                    context.getString(R.string.got_it_button), null, true, 0, false, null));
        }

        @Override
        public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
            task.run();
        }
    }
}
