package com.opera.android.autofill;

/**
 * A stored autofill entry (an address or a credit card), known by its guid.
 */
public interface AutofillItem {
    String getGuid();
}
