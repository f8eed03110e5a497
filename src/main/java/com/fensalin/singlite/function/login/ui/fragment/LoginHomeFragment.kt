/*
 * Builds the first login screen of the login nav graph: it styles the buttons, attaches clickable
 * links to the consent text and places a label beside the button of the login type used last time.
 * Clicks pass through requireAgreement, so the consent checkbox is ticked, directly or through
 * ProtocolDialog, before a login intent is sent to the shared LoginViewModel. The view model feeds
 * back login results, which are tracked, and a consent state, which drives the checkbox and button
 * visibility. The binding is created in onCreateView, and every other method reads it afterwards.
 */
package com.fensalin.singlite.function.login.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.build.UrlConfig
import app.databinding.LoginHomeBinding
import app.diagnostics.ReportUtil
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.parseColor
import app.ext.setShapeCornerRadii
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.login.dto.LoginResult2
import app.text.HSingLinkMovementMethod
import app.util.BackgroundBuilder
import app.util.ClickableLinkSpan
import app.util.PreferenceStore
import app.util.StatusBarUtils
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.login.ui.dialog.ProtocolDialog
import com.fensalin.singlite.function.login.viewmodel.LoginIntent
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import login.LoginScene

@AndroidEntryPoint
class LoginHomeFragment : Hilt_LoginHomeFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading it earlier throws, and it still points at the old views after
     * onDestroyView.
     */
    private lateinit var binding: LoginHomeBinding

    /**
     * Scoped to the nav_login_home graph, so other fragments in that graph get the same
     * LoginViewModel instance and its state.
     */
    private val viewModel: LoginViewModel by hiltNavGraphViewModels(R.id.nav_login_home)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = LoginHomeBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Runs when the fragment itself is destroyed, not just its view, so recreating the view does
     * not reset the scene.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoginScene.setScene(7)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LoginScene.companion.reportDisplay()

        // bindViews must run before collectFlows, since the consent collector writes the checkbox
        // and layouts it sets up.
        bindViews()
        collectFlows()

        viewModel.reportPageDisplay()
    }

    /**
     * Also pushes the logo down by the status bar height.
     */
    private fun bindViews() {
        // Routes clicks from the layout to onClick below.
        binding.setClickListener(this)
        binding.bannerView.bindLifecycle(viewLifecycleOwner)

        (binding.logoImage.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            StatusBarUtils.getStatusBarHeight(App.getInstance())
        // Fires on programmatic changes as well, such as requireAgreement ticking the box, so the
        // view model sees every change.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.dispatch(LoginIntent.TickProtocol(isChecked))
        }
        // Returning true consumes the long press, so no other long-click handling runs.
        binding.closeImage.setOnLongClickListener {
            true
        }

        binding.phoneLayout.newShapeBackground()
            .setShapeFillColor(colorOf(R.color.pure_white))
            .setShapeCornerRadius(27.dpToPxFloat())

        binding.socialLayout.newShapeBackground()
            .setShapeFillColor(
                colorOf(R.color.color_1877F2)
            )
            .setShapeCornerRadius(27.dpToPxFloat())

        binding.emailLayout.newShapeBackground()
            .setShapeFillColor(colorOf(R.color.color_00C300))
            .setShapeCornerRadius(27.dpToPxFloat())

        BackgroundBuilder.create(binding.guestLayout).withColorAndStroke(
            colorOf(R.color.black_30),
            27.dpToPxFloat(),
            1.dpToPx(),
            colorOf(R.color.pure_white_30)
        )

        // All four labels use the same login_way template and differ only in the way string put
        // into it.
        binding.registerText.text = String.format(
            getStringRes(R.string.login_way),
            getStringRes(R.string.way_google)
        )

        binding.loginButton.text = String.format(
            getStringRes(R.string.login_way),
            getStringRes(R.string.way_facebook)
        )

        binding.agreementText.text = String.format(
            getStringRes(R.string.login_way),
            getStringRes(R.string.way_line)
        )
        binding.privacyText.text = String.format(
            getStringRes(R.string.login_way),
            getStringRes(R.string.way_phone)
        )

        bindAgreementText()
        applyLastLoginLabel()
    }

    private fun collectFlows() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed; each flow
        // gets its own child coroutine because a collect call suspends and would block the next
        // one.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.loginResultGetter.collect(::logLoginResult)
            }

            launch {
                viewModel.consentState().collectLatest { agreed ->
                    binding.agreeCheckBox.isChecked = !agreed
                    binding.phoneLayout.isVisible = !agreed
                    binding.socialLayout.isVisible = !agreed
                    binding.emailLayout.isVisible = !agreed
                }
            }
        }
    }

    private fun bindAgreementText() {
        val agreementText = getStringRes(R.string.agree)
        val userAgreement = getStringRes(R.string.user_protocol)
        val privacyText = getStringRes(R.string.privacy_policy)
        val spaceRegex = getStringRes(R.string.blank)

        // The text is assembled first, so the spans below can be placed by searching for the link
        // strings in it.
        val spannableBuilder = SpannableStringBuilder().apply {
            append(agreementText)
            append(spaceRegex)
            append(userAgreement)
            append(getStringRes(R.string.and))
            append(privacyText)
        }
        // A link movement method is needed, or the ClickableLinkSpans do not react to taps.
        binding.helpText.movementMethod = HSingLinkMovementMethod.getInstance()
        val userClickableSpan = ClickableLinkSpan(
            requireActivity(), UrlConfig.URL_PRIVACY_FB,
            -1
        )
        val privacyClickableSpan = ClickableLinkSpan(
            requireActivity(), UrlConfig.URL_PRIVACY_POLICY,
            -1
        )
        // indexOf takes the first match, so the agree and blank strings must not contain the link
        // text, or the span lands on the wrong characters.
        val agreementStart = spannableBuilder.indexOf(userAgreement)
        spannableBuilder.setSpan(
            userClickableSpan,
            agreementStart,
            agreementStart + userAgreement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacyStart = spannableBuilder.indexOf(privacyText)
        spannableBuilder.setSpan(
            privacyClickableSpan,
            privacyStart,
            privacyStart + privacyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.helpText.text = spannableBuilder
    }

    /**
     * Views are matched by identity against the binding; skipText and any unlisted view do
     * nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.skipText -> {}
            binding.guestLayout -> {
                // The guest type is saved before the consent check, so it is stored even if the
                // user then declines in the dialog.
                PreferenceStore.getInstance().apply {
                    putInt2("key_last_login_type", 1)
                }
                // The guest path opens the phone login destination instead of sending a login
                // intent.
                requireAgreement(1) { agreed ->
                    viewModel.reportClickThirdLogin(agreed, 1)
                    findNavController().navigate(R.id.toPhoneLogin)
                }
            }

            binding.phoneLayout -> {
                requireAgreement(5) { agreed ->
                    viewModel.reportClickThirdLogin(agreed, 5)
                    viewModel.dispatch(LoginIntent.LoginByGoogle.INSTANCE)
                }
            }

            binding.socialLayout -> {
                requireAgreement(3) { agreed ->
                    viewModel.reportClickThirdLogin(agreed, 3)
                    // The fragment itself is passed along with the Facebook intent.
                    viewModel.dispatch(LoginIntent.LoginByFacebook(this))
                }
            }

            binding.emailLayout -> {
                requireAgreement(6) { agreed ->
                    viewModel.reportClickThirdLogin(agreed, 6)
                    viewModel.dispatch(LoginIntent.LoginByLine.INSTANCE)
                }
            }

            // A tap on the logo reports the close and then asks the view model to dismiss the
            // flow.
            binding.logoImage -> {
                viewModel.reportPageClose()
                viewModel.dispatch(LoginIntent.Dismiss.INSTANCE)
            }

            else -> {}
        }
    }

    private fun logLoginResult(result: LoginResult2) {
        // A null error is sent as an empty reason; is_agree is the checkbox state when the result
        // arrives, not when the login began.
        val eventParams = HashMap<String, Any>()
        eventParams["result"] = result.isSuccess
        eventParams["reason"] = result.error ?: ""
        eventParams["is_agree"] = binding.agreeCheckBox.isChecked
        ReportUtil.track2("login_phone_write_password_login", eventParams)
    }

    // Runs onResult right away if the protocol is already ticked, otherwise asks via ProtocolDialog first.
    private fun requireAgreement(type: Int, onResult: (Boolean) -> Unit) {
        if (binding.agreeCheckBox.isChecked) {
            onResult(true)
        } else {
            val dialog = ProtocolDialog().apply {
                setOnAgreeListener {
                    binding.agreeCheckBox.isChecked = true
                    // onResult gets false here, which tells the caller consent came from the
                    // dialog and not from a box that was already ticked.
                    onResult(false)
                    viewModel.reportClickProtocol(type, true)
                }
                // Declining never calls onResult, so the login does not start.
                setOnDisagreeListener {
                    viewModel.reportClickProtocol(type, false)
                }
            }
            dialog.show(childFragmentManager, "ProtocolDialog")
            // The display report is sent right after show, without waiting for the dialog to
            // appear.
            viewModel.reportProtocolDisplay(type)
        }
    }

    private fun applyLastLoginLabel() {
        // The default is -1 when nothing is stored, which falls to else and hides the label. For
        // example, a stored 3 anchors it to socialLayout.
        val lastLoginType =
            PreferenceStore.getInstance().getInt2("key_last_login_type", -1)
        val layoutParams = binding.forgotText.layoutParams as ConstraintLayout.LayoutParams
        // Anchor the label to the button of the previously used login type
        when (lastLoginType) {
            1 -> layoutParams.endToEnd = binding.guestLayout.id
            3 -> layoutParams.endToEnd = binding.socialLayout.id
            5 -> layoutParams.endToEnd = binding.phoneLayout.id
            6 -> layoutParams.endToEnd = binding.emailLayout.id
            else -> {
                binding.forgotText.gone()
                return
            }
        }
        // The third of the four radii is 2dp and the other three are 8.5dp.
        binding.forgotText.newShapeBackground()
            .setShapeCornerRadii(
                8.5.dpToPxFloat(),
                8.5.dpToPxFloat(),
                2.dpToPxFloat(),
                8.5.dpToPxFloat()
            )
            .setShapeFillColor("#f7F2F1F9".parseColor())
        // The params are assigned back so that the changed anchor is applied in a new layout pass.
        binding.forgotText.layoutParams = layoutParams
    }
}
