/*
 * Collects a new user's profile and sends it as one update map. The profile covers an avatar, a
 * nickname typed into tagEdit, a gender chip, a birthday held in briefEdit and an invite code.
 * onViewCreated wires back handling, then the views, then the flows that write into the
 * already-inflated binding. LoginViewModel supplies the picked avatar file and the invite-code
 * state, and emits events that finish the activity or dismiss a dialog. A tap on titleText reads
 * the adapter's selected chip and the edit fields, submits the map, uploads the avatar if one
 * exists and dispatches a refresh.
 */
package com.fensalin.singlite.function.login.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.UpdateUserInfoTask
import app.billing.UploadHeadPhotoTask
import app.camera.PhotoPicker2
import app.databinding.IconTextBinding
import app.databinding.SetBriefBinding
import app.diagnostics.ReportUtil
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.image2.ImageLoader
import app.image2.ImageRequest
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.login.dto.BriefTag
import app.login.repo.LoginRepository
import app.util.DeviceInfo2
import app.util.EditTextUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.login.viewmodel.LoginEvent
import com.fensalin.singlite.function.login.viewmodel.LoginIntent
import com.fensalin.singlite.function.login.viewmodel.LoginViewModel
import com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.HashMap

@AndroidEntryPoint
class SetBriefFragment : Hilt_SetBriefFragment(), View.OnClickListener {

    /**
     * Chip adapter with a single selection. The selected row gets white text, its own background
     * colour and an untinted icon; every other row gets grey text, a translucent fill and a
     * grey-tinted icon.
     */
    class BriefTagAdapter : BindingAdapter<BriefTag>(R.layout.item_brief_tag) {

        private var selectedItem: BriefTag? = null

        var selected: BriefTag?
            get() = selectedItem
            set(value) {
                selectedItem = value
            }

        override fun onPreBind(
            item: BriefTag,
            holder: FastViewHolder,
        ) {
            // Recycled holders keep the last row's look, so both branches below set the text
            // colour, background and icon state every time.
            val kb = holder.getBinding<IconTextBinding>()
            if (item == selectedItem) {
                kb.titleText.setTextColor(R.color.white.colorOf())
                kb.root.newShapeBackground().setShapeFillColor(item.background)
                    .setShapeCornerRadius(14.dpToPxFloat())
            } else {
                kb.titleText.setTextColor(R.color.color_9E90A5.colorOf())
                kb.root.newShapeBackground().setShapeFillColor(Color.parseColor("#1AABA4B7"))
                    .setShapeCornerRadius(14.dpToPxFloat())
            }
            // A null icon hides the image view; it is shown again explicitly, since a reused
            // holder may have hidden it.
            if (item.icon == null) {
                kb.iconImage.isVisible = false
            } else {
                kb.iconImage.isVisible = true
                kb.iconImage.setImageResource(item.icon)
                if (item == selectedItem) {
                    // Clearing the filter restores the drawable's own colours on the selected
                    // chip.
                    kb.iconImage.colorFilter = null
                } else {
                    kb.iconImage.setColorFilter(R.color.color_9E90A5.colorOf())
                }
            }
            kb.titleText.text = item.tag
        }
    }

    private lateinit var binding: SetBriefBinding
    private val viewModel: LoginViewModel by viewModels()
    private val tagAdapter = BriefTagAdapter()

    private fun setupBackPress() {
        // Registered with this fragment as lifecycle owner, so the callback goes away with the
        // fragment; back finishes the whole activity instead of popping the fragment.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
    }

    private fun updateSubmitButton() {
        // Enables submit whatever the input; it runs after every chip tap, every nickname edit and
        // once at setup.
        binding.titleText.isEnabled = true
    }

