package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.settings.LanguageChoiceFragment;
import com.opera.android.settings.LanguageSettingsFragment;

/**
 * Clicks on dialog choices and context menu options. kind picks the job and fixes the types of
 * target and arg: 0 exit dialog's exit button (ExitBrowserDialog, its AlertDialog), 1 add a
 * phone number to the contacts (ContextMenuSheet, number), 2 send the link to My Flow
 * (ContextMenuSheet, MyFlowSender), 5 "always translate" in the translate behaviour dialog
 * (TranslateBehaviorDialog, its AlertDialog), 7 a language picked in the language list
 * (LanguageAdapter, LanguageItem).
 */
public final class RadioClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public RadioClickAction(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ExitBrowserDialog dialog = (ExitBrowserDialog) target;
                // The exit result is reported when the dialog goes. This listener takes the place
                // of the dialog's own, so it runs the positive button's hook itself.
                dialog.result = Level4.HIGH;
                dialog.onPositiveButtonClicked((AlertDialog) arg);
                ((AlertDialog) arg).dismiss();
                return;
            }
            case 1: {
                ContextMenuSheet sheet = (ContextMenuSheet) target;
                Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
                intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, (String) arg);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    sheet.getContext2().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No contacts app: nothing to open.
                }
                return;
            }
            case 2: {
                ContextMenuSheet sheet = (ContextMenuSheet) target;
                ((MyFlowSender) arg).send(sheet.params.linkUrl, sheet.params.linkText);
                return;
            }
            case 5: {
                LanguageSettingsFragment.TranslateBehaviorDialog dialog = (LanguageSettingsFragment.TranslateBehaviorDialog) target;
                // Behaviour 0 is "always translate", 1 "never".
                dialog.listener.onBehaviorSelected(0);
                ((AlertDialog) arg).dismiss();
                return;
            }
            case 7: {
                LanguageChoiceFragment.LanguageAdapter adapter = (LanguageChoiceFragment.LanguageAdapter) target;
                LanguageChoiceFragment.LanguageItem item = (LanguageChoiceFragment.LanguageItem) arg;
                LanguageChoiceFragment fragment = adapter.fragment;
                fragment.listener.onLanguageChosen(item.language);
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
