package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/**
 * Makes a remote object through a creator class that lives in Google Play services' code: the
 * creator named className is loaded from the services' package once, and subclasses turn its
 * binder into their interface (createFromBinder).
 */
public abstract class RemoteObjectCreator {
    public final String className;
    public Object remoteCreator;

    public RemoteObjectCreator(String className) {
        this.className = className;
    }

    /** The creator's interface over its binder (null for a null binder). */
    public abstract Object createFromBinder(IBinder iBinder);

    /** The creator, loaded from the services' package the first time; fails when it can't be. */
    public final Object getRemoteCreatorInstance(Context context) throws CreatorException {
        if (remoteCreator == null) {
            Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
            if (remoteContext == null) {
                throw new CreatorException("Could not get remote context.");
            }
            ClassLoader classLoader = remoteContext.getClassLoader();
            try {
                remoteCreator = createFromBinder((IBinder) classLoader.loadClass(className).newInstance());
            } catch (ClassNotFoundException e) {
                throw new CreatorException("Could not load creator class.", e);
            } catch (InstantiationException e) {
                throw new CreatorException("Could not instantiate creator.", e);
            } catch (IllegalAccessException e) {
                throw new CreatorException("Could not access creator.", e);
            }
        }
        return remoteCreator;
    }

    /** The creator could not be loaded from Google Play services. */
    public static final class CreatorException extends Exception {
        public CreatorException(String message) {
            super(message);
        }

        public CreatorException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
