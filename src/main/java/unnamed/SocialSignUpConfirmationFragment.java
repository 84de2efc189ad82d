/*
 * Shows the screen that confirms a social sign-up. The username and email fields are prefilled
 * from the fragment arguments and can be edited, and confirming sends the token, name and email
 * through an AuthClient while a spinner replaces the button. A disclaimer with two clickable links
 * opens full-screen web pages. While resumed, the fragment observes the account manager; if the
 * account is cleared, it stops loading, closes itself and queues a failure dialog.
 * inflateContainer assigns every view field, so setLoading and the listeners must not run before
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.FullscreenWebActivity;
import com.opera.android.account.auth.AuthClient;
import com.opera.android.custom_views.Spinner;
import com.opera.android.ui.AlertDialogRequest;
import com.opera.android.ui.DialogQueue;

import java.util.ArrayList;

public class SocialSignUpConfirmationFragment extends BaseBrowserFragment {
  public static final int ZERO_FLAG = 0;
  public Button confirmButton;
  public EditText emailField;
  public TextView errorView;
  public Spinner progressSpinner;
  public String token;
  public String url;
  public EditText usernameField;
  /**
   * Registered only between onResume and onPause, so the failure dialog can only be triggered
   * while the screen is resumed.
   */
  public final SignUpListener sessionListener = new SignUpListener();
  public final AccountManager2 accountManager = AppServices.getHelper();

  /**
   * Span that draws its text in a fixed color without an underline and opens its URL with its
   * title in a full-screen web activity.
   */
  public final class LinkSpan extends ClickableSpan {
    public final int linkColor;
    public final String linkUrl;
    public final String title;

    public LinkSpan(int color, String url, String titleText) {
      this.linkColor = color;
      this.linkUrl = url;
      this.title = titleText;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
      // requireContext throws if the fragment is no longer attached when the link is tapped.
      FullscreenWebActivity.startWithTitle(SocialSignUpConfirmationFragment.this.requireContext(), this.linkUrl, this.title, true);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
      // The superclass applies the default link style first; the next two calls replace its
      // underline and color.
      super.updateDrawState(textPaint);
      textPaint.setUnderlineText(false);
      textPaint.setColor(this.linkColor);
    }
  }

  public final class SignUpListener extends AccountManager2.AccountObserver {
    @Override
    public final void onAccountCleared() {
      int flag = SocialSignUpConfirmationFragment.ZERO_FLAG;
      // Loading is turned off before closing, so the button and inputs come back if the view is
      // still shown.
      SocialSignUpConfirmationFragment.this.setLoading(false);
      SocialSignUpConfirmationFragment.this.close();
      Context context = SocialSignUpConfirmationFragment.this.getContext();
      // The dialog uses string resources for title and message, and the plain text fields are
      // cleared so the resources are what it shows.
      AlertDialogRequest.Builder builder = new AlertDialogRequest.Builder();
      builder.titleRes = R.string.social_fail_title;
      builder.title = null;
      builder.messageRes = R.string.social_fail_body;
      builder.message = null;
      builder.setPositiveButton(R.string.ok_button, null);
      AlertDialogRequest req = new AlertDialogRequest(builder);
      ((DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE")).enqueue(req);
    }

    @Override
    public final void onError() {
    }
  }

  public SocialSignUpConfirmationFragment() {
    super(R.string.social_confirmation_screen_title, 0);
  }

  @Override // com.opera.android.BaseBrowserFragment
  public final void inflateContainer(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View inflate = layoutInflater.inflate(R.layout.auth_sign_up_confirmation, viewGroup, true);
    this.errorView = (TextView) inflate.findViewById(R.id.error);
    this.usernameField = (EditText) inflate.findViewById(R.id.username);
    this.emailField = (EditText) inflate.findViewById(R.id.email);
    this.confirmButton = (Button) inflate.findViewById(R.id.confirmation_button);
    this.progressSpinner = (Spinner) inflate.findViewById(R.id.in_progress_spinner);
    // One watcher serves both fields: any edit hides the error, and the button is enabled only
    // when the username is non-empty. For example, clearing the username disables the button even
    // if an email is filled in.
    SimpleTextWatcher watcher = new SimpleTextWatcher() {
      @Override // android.text.TextWatcher
      public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SocialSignUpConfirmationFragment.this.confirmButton.setEnabled(!TextUtils.isEmpty(SocialSignUpConfirmationFragment.this.usernameField.getText()));
        SocialSignUpConfirmationFragment.this.errorView.setVisibility(View.GONE);
      }
    };
    this.usernameField.addTextChangedListener(watcher);
    this.emailField.addTextChangedListener(watcher);
    this.confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override // android.view.View.OnClickListener
      public final void onClick(View view) {
        int flag = SocialSignUpConfirmationFragment.ZERO_FLAG;
        SocialSignUpConfirmationFragment fragment = SocialSignUpConfirmationFragment.this;
        // Loading hides the button before the request is sent, so it cannot be tapped again while
        // the request is pending.
        fragment.setLoading(true);
        AuthClient client = new AuthClient(new SignUpResultHandler(fragment));
        String token = fragment.token;
        String fullName = fragment.usernameField.getText().toString();
        String email = fragment.emailField.getText().toString();
        String url = fragment.url;
        AuthRequest request = new AuthRequest();
        // The request URL comes from the path builder; the url field from the arguments is passed
        // separately to send.
        request.url = UriHelper.buildPath(9).build().toString();
        ArrayList params = request.params;
        // The username field's text is sent as "fullname", after the token and before the email.
        params.add(new Pair4("token", token));
        params.add(new Pair4("fullname", fullName));
        params.add(new Pair4("email", email));
        client.send(request, url);
      }
    });
    // Arguments must be set: key "0" holds the token, "1" the username, "2" the email and "3" the
    // URL; a missing bundle throws NullPointerException.
    Bundle arguments = this.getArguments();
    CharSequence username = arguments.getCharSequence("1");
    // The watchers are attached before the fields are filled, so this setText runs onTextChanged
    // and sets the initial button state from the prefilled username.
    this.usernameField.setText(username);
    CharSequence email = arguments.getCharSequence("2");
    this.emailField.setText(email);
    this.token = arguments.getString("0");
    this.url = arguments.getString("3");
    TextView disclaimer = (TextView) inflate.findViewById(R.id.disclaimer);
    String privacyStatement = getString(R.string.settings_privacy_statement_button);
    String tos = getString(R.string.sync_tos_link);
    String disclaimerText = getString(R.string.social_sign_up_disclaimer, privacyStatement, tos);
    SpannableString span = new SpannableString(disclaimerText);
    // Each link text must appear in the formatted disclaimer; if not, indexOf returns -1 and
    // setSpan throws.
    int privacyIndex = disclaimerText.indexOf(privacyStatement);
    // The link color is resolved from a theme attribute, with a fallback color resource if the
    // attribute is absent.
    int linkColor = ThemeAttributes2.resolveColor(requireContext(), 16842904, R.color.missing_attribute);
    span.setSpan(new LinkSpan(linkColor, "https://www.browser.example/privacy", privacyStatement), privacyIndex, privacyIndex + privacyStatement.length(), 33);
    int tosIndex = disclaimerText.indexOf(tos);
    span.setSpan(new LinkSpan(linkColor, "https://www.browser.example/terms", tos), tosIndex, tosIndex + tos.length(), 33);
    disclaimer.setText(span, TextView.BufferType.SPANNABLE);
    // Without LinkMovementMethod the spans would be drawn but taps would not reach their onClick.
    disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
    // A highlight color of 0 is fully transparent, so tapping a link shows no highlight.
    disclaimer.setHighlightColor(0);
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public final void onPause() {
    // Unregistering here pairs with the registration in onResume, so the observer is never added
    // twice.
    this.accountManager.removeObserver(this.sessionListener);
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    this.accountManager.addObserver(this.sessionListener);
  }

  /**
   * Swaps the button for the spinner and locks both inputs while loading. The error view is hidden
   * only when loading starts; turning loading off leaves it as it was.
   */
  public final void setLoading(boolean loading) {
    this.confirmButton.setVisibility(loading ? View.GONE : View.VISIBLE);
    this.progressSpinner.setVisibility(loading ? View.VISIBLE : View.GONE);
    this.emailField.setEnabled(!loading);
    this.usernameField.setEnabled(!loading);
    if (loading) {
      this.errorView.setVisibility(View.GONE);
    }
  }
}
