/*
 * Sends a message into Unity through reflection, so there is no compile-time dependency on the
 * Unity player. The first call loads the UnityPlayer class by name and caches it in a static
 * field. Each call looks up UnitySendMessage and invokes it with the fixed object name
 * UnityFacebookSDKPlugin, the id and the message. Any exception, such as the class being absent,
 * is caught and never reaches the caller.
 */
package unnamed;

import android.support.annotation.LoggingProperties;

import java.lang.reflect.Method;

public final class UnityMessenger {

    public static final UnityMessenger instance = new UnityMessenger();

    public static final String tag = UnityMessenger.class.getCanonicalName();

    public static Class<?> unityPlayerClass;

    public static final void sendUnityMessage(String id, String message) {
        try {
            // Calling Unity method
            if (unityPlayerClass == null) {
                instance.getClass();
                // Later calls reuse this cached class and skip the name lookup.
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            Class<?> cls = unityPlayerClass;
            Method methodUnitySendMessage =
                cls.getMethod(
                    "UnitySendMessage",
                    String.class,
                    String.class,
                    String.class
                );

            Class<?> cls2 = unityPlayerClass;
            // UnitySendMessage is a static method, so Method.invoke ignores the receiver argument.
            // Only the three strings matter.
            methodUnitySendMessage
                .invoke(
                    cls2,
                    "UnityFacebookSDKPlugin",
                    id,
                    message
                );
        } catch (Exception unused) {
            String TAG = tag;
            LoggingProperties.DisableLogging();
        }
    }
}
