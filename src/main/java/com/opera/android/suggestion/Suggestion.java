/*
 * An immutable record of one suggestion. It is ordered by descending relevance, then by title,
 * then by a key that stands for its URL or its source. equals and hashCode cover the same fields,
 * and they reach url and source only through that key. When a suggestion has no URL, resolveUrl
 * gets one from its source, which must then be a ClipboardSuggestions.Entry.
 */
package com.opera.android.suggestion;

import J.N;

import android.content.ClipData;
import android.os.Build;

import java.util.Objects;


import unnamed.ClipboardSuggestions;
import unnamed.UrlUtils;

public final class Suggestion implements Comparable<Suggestion> {
    public final int type;
    public final String title;
    public final String subtitle;
    public final String url;
    public final Source source;
    public final String text;
    public final int relevance;
    public final String imageUrl;
    public final int extraFlags;
    public final int sortIndex;

    public Suggestion(int type, String title, String subtitle, String url, Source source,
            String text, int relevance, String imageUrl, int extraFlags, int sortIndex) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.source = source;
        this.text = text;
        this.relevance = relevance;
        this.imageUrl = imageUrl;
        this.extraFlags = extraFlags;
        this.sortIndex = sortIndex;
    }

    @Override
    public final int compareTo(Suggestion other) {
        // The order is reversed so that higher relevance sorts first. For example, with this at
        // 900 and other at 500, 500 - 900 = -400, which places this first.
        int result = other.relevance - this.relevance;
        if (result != 0) return result;
        // Both titles must be non-null to reach this tie-break.
        result = this.title.compareTo(other.title);
        if (result != 0) return result;
        result = this.getDedupKey().compareTo(other.getDedupKey());
        return result;
    }

    /**
     * Returns url when it is set. Otherwise the source decides: a clipboard entry on Android S or
     * later reads the first item of the primary clip; an earlier clipboard entry uses the owner's
     * fallback URL; a non-clipboard entry uses the owner's history URL. It never returns null; an
     * empty string means nothing was found.
     */
    public final String resolveUrl() {
        if (this.url != null) {
            return this.url;
        }

        ClipboardSuggestions.Entry s = (ClipboardSuggestions.Entry)this.source;
        final String url;
        if (s.fromClipboard) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                ClipData.Item item;

                final var owner = s.owner;
                try {
                    ClipData clip = owner.clipboardManager.getPrimaryClip();
                    item = clip != null && clip.getItemCount() > 0
                            ? clip.getItemAt(0)
                            : null;
                } catch (SecurityException ignore) {
                    item = null;
                }

                if (item == null) {
                    url = null;
                } else {
                    CharSequence text =
                            ClipboardSuggestions.ItemReader.readItemText(item);
                    // If the item has no readable text, the owner's fallback URL is used in its
                    // place before conversion.
                    if (text == null) text = owner.getFallbackUrl();
                    if (text == null) {
                        url = null;
                    } else {
                        final String[] schemes = UrlUtils.SCHEMES;
                        url = N.MxvwDZcS(text.toString()).f();
                    }
                }
            } else {
                final var owner = s.owner;
                url = owner.getFallbackUrl();
            }
        } else {
            final var owner = s.owner;
            url = owner.getHistoryUrl();
        }

        return url != null ? url : "";
    }

    /**
     * Suggestions with the same URL get the same key whatever their source; for url "x.com" the
     * key is "a:x.com". With no URL, the key uses the source name, so source must be non-null in
     * that case.
     */
    public final String getDedupKey() {
        return this.url == null
                ? "b: " + this.source.name
                : "a:" + this.url;
    }

    /**
     * title, subtitle and imageUrl must be non-null on this object, while text may be null on
     * either side. Since url and source are compared only through the dedup key, two objects with
     * the same URL but different sources can still be equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Suggestion that = (Suggestion) o;
        if (this.relevance != that.relevance) return false;
        if (!this.title.equals(that.title)) return false;
        if (!this.subtitle.equals(that.subtitle)) return false;
        if (!this.getDedupKey().equals(that.getDedupKey())) return false;
        if (!Objects.equals(this.text, that.text)) return false;
        if (this.type != that.type) return false;
        if (!this.imageUrl.equals(that.imageUrl)) return false;
        if (this.extraFlags != that.extraFlags) return false;
        if (this.sortIndex != that.sortIndex) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.type;
        result = contentHashCode(result, this.title);
        result = contentHashCode(result, this.subtitle);
        result *= 31;
        result += this.getDedupKey().hashCode();
        result = result * 31 +  Objects.hashCode(this.text);
        result = result * 31 + this.relevance;
        result = contentHashCode(result, this.imageUrl);
        result *= 31;
        result += this.extraFlags;
        result *= 31;
        result += this.sortIndex;
        return result;
    }

    private static int contentHashCode(int baseHash, String primary) {
        return 31 * baseHash + primary.hashCode();
    }

    /**
     * The name is used in the dedup key of suggestions that have no URL.
     */
    public static abstract class Source {
        public final String name;

        public Source(String name) {
            this.name = name;
        }
    }
}
