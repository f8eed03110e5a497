/*
 * Sells in-app products through the Play Billing client and a game backend, with one shared
 * manager instance. The product list comes from a cached file or the backend and is sorted by
 * diamond count. After a non-silent connection succeeds, the list is filled with SKU details. A
 * purchase first gets a tradeId from the backend, then opens the billing flow with that order
 * packed into a short JSON payload. Completed purchases, reported live or found by a query, are
 * rebuilt from that payload, checked by the backend and consumed only when it reports completion.
 * Results go to PurchaseCallback listeners, toasts and dialogs; a purchase that lacks account
 * access waits in the pending fields until the activity forwards its result.
 */
package app.billing

import android.Manifest
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.pay.PayOrder
import app.pay.ProductInfo
import app.util.ActivityStack
import app.util.ResourceProvider
import app.util.ResponseParser
import app.util.StringHelper
import app.util.ThreadPools
import app.util2.HashUtil
import app.build.UrlConfig
import app.diagnostics.ReportUtil
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.deprecate.web.views.HSingWebView
import dialog.LoadingDialogManager
import dialog.RcDialog
import dialog.TextTipDialog
import download2.HttpsUtils
import codec.Base642
import java.io.File
import java.sql.Timestamp
import java.util.Collections
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor and the companion's INSTANCE give a single shared manager. It registers
 * itself as the PurchasesUpdatedListener of its BillingClient, so every result of a billing flow
 * it opens arrives in onPurchasesUpdated.
 */
class BillingManager private constructor() : PurchasesUpdatedListener {
    /**
     * Built lazily in startBillingConnection and never cleared; every use checks for null first
     * and does nothing when it is absent.
     */
    private var billingClient: BillingClient? = null
    /**
     * Both dialogs are built on first show with that call's activity and reused; dismissDialogs
     * drops them so the next show builds them again.
     */
    private var requestAccountDialog: TextTipDialog? = null
    private var rejectAccountDialog: TextTipDialog? = null
    /**
     * Holds the web view of the latest launchPurchaseFlow call and is passed unchanged to every
     * onPaymentResult, including results of purchases found later by queryPurchases.
     */
    private var webView: HSingWebView? = null
    /**
     * Prefixed to the account name before SHA-1 hashing into account_key, so getOrder and
     * verifyPurchase send the same key for one account.
     */
    private val hashSalt: String = "SALT_PLACEHOLDER"
    /**
     * products and productIds are filled together in parseProductList and stay index-aligned,
     * productIds[j] being products[j].productId; querySkuDetails relies on this when it matches
     * details by index.
     */
    private val products: ArrayList<ProductInfo> = ArrayList<ProductInfo>()
    private val productIds: ArrayList<String> = ArrayList<String>()
    /**
     * addListener keeps this free of duplicates; every notification walks it in insertion order.
     */
    private val listeners: ArrayList<PurchaseCallback> = ArrayList<PurchaseCallback>()
    /**
     * Non-null only after launchPurchaseFlow deferred a purchase for account access;
     * handleActivityResult and onRequestPermissionsResult return early while it is null.
     */
    private var pendingProductId: String? = null
    /**
     * The other pending fields keep the matching arguments of the deferred call. itemProductId and
     * the source ids are not kept, so a resumed purchase runs with a null item id and the source
     * ids given at resume time.
     */
    private var pendingSrcFlag: String = ""

    private var pendingPayVer: Int = 0

    private var pendingUserTags: Int = 0

    private var pendingCouponId: Int = 0

    /**
     * Interface for purchase events
     */
    interface PurchaseCallback {
        /**
         * Purchases here report error 0 when the backend confirms completion. They report 1 on
         * failures, with a message and any extra_info the backend sent. They report -1 when the
         * user cancels in the billing flow.
         */
        fun onPaymentResult(
            webView: HSingWebView?,
            error: Int,
            msg: String?,
            extraInfo: JSONObject?
        )

        /**
         * Called when a purchase has been verified
         */
        fun onPurchaseComplete()

        /**
         * Called before the SKU details are queried
         */
        fun onProductsReady()

        /**
         * Called when SKU details are loaded, with null on failure
         */
        fun onSkuDetailsLoaded(list: ArrayList<ProductInfo>?)
    }

    init {
        // Connects in silent mode, so the setup result is ignored and nothing is queried; a later
        // non-silent connection is needed before SKU details or held purchases are loaded.
        startBillingConnection(true)
    }

    /**
     * Starts the billing connection
     */
    fun startBillingConnection(silent: Boolean) {
        // The client is built once with pending purchases enabled; later calls only start the
        // connection again, each with a new listener whose silent flag decides whether a
        // successful setup triggers the queries.
        if (this.billingClient == null) {
            this.billingClient = BillingClient.newBuilder(App.getContext())
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        if (this.billingClient != null) {
            this.billingClient!!.startConnection(BillingSetupListener(silent))
        }
    }

    /**
     * 购买商品
     */
    fun launchPurchaseFlow(
        webView: HSingWebView?,
        context: Activity?,
        productId: String,
        srcFlag: String,
        payVer: Int,
        userTags: Int,
        couponId: Int,
        itemProductId: String?,
        sourceId: Int = 9999,
        sourceSubId: Int = 0
    ) {
        // Without an activity nothing can be shown or launched, so the call is dropped.
        if (context == null) {
            return
        }
        this.webView = webView

        // On API 26 and above the check is whether a Google account name can be read at all. Below
        // 26 it is the GET_ACCOUNTS runtime permission.
        if (Build.VERSION.SDK_INT >= 26) {
            if (TextUtils.isEmpty(getGoogleAccountName())) {
                // The request dialog's OK button asks for access; the answer later resumes this
                // purchase through handleActivityResult or onRequestPermissionsResult using the
                // fields parked here.
                showRequestAccountDialog(context)
                this.pendingProductId = productId
                this.pendingSrcFlag = srcFlag
                this.pendingPayVer = payVer
                this.pendingUserTags = userTags
                this.pendingCouponId = couponId
                return
            }
        } else if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.GET_ACCOUNTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Same deferral as above for the older permission model.
            showRequestAccountDialog(context)
            this.pendingProductId = productId
            this.pendingSrcFlag = srcFlag
            this.pendingPayVer = payVer
            this.pendingUserTags = userTags
            this.pendingCouponId = couponId
            return
        }
        // Below 26 a granted permission with no Google account on the device still reaches this
        // call, with an empty account name.
        requestOrder(
            context,
            productId,
            srcFlag,
            payVer,
            userTags,
            couponId,
            getGoogleAccountName(),
            sourceId, itemProductId, sourceSubId
        )
    }

