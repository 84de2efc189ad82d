package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

/**
 * The link context menu's option for a phone number; the kind picks the action. Kind 0: "send
 * text message" on a tel: link opens the messaging app for the number (as the call option dials
 * it, ClickHandler6 kind 1).
 */
public final class PhoneSendListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final String phoneNumber;

    public PhoneSendListener(Object target, int kind, String phoneNumber) {
        this.target = target;
        this.kind = kind;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ContextMenuSheet sheet = (ContextMenuSheet) target;
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
                // The sheet's context may not be an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    sheet.getContext2().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No messaging app: nothing to open.
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown phone option kind " + kind);
        }
    }
}
