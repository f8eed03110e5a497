/*
 * Builds the screen for writing a community post from text, up to nine photos and an optional
 * link, then passes them to CommunityPublishViewModel and follows its upload progress. The photo
 * grid's adapter holds the chosen photos plus, while room remains, a trailing "add" placeholder,
 * which is an item whose isSelected is true. remainingPhotos tracks how many more photos may be
 * added and is updated as picker results arrive and photos are removed. Picker results come back
 * through onActivityResult under request codes 11, 22 and 44. emojiMode records whether the emoji
 * panel or the keyboard is wanted, and the publish button's enabled state also decides whether
 * leaving asks for confirmation.
 */
package com.fensalin.singlite.function.community.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import app.ui.adapter.CirclePhotoAdapter
import app.ui.adapter.LinkAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicActivity
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.community.bean.LinkBean
import com.fensalin.singlite.function.community.viewmodel.CommunityPublishViewModel
import com.fensalin.singlite.function.im.ui.media.MediaPickerActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChatInputBinding
import app.diagnostics.ReportUtil
import dialog.TextTipDialog
import app.ext.dpToPx
import app.ext.getStringRes
import app.ext.gone
import app.ext.visible
import app.model.TaskProgress
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import publish.PhotoItem
import app.util.BackgroundBuilder
import app.util.EditTextUtils
import app.util.GridSpacingItemDecoration
import app.util.KeyboardHelper
import app.util.LogUtil
import app.util.StringHelper
import widget.ProgressDialog

import kotlinx.coroutines.launch

@AndroidEntryPoint
class CirclePublishActivity : Hilt_CirclePublishActivity(), View.OnClickListener {

    /**
     * 0 means neither is forced, 1 means the emoji panel is requested, -1 means the keyboard is
     * showing. A click turns 0 into 1 and swaps 1 and -1.
     */
    private var emojiMode = 0
    private var exitDialog: TextTipDialog? = null
    private var progressDialog: ProgressDialog? = null

    private lateinit var binding: ChatInputBinding
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var photoAdapter: CirclePhotoAdapter
    private lateinit var linkAdapter: LinkAdapter

