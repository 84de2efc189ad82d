/*
 * A success screen at the end of a flow. It inflates its content into the given container, shows
 * one of two button bars, and wires the icon, a done button and a link in the message text to
 * click handlers. It also picks a status bar colour from the theme. Dismissal tries to pop the
 * flow first and otherwise removes all flow fragments.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class FlowSuccessFragment extends FlowBaseFragment {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onDismissRequested(boolean z) {
        // The flag is ignored; every request is handled the same way.
        dismissSelf();
    }

    @Override
    public final int getStatusBarColor(Context context) {
        return ThemeAttributes2.resolveColor(
                context, com.browser.operb.R.attr.flowVerifySuccessHeaderBgColor,
                com.browser.operb.R.color.success_base);
    }

    @Override
    public final void setupContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Attached to viewGroup immediately, so the lookups below find the inflated views.
        layoutInflater.inflate(com.browser.operb.R.layout.flow_success_fragment_content, viewGroup, true);
        viewGroup.findViewById(com.vellatec.R.id.icon).setOnClickListener(new ClickListener(this, 28));
        // Only one of the two button bars is shown. isExpandedLayout picks
        // which one.
        viewGroup
                .findViewById(isExpandedLayout ? com.browser.operb.R.id.button_bar_outlined_large
                        : com.browser.operb.R.id.button_bar_flat)
                .setVisibility(View.VISIBLE);
        // Searched across the whole container, so the first view with this id is used whichever
        // bar is visible.
        Button button = (Button) viewGroup.findViewById(com.browser.operb.R.id.button_bar_button);
        button.setText(com.browser.operb.R.string.done_button);
        button.setOnClickListener(new ViewClickHandler2(this, 17));
        TextLinkUtils.setLinkText(
                (TextView) viewGroup.findViewById(com.vellatec.R.id.message),
                getString(com.browser.operb.R.string.flow_pair_success),
                new SwitchCallback5(this, 20));
    }

    public final void dismissSelf() {
        androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
        // A null manager means the fragment is not attached, and nothing is done.
        if (fragmentManager != null) {
            // Removing all flow fragments is the fallback, used only when popFlow reports it did
            // not handle the stack.
            if (!FlowOnboardingFragment.popFlow(fragmentManager)) {
                FlowBaseFragment.dismissFlowFragments(fragmentManager);
            }
        }
    }
}
