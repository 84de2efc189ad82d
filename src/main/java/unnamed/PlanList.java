package unnamed;

import com.android._billingclient.api.SkuDetails;

/**
 * The subscription plans the plan sheet offers (PlanSelectionViewModel.plans): one entry per plan,
 * with its billing period, its store product and its price spread per month, and the highest of
 * those monthly prices, against which the sheet shows each plan's saving.
 */
public final class PlanList {
    /** Hears the plan list and the purchase's progress (PremiumSubscriptionSheet). */
    public interface Listener {
        void onPending();

        void onPlansLoading();

        void render(PlanList model);
    }

    /** A store product of a plan: its product id (the sku bought) and the store's details. */
    public static final class Product {
        public final String id;
        public final SkuDetails skuDetails;

        public Product(String id, SkuDetails skuDetails) {
            this.id = id;
            this.skuDetails = skuDetails;
        }
    }

    /** One plan: its period, its product and what it costs per month. */
    public static final class Entry {
        public final PlanPeriod period;
        public final Product product;
        public final float monthlyPrice;

        public Entry(PlanPeriod period, Product product, float monthlyPrice) {
            this.period = period;
            this.product = product;
            this.monthlyPrice = monthlyPrice;
        }
    }

    public final ImmutableList<Entry> entries;
    public final float maxMonthlyPrice;

    /** The highest monthly price is taken from the entries (0 for none). */
    public PlanList(ImmutableList<Entry> entries) {
        this.entries = entries;
        float max = 0.0F;
        for (Entry entry : entries) {
            if (entry.monthlyPrice > max) {
                max = entry.monthlyPrice;
            }
        }
        this.maxMonthlyPrice = max;
    }
}