    private fun collectFlows() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed. Each child
        // launch suspends forever, which is why each flow needs its own.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // collectLatest drops an unfinished display call for an older file when a newer
                // file arrives.
                viewModel.screenshotFileGetter.collectLatest { file ->
                    ImageLoader.getInstance().display(
                        binding.coverImage,
                        ImageRequest.Builder()
                            .setDiskCacheEnabled(true)
                            .setFallbackId(R.drawable.login_ic_hp_nor)
                            .enableBorder()
                            .setFile(file)
                            .build()
                    )
                }
            }
            launch {
                viewModel.inviteCodeState.collectLatest { state ->
                    binding.infoLayout.isVisible = state.show
                    binding.nameEdit.setText(state.code)
                    // Puts the cursor after the code, since setText leaves it at the start.
                    binding.nameEdit.setSelection(state.code.length)
                }
            }
            launch {
                // Plain collect handles every event in order; Loading and Idle both close the host
                // activity.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        is LoginEvent.Loading, is LoginEvent.Idle -> activity?.finish()
                        is LoginEvent.Done -> {
                            dismissDialog()
                        }
                    }
                }
            }
        }
    }

    private fun setupNickHint() {
        val hint = R.string.nick_hint.getStringRes()
        // Shrink the hint size from 16 until it fits in 170dp; stops at the last size tried above 11.
        var i = 16
        var lastSize = 16
        val paint = TextPaint()
        while (i > 11) {
            paint.textSize = i.dpToPxFloat()
            if (paint.measureText(hint) < 170.dpToPx()) {
                break
            }
            lastSize = i
            i--
        }
        // If 16dp already fits, the loop breaks at once and i stays 16. If no size fits, the loop
        // runs from 16 down to 12 and exits with i at 11 and lastSize at 12, so 12 is used.
        if (i <= 11) {
            i = lastSize
        }
        binding.tagEdit.setTextSize(i.toFloat())
        binding.tagEdit.hint = hint
    }

    private fun hideKeyboard() {
        EditTextUtils.hideKeyboard(binding.tagEdit)
        EditTextUtils.hideKeyboard(binding.nameEdit)
    }

    private fun setupViews() {
        binding.setClickListener(this)
        tagAdapter.setOnItemClickListener { item, _ ->
            tagAdapter.selected = item
            tagAdapter.notifyDataSetChanged()
            updateSubmitButton()
        }
        // The submit path later tells the female chip apart by its title text, not by its id.
        tagAdapter.setItems(listOf(
            BriefTag(1, R.string.sex_male.getStringRes(), R.color.color_91C8FF.colorOf(), R.drawable.icon_breif_male),
            BriefTag(1, R.string.sex_female.getStringRes(), R.color.color_FF91BE.colorOf(), R.drawable.icon_breif_female),
        ))
        binding.recyclerView.adapter = tagAdapter
        val manager = FlexboxLayoutManager(requireActivity())
        // Flexbox constants: row direction, wrapping onto new lines, items centred on the cross
        // axis, packed at the start.
        manager.flexDirection = 0
        manager.flexWrap = 1
        manager.alignItems = 2
        manager.justifyContent = 0
        binding.recyclerView.layoutManager = manager
        setupNickHint()
        binding.tagEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, index: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, index: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton()
            }
        })
        binding.tagEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
            }
            // Returning false leaves the action unconsumed, so the IME's default handling still
            // runs after the keyboard is hidden.
            false
        }
        binding.nameEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard()
            }
            false
        }
        updateSubmitButton()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands each result to PhotoPicker2 together with this fragment, pairing with the
        // startCropFromFragment call made on coverImage taps.
        PhotoPicker2.handleActivityResult(requireActivity(), this, requestCode, resultCode, data, 108)
    }

    override fun onClick(v: View) {
        // Matches the clicked view against the binding's views; the data-binding click listener
        // routes them all here.
        when (v) {
            binding.previewLayout -> hideKeyboard()
            binding.errorText -> {
                // The skip path refreshes without sending any profile fields.
                viewModel.dispatch(LoginIntent.Refresh.INSTANCE)
                ReportUtil.trackName("improve_info_skip_click")
            }
            binding.titleText -> {

                val s = binding.nameEdit.text.toString().trim()
                viewModel.dispatch(LoginIntent.UpdateInviteCode(s))

                val update = HashMap<String, Any>()
                update["isSetBrief"] = true
                update["deviceId"] = DeviceInfo2.getDeviceId(App.getContext())
                // inviteType is 1 when the trimmed text equals the repository's current
                // invite-code value, else 2. For example, leaving a prefilled code untouched gives
                // 1, while editing it or typing a new one gives 2.
                if (s == LoginRepository.getInstance().inviteCodeState.value) {
                    update["inviteType"] = 1
                } else {
                    update["inviteType"] = 2
                }
                update["invitationCode"] = s

                // The nick key is left out entirely when the field is blank.
                if (binding.tagEdit.text.toString().trim().length > 0) {
                    update["nick"] = binding.tagEdit.text.toString().trim()
                }

                if (tagAdapter.selected != null) {
                    // Sends "1" when the selected chip's title matches the female string and "0"
                    // otherwise; with no selection the key is absent.
                    update["sex"] = if (tagAdapter.selected?.tag == R.string.sex_female.getStringRes()) "1" else "0"
                }

                val brief = binding.briefEdit.text?.toString()
                // Birthday is always sent; an empty field falls back to a fixed default string.
                update["birthday"] = if (brief.isNullOrEmpty()) "2000-06-06" else brief

                if (update.isNotEmpty()) {
                    UpdateUserInfoTask(update).submit()
                }

                // Only uploads when the view model holds a picked avatar file.
                if (viewModel.screenshotFileGetter.value != null) {
                    UploadHeadPhotoTask().run()
                }

                // Both tasks have only been submitted or started when this refresh is dispatched.
                viewModel.dispatch(LoginIntent.Refresh.INSTANCE)
            }
            binding.coverImage -> {

                PhotoPicker2.startCropFromFragment(this, "portrait.jpg", 1080, 1080, 1080, 1080)
            }
            binding.footerDivider -> {
                val birthday = binding.briefEdit.text?.toString()
                // An empty field passes null so the dialog opens with no preset. The chosen value
                // is written back in bold.
                EditBirthdayDialogFragment.show(if (birthday.isNullOrEmpty()) null else birthday, childFragmentManager) {
                    binding.briefEdit.typeface = Typeface.DEFAULT_BOLD
                    binding.briefEdit.setText(it)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit, so every helper here must run after this assignment.
        binding = SetBriefBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collectFlows comes after setupViews, so its writes land on views that already have their
        // listeners and adapter attached.
        setupBackPress()
        setupViews()
        collectFlows()
        ReportUtil.trackName("improve_info_display")
    }
}
