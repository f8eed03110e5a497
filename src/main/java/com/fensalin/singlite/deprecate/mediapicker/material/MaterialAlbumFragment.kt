/*
 * Shows recommended materials in a four-column grid and lets the user either preview one or toggle
 * it in a selection list held by TemplateViewModel. onActivityCreated builds the adapter, wires
 * item clicks, starts observers and only then calls loadUserAlbum. The first recMaterials emission
 * stops the animated cover and fills the adapter. A thumbnail tap fetches the template file in a
 * coroutine behind a cancellable loading dialog. A check tap edits the selected list in place and
 * reassigns it, which makes the observer redraw the grid.
 */
package com.fensalin.singlite.deprecate.mediapicker.material

import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ext.dpToPx
import app.ext.getStringRes
import app.ext.gone
import app.ext.visible
import app.material.MaterialPhotoAdapter
import app.material.MaterialResManager
import app.material.TemplateViewModel
import app.material.ViewModelFactorySupplier
import app.material.ViewModelStoreSupplier
import app.databinding.ImageListBinding
import app.util.StringHelper as StringUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.mediapicker.photopicker.views.CheckView
import com.fensalin.singlite.deprecate.views.TipToast
import dialog.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.decoration.GridSpacingItemDecoration

class MaterialAlbumFragment : BasicFragment() {

    private lateinit var mBinding: ImageListBinding

    private lateinit var mAdapter: MaterialPhotoAdapter

    /**
     * The view model comes from the store and factory that the two supplier singletons give, not
     * from this fragment's own store.
     */
    private val viewModel: TemplateViewModel by ViewModelLazy(
        TemplateViewModel::class,
        ViewModelStoreSupplier.INSTANCE,
        ViewModelFactorySupplier.INSTANCE
    )

    private var loadingDialog: LoadingDialog? = null

    /**
     * Only the preview coroutine is kept here, so cancelling the loading dialog can stop it. The
     * prefetch launched on a check tap is never stored.
     */
    private var job: Job? = null

    private fun observeSelectedPhotos() {
        viewModel.getUserAlbums().observe(this) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        mBinding.itemList.layoutManager = GridLayoutManager(context, 4)
        mBinding.itemList.addItemDecoration(GridSpacingItemDecoration(4, dpToPx(3), false))
        mBinding.itemList.adapter = mAdapter
        mAdapter.setOnItemViewClickListener { item, view, _ ->
            item?.let {
                when (view.id) {
                    R.id.ivThumbnail -> {
                        // The dialog is dismissed only after getTemplateFile returns. If the job
                        // is cancelled while suspended, neither the preview nor the error toast
                        // runs.
                        job = lifecycleScope.launch {
                            showLoadingDialog()
                            val file = MaterialResManager.getTemplateFile(item.filePath)
                            loadingDialog?.dismiss()
                            // A null or missing file shows the generic error toast instead of
                            // opening the preview.
                            if (file != null && file.exists()) {
                                MaterialPreviewActivity.start(requireActivity(),
                                    SelectedPhoto(type = 1, filePath = item.filePath, uri = Uri.fromFile(file)))
                            } else {
                                TipToast.showMessage(requireActivity(), getStringRes(R.string.error))
                            }
                        }
                    }
                    R.id.checkView -> {
                        val checkView = view as CheckView
                        val values = viewModel.getUserAlbums().value!!
                        // In this code, Int.MIN_VALUE marks an unchecked cell, so this branch adds
                        // and the other branch removes.
                        if (checkView.checkedNum == Int.MIN_VALUE) {
                            // The cap is nine. With nine entries already selected, a tenth tap is
                            // refused, and the message is formatted with 9.
                            if (values.size >= 9) {
                                TipToast.showMessage(requireActivity(), StringUtil.formatLocale(getStringRes(R.string.photo_max_select), 9))
                            } else {
                                // Fetch the template file in the background
                                lifecycleScope.launch {
                                    MaterialResManager.getTemplateFile(item.filePath)
                                }
                                // The entry holds only type and path, with no uri, unlike the one
                                // built for preview.
                                values.add(
                                    SelectedPhoto(type = 1,
                                        filePath = item.filePath)
                                )
                                viewModel.getUserAlbums().value = values
                            }
                        } else {
                            // The scan keeps the last matching index, so only one entry is
                            // removed. For example, paths [a, b, a] with item a give index 2 and
                            // leave [a, b].
                            var removeIndex = -1
                            values.onEachIndexed { index, selected ->
                                if (selected.filePath == item.filePath) {
                                    removeIndex = index
                                }
                            }
                            if (removeIndex != -1) {
                                values.removeAt(removeIndex)
                            }
                            // The list is reassigned even when nothing matched, so the grid still
                            // redraws.
                            viewModel.getUserAlbums().value = values
                        }
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // The dialog is built once and reused. Cancelling it, for example with back, cancels and
        // clears the current preview job.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireActivity())
            loadingDialog?.run {
                setCancelable(true)
                setOnCancelListener {
                    job?.cancel()
                    job = null
                }
            }
        }
        loadingDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // showsDialog is the DialogFragment flag. False makes the view go into its container
        // instead of a dialog window.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fr_album_material, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mAdapter = MaterialPhotoAdapter(requireActivity())
        setupRecyclerView()
        observeSelectedPhotos()

        visible(mBinding.cover)
        (mBinding.cover.drawable as AnimationDrawable).start()
        viewModel.recMaterials.observe(this) {
            (mBinding.cover.drawable as AnimationDrawable).stop()
            gone(mBinding.cover)
            // On null data the adapter keeps its old items, so the empty-text check below reflects
            // those items.
            if (it.response_data != null) {
                mAdapter.setItems(it.response_data)
            } else {
                TipToast.showMessage(requireActivity(), it.response_status.errorMessage)
            }
            if (mAdapter.getItems().isEmpty()) {
                visible(mBinding.emptyText)
            } else {
                gone(mBinding.emptyText)
            }
        }
        // Loading starts after the recMaterials observer is attached.
        viewModel.loadUserAlbum()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed but kept, so a later preview reuses the same instance.
        loadingDialog?.dismiss()
    }
}
