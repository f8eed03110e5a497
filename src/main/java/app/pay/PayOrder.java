/*
 * Plain data holder for a payment order, mapped to JSON by Gson with each field bound to its key
 * through SerializedName. Fields are filled by setters or deserialization and read by getters.
 * completeStatus and purchaseTime have setters only, so they are visible solely through toString
 * and serialization.
 */
package app.pay;

import com.google.gson.annotations.SerializedName;

public class PayOrder {
    @SerializedName("orderId")
    private String orderId;

    @SerializedName("productId")
    private String productId;

    /**
     * The JSON key is spelled singnatureData and differs from the field name. Serialized data must
     * use the key as written.
     */
    @SerializedName("singnatureData")
    private String signatureData;

    @SerializedName("signature")
    private String signature;

    /**
     * Primitive fields such as this stay 0 when their key is absent from the JSON.
     */
    @SerializedName("completeStatus")
    private int completeStatus;

    @SerializedName("tradeId")
    private int tradeId;

    @SerializedName("account")
    private String account;

    @SerializedName("purchaseTime")
    private String purchaseTime;

    @SerializedName("srcFlag")
    private String srcFlag;

    @SerializedName("userTags")
    private int userTags;

    @SerializedName("payVer")
    private int payVer;

    @SerializedName("couponId")
    private int couponId;

    public String getAccount() {
        return this.account;
    }

    public int getCouponId() {
        return this.couponId;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public int getPayVer() {
        return this.payVer;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getSignatureData() {
        return this.signatureData;
    }

    public String getSrcFlag() {
        return this.srcFlag;
    }

    public int getTradeId() {
        return this.tradeId;
    }

    public int getUserTags() {
        return this.userTags;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayVer(int payVer) {
        this.payVer = payVer;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSignatureData(String signatureData) {
        this.signatureData = signatureData;
    }

    public void setSrcFlag(String srcFlag) {
        this.srcFlag = srcFlag;
    }

    /**
     * Joins four fields with "+" and ends with a newline. Example: orderId a, productId p, status
     * 1, no time gives orderId:a+productId:p+completeStatus:1+purchaseTime:null and a newline.
     */
    public String toString() {
        return "orderId:" + this.orderId + "+productId:" + this.productId + "+completeStatus:" + this.completeStatus + "+purchaseTime:" + this.purchaseTime + "\n";
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setUserTags(int userTags) {
        this.userTags = userTags;
    }
}
