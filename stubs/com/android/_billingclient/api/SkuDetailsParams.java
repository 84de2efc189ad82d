// Stand-in for the billing SDK: which products to describe (their ids) and of which type ("subs", "inapp").
package com.android._billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class SkuDetailsParams {
    public static class Builder {
        public String a;
        public List<String> b;

        public SkuDetailsParams build() {
            if (a == null) throw new IllegalArgumentException("SKU type must be set");
            if (b == null) throw new IllegalArgumentException("SKU list must be set");
            return new SkuDetailsParams(a, new ArrayList<>(b));
        }
    }

    public final String skuType;
    public final List<String> skus;

    SkuDetailsParams(String skuType, List<String> skus) {
        this.skuType = skuType;
        this.skus = skus;
    }
}
