/*
 * Links a web page's payment calls to the shared BillingManager and reports results back to the
 * page. The fragment registers as a purchase listener in onActivityCreated and removes itself in
 * onDestroy. Script calls reach PaymentJsInterface, which posts loadProducts or a purchase launch
 * to the web view's thread. BillingManager then calls back here; the replies are built as JSON and
 * pushed through evaluateJs or onCallAppResult, with the page's callback id looked up by method
 * name in CacheClearer.ConfigCache.configs.
 */
package com.fensalin.singlite.deprecate.web.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import analytics.CacheClearer;

import app.billing.BillingManager;
import app.billing.UserInfoManager;
import app.pay.ProductInfo;
import app.util.ActivityStack;
import app.util.LogUtil;

import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.web.activity.DialogWebActivity;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import web.WebMessage;

import app.webbridge.AppWebBridge;

/**
 * 支付逻辑
 */
public class PaymentWebFragment extends WebFragment implements BillingManager.PurchaseCallback {
    /**
     * The BillingManager singleton, null until onActivityCreated. onActivityResult and
     * onPermissionsResult use it without a null check.
     */
    protected BillingManager payHelper;

    @Override
    public void onPaymentResult(HSingWebView instance, int code, String msg, JSONObject data) {
        // The manager is shared, so results for another web view are ignored.
        if (instance != webView) {
            return;
        }
        try {
            JSONObject callbackDataJson = new JSONObject();
            // The reply has the shape
            // {"method":"payProduct","callback":...,"data":{"ret":code,"msg":...,"data":...}}. The
            // callback, msg and data keys are added only when present.
            callbackDataJson.put("ret", code);
            if (msg != null) {
                callbackDataJson.put("msg", msg);
            }
            if (data != null) {
                callbackDataJson.put("data", data);
            }

            JSONObject webCallJson = new JSONObject();
            String methodName = "payProduct";
            webCallJson.put("method", methodName);
            WebMessage webCall = CacheClearer.ConfigCache.configs.get(methodName);
            if (webCall != null) {
                webCallJson.put("callback", webCall.callback);
            }
            webCallJson.put("data", callbackDataJson);

            // The current user must not be null. The new balance is posted before the result is
            // delivered.
            UserInfo2 self = UserInfoManager.getInstance().getSelfUser();
            instance.postCoinsChanged(self.walletBalance, self.walletDiamonds);
            webView.onCallAppResult(webCallJson.toString(), methodName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseComplete() {

        if (webView != null) {
            // Calls the page's refreshBean function once a purchase completes.
            webView.evaluateJs("javascript:refreshBean()");
        }

        //dismiss dialog activity when purchase completed
        if(getActivity() != null && getActivity().getClass() == DialogWebActivity.class) {
            getActivity().finish();
        }
    }

    @Override
    public HSingWebView.WebViewListener createWebViewListener(HSingWebView hSingWebView) {
        return new PaymentJsInterface(hSingWebView, payHelper);
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        // Only request code 1 goes to billing, and it gets the top activity rather than the
        // activity argument.
        if (requestCode == 1) {
            payHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, ActivityStack.getTopActivity());
        }
    }

    @Override
    public void onProductsReady() {
        webView.showLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The listener is registered before super.onActivityCreated runs the base setup.
        payHelper = BillingManager.Companion.getInstance();
        payHelper.addListener(this);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing gets the result first; the base class sees it only when billing did not consume
        // it.
        if (!payHelper.onActivityResult(requestCode, resultCode, data, getActivity())) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running before onActivityCreated assigned the helper.
        if (payHelper != null) {
            payHelper.removeListener(this);
            payHelper.dismissDialogs();
        }
    }

    @Override
    public void onSkuDetailsLoaded(ArrayList<ProductInfo> products) {
        webView.hideLoading();
        JSONArray productList = new JSONArray();
        // A null list gives an empty array with "ret" 1. A non-null list gives "ret" 0, even when
        // it is empty.
        if (products != null) {
            for (ProductInfo info : products) {
                JSONObject productJson = new JSONObject();
                try {
                    productJson.put("productId", info.productId);
                    productJson.put("productName", info.productName);
                    productJson.put("price", info.productPrice);
                } catch (JSONException ignored) {
                }
                productList.put(productJson);
            }
        }
        if (webView != null) {
            // The list is sent twice: once to the page function finishProductList as a
            // single-quoted JSON string, and once as a callback reply for "getProductList".
            webView.evaluateJs("javascript:finishProductList('" + productList.toString() + "')");


            try {
                JSONObject data = new JSONObject();
                data.put("list", productList);

                JSONObject param = new JSONObject();
                param.put("data", data);
                param.put("ret", products != null ? 0 : 1);

                JSONObject webCallJson = new JSONObject();
                String methodName = "getProductList";
                webCallJson.put("method", methodName);
                WebMessage wc = CacheClearer.ConfigCache.configs.get(methodName);
                if (wc != null) {
                    webCallJson.put("callback", wc.callback);
                } else {
                    LogUtil.error("PmentWeb","webCall is Null");
                }
                webCallJson.put("data", param);
                webView.onCallAppResult(webCallJson.toString(), methodName);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bridge object exposed to page script. Because WebViewListener is an inner class of
     * HSingWebView, the constructor uses the qualified webView.super() to bind it to that web
     * view.
     */
    public static class PaymentJsInterface extends HSingWebView.WebViewListener {
        protected HSingWebView webView;
        private BillingManager payHelper;

        public PaymentJsInterface(HSingWebView webView, BillingManager payHelper) {
            webView.super();
            this.webView = webView;
            this.payHelper = payHelper;
        }

        @Override
        @JavascriptInterface
        public void exitGameRoom() {
            AppWebBridge.webviewReload(this);
        }

        @Override
        @JavascriptInterface
        public void gotoGameRoom(String data) {
            AppWebBridge.gotoGameRoom(this, data);
        }

        @Override
        @JavascriptInterface
        public void isGame() {
            AppWebBridge.onCreatektvComplete(this);
        }

        @Override
        @JavascriptInterface
        public void onGetProductList() {
            // Posted to the web view so the product load starts off the bridge thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    payHelper.loadProducts(false, 0);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void onPayProduct(String id) {
            final String productId = id;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // The legacy purchase call passes an empty source flag and zeros for the other
                    // options.
                    payHelper.launchPurchase(webView, ActivityStack.getTopActivity(), productId, "", 0, 0, 0, null);
                }
            });
        }

        @Override
        @JavascriptInterface
        public void onPayProductNew(String data) {
            try {
                JSONObject payData = new JSONObject(data);
                // Missing "id" or "src_flag" keys become "", and malformed JSON is dropped without
                // a log.
                final String productId = payData.optString("id", "");
                final String srcFlag = payData.optString("src_flag", "");
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        payHelper.launchPurchase(webView, ActivityStack.getTopActivity(), productId, srcFlag, 0, 0, 0, null);
                    }
                });
            } catch (JSONException ignored) {
            }
        }

