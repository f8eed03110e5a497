/*
 * Public fields for a store product (id, count, price text, name and its Billing SkuDetails), with
 * Gson keys keeping the m-prefixed names.
 */
package app.pay;

import com.android.billingclient.api.SkuDetails;

import com.google.gson.annotations.SerializedName;

public class ProductInfo {
    @SerializedName(value = "mProductId")
    public String productId;

    @SerializedName(value = "mCount")
    public int count;

    @SerializedName(value = "mProductPrice")
    public String productPrice;

    @SerializedName(value = "mProductName")
    public String productName;

    @SerializedName(value = "mSku")
    public SkuDetails sku;
}
