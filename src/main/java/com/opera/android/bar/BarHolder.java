/*
 * Keeps one suggestions loader in a public final field.
 */
package com.opera.android.bar;

public final class BarHolder {
    public final OmniBoxController.Suggestions.Loader holder;

    public BarHolder(OmniBoxController.Suggestions.Loader holder) {
        this.holder = holder;
    }
}
