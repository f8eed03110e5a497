/*
 * Shows template materials in a four-column paged grid where the user can preview one item or tick
 * up to nine. Pages flow from the view model's pager flow into the adapter. The adapter's
 * load-state listener switches between a loading animation and a message text. The selection is
 * the list held in the view model's user-albums LiveData. The fragment edits that list in place
 * and reassigns it, and the observer then redraws the grid. A thumbnail tap fetches the template
 * file in a coroutine behind a loading dialog, and cancelling that dialog cancels the coroutine.
 */
package com.fensalin.singlite.deprecate.mediapicker.material

import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.mediapicker.photopicker.views.CheckView
import com.fensalin.singlite.deprecate.views.TipToast
import app.databinding.ImageListBinding2
import ui.decoration.GridSpacingItemDecoration
import dialog.LoadingDialog
import app.ext.dpToPx
import app.ext.getStringRes
import app.ext.gone
import app.ext.visible
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.material.MaterialPhotoListAdapter
import app.material.MaterialResManager
import app.material.TemplateViewModel
import app.material.ViewModelFactorySupplier
import app.material.ViewModelStoreSupplier
import app.util.StringHelper

class MaterialRecFragment : BasicFragment() {
    private lateinit var mBinding: ImageListBinding2
    private lateinit var mAdapter: MaterialPhotoListAdapter
    private var dialog2: LoadingDialog? = null
    private var job: Job? = null
    /**
     * The view model is kept in the store given by ViewModelStoreSupplier.INSTANCE, not in this
     * fragment's own store, so it lives as long as that store does.
     */
    private val viewModel by ViewModelLazy(TemplateViewModel::class, ViewModelStoreSupplier.INSTANCE, ViewModelFactorySupplier.INSTANCE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog embeds the view from onCreateView as a normal fragment view
        // instead of showing it in a dialog window.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fr_rec_material, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter must exist before initViews and bind, since both use the lateinit field and
        // would throw without it.
        mAdapter = MaterialPhotoListAdapter(requireActivity())
        initViews()
        bind()
    }

    private fun bind() {
        //选中改变
        viewModel.getUserAlbums().observe(this) {
            // Any change to the selection list redraws every cell so the check marks follow the
            // list.
            mAdapter.notifyDataSetChanged()
        }
        //load paging
        lifecycleScope.launch {
            // collectLatest abandons an unfinished submitData when a newer PagingData arrives.
            viewModel.recPagerFlow().collectLatest { mAdapter.submitData(it) }
        }
    }

    private fun initViews() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        mBinding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, dpToPx(3), false))
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.addLoadStateListener {
            // Only the refresh state drives the indicators, and append or prepend states are
            // ignored.
            val state = it.refresh
            if (state is LoadState.Error) {
                //加载失败
                mBinding.imageView.gone()
                (mBinding.imageView.drawable as AnimationDrawable).stop()
                mBinding.textView.visible()
            } else if (state is LoadState.Loading) {
                //加载中
                mBinding.imageView.visible()
                mBinding.textView.gone()
                (mBinding.imageView.drawable as AnimationDrawable).start()
            } else if (state is LoadState.NotLoading) {
                //完成
                mBinding.imageView.gone()
                (mBinding.imageView.drawable as AnimationDrawable).stop()
                // After a finished refresh the text shows only when nothing loaded, for example
                // zero results.
                mBinding.textView.visibility = if (mAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
        mAdapter.setOnChildClickListener { item, view, _ ->
            item ?: return@setOnChildClickListener
            if (view.id == R.id.ivThumbnail) {
                // The job is kept so the dialog's cancel listener can stop this fetch.
                job = lifecycleScope.launch {
                    showDialog2()
                    //获取模版文件
                    val file: File? = MaterialResManager.getOfficialTemplateFile(item.path)
                    // The dialog closes before the result is checked, so it goes away on both
                    // success and failure.
                    dialog2?.dismiss()
                    //click to preview
                    if (file != null && file.exists()) {
                        // Type 0 without an .mp4 suffix is treated as an image and passed as a
                        // file Uri. Anything else passes the absolute path in the video slot.
                        val selectedPhoto: SelectedPhoto = if (item.type == 0 && !item.path.endsWith(".mp4")) {
                            //image
                            SelectedPhoto(1, item.duration, null, null, null,
                                Uri.fromFile(file), item.path)
                        } else {
                            //video
                            SelectedPhoto(1, item.duration, null, null, file.absolutePath, null, item.path)
                        }
                        MaterialPreviewActivity.start(requireActivity(), selectedPhoto)
                    } else {
                        TipToast.showMessage(requireActivity(), getStringRes(R.string.error))
                    }
                }
            } else if (view.id == R.id.checkView) {
                view as CheckView
                //select
                val photos: ArrayList<SelectedPhoto> = viewModel.getUserAlbums().value!!
                // A checkedNum of Int.MIN_VALUE marks an unchecked cell, so the tap adds it. Any
                // other value removes it.
                if (view.checkedNum == Int.MIN_VALUE) {
                    // With nine already selected, a tenth tap only shows the limit toast.
                    if (photos.size >= 9) {
                        TipToast.showMessage(requireActivity(), StringHelper.formatLocale(getStringRes(R.string.photo_max_select), 9))
                    } else {
                        lifecycleScope.launch {
                            // The file is fetched without waiting and its result is discarded. The
                            // entry is added right away with no Uri or path.
                            MaterialResManager.getOfficialTemplateFile(item.path)
                        }
                        photos.add(SelectedPhoto(1, item.duration, null, null, null, null, item.path))
                        viewModel.getUserAlbums().value = photos
                    }
                } else {
                    //cancel select
                    var index = -1
                    // Entries match by path, and with duplicates only the last match is removed.
                    photos.forEachIndexed { i, d ->
                        if(d.path == item.path) {
                            index = i
                        }
                    }
                    if(index != -1) {
                        photos.removeAt(index)
                    }
                    // The list is reassigned even when nothing was removed, so the observer still
                    // fires.
                    viewModel.getUserAlbums().value = photos
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the loading window from outliving the fragment's view.
        dialog2?.dismiss()
    }

    private fun showDialog2() {
        // The dialog is built once and reused. Cancelling it, for example with back, cancels the
        // running fetch and clears the job.
        if (null == dialog2) {
            dialog2 = LoadingDialog(requireActivity())
            dialog2!!.setCancelable(true)
            dialog2!!.setOnCancelListener { dialog: DialogInterface? ->
                job?.cancel()
                job = null
            }
        }
        dialog2?.show()
    }
}