        @Override
        @JavascriptInterface
        public void share(String data) {
            AppWebBridge.sendLuckyBox(this, data);
        }

        @Override
        @JavascriptInterface
        public void shareFamily(String data) {
            AppWebBridge.showPage(this, data);
        }

        @Override
        @JavascriptInterface
        public void shareOutside(String data) {
            AppWebBridge.showPushPage(this, data);
        }

        @Override
        @JavascriptInterface
        public void shareRareGift(String data) {
            AppWebBridge.shareRareGift(this, data);
        }

        @Override
        @JavascriptInterface
        public void toCreateFamily() {
            AppWebBridge.onHideLoading(this);
        }

        /**
         * Handles method names the base listener does not know. "getProductList" and "payProduct"
         * start billing work, and the replies come later through onSkuDetailsLoaded and
         * onPaymentResult. Any other name is ignored.
         */
        @Override
        protected void handleUnknownApi(String method, String opData, JSONObject configObj) {
            switch (method) {
                case "getProductList": {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            payHelper.loadProducts(false, 3);
                        }
                    });
                    break;
                }
                case "payProduct": {
                    // payProduct needs a "data" object in configObj, or purchaseConf is null and
                    // the following reads throw.
                    JSONObject purchaseConf = configObj.optJSONObject("data");
                    final String productId = purchaseConf.optString("id");
                    final String srcFlag = purchaseConf.optString("src_flag");
                    final String itemProductId = purchaseConf.optString("item_product_id");
                    final int payVer = purchaseConf.optInt("pay_ver");
                    // "source_id" defaults to 9999 when absent; the other numbers default to 0 and
                    // the strings to "".
                    final int sourceId = purchaseConf.optInt("source_id", 9999);
                    final int sourceSubId = purchaseConf.optInt("source_sub_id");
                    final int userTags = purchaseConf.optInt("user_tags");
                    final int couponId = purchaseConf.optInt("coupon_id");
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            payHelper.launchPurchaseFlow(webView, ActivityStack.getTopActivity(), productId, srcFlag, payVer, userTags, couponId, itemProductId, sourceId, sourceSubId);
                        }
                    });
                    break;
                }
                default: {
                    break;
                }
            }
        }

        @Override
        @JavascriptInterface
        public void viewCircleDetail(String data) {
            AppWebBridge.onOpenAppComplete(this, data);
        }

        @Override
        @JavascriptInterface
        public void viewFeedDetail(String data) {
            AppWebBridge.onCopyComplete(this, data);
        }
    }
}
