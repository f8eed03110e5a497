/*
 * Shows local media in a grid and lets the user collect up to nine items into a selection list
 * held by TemplateViewModel's getUserAlbums(). onCreateView sets the picker options, builds the
 * grid, starts observing the selection and asks for read-media permission. Once access is granted,
 * MediaLoaderCallbacks loads the all-media album and hands a cursor back through onMediaLoaded.
 * Taps on a cell's check view add or remove list entries, and taps on a thumbnail open
 * MaterialPreviewActivity. Every change to the list redraws the whole grid.
 */
package com.fensalin.singlite.deprecate.mediapicker.material

import android.Manifest
import android.database.Cursor
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ImageRecyclerTextBinding
import app.ext.dpToPx
import app.ext.gone
import app.ext.getStringRes
import app.ext.requestFragmentPermissions
import app.ext.visible
import app.material.PhotoCursorAdapter
import app.material.TemplateViewModel
import app.material.ViewModelFactorySupplier
import app.material.ViewModelStoreSupplier
import app.media.picker.MediaLoaderCallbacks
import app.picker.MediaType
import app.picker.PickerOptions
import app.util.StringHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.mediapicker.photopicker.entity.Album
import com.fensalin.singlite.deprecate.mediapicker.photopicker.views.CheckView
import com.fensalin.singlite.deprecate.views.TipToast
import ui.decoration.GridSpacingItemDecoration

class MaterialLocalFragment: BasicFragment(), MediaLoaderCallbacks.MediaLoaderListener {
    private lateinit var mBinding: ImageRecyclerTextBinding
    private lateinit var mAdapter: PhotoCursorAdapter
    private val albumLoader = MediaLoaderCallbacks()
    /**
     * Built from ViewModelStoreSupplier and ViewModelFactorySupplier rather than this fragment's
     * own store, so the view model and its selection list come from whatever store that supplier
     * returns; MaterialPreviewActivity obtains it the same way.
     */
    private val viewModel by ViewModelLazy(TemplateViewModel::class, ViewModelStoreSupplier.INSTANCE, ViewModelFactorySupplier.INSTANCE)

    private fun observeSelection() {
        // Runs each time the list value is set, even when the same instance is set again as the
        // click handler does, so the check marks and their numbers follow the new contents.
        viewModel.getUserAlbums().observe(this) {
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        mBinding.list.layoutManager = GridLayoutManager(context, PickerOptions.getInstance().gridColumns)
        mBinding.list.addItemDecoration(GridSpacingItemDecoration(PickerOptions.getInstance().gridColumns, dpToPx(3), false))
        mBinding.list.adapter = mAdapter
        // The listener reads the current list with !!, so the view model must already hold a
        // non-null selection before the first tap.
        mAdapter.setClickListener { item, view, _ ->
            val selection = viewModel.getUserAlbums().value!!
            if (view.id == R.id.ivThumbnail) {
                // The preview gets a new SelectedPhoto holding only the uri; the activity finds
                // its checked state by equality against the list.
                MaterialPreviewActivity.start(requireActivity(), SelectedPhoto(2, uri = item!!.uri))
            } else if (view.id == R.id.checkView) {
                val checkView: CheckView = view as CheckView
                // Int.MIN_VALUE marks an unchecked item
                if (checkView.checkedNum == Int.MIN_VALUE) {
                    // With nine entries already present a toast is shown and nothing is added.
                    if (selection.size >= 9) {
                        val text = StringHelper.formatLocale(getStringRes(R.string.photo_max_select), 9)
                        TipToast.showMessage(requireActivity(), text)
                        return@setClickListener
                    }
                    selection.add(SelectedPhoto(2, uri = item!!.uri))
                    // Reassigning the same mutable list is what notifies observers, including the
                    // grid refresh in observeSelection.
                    viewModel.getUserAlbums().value = selection
                } else {
                    // The uri search keeps the last matching index, so a uri listed twice loses
                    // only that later entry; a uri that is not found leaves the list unchanged but
                    // still notifies observers.
                    var index = -1
                    selection.forEachIndexed { i, selectedPhoto ->
                        if (selectedPhoto.uri == item!!.uri) {
                            index = i
                        }
                    }
                    if (index != -1) {
                        selection.removeAt(index)
                    }
                    viewModel.getUserAlbums().value = selection
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fr_local_material, container, false)
        val options = PickerOptions.newInstance()
        options.showDivider = false
        options.gridColumns = 4
        // 200 shl 8 evaluates to 51200.
        options.requestCode = 200 shl 8
        options.placeholder = requireActivity().resources.getDrawable(R.drawable.photo_holder)
        options.allowedTypes = setOf(MediaType.JPEG, MediaType.PNG)
        options.minSelection = 9
        // Starts with no cursor; onMediaLoaded swaps one in later.
        mAdapter = PhotoCursorAdapter(requireContext(), null)
        setupRecyclerView()
        observeSelection()

        val permissions = mutableListOf<String>()
        // From API 33 (TIRAMISU) image access needs READ_MEDIA_IMAGES; older releases use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        requestFragmentPermissions(*permissions.toTypedArray())
            .request { granted, _, _ ->
                if (granted) {
                    // The spinner keeps running until onMediaLoaded stops it; the loader must be
                    // initialised before load is called.
                    mBinding.loadingIv.visible()
                    (mBinding.loadingIv.drawable as AnimationDrawable).start()
                    albumLoader.init(requireActivity(), this)
                    albumLoader.load(Album(Album.ALL_ID, null, "", 0), false)
                } else {
                    // Denied access hides the spinner and shows the empty-state text instead.
                    mBinding.loadingIv.gone()
                    mBinding.titleText.visible()
                }
            }
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onMediaReset() {
        // Drops the adapter's cursor when the loader resets, so no stale cursor stays bound.
        mAdapter.swapCursor(null)
    }

    override fun onMediaLoaded(data: Cursor?) {
        (mBinding.loadingIv.drawable as AnimationDrawable).stop()
        mBinding.loadingIv.gone()
        mAdapter.swapCursor(data)
        // A null cursor and an empty one both show the empty text.
        if (data == null || data.count == 0) {
            mBinding.titleText.visible()
        } else {
            mBinding.titleText.gone()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off dialog mode makes the fragment show its view inline rather than in a dialog
        // window.
        showsDialog = false
    }
}
