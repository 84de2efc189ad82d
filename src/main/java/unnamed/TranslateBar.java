package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.opera.android.ui.AlertDialogRequest;

/**
 * The translate bar under the toolbar: its views (source and target language buttons, indicator,
 * container), its options menu, its shadow and the bar holder it sits in. SwitchingCallbackAdapter
 * kind 9 applies each TranslateBarState to it; actions of its buttons and error sheet go to its
 * listener.
 */
public final class TranslateBar {
    /** Told the actions the bar's buttons and sheets ask for (TranslateBarAction's kind). */
    public interface Listener {
        void onAction(int kind);
    }

    /** Makes the error sheet's dialog, with the action its button runs. */
    public interface ErrorSheetFactory {
        AlertDialogRequest.Builder create(TranslateBarAction action);
    }

    /** The sheet queued when a state has showError set. */
    public static final class ErrorSheet extends AlertDialogRequest {
        public ErrorSheet(ErrorSheetFactory factory, TranslateBarAction action) {
            super(factory.create(action));
        }
    }

    public final TranslateBarViews views;
    public final TranslateMenu menu;
    public final View shadow;
    /** The holder of the bar layout this bar sits in (a BarReference). */
    public final Object barHolder;
    public final Handler scheduler = new Handler(Looper.getMainLooper());
    public final ErrorSheetFactory errorSheetFactory;
    public Listener listener;

    public TranslateBar(TranslateBarViews views, TranslateMenu menu, View shadow, Object barHolder,
            ErrorSheetFactory errorSheetFactory) {
        this.views = views;
        this.menu = menu;
        this.shadow = shadow;
        this.barHolder = barHolder;
        this.errorSheetFactory = errorSheetFactory;
    }

    public Context getContext() {
        return views.container.getContext();
    }
}
