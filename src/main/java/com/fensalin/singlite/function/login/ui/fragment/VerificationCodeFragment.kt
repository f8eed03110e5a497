/*
 * Hosts a web page that runs SMS code verification for the login flows, then passes its result
 * back into the login view model. When the web view is ready, it builds the page URL from the
 * selected country, the phone number, the package name and the "from" argument. The page later
 * calls onGetTokenResult through the JavaScript bridge with a JSON payload. That callback moves to
 * the main thread, stores country, token and phone number, then logs in, registers or opens
 * password reset depending on fromType, which onWebViewReady must set first.
 */
package com.fensalin.singlite.function.login.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.billing.CountryListManager
import app.build.UrlConfig
import app.databinding.VerifyCodeBinding2
import app.util.LogUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.web.fragment.ActivityWebFragment
import com.fensalin.singlite.deprecate.web.views.HSingWebView
import com.fensalin.singlite.function.login.viewmodel.LoginIntent
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel
import org.json.JSONObject

class VerificationCodeFragment : Hilt_VerificationCodeFragment() {

    private lateinit var binding: VerifyCodeBinding2

    /**
     * Scoped to the nav_login_home graph, so state dispatched here stays visible to other
     * destinations in that graph.
     */
    private val loginViewModel: LoginViewModel by hiltNavGraphViewModels(R.id.nav_login_home)

    /**
     * 0=切换账号
     * 1.=注册
     * 2.=忘记密码
     */
    private var fromType = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifyCodeBinding2.inflate(inflater, container, false)
        // The cast throws ClassCastException if codeView is not an HSingWebView.
        webView = binding.codeView as HSingWebView
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener { onNavigateBackClick() }
    }

    private fun onNavigateBackClick() {
        findNavController().popBackStack()
    }

    /**
     * The returned bridge is what the page's JavaScript calls into, including onGetTokenResult.
     */
    override fun createWebViewListener(hSingWebView: HSingWebView): HSingWebView.WebViewListener {
        return JsBridge(hSingWebView)
    }

    fun getFromType(): Int {
        return fromType
    }


    override fun onWebViewReady() {
        super.onWebViewReady()
        val bundle = arguments
        val countryInfo = loginViewModel.currentSelectedCountry
        // With no selected country this yields "0", so the URL then carries country=+0.
        val mobilePre = (countryInfo?.codeAlt ?: 0).toString()
        val mobile = loginViewModel.currentPhoneNum
        val bundleId = App.getInstance().packageName
        // Throws if the fragment has no arguments; a missing "from" gives -1, which uses scene 1
        // here but matches no branch in onGetTokenResult.
        fromType = bundle!!.getInt("from", -1)
        // Maps the entry path to the page's scene: switch account 0 to 3, register 1 to 1, forgot
        // password 2 to 2.
        val sceneType = when (fromType) {
            0 -> 3
            1 -> 1
            2 -> 2
            else -> 1
        }
        var vCodeUrl =
            UrlConfig.smsKitIndexUrl + "?sms_scene=$sceneType"
        // The base already contains "?sms_scene", so the "&" form is used, e.g.
        // base?sms_scene=1&bundleId=pkg&country=+44&mobile=123&from=1.
        vCodeUrl += if (vCodeUrl.contains("?")) {
            "&bundleId=$bundleId"
        } else {
            "?bundleId=$bundleId"
        }
        if (!TextUtils.isEmpty(mobilePre)) {
            vCodeUrl += "&country=+$mobilePre"
        }
        if (!TextUtils.isEmpty(mobile)) {
            vCodeUrl += "&mobile=$mobile"
        }
        vCodeUrl += "&from=$fromType"
        webView.setUrl(vCodeUrl)
    }

    inner class JsBridge(hSingWebView: HSingWebView) :
        ActivityWebFragment.ShareJsInterface(
            hSingWebView, payHelper, this@VerificationCodeFragment
        ) {
        @JavascriptInterface
        fun onGetTokenResult(json: String) {
            // JavascriptInterface methods are called off the main thread, so view model and
            // navigation work is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                try {
                    // Skips the result if the view is gone, since navigation and dispatch would
                    // target a destroyed screen.
                    if (!isViewDestroyed) {
                        val jsonObject = JSONObject(json)
                        // A missing key throws JSONException, and a non-numeric country makes
                        // toInt throw; both are caught below before anything is dispatched.
                        val token = jsonObject.getString("token")
                        val mobile = jsonObject.getString("mobile")
                        val zoneCode = jsonObject.getString("country")
                        LogUtil.info(
                            "VerificationCodeFragment",
                            "onGetTokenResult,mobile=$mobile zoneCode=$zoneCode"
                        )
                        //根据国家代码,设置对应的国家信息
                        val countryInfo =
                            CountryListManager.getInstance().getCountry(zoneCode.toInt())
                        // An unknown country code skips only the country update; token and phone
                        // number are still stored.
                        countryInfo?.let {
                            loginViewModel.dispatch(LoginIntent.UpdateCountry(it))
                        }
                        loginViewModel.dispatch(LoginIntent.UpdateAccessToken(token))
                        loginViewModel.dispatch(LoginIntent.UpdatePhoneNum(mobile, true))
                        //跳转到对应的逻辑
                        when (fromType) {
                            0 -> {//切换账号
                                loginViewModel.dispatch(LoginIntent.Login(mobile, token, false, 0, 9))
                            }

                            1 -> {//注册
                                loginViewModel.dispatch(LoginIntent.Register())
                            }

                            2 -> {//忘记密码
                                findNavController().navigate(R.id.toResetPsw)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
