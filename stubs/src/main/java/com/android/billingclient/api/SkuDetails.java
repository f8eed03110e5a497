// Stand-in for Play Billing's SkuDetails (shrunk members: a() title, b() price, c() sku id); the billing stand-in never yields one.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;

    public SkuDetails(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    public String a() {
        return title;
    }

    public String b() {
        return price;
    }

    public String c() {
        return sku;
    }
}
