package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The login prompt (ConnectUriHandler shows it for a connect link that needs an account): a popup
 * sheet whose one entry opens the sign-in portal.
 */
public final class LoginPromptRequest extends SheetPresenter.SheetFactory {

    @Override
    public final SheetPresenter createSheet(SheetHost host, Tab tab) {
        return new Sheet(host);
    }

    /** The prompt's sheet: a log-in button; a click closes the sheet and opens the portal. */
    public static final class Sheet extends SheetPresenter {
        public Sheet(SheetHost host) {
            super(host);
        }

        @Override
        public final View createView(Context context) {
            Button login = new Button(context);
            login.setText(R.string.login_button);
            login.setOnClickListener(view -> {
                dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                BrowserActivity activity = ViewUtils.findBrowserActivity(view.getContext());
                if (activity != null) {
                    SyncAuthPortal.show(activity.getSupportFragmentManager(), true, true);
                }
            });
            return login;
        }
    }
}