    /**
     * 购买商品
     */
    fun launchPurchase(
        view: HSingWebView?,
        activity: Activity?,
        productId: String,
        srcFlag: String,
        payVer: Int,
        userTags: Int,
        couponId: Int,
        itemProductId: String?
    ) {
        // Delegates with the default sourceId 9999 and sourceSubId 0.
        this.launchPurchaseFlow(
            view,
            activity,
            productId,
            srcFlag,
            payVer,
            userTags,
            couponId,
            itemProductId
        )
    }

    /**
     * Loads the product list from the local cache or from the server
     */
    fun loadProducts(forceRefresh: Boolean, payVer: Int) {
        // There is one cache file per pay version; for example, payVer 3 reads and writes "p_3.da"
        // in the download path.
        val productFile = File(
            FileUtil.downloadPath(), "p_" + payVer + ".da"
        )

        // Check cache if not forcing refresh
        if (!forceRefresh) {
            // A non-forced call uses any non-empty cached list and makes no network request.
            val cachedResponse = FileUtil.readFile(productFile, false)
            if (!TextUtils.isEmpty(cachedResponse)) {
                parseProductList(cachedResponse, forceRefresh, payVer)
                return
            }
        }

        // Request from network
        val params = HashMap<String, Any>()
        params.put("action", "loadProducts")
        params.put("uid", App.getContext().getUserId())
        params.put("token", App.getContext().token)
        params.put("app", App.getContext().packageName)
        params.put("pay_ver", payVer)

        // POST to the product list URL; the answer is handled in onProductsLoaded with the same
        // forceRefresh and payVer.
        HttpsUtils.request(
            UrlConfig.PRODUCT_LIST_URL,
            "loadProducts",
            HttpsUtils.HttpMethod.POST,
            params,
            { resultCode, responseData, savePath, request ->
                onProductsLoaded(
                    forceRefresh,
                    payVer,
                    resultCode,
                    responseData,
                    savePath,
                    request
                )
            },
            0,
            null
        )
    }

    /**
     * Called when products response is received
     */
    private fun onProductsLoaded(
        forceRefresh: Boolean,
        payVer: Int,
        resultCode: Int,
        responseData: String?,
        savePath: Int,
        request: Any?
    ) {
        // Non-200 results are dropped without notice, and the previous product list stays in
        // place.
        if (resultCode == 200) {
            parseProductList(responseData, forceRefresh, payVer)
        }
    }

    /**
     * Parses and processes product list
     */
    private fun parseProductList(responseData: String?, forceRefresh: Boolean, payVer: Int) {
        // Each top-level key of the body is a product id. Only object values with a diamonds field
        // add a count to priceList. Any JSON error ends the parse silently. products and
        // productIds are cleared only after the key loop, so a body that fails inside the loop
        // leaves the old lists intact.
        try {
            val json = JSONObject(responseData)
            val priceList = ArrayList<Int>()
            val tmpProducts = ArrayList<ProductInfo?>()

            // Parse products from JSON
            val keys = json.keys()
            while (keys.hasNext()) {
                val info = ProductInfo()
                val key = keys.next()
                info.productId = key?:""

                // Entries without a diamonds count add nothing to priceList. They are kept only if
                // some listed count equals the count their ProductInfo already holds.
                if (json.get(key) is JSONObject) {
                    val product = json.get(key) as JSONObject
                    if (product.has("diamonds")) {
                        info.count = product.getInt("diamonds")
                        val count = info.count
                        priceList.add(count)
                    }
                }
                tmpProducts.add(info)
            }

            // Sort by diamond count
            Collections.sort(priceList)
            products.clear()
            productIds.clear()

            // Order products by diamond count
            for (j in priceList.indices) {
                var i = 0
                while (i < tmpProducts.size) {
                    var targetCount = 0
                    val count = tmpProducts.get(i)!!.count
                    val p = priceList.get(j)
                    if (p != null) {
                        targetCount = p
                    }
                    if (count == targetCount) {
                        products.add(tmpProducts.get(i)!!)
                        productIds.add(tmpProducts.get(i)!!.productId)
                        tmpProducts.removeAt(i)
                        // Jumping i to the list size ends the scan after the first match, since
                        // the following i++ takes it past the end.
                        i = tmpProducts.size
                    }
                    i++
                }
            }
            // Only a non-empty result is acted on. A forced refresh just writes the body to the
            // cache. Any other call, cached or downloaded, starts a non-silent connection so held
            // purchases and SKU details get queried.
            if (productIds.size > 0) {
                if (forceRefresh) {
                    FileUtil.saveStringToFile(
                        File(
                            FileUtil.downloadPath(), "p_" + payVer + ".da"
                        ), responseData, false
                    )
                } else {
                    startBillingConnection(false)
                }
            }
        } catch (e: JSONException) {
        }
    }
    /**
     * Reads the u value, which buildOrderPayload fills with userTags. optInt gives 0 for a missing
     * key, and unparsable text also ends at 0.
     */
    private fun parseUid(payload: String): Int {
        var uid = null as Int?
        try {
            val json = JSONObject(payload)
            uid = json.optInt("u")
        } catch (e: JSONException) {
        }
        return uid?:0
    }

