package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

/**
 * What a shared service binder binds to: an action in a package, or an explicit component, with
 * the flags for bindService. Equal configs share one connection, so it is a value (equals/hashCode).
 */
public final class ServiceBindingConfig {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;
    public final int bindFlags;

    public ServiceBindingConfig(String action, String packageName, int bindFlags) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = null;
        this.bindFlags = bindFlags;
    }

    public ServiceBindingConfig(ComponentName componentName, int bindFlags) {
        this.action = null;
        this.packageName = null;
        this.componentName = componentName;
        this.bindFlags = bindFlags;
    }

    /** The intent to bind with: the component when one is set, else the action in its package. */
    public Intent getStartServiceIntent(Context context) {
        if (componentName != null) {
            return new Intent().setComponent(componentName);
        }
        return new Intent(action).setPackage(packageName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceBindingConfig)) {
            return false;
        }
        ServiceBindingConfig config = (ServiceBindingConfig) other;
        return Objects.equals(action, config.action) && Objects.equals(packageName, config.packageName)
                && Objects.equals(componentName, config.componentName) && bindFlags == config.bindFlags;
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, componentName, bindFlags);
    }

    @Override
    public String toString() {
        return componentName != null ? componentName.flattenToString() : action;
    }
}
