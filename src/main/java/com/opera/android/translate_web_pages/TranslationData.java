package com.opera.android.translate_web_pages;

/**
 * How a page's navigation entry is translated: its mode (1 shown as it is, 2 translated) and the
 * language it is translated into.
 */
public final class TranslationData {
    /** For pages with no entry: shown as they are, into no language. */
    public static final TranslationData EMPTY = new TranslationData(1, "");

    public final int status;
    public final String targetLanguage;

    public TranslationData(int status, String targetLanguage) {
        this.status = status;
        this.targetLanguage = targetLanguage;
    }
}
