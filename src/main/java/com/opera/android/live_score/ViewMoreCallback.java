package com.opera.android.live_score;

import android.net.Uri;

import com.opera.android.BrowserActivity;
import com.opera.api.Callback;

import androidx.lifecycle.LifecycleOwner;
import unnamed.LiveScoreOpener;
import unnamed.UriSet;

// Opens the match page once the activity is in the foreground.
public final class ViewMoreCallback implements Callback {

    public final LiveScoreOpener presenter;

    public final long matchId;

    public final LifecycleOwner owner;

    public ViewMoreCallback(LiveScoreOpener presenter, long matchId, BrowserActivity owner) {
        this.presenter = presenter;
        this.matchId = matchId;
        this.owner = owner;
    }

    @Override
    public final void onResult2(Object result) {
        long matchId = this.matchId;

        UriSet uris = (UriSet) result;
        // Without the live scores' addresses (LiveScoreContext has none) there is no match page to open.
        if (uris == null) return;

        LiveScoreOpener presenter = this.presenter;

        Uri uri = uris.primaryUri;

        // A new helper observes the owner for each result. The task removes it again when it runs.
        ForegroundHelper helper = new ForegroundHelper(owner);

        ViewMoreTask task = new ViewMoreTask(presenter, owner, helper, uri, matchId);

        helper.pendingAction = task;

        // If the owner is already resumed, the task runs now and is cleared instead of waiting for
        // onResume.
        if (helper.resumed) {
            helper.pendingAction = null;
            task.run();
        }
    }
}