    /**
     * Counted in half GBK bytes, not characters (see the text watcher in setupViews).
     */
    private val maxLength = 500
    /**
     * Three columns, matching the span count of 3 given to the GridLayoutManager in
     * setupPhotoList.
     */
    private val itemDecoration = GridSpacingItemDecoration(3, dpToPx(5), true)
    private val viewModel: CommunityPublishViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.ac_circle_publish)
        binding.setClickListener(this)
        setupViews()
        collectPublishState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored, so a cancelled picker changes nothing.
        if (data != null) {
            LogUtil.debug("publishMoment", data.toString())
            when (requestCode) {
                11 -> {
                    // The media picker returns TaskProgress entries under "files", and each path
                    // is parsed as a Uri.
                    val path = data.getSerializableExtra("files") as List<TaskProgress>?
                    if (path != null) {
                        // Keeps only the real photos and drops the placeholder, so new photos are
                        // appended after them and a fresh placeholder can go last.
                        val photos = ArrayList<PhotoItem>()
                        val total = photoAdapter.itemCount
                        for (i in 0 until total) {
                            val photo = photoAdapter.getItem(i)
                            if (!photo.isSelected) photos.add(photo)
                        }
                        val imageLen = path.size
                        // Clamps to the free slots. With 7 photos, remainingPhotos is 2, so if 4
                        // come back only the first 2 are added and remainingPhotos drops to 0. No
                        // placeholder is then appended.
                        val len = if (imageLen > remainingPhotos) remainingPhotos else path.size
                        remainingPhotos -= len
                        for (i in 0 until len) {
                            val f = path[i]
                            val uri = Uri.parse(f.path)
                            photos.add(PhotoItem(uri))
                        }
                        if (remainingPhotos > 0) photos.add(PhotoItem(true))
                        // The count includes the placeholder, so one photo plus the placeholder
                        // gives 2 and enables publishing.
                        binding.titleText.isEnabled = photos.size > 1
                        photoAdapter.items = photos
                    }
                }
                22 -> {
                    try {
                        val photos = ArrayList<PhotoItem>()
                        val total = photoAdapter.itemCount
                        for (i in 0 until total) {
                            val photo = photoAdapter.getItem(i)
                            if (!photo.isSelected) photos.add(photo)
                        }
                        // A single data Uri counts as one photo.
                        var len = 1
                        if (data.data == null) {
                            // With no data Uri the result must carry clipData. A null clipData
                            // throws and is caught below, before remainingPhotos or the adapter
                            // change.
                            val imageLen = data.clipData!!.itemCount
                            if (imageLen > remainingPhotos) {
                                // 超过剩余允许选择的的照片
                                TipToast.showMessage(
                                    App.getInstance(),
                                    StringHelper.formatLocale(getStringRes(R.string.photo_max_select), maxPhotos)
                                )
                                // Too many items: a toast names maxPhotos and only the first
                                // remainingPhotos clip items are kept.
                                len = remainingPhotos
                            } else {
                                len = data.clipData!!.itemCount
                            }
                            for (i in 0 until len) {
                                val uri = data.clipData!!.getItemAt(i).uri
                                photos.add(PhotoItem(uri))
                            }
                        } else {
                            val uri = data.data!!
                            photos.add(PhotoItem(uri))
                        }
                        remainingPhotos -= len
                        if (remainingPhotos > 0) photos.add(PhotoItem(true))
                        binding.titleText.isEnabled = photos.size > 1
                        photoAdapter.items = photos
                    } catch (e: Exception) {
                        LogUtil.error("publishMoment", e.message)
                    }
                }
                44 -> {
                    val link = data.getParcelableExtra<LinkBean>("link")
                    if (link != null) {
                        // Replaces any earlier link, so this path leaves exactly one link in the
                        // list.
                        linkAdapter.items = mutableListOf(link)
                    }
                }
            }
        }
    }

    /**
     * 点击事件捕获
     */
    override fun onClick(v: View) {
        if (v == binding.iconFourth) {
            // Zero becomes 1 (open the panel), and any other value is negated to switch between
            // the panel and the keyboard.
            emojiMode = if (emojiMode == 0) 1 else -emojiMode
            toggleEmojiPanel()
        } else if (v == binding.iconSecond) {
            // 返回
            confirmExit(getStringRes(R.string.confirm_exit_by_not_publish)) { finish() }
        } else if (v == binding.titleText) {
            // 发布
            hideEmojiPanel()
            // Trimmed text. A null Editable becomes an empty string.
            val content = binding.editText.text?.toString()?.trim() ?: ""
            val photos = getSelectedPhotos()
            // The outcome comes back through viewModel.state, which collectPublishState observes.
            viewModel.publish(photos, linkAdapter.items, content)
        } else if (v == binding.iconFifth) {
            // The chosen link returns under request code 44.
            startActivityForResult(Intent(this, AddLinkActivity::class.java), 44)
        }
    }

    /**
     * Activity销毁时回收资源
     */
    override fun finish() {
        // Dismisses both dialogs and drops them, so neither stays attached to the closing window.
        super.finish()
        exitDialog?.dismiss()
        exitDialog = null
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so that leaving goes through the same confirmation as the back
        // icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            confirmExit(getStringRes(R.string.confirm_exit_by_not_publish)) { finish() }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 点击其它区域时隐藏表情面板
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Touches on the emoji icon are excluded so that onClick can toggle the panel without
            // it being hidden first by this touch.
            if (!isTouchInside(binding.iconFourth, ev) && !isTouchInside(binding.emojiPanel, ev)) {
                hideEmojiPanel()
            }
        }
        // The event is always passed on, so hiding the panel never swallows the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A transparent drawable used only for its size. The Flexbox decoration turns it into 14dp
     * horizontal and 5dp vertical gaps between link items.
     */
    class PhotoSpacingDrawable : ColorDrawable(Color.TRANSPARENT) {
        override fun getIntrinsicHeight(): Int = dpToPx(5)
        override fun getIntrinsicWidth(): Int = dpToPx(14)

    }

    /**
     * Reused buffers for isTouchInside, so no objects are allocated on each touch.
     */
    private val location = IntArray(2)
    private val rect = Rect()

    private val maxPhotos = 9

    /**
     * Should always equal maxPhotos minus the real photos in the adapter.
     */
    private var remainingPhotos = maxPhotos

    private fun openPhotoPicker() {
        val intent = Intent(this, MediaPickerActivity::class.java)
        // "num" limits how many items the picker may return. Its result arrives under request code
        // 11.
        intent.putExtra("num", remainingPhotos)
        intent.putExtra("isPictureOnly", true)
        startActivityForResult(intent, 11)
    }

    private fun collectPublishState() {
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.state.collect { progress ->
                when (progress.progress) {
                    -1, 0 -> {
                        progressDialog?.dismiss()
                    }

                    100 -> {
                        progressDialog?.dismiss()
                        viewModel.resetProgress()
                        finish()
                    }

                    else -> showProgress(progress.progress)
                }
            }
        }
    }

    /**
     * Builds the view's window rectangle and tests the event point against it. A view at (100,
     * 200) sized 50×40 covers x 100–150 and y 200–240.
     */
    private fun isTouchInside(view: View, ev: MotionEvent): Boolean {
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        rect.set(left, top, right, bottom)
        return rect.contains(ev.x.toInt(), ev.y.toInt())
    }

    /**
     * Returns the items in adapter order with the placeholder left out.
     */
    private fun getSelectedPhotos(): List<PhotoItem> {
        val photos = photoAdapter.items
        val results = mutableListOf<PhotoItem>()
        for (i in photos.indices) {
            val item = photoAdapter.getItem(i)
            if (!item.isSelected) results.add(item)
        }
        return results
    }

    private fun checkPhotoPermissionAndPick() {
        requestPhotoPermission { openPhotoPicker() }
    }

    /**
     * Resets the mode to 0, hides both the keyboard and the panel, and restores the expression
     * icon.
     */
    private fun hideEmojiPanel() {
        emojiMode = 0
        EditTextUtils.hideKeyboard(binding.editText)
        gone(binding.emojiPanel)
        binding.iconFourth.setImageResource(R.drawable.comm_icon_expression)
    }

    private fun setupLinkList() {
        val itemDecoration = FlexboxItemDecoration(this)
        itemDecoration.setDrawable(PhotoSpacingDrawable())
        // Links flow left to right and wrap onto new rows.
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        binding.topList.layoutManager = layoutManager
        binding.topList.addItemDecoration(itemDecoration)
        linkAdapter = LinkAdapter(0).apply {
            setOnItemViewClickListener { item, view, position ->
                if (item == null) return@setOnItemViewClickListener
                if (view.id == R.id.ivDel) {
                    linkAdapter.removeAt(position)
                } else if (view.id == R.id.lyLink) {
                    // Opens the link's url through AppUriHelper.
                    AppUriHelper.dispatchUri(MusicSourceType(item.url))
                }
            }
        }
        binding.topList.adapter = linkAdapter
    }

    private fun setupPhotoList() {
        photoAdapter = CirclePhotoAdapter()
        // The grid starts with only the placeholder, so remainingPhotos starts at maxPhotos.
        photoAdapter.addItem(PhotoItem(true), -1)
        binding.messageList.adapter = photoAdapter
        binding.messageList.addItemDecoration(itemDecoration)
        layoutManager = GridLayoutManager(this, 3)
        binding.messageList.layoutManager = layoutManager

        photoAdapter.setOnItemViewClickListener { item, view, position ->
            when {
                // The placeholder is checked first, so tapping it always opens the picker, after
                // the permission check, whichever child view was hit.
                item != null && isAddPhotoItem(item) -> checkPhotoPermissionAndPick()
                view.id == R.id.ivDel -> removePhoto(position)
                view.id == R.id.ivPhoto && item != null -> showPhotoPreview(item.uri)
            }
        }
        photoAdapter.setOnItemClickListener { item, _ ->
            if (item != null) {
                if (isAddPhotoItem(item)) {
                    checkPhotoPermissionAndPick()
                } else {
                    showPhotoPreview(item.uri)
                }
            }
        }
        // Returns true only for the placeholder, so only its long press is reported as handled.
        photoAdapter.setOnItemViewLongClickListener { item, _, _ ->
            isAddPhotoItem(item)
        }
    }

    /**
     * Here isSelected marks the "add" placeholder, not a user selection. A null item gives false.
     */
    private fun isAddPhotoItem(item: PhotoItem?): Boolean = item?.isSelected == true

    private fun showPhotoPreview(uri: Uri) {
        // The preview popup is anchored to the back icon.
        val popupWindow = ImagePreviewPopup(this, this, binding.iconSecond)
        popupWindow.setImage(null, uri)
        popupWindow.show()
    }

    private fun removePhoto(index: Int) {
        val size = photoAdapter.itemCount
        if (index < size) {
            // Checks whether the last item is the placeholder before removing anything. A full
            // grid of 9 photos has none, so removing one appends a placeholder and remainingPhotos
            // goes from 0 to 1.
            val addPic = (photoAdapter.getItem(size - 1)).isSelected
            photoAdapter.removeAt(index)
            remainingPhotos++
            if (!addPic) photoAdapter.addItem(PhotoItem(true), -1)
            val content = binding.editText.text?.toString()?.trim() ?: ""
            val length = content.length

            // Publishing stays enabled while there is text or at least one photo.
            binding.titleText.isEnabled = !(length <= 0 && !hasPhotos())
        }
    }

    private fun hasPhotos(): Boolean {
        val photos = photoAdapter.items
        val length = photos.size
        // More than one item means at least one photo. A single item counts only if it is not the
        // placeholder.
        return length > 1 || (photos.isNotEmpty() && !photos.last().isSelected)
    }


    private fun setupViews() {
        setupPhotoList()
        setupLinkList()

        BackgroundBuilder.create(binding.titleText).withRadius(15f)
        // Disabled until the text watcher or a picker result finds content.
        binding.titleText.isEnabled = false
        binding.emojiPanel.setEmojiSendFrequency(0)
        binding.emojiPanel.setEditText(binding.editText)
        // The link button appears only when the remote config enables links.
        binding.iconFifth.visibility = if (ReportUtil.getConfig().linkEnabled) View.VISIBLE else View.GONE
        binding.centerText.text = "0/${maxLength}"
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Measures the text in GBK bytes and halves it, rounding up. A two-byte character
                // counts 1 and an ASCII character counts half, so "abc" is 3 bytes and counts as
                // 2.
                val length = StringHelper.getGbkByteLength(s?.toString())
                val len = Math.ceil(length.toDouble() / 2.0).toInt()
                binding.centerText.text = "${len}/${maxLength}"
                binding.titleText.isEnabled = (len > 0 || hasPhotos())
                if (len > maxLength) {
                    // Over the limit, the text is cut to its first maxLength characters. setText
                    // runs this watcher again with the shorter text.
                    binding.editText.setText(s?.toString()?.substring(0, maxLength) ?: "")
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        KeyboardHelper.addKeyboardListener(this) { visible, height ->
            if (visible) {
                emojiMode = -1
                gone(binding.emojiPanel)
                val params = binding.emojiPanel.layoutParams
                if (params.height != height) {
                    params.height = height
                    binding.emojiPanel.layoutParams = params
                }
            } else {
                // Only -1 is reset. A mode of 1 survives, because hiding the keyboard to open the
                // panel also lands here.
                if (emojiMode == -1) emojiMode = 0
            }
            false
        }
    }

    private fun confirmExit(msg: String, callback: () -> Unit) {
        // An enabled publish button means there is content, so a confirmation dialog is shown.
        // Otherwise the callback runs at once.
        if (binding.titleText.isEnabled) {
            // Any earlier dialog is dismissed before it is replaced.
            exitDialog?.dismiss()
            exitDialog = TextTipDialog(this)
            exitDialog!!.setMessage(msg)
            exitDialog?.setGravity(Gravity.CENTER)
            exitDialog?.setOkButton(getStringRes(R.string.confirm)) { _, _ -> callback() }
            exitDialog?.setCancelButton(getStringRes(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            exitDialog?.show()
        } else callback()
    }

    private fun toggleEmojiPanel() {
        when (emojiMode) {
            0 -> hideEmojiPanel()
            1 -> {
                EditTextUtils.hideKeyboard(binding.editText)
                // The keyboard is hidden first and the panel is shown 100 ms later, so the two are
                // not on screen together.
                binding.emojiPanel.postDelayed({ showEmojiPanelDelayed() }, 100)
                binding.iconFourth.setImageResource(R.drawable.ic_input_keyboard)
            }

            -1 -> {
                gone(binding.emojiPanel)
                EditTextUtils.showKeyboard(binding.editText)
                binding.iconFourth.setImageResource(R.drawable.comm_icon_expression)
            }
        }
    }

    private fun showEmojiPanelDelayed() {
        visible(binding.emojiPanel)
    }

    private fun requestPhotoPermission(callback: () -> Unit) {
        var result = true
        // Below Android 13 it asks for WRITE_EXTERNAL_STORAGE. From Android 13 on it asks for both
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, using request code 7.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 7
                )
                result = false
            }
        } else {
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO

                    ),
                    7
                )
                result = false
            }
        }
        // The callback runs only when the permissions were already granted. When a request is
        // shown, this call does not open the picker.
        if (result) callback()
    }

    private fun showProgress(progress: Int) {
        // Creates the dialog once as non-cancelable, then reuses it for each progress update.
        if (progressDialog == null) {
            progressDialog =
                ProgressDialog(this, R.style.myProgressDialog2, getStringRes(R.string.publish_progress))
            progressDialog!!.setProgressType(1)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setCancelable(false)
        }
        progressDialog?.let {
            it.setProgress(progress)
            if (!it.isShowing) it.show()
        }
    }

    companion object

}
