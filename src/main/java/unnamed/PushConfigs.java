package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseOptions;

/**
 * The Firebase project a push channel registers with, read from string resources.
 */
public final class PushConfigs {
    private PushConfigs() {
    }

    public static FirebaseOptions fromResources(Context context, int appIdRes, int senderIdRes, int apiKeyRes,
            int projectIdRes) {
        return new FirebaseOptions.Builder()
                .setApplicationId(context.getString(appIdRes))
                .setGcmSenderId(context.getString(senderIdRes))
                .setApiKey(context.getString(apiKeyRes))
                .setProjectId(context.getString(projectIdRes))
                .build();
    }
}
