package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

/**
 * One of the user's app store purchases as a purchases query reports it: its token, order id,
 * developer payload and signature, the products bought, whether it was acknowledged and when it
 * was made. Two records are equal when every field is, so an unchanged purchase list compares
 * equal to the one before.
 */
public final class PurchaseInfo {
    public final String token;
    public final String orderId;
    public final String developerPayload;
    public final String signature;
    public final ImmutableList<String> productIds;
    public final boolean acknowledged;
    public final long purchaseTime;

    public PurchaseInfo(String token, String orderId, String developerPayload, String signature,
            ImmutableList<String> productIds, boolean acknowledged, long purchaseTime) {
        this.token = token;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
        this.signature = signature;
        this.productIds = productIds;
        this.acknowledged = acknowledged;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseInfo)) return false;
        PurchaseInfo other = (PurchaseInfo) o;
        return acknowledged == other.acknowledged && purchaseTime == other.purchaseTime
                && Objects.equals(token, other.token) && Objects.equals(orderId, other.orderId)
                && Objects.equals(developerPayload, other.developerPayload)
                && Objects.equals(signature, other.signature)
                && Objects.equals(productIds, other.productIds);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(token, orderId, developerPayload, signature, productIds, acknowledged, purchaseTime);
    }
}
