package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** Ends a replacement of the top screen: the replaced screen is removed. */
public final class FragmentReplaceRunnable implements Runnable {
    public final FragmentStack stack;
    public final Fragment replaced;

    public FragmentReplaceRunnable(FragmentStack stack, Fragment replaced) {
        this.stack = stack;
        this.replaced = replaced;
    }

    @Override
    public final void run() {
        FragmentTransaction transaction = stack.fragmentManager.beginTransaction();
        transaction.remove(replaced);
        stack.commit(transaction);
    }
}
