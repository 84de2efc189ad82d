/*
 * Frame layout that passes each configuration change on to an optional appbarListener after the
 * superclass has handled it. When no listener is set, nothing is forwarded.
 */
package com.opera.android.bar;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.opera.android.custom_views.LayoutDirectionFrameLayout;

public abstract class ConfigAwareFrameLayout extends LayoutDirectionFrameLayout {

    public ConfigurationListener appbarListener;

    public ConfigAwareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read once into a local, so the null check and the call use the same reference.
        ConfigurationListener listener = this.appbarListener;
        if (listener != null)
            listener.onConfigurationChanged(newConfig);
    }

    public interface ConfigurationListener {
        void onConfigurationChanged(Configuration configuration);
    }
}
