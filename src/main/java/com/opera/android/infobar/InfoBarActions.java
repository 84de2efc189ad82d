package com.opera.android.infobar;

/** What the user did with an infobar. */
public final class InfoBarActions {
    private InfoBarActions() {
    }

    /** The infobar's primary (positive) button, or its secondary (negative) one. */
    public enum Action {
        Primary,
        Secondary
    }
}
