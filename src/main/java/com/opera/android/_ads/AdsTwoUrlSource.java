/*
 * Supplies a pair of URIs, a primary and a fallback, through Supplier2; Urls holds both in final
 * fields.
 */
package com.opera.android._ads;

import android.net.Uri;

import unnamed.Supplier2;

public interface AdsTwoUrlSource extends Supplier2<AdsTwoUrlSource.Urls> {
    final class Urls {
        public final Uri primary;
        public final Uri fallback;

        public Urls(Uri primary, Uri fallback) {
            this.primary = primary;
            this.fallback = fallback;
        }
    }
}
