package com.opera.android.downloads;

import androidx.fragment.app.Fragment;

/**
 * The download details page that a tap on a download view opens over the current screen
 * (ClickOnTapGestureListener, with the fade transition). It is made with no arguments.
 */
public final class DownloadDetailsFragment extends Fragment {
}
