package com.opera.android.privacy_monitor;

/** Something of the privacy monitor that shows its state again when told to (AddressListObserver kind 3). */
public interface PrivacyMonitorController {
    void refresh();
}
