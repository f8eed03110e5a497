/*
 * Gson-mapped payment configuration: links, a user pattern, two integer switches and a packet URL,
 * each bound to its JSON key by SerializedName. There are no setters, so values come only from
 * deserialization. Equality compares all five fields by value, using Intrinsics.areEqual for
 * null-safe reference comparison.
 */
package app.pay;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PayConfig {
    @SerializedName("links")
    private PayLinks links;
    @SerializedName("user_pattern")
    private PayUserPattern userPattern;
    @SerializedName("new_ver_on")
    private int newVerOn;
    @SerializedName("new_pay_feature_on")
    private int newPayFeatureOn;
    @SerializedName("new_pay_packet_url")
    private String newPayPacketUrl;

    public final PayLinks getLinks() {
        return this.links;
    }

    public final int getNewPayFeatureOn() {
        return this.newPayFeatureOn;
    }

    public final String getNewPayPacketUrl() {
        return this.newPayPacketUrl;
    }

    public final int getNewVerOn() {
        return this.newVerOn;
    }

    public final PayUserPattern getUserPattern() {
        return this.userPattern;
    }

    /**
     * Fields are checked in order links, userPattern, newVerOn, newPayFeatureOn, newPayPacketUrl,
     * and the first mismatch returns false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayConfig)) {
            return false;
        }

        PayConfig it = (PayConfig) other;
        if (!Intrinsics.areEqual(this.links, it.links)) {
            return false;
        } else if (!Intrinsics.areEqual(this.userPattern, it.userPattern)) {
            return false;
        } else if (this.newVerOn != it.newVerOn) {
            return false;
        } else if (this.newPayFeatureOn != it.newPayFeatureOn) {
            return false;
        } else if (!Intrinsics.areEqual(this.newPayPacketUrl, it.newPayPacketUrl)) {
            return false;
        }

        return true;
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 at each step. A null userPattern or
     * URL contributes 0. Example: all parts 0 except newPayFeatureOn = 1 gives 31.
     */
    public int hashCode() {
        int linksHash = this.links.hashCode();
        PayUserPattern pattern = this.userPattern;
        int patternHash = 0;
        if (pattern != null) {
            patternHash = pattern.hashCode();
        }

        String url = this.newPayPacketUrl;
        return (((linksHash * 31 + patternHash) * 31 + this.newVerOn) * 31 + this.newPayFeatureOn) * 31 + (url != null ? url.hashCode() : 0);
    }

    /**
     * Labels use the JSON key names rather than the field names.
     */
    public String toString() {
        return "PayConfig(links=" + this.links + ", user_pattern=" + this.userPattern + ", new_ver_on=" + this.newVerOn + ", new_pay_feature_on=" + this.newPayFeatureOn + ", new_pay_packet_url=" + this.newPayPacketUrl + ')';
    }
}