    /**
     * 创建订单号（游戏后台）
     */
    private fun requestOrder(
        context: Activity,
        productId: String,
        srcFlag: String,
        payVer: Int,
        userTags: Int,
        couponId: Int,
        accountName: String,
        sourceId: Int,
        itemProductId: String?,
        sourceSubId:Int
    ) {
        // The loading dialog is dismissed first thing in onOrderResponse, whatever the response.
        LoadingDialogManager.showLoading(context)
        val params = HashMap<String, Any>()
        params.put("uid", App.getContext().getUserId())
        params.put("token", App.getContext().token)
        params.put("action", "getOrder")
        params.put("product_id", productId)
        params.put("src_flag", srcFlag)
        params.put("user_tags", userTags)
        // pay_ver and coupon_id are sent only for pay version 3 or higher; verifyPurchase follows
        // the same rule.
        if (payVer >= 3) {
            params.put("pay_ver", payVer)
            params.put("coupon_id", couponId)
        }
        params.put("account", accountName)
        params.put("source_id", sourceId)
        params.put("source_sub_id", sourceSubId)
        if (itemProductId != null && !itemProductId.isNullOrEmpty()) {
            params.put("item_product_id", itemProductId)
        }
        // Sent alongside the plain account name; verifyPurchase computes it the same way from the
        // order's account.
        params.put(
            "account_key",
            HashUtil.hashString(this.hashSalt + accountName, "SHA-1")
        )
        params.put("app", App.getContext().packageName)

        // GET request. The callback carries the purchase arguments on to onOrderResponse, which
        // needs them for the payload and the billing flow.
        HttpsUtils.request(
            UrlConfig.ORDER_URL,
            "getOrder",
            HttpsUtils.HttpMethod.GET,
            params,
            { resultCode, responseData, savePath, request ->
                onOrderResponse(
                    context,
                    srcFlag,
                    userTags,
                    payVer,
                    couponId,
                    productId,
                    accountName,
                    resultCode,
                    responseData,
                    savePath,
                    request
                )
            },
            0,
            null
        )
    }

