// Stand-in for Play Billing's Purchase under its shrunk members; the billing stand-in never yields one (nothing is ever paid).
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final AccountIdentifiers accountIdentifiers;
    private final String orderId;
    private final String originalJson;
    private final int purchaseState;
    private final String purchaseToken;
    private final String signature;
    private final List<String> skus;

    Purchase(AccountIdentifiers accountIdentifiers, String orderId, String originalJson, int purchaseState,
             String purchaseToken, String signature, List<String> skus) {
        this.accountIdentifiers = accountIdentifiers;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.skus = skus;
    }

    /** Account identifiers. */
    public AccountIdentifiers a() {
        return accountIdentifiers;
    }

    /** Order id. */
    public String b() {
        return orderId;
    }

    /** Original JSON. */
    public String c() {
        return originalJson;
    }

    /** Purchase state (1 purchased). */
    public int d() {
        return purchaseState;
    }

    /** Purchase token. */
    public String e() {
        return purchaseToken;
    }

    /** Signature. */
    public String f() {
        return signature;
    }

    /** Product ids. */
    public List<String> g() {
        return skus;
    }
}
