package com.opera.android.privacy_monitor;

import unnamed.BaseDialogFragment;

/**
 * The privacy monitor shown as a dialog; ActionClickListener4 (kind 13) dismisses it. What it
 * shows is told by no caller, so it adds nothing to the base dialog fragment.
 */
public final class PrivacyMonitorDialog extends BaseDialogFragment {
}
