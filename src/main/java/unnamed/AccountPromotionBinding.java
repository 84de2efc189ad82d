/*
 * View binding whose eight view fields are filled by one of three constructors, each taking the
 * views of a different layout and recording which one in variant (0, 1 or 2). inflate builds only
 * variant 1: it inflates the account-promotion fragment layout, looks up seven required child
 * views by ID and passes them with the root to the variant-1 constructor. getRoot reads variant to
 * pick the field that holds the root and casts it back to that layout's root type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.GradientButton;
import com.opera.android.custom_views.LayoutDirectionFrameLayout;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.touch.CurveOverlayView;
import com.opera.android.widget.GraphView;
import com.opera.android.widget.SelectableRelativeLayout;

/** View binding shared by three layouts; {@link #variant} tells which one it holds. */
public final class AccountPromotionBinding implements ViewBinding {
  /**
   * Set to 0, 1 or 2 by the constructor used; getRoot reads it to decide whether container or
   * content is the root view.
   */
  public final int variant;

  /**
   * Root view in variants 0 and 1; in variant 2 it is a child LinearLayout and content is the root
   * instead.
   */
  public final ViewGroup container;

  public final ViewGroup content;

  public final View leadingView;

  public final StylingTextView title;

  public final StylingTextView text;

  public final View primaryView;

  public final View secondaryView;

  public final View trailingView;

  public AccountPromotionBinding(LinearLayout container, OperaSwitch content,
      LayoutDirectionRelativeLayout leadingView, StylingTextView title, StylingTextView text,
      GraphView primaryView, MaterialButton secondaryView, LayoutDirectionFrameLayout trailingView) {
    this.variant = 0;
    this.container = container;
    this.content = content;
    this.leadingView = leadingView;
    this.title = title;
    this.text = text;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
  }

  public AccountPromotionBinding(ConstraintLayout container, FrameLayout content,
      StylingImageButton leadingView, GradientButton primaryView, CurveOverlayView secondaryView,
      StylingTextView title, GradientButton trailingView, StylingTextView text) {
    // In this variant the views come from inflate: content is the banner, leadingView the close
    // button, primaryView and trailingView the create-account and sign-in buttons, secondaryView
    // the curve overlay and title the headline.
    this.variant = 1;
    this.container = container;
    this.content = content;
    this.leadingView = leadingView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.title = title;
    this.trailingView = trailingView;
    this.text = text;
  }

  public AccountPromotionBinding(SelectableRelativeLayout content, LinearLayout container,
      StylingImageView leadingView, StylingImageView primaryView, StylingImageButton secondaryView,
      LinearLayout trailingView, StylingTextView title, StylingTextView text) {
    // Unlike the other two variants, content (a SelectableRelativeLayout) is the root here, which
    // is why getRoot returns content for variant 2.
    this.variant = 2;
    this.content = content;
    this.container = container;
    this.leadingView = leadingView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
    this.title = title;
    this.text = text;
  }

  public static AccountPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to parent by hand below, so root stays the inflated layout
    // itself rather than parent, which LayoutInflater.inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_opera_account_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the ID of the view being looked up, so when a lookup fails and control
    // breaks out of the labeled block, the error names the view that was missing.
    int id;
    missingId: {
      id = R.id.banner;
      FrameLayout banner = (FrameLayout) ViewFinder.findView(root, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = com.evlefen.fcm.R.id.close_button;
      StylingImageButton closeButton = (StylingImageButton) ViewFinder.findView(root, com.evlefen.fcm.R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      GradientButton createAccountButton = (GradientButton) ViewFinder.findView(root, R.id.create_account_button);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.curve_view;
      CurveOverlayView curveView = (CurveOverlayView) ViewFinder.findView(root, R.id.curve_view);
      if (curveView == null) {
        break missingId;
      }

      id = R.id.headline;
      StylingTextView headline = (StylingTextView) ViewFinder.findView(root, R.id.headline);
      if (headline == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      GradientButton signInButton = (GradientButton) ViewFinder.findView(root, R.id.sign_in_button);
      if (signInButton == null) {
        break missingId;
      }

      id = com.vellatec.R.id.text;
      StylingTextView text = (StylingTextView) ViewFinder.findView(root, com.vellatec.R.id.text);
      if (text == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast holds only if the layout's root is a
      // ConstraintLayout.
      return new AccountPromotionBinding((ConstraintLayout) root, banner, closeButton,
          createAccountButton, curveView, headline, signInButton, text);
    }
    // Turns the numeric ID into its resource name, so a missing headline is reported by name
    // rather than as a bare number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) container;
      case 1:
        return (ConstraintLayout) container;
      // Covers every variant other than 0 and 1, which means 2, since only the constructors set
      // variant.
      default:
        return (SelectableRelativeLayout) content;
    }
  }
}
