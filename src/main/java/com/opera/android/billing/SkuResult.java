/*
 * Result of a product details query: SkuSuccess with an immutable list of wrapped details, or
 * SkuFailure. SkuResultWrapper tags the result with its code and, unlike the other wrappers, has
 * no dispatch method.
 */
package com.opera.android.billing;

import com.google.common.collect.ImmutableList;

import unnamed.SkuDetailsHolder;

public abstract class SkuResult {

    public enum SkuResultCode {
        SUCCESS,
        FAILURE,
    }

    public static final class SkuResultWrapper extends TaggedResult {
        public SkuResultWrapper(SkuResult result) {
            super(result, result.code);
        }
    }

    public static final class SkuSuccess extends SkuResult {
        public final ImmutableList<SkuDetailsHolder> skus;
        /**
         * An empty list still counts as success.
         */
        public SkuSuccess(ImmutableList skus) {
            super(SkuResultCode.SUCCESS);
            this.skus = skus;
        }
    }

    public static final class SkuFailure extends SkuResult {
        public SkuFailure() {
            super(SkuResultCode.FAILURE);
        }
    }

    public SkuResult(SkuResultCode code) {
        this.code = code;
    }

    public final SkuResultCode code;
}
