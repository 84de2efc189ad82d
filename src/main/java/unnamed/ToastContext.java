package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * A context for a toast's view that keeps the app alive when the toast's window token has gone
 * stale: adding the toast window then fails quietly instead of crashing.
 */
public final class ToastContext extends ContextWrapper {
    public ToastContext(Context base) {
        super(base);
    }

    @Override
    public final Context getApplicationContext() {
        return new ToastContext(getBaseContext().getApplicationContext());
    }

    @Override
    public final Object getSystemService(String name) {
        Object service = super.getSystemService(name);
        if (WINDOW_SERVICE.equals(name) && service instanceof WindowManager) {
            return safeWindowManager((WindowManager) service);
        }
        return service;
    }

    /** Forwards every call to the real window manager, dropping a failed add of the toast window. */
    private static WindowManager safeWindowManager(WindowManager base) {
        return (WindowManager) Proxy.newProxyInstance(WindowManager.class.getClassLoader(),
                new Class<?>[] {WindowManager.class}, (proxy, method, args) -> {
                    try {
                        return method.invoke(base, args);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if ("addView".equals(method.getName()) && cause instanceof WindowManager.BadTokenException) {
                            return null;
                        }
                        throw cause;
                    }
                });
    }
}
