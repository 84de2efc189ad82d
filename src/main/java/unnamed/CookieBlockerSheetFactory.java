/*
 * Builds the cookie blocker sheet as panel 2, counts in a preference each time it is built, and
 * reports an event when the sheet is cancelled.
 */
package unnamed;

import android.content.Context;

import com.opera.android.GeneralPrefs;
import com.opera.android.ui.UiRequestCoordinator;

public final class CookieBlockerSheetFactory extends DismissablePanel.PanelFactory
{
    @Override
    public final int getPanelId()
    {
        return 2;
    }

    @Override
    public final DismissablePanel createPanel(Context context)
    {
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(context).edit();
        // An unset count reads as 0, so the first build stores 1; the old value is read from the
        // preferences before the editor's change is applied.
        int count = GeneralPrefs.getInstance(context).prefs.getInt("cookie.blocker.sheet.show.count", 0) + 1;
        editor.editor.putInt("cookie.blocker.sheet.show.count", count);
        editor.apply();
        return new PopupViewFactory(CookieBlockerSheet.create(context));
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason dismissReason)
    {
        // Any other dismiss reason reports nothing.
        if (dismissReason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
            BrowserEventSink service = AppServices.getNotifications();
            service.report(UiEvent.COOKIE_BLOCKER_SHEET_CANCELLED);
        }
    }
}
