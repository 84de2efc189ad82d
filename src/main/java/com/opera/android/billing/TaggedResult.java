package com.opera.android.billing;

/**
 * A billing result with the code it carries (PurchaseResult, SkuResult, BillingOutcome); the
 * wrapper's dispatch picks the listener method by the tag.
 */
public abstract class TaggedResult {
    public final Object value;
    public final Object tag;

    public TaggedResult(Object value, Object tag) {
        this.value = value;
        this.tag = tag;
    }
}
