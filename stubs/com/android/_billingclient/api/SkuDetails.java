// Stand-in for the billing SDK: a product offered for sale, as its JSON description.
package com.android._billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The price's currency code (ISO 4217). */
    public String c() {
        return b.optString("price_currency_code");
    }

    /** The product's id ("productId"). */
    public String getProductId() {
        return b.optString("productId");
    }
}
