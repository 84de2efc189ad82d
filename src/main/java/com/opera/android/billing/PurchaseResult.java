/*
 * Result of a purchase query: either a success carrying an immutable purchase list, or a failure.
 * PurchaseResultWrapper tags the result with its code, and dispatch routes it to a
 * PurchaseResultListener.
 */
package com.opera.android.billing;

import com.google.common.collect.ImmutableList;

import unnamed.PurchaseInfo;

public abstract class PurchaseResult {

    public enum PurchaseResultCode {
        SUCCESS,
        FAILURE
    }

    public static final class PurchaseSuccess extends PurchaseResult {
        public final ImmutableList<PurchaseInfo> purchases;
        /**
         * A success with an empty list is valid and means that no purchases were found.
         */
        public PurchaseSuccess(ImmutableList purchases) {
            super(PurchaseResultCode.SUCCESS);
            this.purchases = purchases;
        }
    }

    public static final class PurchaseFailure extends PurchaseResult {
        public PurchaseFailure() {
            super(PurchaseResultCode.FAILURE);
        }
    }

    public interface PurchaseResultListener {
        void onSuccess(PurchaseSuccess success);
        void onFailure();
    }

    public static final class PurchaseResultWrapper extends TaggedResult {
        public PurchaseResultWrapper(PurchaseResult result) {
            super(result, result.code);
        }
        public final void dispatch(PurchaseResultListener listener) {
            switch ((PurchaseResultCode) tag) {
                case SUCCESS:
                    // Among these classes only PurchaseSuccess sets the SUCCESS code, so the cast
                    // matches it.
                    listener.onSuccess((PurchaseSuccess) value);
                    break;
                case FAILURE:
                    listener.onFailure();
                    break;
            }
        }
    }

    public PurchaseResult(PurchaseResultCode code) {
        this.code = code;
    }

    public final PurchaseResultCode code;
}
