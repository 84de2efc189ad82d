package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ShakeWinLauncher implements View.OnClickListener {
    @Override
    public final void onClick(View continueButton) {
        Context context = AppServices.appContext;
        final Intent shakeIntent = IntentUtils.createLaunchIntent(context);
        shakeIntent.setAction(Intent.ACTION_MAIN);
        shakeIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // The action set here replaces ACTION_MAIN from above; only the launcher category is kept
        // from those two steps.
        shakeIntent.setAction("ACTION_OPEN_SHAKE_WIN_UI");
        // The origin is ShakeWin's place among the navigation origins (DeepLinkRouter), as the launch reads it back.
        shakeIntent.putExtra("ORIGIN", DeepLinkRouter.ShakeWin.ordinal());
        shakeIntent.putExtra("PATH", (String) null);

        context.startActivity(shakeIntent);
    }
}
