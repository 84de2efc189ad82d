package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

/**
 * A context menu option that carries a value: kind 0 adds the e-mail address to the contacts,
 * kind 1 offers the share data (a SharingWrapper's send intent) through the system chooser.
 */
public final class ValueClickListener implements View.OnClickListener {
    public final ContextMenuSheet menu;
    public final int kind;
    public final Object value;

    public ValueClickListener(ContextMenuSheet menu, int kind, Object value) {
        this.menu = menu;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Context context = menu.getContext2();
        if (kind == 1) {
            new ShareChooserLauncher((Intent) ((SharingWrapper) value).delegate, null).show(context);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, (String) value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
