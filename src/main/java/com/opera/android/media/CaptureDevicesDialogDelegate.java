/*
 * Created from native code with camera and microphone ids and names. It turns each pair of arrays
 * into a DeviceInfo list and hands both lists to the DialogDelegate, together with a
 * DialogCallback that refers back to this object and its native pointer. It also supplies the
 * label for the automatic device choice.
 */
package com.opera.android.media;

import com.browser.operb.R;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.browser.dialog.CaptureDevicesDialog;
import com.opera.android.browser.dialog.DialogDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.chromium.base.annotations.CalledByNative;

import unnamed.BaseActivity;

public class CaptureDevicesDialogDelegate {
    public final long mNativePtr;

    @CalledByNative
    public CaptureDevicesDialogDelegate(long nativePointer, String[] cameraIds,
            String[] cameraNames, String[] micIds, String[] micNames, DialogDelegate dialogs) {
        mNativePtr = nativePointer;
        dialogs.onCaptureDevicesRequest(buildDeviceList(cameraIds, cameraNames),
                buildDeviceList(micIds, micNames), new DialogCallback(this));
    }

    public static List buildDeviceList(String[] ids, String[] names) {
        // Null ids give an empty list. Otherwise names must have at least as many entries as ids,
        // and ids and names are paired by index.
        if (ids == null) {
            return Collections.emptyList();
        }
        List list = new ArrayList(ids.length);
        for (int i = 0; i < ids.length; i++) {
            list.add(new CaptureDevicesDialog.DeviceInfo(ids[i], names[i]));
        }
        return list;
    }

    @CalledByNative
    public static String getAutomaticDeviceName(ChromiumContent content) {
        BaseActivity activity = content.getActivity();
        // Without an activity there are no resources to read, so the label falls back to an empty
        // string.
        return activity == null ? "" : activity.getResources().getString(R.string.automatic_capture_device_label);
    }
}
