// Stand-in for the billing SDK: what a purchase flow is to buy (its products), for which account, and what it replaces.
package com.android._billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingFlowParams {
    public static class Builder {
        public List<SkuDetails> skuDetailsList;
        public String accountId;
        public String oldPurchaseToken;
        public int replaceMode;

        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }

    public final List<SkuDetails> skuDetailsList;
    public final String accountId;
    public final String oldPurchaseToken;
    public final int replaceMode;

    BillingFlowParams(Builder builder) {
        skuDetailsList = builder.skuDetailsList == null ? new ArrayList<>() : new ArrayList<>(builder.skuDetailsList);
        accountId = builder.accountId;
        oldPurchaseToken = builder.oldPurchaseToken;
        replaceMode = builder.replaceMode;
    }
}
