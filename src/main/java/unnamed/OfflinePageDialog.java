/*
 * Inflates the offline page dialog from a ViewStub, checks that each required child view exists,
 * then fills in the saved page's URL and copy date. The URL is shown with the text view's host and
 * path styles around its host, and the open online button gets a click action built from the
 * runnable and the listener. Views are checked in a fixed order, and the first missing one is
 * named in the thrown NullPointerException.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.bar.DimmedUrlTextView;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public final class OfflinePageDialog {
  public OfflinePageDialog(ViewStub stub, OfflinePageListener switchingListenerNoDed, String nullable,
                          long reloadTs, Runnable runnable) {
    Context context = stub.getContext();

    stub.setLayoutResource(R.layout.offline_page_dialog);
    View inflated = stub.inflate();
    // id always holds the view about to be checked, so when a check fails the exception names the
    // first missing view.
    int id = R.id.date;
    TextView date = (StylingTextView) ViewFinder.findChildView(inflated, R.id.date);
    if (date != null) {
      id = com.vellatec.R.id.icon;
      // The icon, the settings container and the title are only checked for presence and are not
      // used afterwards.
      if ((StylingImageView) ViewFinder.findChildView(inflated, com.vellatec.R.id.icon) != null) {
        id = R.id.open_online_button;
        View openOnlineButton = (MaterialButton) ViewFinder.findChildView(inflated, R.id.open_online_button);
        if (openOnlineButton != null) {
          id = R.id.site_settings_button_container;
          if ((LayoutDirectionFrameLayout) ViewFinder.findChildView(inflated,
                  R.id.site_settings_button_container) != null) {
            id = com.vellatec.R.id.title;
            if ((StylingTextView) ViewFinder.findChildView(inflated, com.vellatec.R.id.title) != null) {
              id = R.id.url;
              DimmedUrlTextView dimmedUrlTextView = (DimmedUrlTextView) ViewFinder.findChildView(inflated, R.id.url);
              if (dimmedUrlTextView != null) {
                LinearLayout root = (LinearLayout) inflated;
                // A reloadTs of 0 gives empty date text; any other value is formatted with
                // DateFormat style 2 (MEDIUM) in the default locale.
                String dateValue = reloadTs == 0L ? ""
                        : context.getString(R.string.offline_page_copy_date,
                        DateFormat.getDateInstance(2, Locale.getDefault()).format(new Date(reloadTs)));
                String externalUrlWithFallback = N.MR6Af3ZS(BrowserUtils.getExternalUrlWithFallback(nullable), 0);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(externalUrlWithFallback);
                Uri external = Uri.parse(externalUrlWithFallback);
                String host = external.getHost();
                boolean empty = TextUtils.isEmpty(host);
                DimmedUrlTextView.DimmedStyle hostStyle = dimmedUrlTextView.hostStyle;
                if (!empty) {
                  int idx = externalUrlWithFallback.indexOf(host);
                  if (idx >= 0) {
                    // Dim the part before the host, and the path after it unless it is a content URI
                    spannableStringBuilder.setSpan(hostStyle, 0, idx, 33);
                    if (!"content".equals(external.getScheme())) {
                      int k = host.length() + idx;
                      int m = externalUrlWithFallback.length();
                      spannableStringBuilder.setSpan(dimmedUrlTextView.pathStyle, k, m, 33);
                    }
                  }
                } else if (!TextUtils.isEmpty(external.getScheme())) {
                  spannableStringBuilder.setSpan(hostStyle, 0, external.getScheme().length() + 1, 33);
                }
                dimmedUrlTextView.setText(spannableStringBuilder);
                date.setText(dateValue);
                openOnlineButton.setOnClickListener(new ClickAction(runnable, 4, switchingListenerNoDed));
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a check above fails; id then names the missing view.
    String resourceName = inflated.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /** Closes the panel the dialog is shown in. */
  public static interface OfflinePageListener {
    void dismiss();
  }
}
