package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.opera.api.Callback;

/**
 * Callers use pickImage for user-facing picks; launchImagePicker lets the caller handle a missing
 * picker app itself.
 */
public final class ImagePicker {
    /**
     * Launches an image picker intent and awaits the result.
     *
     * @param context  the host context to launch the intent from
     * @param callback receives the resulting picked image uri
     */
    @SuppressLint("SupportAlertDialogDetector")
    public static void pickImage(Context context,
                                 Callback<Uri> callback) {
        // When no app can take the intent, only the dialog is shown and the callback is never
        // invoked.
        try {
            launchImagePicker(context, callback);
        } catch (ActivityNotFoundException e) {
            // No activity can handle the picker intent; tell the user
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(R.string.download_open_failed);
            builder.setNegativeButton(R.string.ok_button, null);
            builder.create().show();
        }
    }

    public static void launchImagePicker(Context context,
                                         Callback<Uri> callback)
            throws ActivityNotFoundException {
        Intent pickIntent;
        // API 33 and newer use the system photo picker; older versions fall back to the document
        // picker limited to openable images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pickIntent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");
        } else {
            pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*");
        }
        // The picked uri reaches the callback through ImagePickResultHandler, not through this
        // method.
        ActivityResults.of(context).startForResult(pickIntent, new ImagePickResultHandler(context, callback));
    }
}
