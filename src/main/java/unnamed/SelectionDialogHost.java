package unnamed;

import android.util.Pair;

import com.opera.android.ui.DialogQueue;

public final class SelectionDialogHost implements DialogQueue.QueueHost {
   /**
    * Null until a choice and its dialog are stored together.
    */
   public Pair<SheetPresenter.SheetFactory, SheetPresenter> selectedPair;
}
