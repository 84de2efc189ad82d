package com.opera.android.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.LineHeaderTextView;

/** The wallpaper list's sections: a section's header and the view holder that shows it. */
public final class WallpaperSections {
    private WallpaperSections() {
    }

    /** A section's header: its title. */
    public static final class Header {
        public final String title;

        public Header(String title) {
            this.title = title;
        }
    }

    /** Shows a section header's title in a header line. */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public final Binding binding;

        public HeaderHolder(LineHeaderTextView titleView) {
            super(titleView);
            this.binding = new Binding(titleView);
        }
    }

    /** The header holder's views. */
    public static final class Binding {
        public final View titleView;

        public Binding(View titleView) {
            this.titleView = titleView;
        }
    }
}
