/*
 * Share option backed by one resolved activity. The title and icon come from the ResolveInfo
 * through the package manager, and both execute and launch start that activity, then report its
 * package:name id to the listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public final class ResolveActivityItem
        extends ShareOption implements ShareLauncher
{
    public final Intent intent;
    public final ResolveInfo resolveInfo;
    public final ShareListener listener;

    public ResolveActivityItem(Intent intent, ResolveInfo resolveInfo, ShareListener listener)
    {
        this.intent = intent;
        this.resolveInfo = resolveInfo;
        this.listener = listener;
    }

    @Override
    public final Drawable getIcon(Context context)
    {
        return resolveInfo.loadIcon(context.getPackageManager());
    }

    @Override
    public final void execute(Context context)
    {
        launchActivity(context, intent);
    }

    @Override
    public final CharSequence getTitle(Context context)
    {
        return resolveInfo.loadLabel(context.getPackageManager());
    }

    @Override
    public final String getId()
    {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        return activityInfo.packageName + ":" + activityInfo.name;
    }

    @Override
    public final void launch(Context context, SharingWrapper composer)
    {
        // composer.delegate must hold an Intent.
        launchActivity(context, (Intent)composer.delegate);
    }

    public final void launchActivity(Context context, Intent intent)
    {
        // The intent is copied so the caller's intent is not changed when the component and flag
        // are set.
        Intent intentHolder = new Intent(intent);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        intentHolder.setClassName(activityInfo.packageName, activityInfo.name);
        // NEW_TASK lets the start work from a context that is not an activity.
        intentHolder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A SecurityException from the start is ignored, and the listener below is still told of
        // the launch.
        try
        {
            context.startActivity(intentHolder);
        }
        catch (SecurityException ignored) {}
        listener.onLaunched(getId());
    }
}
