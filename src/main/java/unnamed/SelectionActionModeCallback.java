package unnamed;

import android.content.ActivityNotFoundException;
import android.app.Activity;
import android.net.Uri;
import android.util.Patterns;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.opera.android.BrowserActivity2;
import com.opera.android.view.SmartSelection;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;

import java.util.List;

/**
 * Text selection callback of selectable and editable text views: when the selection is an email
 * address, a phone number or a web address (of the types allowed by the flags), the menu gets one
 * item that opens it in the app that handles it (web addresses in this app).
 */
public final class SelectionActionModeCallback implements ActionMode.Callback, SmartSelection.UriSource {
    private static final int ITEM_ID = 0x7f0b0fff;

    public final TextView textView;
    public final SmartSelection smartSelection;
    public SmartSelection.SmartAction action;
    /** The page form (a web page's selection popup): these are set, textView is null. */
    public Activity activity;
    public SelectionPopupControllerImpl controller;
    public ActionModeFactory actionModeFactory;
    public BrowserActivity2.TabDelegate tabDelegate;
    public List<SmartSelection.SmartAction> contextActions;
    public BrowserEventSink usageTracker;

    public SelectionActionModeCallback(TextView textView, int flags) {
        this.textView = textView;
        this.smartSelection = new SmartSelection(textView.getContext(), this, flags);
    }

    /** The callback of a web page's text selection: no text view, so no smart action is offered. */
    public SelectionActionModeCallback(Activity activity, SelectionPopupControllerImpl controller,
            ActionModeFactory actionModeFactory, BrowserActivity2.TabDelegate tabDelegate,
            List<SmartSelection.SmartAction> contextActions, BrowserEventSink usageTracker) {
        this.textView = null;
        this.smartSelection = null;
        this.activity = activity;
        this.controller = controller;
        this.actionModeFactory = actionModeFactory;
        this.tabDelegate = tabDelegate;
        this.contextActions = contextActions;
        this.usageTracker = usageTracker;
    }

    /** The selection as a mailto:, tel: or web Uri when its type is allowed, else null. */
    @Override
    public Uri getUri() {
        if (textView == null) {
            return null;
        }
        int start = Math.min(textView.getSelectionStart(), textView.getSelectionEnd());
        int end = Math.max(textView.getSelectionStart(), textView.getSelectionEnd());
        if (start < 0 || start == end) {
            return null;
        }
        String text = textView.getText().subSequence(start, end).toString().trim();
        int flags = smartSelection.flags;
        if ((flags & SmartSelection.ActionType.EMAIL.flag) != 0 && Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            return Uri.parse("mailto:" + text);
        }
        if ((flags & SmartSelection.ActionType.PHONE.flag) != 0 && Patterns.PHONE.matcher(text).matches()) {
            return Uri.parse("tel:" + text);
        }
        if ((flags & SmartSelection.ActionType.URL.flag) != 0 && Patterns.WEB_URL.matcher(text).matches()) {
            return Uri.parse(text.contains("://") ? text : "http://" + text);
        }
        return null;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        menu.removeItem(ITEM_ID);
        Uri uri = getUri();
        action = uri == null ? null : smartSelection.findAction(uri, 0);
        if (action != null) {
            menu.add(Menu.NONE, ITEM_ID, Menu.FIRST, action.label).setIcon(action.icon)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != ITEM_ID || action == null) {
            return false;
        }
        try {
            textView.getContext().startActivity(action.intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        action = null;
    }
}