    /**
     * Handles order creation response
     * 处理游戏后台返回的订单号数据
     */
    private fun onOrderResponse(
        context: Activity,
        srcFlag: String,
        userTags: Int,
        payVer: Int,
        couponId: Int,
        productId: String,
        accountName: String,
        resultCode: Int,
        responseData: String?,
        savePath: Int,
        request: Any?
    ) {
        LoadingDialogManager.dismissCurrent()
        // A finishing activity cannot host the billing flow or dialogs, so the response is ignored
        // once the loader is gone.
        if (context.isFinishing) {
            return
        }

        // Transport failures get a toast with the code and a pay_fail log; listeners are not told.
        if (resultCode != 200) {
            TipToast.showMessage(App.getContext(), "net error($resultCode)")
            ReportUtil.postLog(
                "pay_fail",
                "getOrder, net error, code $resultCode"
            )
            return
        }

        try {
            val json = JSONObject(responseData)
            if (ResponseParser.isSuccess(json)) {
                val responseData = ResponseParser.getResponseData(json)
                val uid = responseData.optInt("uid")
                // optInt gives 0 for a missing uid or tradeId, so a body without tradeId still
                // builds a payload with t 0.
                val tradeId = responseData.optInt("tradeId")

                val skuDetailsPayload = buildOrderPayload(
                    tradeId, srcFlag, userTags, payVer, couponId
                )
                skuDetailsPayload ?: return
                // Launch Google billing flow
                val payloadString = skuDetailsPayload.toString()
                // The flow starts only when the uid returned by the backend equals the signed-in
                // user; a mismatch ends without any message.
                if (uid == App.getContext().getUserId()) {
                    launchBillingFlow(context, productId, accountName, payloadString)
                }
            } else {
                // Handle error response
                val responseStatus = json.optJSONObject("response_status")

                // Errors carrying extra_info go only to the listeners with error 1. Without
                // extra_info the user sees the error dialog with the backend's message and code;
                // the code is 0 when missing.
                val errMsg = responseStatus?.optString("error")
                val errCode = responseStatus?.optInt("code") ?: 0
                val extraInfo = responseStatus?.optJSONObject("extra_info")

                if (extraInfo == null) {
                    showErrorDialog(errMsg, errCode)
                } else {
                    for (cl in listeners) {
                        cl.onPaymentResult(webView, 1, errMsg, extraInfo)
                    }
                }
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Builds order payload JSON
     */
    private fun buildOrderPayload(
        tradeId: Int,
        srcFlag: String,
        userTags: Int,
        payVer: Int,
        couponId: Int
    ): JSONObject {
        // Writes the keys t, f, u, v and c that handlePurchase's parse helpers read back. Example:
        // tradeId 42, srcFlag "shop", userTags 3, payVer 3, couponId 0 yields an object holding t
        // 42, f "shop", u 3, v 3 and c 0.
        val payload = JSONObject()
        try {
            payload.put("t", tradeId)
            payload.put("f", srcFlag)
            payload.put("u", userTags)
            payload.put("v", payVer)
            payload.put("c", couponId)
        } catch (e: JSONException) {
        }
        return payload
    }

    /**
     * Launches Google Billing flow
     */
    private fun launchBillingFlow(
        context: Activity,
        productId: String,
        accountName: String,
        payload: String
    ) {
        val builder = BillingFlowParams.newBuilder()
        // When querySkuDetails has not filled details for this id, nothing happens and no message
        // is shown.
        val details = findSkuDetails(productId)
        if (details == null) {
            return
        }
        // The account name goes in Base642-encoded as the account id, and the order payload string
        // as the profile id, so both travel with the purchase to handlePurchase.
        val params = builder.setSkuDetails(details)
            .setObfuscatedAccountId(Base642.encode(accountName.toByteArray()))
            .setObfuscatedProfileId(payload)
            .build()
        val result = if (billingClient != null) billingClient!!.launchBillingFlow(
            context,
            params
        ) else null
        if (result != null) {
            val code = result.responseCode
            val msg = result.debugMessage
            Log.i(TAG, "launchBillingFlow: BillingResponse $code $msg")
            // A non-zero code from launchBillingFlow is shown raw in a toast. On code 0 the
            // outcome arrives later in onPurchasesUpdated.
            if (code != 0) {
                TipToast.showMessage(App.getContext(), "BillingResponse $code $msg")
            }
        }
    }

    /**
     * 在渠道查询
     */
    private fun queryPurchases() {
        // Runs every inapp purchase the client reports through handlePurchase with fromQuery true.
        // A successful check then shows the buy_in_success toast and tracks coin_supplement.
        // Nothing is queried unless the client is connected.
        Log.i(TAG, "queryPurchases")
        // 2: the client is connected
        if (this.billingClient != null && this.billingClient!!.connectionState == 2) {
            if (billingClient != null) billingClient!!.queryPurchasesAsync(
                "inapp",
                object : PurchasesResponseListener {
                    override fun onQueryPurchasesResponse(result: BillingResult, purceaseList: List<Purchase?>) {
                        // A non-zero result is only logged; no listener or user message follows.
                        if (result.responseCode == 0) {
                            // 在渠道中查询到的item
                            for (purchase in purceaseList) {
                                // 订单交给本地处理
                                handlePurchase(purchase, true)
                            }
                        } else {
                            Log.i(TAG, "queryPurchases: null purchase result")
                        }
                    }
                })
        }
    }

    private fun querySkuDetails() {
        // onProductsReady is posted before the query, so listeners hear it even when the client is
        // null and no details callback ever comes.
        ThreadPools.getInstance().getHandler().post(Runnable {
            notifyProductsReady()
        })

        Log.i(TAG, "querySkuDetails")
        val skuDetailsParamsBuilder: SkuDetailsParams.Builder =
            SkuDetailsParams.newBuilder().setType("inapp").setSkusList(productIds)

        val params: SkuDetailsParams = skuDetailsParamsBuilder.build()
        Log.i(TAG, "querySkuDetailsAsync")
        // Asks for inapp details of every id in productIds; with a null client only
        // onProductsReady is delivered.
        if (this.billingClient != null) this.billingClient!!.querySkuDetailsAsync(
            params,
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails?>?) {
                    val code = billingResult.responseCode
                    val msg = billingResult.debugMessage
                    Log.i(TAG, "onSkuDetailsResponse: $code $msg")
                    if (code == 0) {
                        if (skuDetailsList == null) {
                            Log.i(
                                TAG,
                                "onSkuDetailsResponse: null SkuDetails list"
                            )
                            ReportUtil.postLog(
                                "pay_fail",
                                "onSkuDetailsResponse: null SkuDetails list"
                            )
                        } else {
                            // For products[j], the first remaining details entry whose c() equals
                            // productIds[j] supplies a() as productName, b() as productPrice and
                            // itself as sku. Removing the entry shortens later scans. Products
                            // with no match keep their earlier values.
                            for (j in products.indices) {
                                var iter = skuDetailsList.iterator()
                                while (iter.hasNext()) {
                                    val details = iter.next()
                                    if (details?.c() == productIds.get(j)) {
                                        products.get(j).productName = details!!.a()

                                        products.get(j).productPrice = details!!.b()

                                        products.get(j).sku = details
                                        iter.remove()
                                        break
                                    }
                                }
                            }
                        }
                        // Listeners get the products list itself even when the details list was
                        // null or some ids found no match.
                        ThreadPools.getInstance().getHandler()
                            .post(object : Runnable {
                                override fun run() {
                                    notifySkuDetailsLoaded()
                                }
                            })
                    } else {
                        // A failed query reaches listeners as onSkuDetailsLoaded(null), then a
                        // pay_fail log and the error dialog with the billing code and debug
                        // message.
                        ThreadPools.getInstance().getHandler()
                            .post(object : Runnable {
                                override fun run() {
                                    ReportUtil.postLog("pay_fail", "onSkuDetailsResponse: $code $msg")
                                    for (cl in listeners) {
                                        cl.onSkuDetailsLoaded(null)
                                    }
                                    showErrorDialog(msg, code)
                                }
                            })
                    }
                }
            })
    }


    /**
     * Shows error dialog
     */
    private fun showErrorDialog(errMsg: String?, errCode: Int) {
        // An empty message falls back to the generic error string. The formatted text embeds msg,
        // code and the tip.
        val msg = if (TextUtils.isEmpty(errMsg)) App.getLocalizedString(
            R.string.error
        ) else errMsg
        val tip = App.getLocalizedString(
            R.string.iab_error_tip
        )
        val str: String = StringHelper.formatLocale(
            App.getLocalizedString(R.string.iab_error),
            msg,
            errCode,
            tip
        )
        // The tip's position in the formatted text bounds the bold and TabTextStyle11 spans; for
        // example, a 12-character tip found at index 40 is styled from 40 to 52.
        val start = str.indexOf(tip)
        val end = start + tip.length

        // Needs a top activity to host the dialog; without one the error is not shown.
        val top = ActivityStack.getTopActivity()
        if (top == null) {
            return
        }
        val sBoldSpan = StyleSpan(Typeface.BOLD)
        val sTextSpan = TextAppearanceSpan(
            top,
            R.style.TabTextStyle11
        )
        val ssb = SpannableString(str)
        ssb.setSpan(sBoldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(sTextSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val dlg = TextTipDialog(top)
        dlg.setGravity(Gravity.START)
        dlg.setMessage(ssb)
        dlg.setTextAppearance(
            R.style.TabTextStyle10
        )
        dlg.setOkButton(
            ResourceProvider.getInstance()
                .getString(R.string.i_know)
        ) { dialog, which -> this.dismissErrorDialog(dialog, which) }
        dlg.hideCancelButton()
        dlg.show()
    }

    private fun dismissErrorDialog(dialog: RcDialog?, which: Int) {
        dialog!!.cancel()
    }

    /**
     * Shows permission rejection dialog
     */
    private fun showAccountPermissionDialog(context: Activity) {
        // Built once and reused. Its lambdas capture the activity of the first call until
        // dismissDialogs clears the field. Cancel closes it through cancelDialog, and OK opens
        // this app's settings page.
        if (this.rejectAccountDialog == null) {
            this.rejectAccountDialog = TextTipDialog(context)
            this.rejectAccountDialog!!.setCancelable(false)
            this.rejectAccountDialog!!.setCanceledOnTouchOutside(false)
            this.rejectAccountDialog!!.setDismissOnOk(false)
            this.rejectAccountDialog!!.setTitle(
                ResourceProvider.getInstance()
                    .getString(R.string.tip)
            )
            this.rejectAccountDialog!!.setMessage(
                ResourceProvider.getInstance()
                    .getString(R.string.reject_account_permission_tip)
            )
            this.rejectAccountDialog!!.setOkButton(
                ResourceProvider.getInstance()
                    .getString(R.string.allow_permission)
            ) { dialog, which ->
                this.openAppSettings(
                    context,
                    dialog,
                    which
                )
            }
            this.rejectAccountDialog!!.setCancelButton(
                ResourceProvider.getInstance()
                    .getString(R.string.cancel)
            ) { dialog, which -> this.cancelDialog(dialog, which) }
        }
        this.rejectAccountDialog!!.show()
    }

    private fun openAppSettings(context: Activity, dialog: RcDialog?, which: Int) {
        // Opens the settings of this package so the user can grant GET_ACCOUNTS there after a
        // denial.
        ActivityStack.openAppSettings(context.applicationContext, context.packageName)
    }

    private fun cancelDialog(dialog: RcDialog?, which: Int) {
        dialog!!.cancel()
    }

    /**
     * Shows permission request dialog
     */
    private fun showRequestAccountDialog(context: Activity) {
        // Built once and reused with the activity of its first call. It cannot be cancelled by
        // back or by an outside touch, and it has only the OK button, which leads to
        // requestAccountPermission.
        if (this.requestAccountDialog == null) {
            this.requestAccountDialog = TextTipDialog(context)
            this.requestAccountDialog!!.setCancelable(false)
            this.requestAccountDialog!!.setCanceledOnTouchOutside(false)
            this.requestAccountDialog!!.setTitle(
                ResourceProvider.getInstance()
                    .getString(R.string.tip)
            )
            this.requestAccountDialog!!.setMessage(
                ResourceProvider.getInstance()
                    .getString(R.string.request_account_permission_tip)
            )
            this.requestAccountDialog!!.setOkButton(
                ResourceProvider.getInstance()
                    .getString(R.string.i_know)
            ) { dialog, which ->
                this.requestAccountPermission(
                    context,
                    dialog,
                    which
                )
            }
            this.requestAccountDialog!!.hideCancelButton()
        }
        this.requestAccountDialog!!.show()
    }

    private fun requestAccountPermission(context: Activity, dialog: RcDialog?, which: Int) {
        // Both branches use request code 1, which handleActivityResult checks. On 26 and above,
        // the account chooser limited to com.google accounts stands in for the runtime permission.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startActivityForResult(
                AccountManager.newChooseAccountIntent(
                    null,
                    null,
                    arrayOf<String?>("com.google"),
                    null,
                    null, null, null
                ), 1
            )
        } else {
            ActivityCompat.requestPermissions(
                context,
                arrayOf<String?>(Manifest.permission.GET_ACCOUNTS),
                1
            )
        }
    }

    /**
     * Verifies the purchase with the server
     */
    private fun verifyPurchase(order: PayOrder, purchase: Purchase, fromQuery: Boolean) {
        // Sends the order rebuilt by handlePurchase. The callback also gets the purchase, needed
        // to consume it on success, and fromQuery, which decides the success toast.
        val params = HashMap<String, Any>()
        params.put("uid", App.getContext().getUserId())
        params.put("token", App.getContext().token)
        params.put("action", "verifyPurchase")
        params.put("signture", order.signature)
        params.put("signture_data", order.signatureData)
        params.put("transaction_id", order.orderId)
        params.put("product_id", order.productId)
        params.put("tradeId", order.tradeId)
        params.put("src_flag", order.srcFlag)
        params.put("user_tags", order.userTags)
        // Same pay version rule as requestOrder, so v and c from the payload are only sent from
        // version 3.
        if (order.payVer >= 3) {
            params.put("pay_ver", order.payVer)
            params.put("coupon_id", order.couponId)
        }
        params.put("account", order.account)
        params.put(
            "account_key",
            HashUtil.hashString(this.hashSalt + order.account, "SHA-1")
        )
        params.put("app", App.getContext().packageName)

        HttpsUtils.request(
            UrlConfig.RECEIPT_URL,
            "verifyPurchase",
            HttpsUtils.HttpMethod.POST,
            params,
            { resultCode, responseData, savePath, request ->
                onVerifyResponse(
                    fromQuery,
                    purchase,
                    order,
                    resultCode,
                    responseData,
                    savePath,
                    request
                )
            },
            0,
            null
        )
    }

    /**
     * Handles verification response
     */
    private fun onVerifyResponse(
        fromQuery: Boolean,
        purchase: Purchase,
        order: PayOrder,
        resultCode: Int,
        responseData: String?,
        savePath: Int,
        request: Any?
    ) {
        // errCode and errMsg only feed the final pay_fail log. Code 1 with the raw body is used
        // for result code 0, 2 with "http(code)" for other non-200 codes, and 3 with
        // "server(body)" for a 200 response that did not complete.
        var errCode = 1
        var errMsg = responseData
        if (resultCode != 0) {
            if (resultCode == 200) {
                try {
                    val json = JSONObject(errMsg)
                    if (json.has("response_data")) {
                        val responseData = json.getJSONObject("response_data")
                        // A missing complete_status counts as -1. Status 1 is success, 0 is
                        // failure, 2 means no product and 4 means no price. -1 or any other value
                        // only shows buy_in_failure, without telling listeners.
                        val completeStatus =
                            if (responseData.has("complete_status")) responseData.getInt("complete_status") else -1
                        val extraInfo = responseData.optJSONObject("extra_info")
                        if (completeStatus != 0) {
                            // Success tells listeners with error 0, then refreshes the user
                            // through UserInfoManager. It then consumes the purchase and returns
                            // before the failure log. This is the only path that consumes.
                            if (completeStatus == 1) {
                                // Only purchases found by queryPurchases get the success toast
                                // here; live purchases rely on the listeners.
                                if (fromQuery) {
                                    TipToast.showWithIcon(
                                        App.getContext(), App.getContext()
                                            .getResources().getDrawable(R.drawable.ic_),
                                        ResourceProvider.getInstance().getString(R.string.buy_in_success)
                                    )

                                    ReportUtil.trackName("coin_supplement")
                                }
                                for (cl in listeners) {
                                    cl.onPaymentResult(webView, 0, null, extraInfo)
                                    cl.onPurchaseComplete()
                                }
                                UserInfoManager.getInstance().fetchMyself(null)
                                consumePurchase(purchase)
                                ReportUtil.requestUserChargeInfo()
                                return
                            } else if (completeStatus != 2) {
                                if (completeStatus != 4) {
                                    TipToast.showMessage(
                                        App.getContext(), ResourceProvider.getInstance()
                                            .getString(R.string.buy_in_failure)
                                    )
                                } else {
                                    TipToast.showMessage(
                                        App.getContext(),
                                        ResourceProvider.getInstance().getString(R.string.buy_no_price)
                                    )
                                    for (cl in listeners) {
                                        cl.onPaymentResult(
                                            webView, 1,
                                            ResourceProvider.getInstance().getString(R.string.buy_no_price),
                                            extraInfo
                                        )
                                    }
                                }
                            } else {
                                TipToast.showMessage(
                                    App.getContext(),
                                    ResourceProvider.getInstance().getString(R.string.buy_no_product)
                                )
                                for (cl in listeners) {
                                    cl.onPaymentResult(
                                        webView, 1,
                                        ResourceProvider.getInstance().getString(R.string.buy_no_product),
                                        extraInfo
                                    )
                                }
                            }
                        } else {
                            TipToast.showMessage(
                                App.getContext(),
                                ResourceProvider.getInstance().getString(R.string.buy_in_failure)
                            )
                            for (cl in listeners) {
                                cl.onPaymentResult(
                                    webView, 1, ResourceProvider.getInstance()
                                        .getString(R.string.buy_in_failure),
                                    extraInfo
                                )
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
                // Reached by every 200 response that did not return above. A body without
                // response_data, or with broken JSON, reaches it without any message to the user.
                errCode = 3
                errMsg = "server($errMsg)"
            } else {
                errCode = 2
                errMsg = "http($resultCode)"
            }
        }

        // The log copies the identifying order fields so a failed check can be matched to its
        // transaction.
        val info = JSONObject()
        try {
            info.put("uid", App.getContext().getUserId())
            info.put("signture", order.signature)
            info.put("signture_data", order.signatureData)
            info.put("transaction_id", order.orderId)
            info.put("product_id", order.productId)
            info.put("tradeId", order.tradeId)
        } catch (e: JSONException) {
        }

        val result = "getReceipt, errorCode:$errCode, errMsg:$errMsg, info:$info"
        ReportUtil.postLog("pay_fail", "receipt_verify_fail $result")
    }

    /**
     * 用户道具在google consumer
     */
    private fun consumePurchase(purchase: Purchase) {
        // Passes purchase.e() as the purchase token; the result goes to ConsumeListener.
        val params: ConsumeParams =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.e())
                .build()

        if (this.billingClient != null) this.billingClient!!.consumeAsync(params, ConsumeListener())
    }

    /**
     * Handle a new purchase
     */
    private fun handlePurchase(purchase: Purchase?, fromQuery: Boolean) {
        // Null purchases, and those whose d() is not 1, are not verified.
        purchase ?: return
        if (purchase.d() != 1) {
            return
        }
        val account = purchase.a()
        // The payload string comes from purchase.a().b(). Without it the order cannot be rebuilt,
        // so the purchase is not verified.
        val payload = if (account != null) account.b() else null
        if (payload == null) {
            return
        }

        // Every order field below comes from the purchase itself or from the payload that
        // launchBillingFlow attached.
        val uid = parseUid(payload)
        val now = System.currentTimeMillis()
        val nowDate = Timestamp(now)
        val order = PayOrder()

        order.orderId = purchase.b()
        // productId takes the first entry of purchase.g().
        order.productId = purchase.g().get(0)
        order.signatureData = purchase.c()
        order.signature = purchase.f()
        order.tradeId = parseTradeId(payload)

        // purchase.a() is non-null here, because a null one already returned through the payload
        // check. Its a() value is Base642-decoded and read as UTF-8.
        order.account = String(
            Base642.decode(
                purchase.a().a()
            ),
            charset("utf-8")
        )

        // Status -1 and the purchase time are set locally. The time is when this method runs, in
        // Timestamp's text form, not when the purchase was made.
        order.setCompleteStatus(-1)
        order.setPurchaseTime(nowDate.toString())
        order.srcFlag = parseSrcFlag(payload)
        // userTags comes from the payload's u value via parseUid.
        order.userTags = uid
        order.payVer = parseVersion(payload)
        order.couponId = parseCouponId(payload)

        verifyPurchase(order, purchase, fromQuery)
        return
    }

    /**
     * A missing c value or a non-JSON payload both give 0.
     */
    private fun parseCouponId(payload: String?): Int {
        var couponId = null as Int?
        try {
            val json = JSONObject(payload)
            couponId = json.optInt("c")
        } catch (e: JSONException) {
        }
        return couponId?:0
    }

    /**
     * A missing v value or a non-JSON payload both give 0, which keeps verifyPurchase from sending
     * pay_ver and coupon_id.
     */
    private fun parseVersion(payload: String?): Int {
        var version = null as Int?
        try {
            val json = JSONObject(payload)
            version = json.optInt("v")
        } catch (e: JSONException) {
        }
        return version ?: 0
    }

    /**
     * Prefers f; an empty or missing f falls back to the srcFlag key. If that key is also missing,
     * getString throws and the empty string from optString is returned; non-JSON text also yields
     * an empty string.
     */
    private fun parseSrcFlag(payload: String): String {
        var srcFlag: String? = ""
        try {
            val json = JSONObject(payload)
            srcFlag = json.optString("f")
            if (!TextUtils.isEmpty(srcFlag)) {
                return srcFlag!!
            }
            srcFlag = json.getString("srcFlag")
        } catch (e: JSONException) {
        }
        return srcFlag!!
    }

    /**
     * t wins unless it is missing or -1; then tradeId is tried. For example, {"tradeId":7} gives
     * 7. {} makes getInt throw and returns -1, as does non-JSON text.
     */
    private fun parseTradeId(payload: String): Int {
        var tmpId = null as Int?
        try {
            val json = JSONObject(payload)
            tmpId = json.optInt("t", -1)
            if (tmpId == -1) {
                tmpId = json.getInt("tradeId")
            }
        } catch (e: JSONException) {
        }
        return tmpId?:-1
    }

    /**
     * Listener for the billing setup process.
     */
    inner class BillingSetupListener(private val silent: Boolean) : BillingClientStateListener {
        /**
         * Called to notify that setup is complete.
         *
         * @param billingResult The billing result.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Silent setups, such as the one from init, ignore the result entirely, success or
            // failure.
            if (silent) {
                return
            }
            val code = billingResult.responseCode
            val msg = billingResult.debugMessage
            Log.i(TAG, "onBillingSetupFinished: $code $msg")
            // Both queries start only after a successful non-silent setup, held purchases first.
            if (code == 0) {
                queryPurchases()
                querySkuDetails()
            } else {
                // A setup failure is posted through the ThreadPools handler and reported like a
                // failed details query.
                ThreadPools.getInstance().getHandler().post(object : Runnable {
                    override fun run() {
                        notifySkuDetailsLoaded(code, msg)
                    }
                })
            }
        }

        /**
         * Called when the connection to the billing service was lost.
         */
        override fun onBillingServiceDisconnected() {
            // Nothing reconnects here; only a later startBillingConnection call opens the
            // connection again.
            Log.i(TAG, "onBillingServiceDisconnected")
        }

        /**
         * Listeners receive onSkuDetailsLoaded(null), the same signal as a failed details query,
         * followed by a pay_fail log and the error dialog.
         */
        private fun notifySkuDetailsLoaded(code: Int, msg: String?) {
            for (cl in listeners) {
                cl.onSkuDetailsLoaded(null)
            }

            ReportUtil.postLog("pay_fail", "onBillingSetupFinished: $code $msg")
            showErrorDialog(msg, code)
        }
    }

    /**
     * PurchaseUpdateListener
     *
     * @description listener to the updated purchase events
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        val code = billingResult.responseCode
        val msg = billingResult.debugMessage
        Log.i(TAG, "onPurchasesUpdated: $code $msg")
        // Purchases from the live flow are verified with fromQuery false, so success shows no
        // toast from this class beyond the listener callbacks.
        if (code == 0) {
            if (purchases == null) {
                Log.i(TAG, "onPurchasesUpdated: null purchase list")
            } else {
                for (purchase in purchases) {
                    handlePurchase(purchase, false)
                }
            }
            return
        }
        // 1: the user canceled the purchase
        if (code == 1) {
            for (cl in listeners) {
                cl.onPaymentResult(
                    this.webView,
                    -1,
                    App.getLocalizedString(R.string.payment_canceled),
                    null
                )
            }
        } else {
            // Other codes reach listeners as error 1 with the debug message, which is also toasted
            // when non-empty and logged as pay_fail.
            for (cl in listeners) {
                cl.onPaymentResult(webView, 1, msg, null)
            }
            if (!TextUtils.isEmpty(msg)) {
                TipToast.showMessage(App.getContext(), msg)
            }
            ReportUtil.postLog("pay_fail", "onPurchasesUpdated: $code $msg")
        }
    }

    class ConsumeListener : ConsumeResponseListener {
        /**
         * Called to notify that consumption is complete.
         * @param billingResult The result of the consume operation.
         * @param purchaseToken The purchaseToken that was consumed.
         */
        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        }
    }

    /**
     * Returns the name of the first account of type com.google, or an empty string when none is
     * visible; launchPurchaseFlow treats an empty name as missing access.
     */
    private fun getGoogleAccountName(): String {
        var gmail = ""
        val accountManager = App.getContext()
            .getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        val accounts = accountManager.getAccounts()
        for (account in accounts) {
            if (account.type == "com.google") {
                gmail = account.name
                break
            }
        }
        return gmail
    }

    /**
     * requestCode and permissions are ignored; only the first grant result decides. An empty
     * result counts as a denial and shows the dialog pointing to app settings.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>?,
        grantResults: IntArray, context: Activity
    ) {
        if (this.pendingProductId == null) {
            return
        }

        // A grant resumes the parked purchase with a null item id and the default source ids.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchPurchaseFlow(
                webView,
                context,
                this.pendingProductId!!,
                this.pendingSrcFlag,
                this.pendingPayVer,
                this.pendingUserTags,
                this.pendingCouponId,
                null
            )
        } else {
            showAccountPermissionDialog(context)
        }
    }

    /**
     * Nulling the fields makes the next show build fresh dialogs bound to that call's activity.
     */
    fun dismissDialogs() {
        if (requestAccountDialog != null) {
            requestAccountDialog!!.dismiss()
        }
        requestAccountDialog = null

        if (rejectAccountDialog != null) {
            rejectAccountDialog!!.dismiss()
        }
        rejectAccountDialog = null
    }

    /***
     * 根据商品id查找SkuDetails
     * */
    fun findSkuDetails(productId: String): SkuDetails? {
        // Linear search by productId. Returns null for unknown ids and for products whose details
        // have not been matched yet.
        for (i in products.indices) {
            if (products.get(i).productId == productId) {
                return products.get(i).sku
            }
        }
        return null
    }

    /**
     * Refreshes the SKU details
     */
    fun refresh() {
        // Runs querySkuDetails without reloading the product list or starting a connection.
        querySkuDetails()
    }

    /**
     * Adds a listener for purchase events
     */
    fun addListener(listener: PurchaseCallback) {
        // Adding the same listener twice has no effect, so it is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Removes a listener for purchase events
     */
    fun removeListener(listener: PurchaseCallback?) {
        // Removing a null or unregistered listener leaves the list unchanged.
        listeners.remove(listener)
    }

    // Notifies listeners before the SKU details are queried
    private fun notifyProductsReady() {
        // Posted from querySkuDetails through the ThreadPools handler, before the details query
        // answers.
        for (cl in listeners) {
            cl.onProductsReady()
        }
    }

    // Hands the loaded products to the listeners
    private fun notifySkuDetailsLoaded() {
        // Passes the shared products list itself, so listeners see its entries as later loads
        // change them.
        for (cl in listeners) {
            cl.onSkuDetailsLoaded(products)
        }
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        context: Activity
    ): Boolean {
        // Uses sourceId 9999 and sourceSubId 0, the same defaults as launchPurchaseFlow.
        return handleActivityResult(requestCode, resultCode, data, context, 9999, 0)
    }

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        context: Activity,
        sourceId: Int,
        sourceSubId: Int
    ): Boolean {
        // Returns true for request code 1 whenever a purchase is pending, even when the chooser
        // was cancelled. Only resultCode -1 (RESULT_OK) resumes the purchase with the parked
        // arguments.
        if (this.pendingProductId == null) {
            return false
        }

        if (requestCode == 1) {
            if (resultCode == -1) {
                val productId = this.pendingProductId
                launchPurchaseFlow(
                    webView,
                    context, productId!!,
                    this.pendingSrcFlag, this.pendingPayVer, this.pendingUserTags,
                    this.pendingCouponId, null, sourceId, sourceSubId
                )
            }
            return true
        }
        return false
    }


    /**
     * INSTANCE is created when the companion is first used, which also runs the silent connection
     * from init.
     */
    companion object {
        private const val TAG: String = "PAYTEST"

        private val INSTANCE: BillingManager = BillingManager()

        val instance: BillingManager

            get() = INSTANCE
    }
}
