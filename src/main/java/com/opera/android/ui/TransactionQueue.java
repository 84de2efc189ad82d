package com.opera.android.ui;

import android.view.View;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.opera.android.FragmentRequest;
import com.opera.android.utilities.MainThread;

import java.util.ArrayDeque;
import java.util.ArrayList;

import unnamed.SheetFragment;

/**
 * Fragment requests wait here while the activity is not resumed and go to the host in order once
 * it is. The owner hears when a transaction has run or the set of open sheets has changed.
 */
public final class TransactionQueue implements FragmentController {
    public final FragmentController.QueueHost host;
    public final QueueOwner owner;
    public final ArrayDeque<FragmentRequest> requests = new ArrayDeque<>();
    /** Sheet fragments with a view, in the order they were opened. */
    public final ArrayList<SheetFragment> sheets = new ArrayList<>();
    /** Above zero while transactions may not run; the activity starts out not resumed. */
    public int suspendCount = 1;
    /** Transactions handed to the host that have not run yet. */
    public int transactionCount;
    public final CommitTask commitTask = new CommitTask();

    public TransactionQueue(FragmentController.QueueHost host, QueueOwner owner) {
        this.host = host;
        this.owner = owner;
        host.addListener(new SheetTracker());
    }

    public final void add(FragmentRequest request) {
        requests.add(request);
        if (suspendCount <= 0) {
            commitTask.execute();
        }
    }

    @Override
    public final void show(FragmentRequest request) {
        add(request);
    }

    /** Called when the activity stops being resumed; onResumed of the owner undoes it. */
    public final void suspend() {
        suspendCount++;
    }

    /**
     * Hands every waiting request to the host. A transaction runs on the main thread's next turn,
     * so each one counts as in flight until then.
     */
    public final class CommitTask implements Runnable {
        public boolean posted;

        @Override
        public final void run() {
            posted = false;
            execute();
        }

        public final void execute() {
            while (suspendCount <= 0 && !requests.isEmpty()) {
                transactionCount++;
                host.dispatch(requests.poll());
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        transactionCount--;
                        owner.processNextRequest();
                    }
                });
            }
        }
    }

    /**
     * Keeps sheets in step with the sheet fragments that have a view.
     */
    public final class SheetTracker extends FragmentController.LifecycleCallbacks {
        @Override
        public final void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            if (f instanceof SheetFragment) {
                sheets.add((SheetFragment) f);
                owner.processNextRequest();
            }
        }

        @Override
        public final void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (sheets.remove(f)) {
                owner.processNextRequest();
            }
        }
    }

    /**
     * Told when transactions have run or sheets have opened or closed.
     */
    public interface QueueOwner {
        void processNextRequest();
    }
}
