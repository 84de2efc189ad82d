/*
 * Supplies four URIs at once through Supplier2, named primary to quaternary; Urls only stores them
 * in final fields, taken by the constructor in that same order.
 */
package com.opera.android._ads;

import android.net.Uri;

import unnamed.Supplier2;

public interface AdsUrlSource extends Supplier2<AdsUrlSource.Urls> {
    final class Urls {
        public final Uri primary;
        public final Uri secondary;
        public final Uri tertiary;
        public final Uri quaternary;

        public Urls(Uri primary, Uri secondary, Uri tertiary, Uri quaternary) {
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.quaternary = quaternary;
        }
    }
}
