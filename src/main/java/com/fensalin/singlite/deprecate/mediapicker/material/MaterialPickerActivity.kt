/*
 * Runs a picker screen with three material tabs in a ViewPager2 under a MagicIndicator, and a
 * horizontal strip showing the items held in the view model's user-albums list. onCreate resets
 * that list, builds the views, then observes it, so every reassignment of the list re-renders the
 * strip and the confirm title. Tapping the title fetches files for entries that have neither a
 * path nor a uri, one async job each. Those jobs are kept in pendingJobs so that cancelling the
 * loading dialog can stop them. The activity then returns every resolved item as a "photo"
 * parcelable list and finishes.
 */
package com.fensalin.singlite.deprecate.mediapicker.material

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.build.UrlConfig
import app.databinding.ToolbarPagerBinding
import app.ext.bindViewPager2
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.material.MaterialResManager
import app.material.SelectedPhotoAdapter
import app.material.TemplateViewModel
import app.material.ViewModelFactorySupplier
import app.material.ViewModelStoreSupplier
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicActivity
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.views.ThicknessTransitionPagerTitleView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dialog.LoadingDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.util.BackgroundBuilder
import app.util.StatusBarUtils
import app.util.StringHelper

class MaterialPickerActivity : BasicActivity(), View.OnClickListener {

    companion object {
        const val maxCount = 8
    }

    private lateinit var mBinding: ToolbarPagerBinding

    private val adapter = SelectedPhotoAdapter()

    /**
     * The store comes from ViewModelStoreSupplier.INSTANCE rather than this activity, so values
     * such as the enabled flag and the template photos are not tied to this activity's own
     * ViewModelStore.
     */
    private val viewModel by ViewModelLazy(TemplateViewModel::class, ViewModelStoreSupplier.INSTANCE, ViewModelFactorySupplier.INSTANCE)

    /**
     * Created on first use by showDialog and reused on later confirms; onDestroy dismisses it.
     */
    private var loadingDialog2: LoadingDialog? = null

    private fun initViews() {
        // set drawable
        BackgroundBuilder.create(mBinding.contentLayout)
            .withColor(Color.parseColor("#191919"), 0f)
            .setCornerRadii2(dpToPxFloat(12), dpToPxFloat(12), 0f, 0f)

        // toolbar
        mBinding.toolbar.layoutParams.run {
            (this as ViewGroup.MarginLayoutParams).topMargin += StatusBarUtils.getStatusBarHeight(
                this@MaterialPickerActivity
            )
        }
        // The toolbar's top margin was just increased by the status bar height so it sits below
        // the status bar. Navigation clicks go to onClick, where only the title view has a branch.
        mBinding.toolbar.setNavigationOnClickListener(this)

        // magic_indicator
        val fragments = arrayListOf<BasicFragment>().apply {
            add(MaterialRecFragment())
            add(MaterialAlbumFragment())
            add(MaterialLocalFragment())
        }
        // These titles must stay in the same order as fragments, because tab index i is passed to
        // setCurrentItem(i) and selects fragments[i].
        val titles = arrayListOf(
            getStringRes(R.string.tab_material_rec),
            getStringRes(R.string.tab_material_album),
            getStringRes(R.string.tab_material_local)
        )
        CommonNavigator(this).apply {
            // With adjust mode off, tabs keep their own padded width and are not stretched to fill
            // the indicator.
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed 15.5dp lineWidth instead of
                        // matching the title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = dpToPxFloat(15.5)
                        lineHeight = dpToPxFloat(4)
                        roundRadius = dpToPxFloat(3)
                        yOffset = dpToPxFloat(5)
                        setColors(App.resolveColor(R.color.primary_color))
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ThicknessTransitionPagerTitleView(context).apply {
                        text = titles[index]
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        setPaddingRelative(14.dpToPx(), 0, 14.dpToPx(), 0)
                        selectedColor = colorOf(R.color.pure_white)
                        normalColor = colorOf(R.color.pure_white_50)
                        setOnClickListener { onTabClick(index, it) }
                    }
                }
            }
        }.also {
            mBinding.magicIndicator.navigator = it
        }
        mBinding.viewPager.apply {
            adapter = object : FragmentStateAdapter(this@MaterialPickerActivity) {
                // Returns the instances built above, so page i is always the same fragment object
                // from the list.
                override fun createFragment(position: Int): Fragment = fragments[position]
                override fun getItemCount(): Int = fragments.size
            }
        }
        // Keeps the indicator's selected tab and the pager's current page in sync as the user
        // swipes.
        mBinding.magicIndicator.bindViewPager2(mBinding.viewPager)

        // user_albums
        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@MaterialPickerActivity, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // The first item gets no gap. Each later item gets 6dp on its right when the
                    // gray flag is on, otherwise on its left. For three items, items 1 and 2 each
                    // get 6dp and item 0 gets none.
                    if (position == 0) return
                    if (UrlConfig.isGrayEnabled()) {
                        outRect.right = 6.dpToPx()
                    } else {
                        outRect.left = 6.dpToPx()
                    }
                }
            })
            // Qualified with the activity because inside run the bare name would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@MaterialPickerActivity.adapter
        }
        adapter.setOnItemViewClickListener { item, itemView, _ ->
            when (itemView.id) {
                R.id.ivCancel -> {
                    // The list is changed in place and then assigned back to the same LiveData,
                    // which is what notifies updateUi. The `!!` assumes the list was set in
                    // onCreate.
                    val items = viewModel.getUserAlbums().value!!
                    items.remove(item)
                    viewModel.getUserAlbums().value = items
                }
            }
        }
    }

    private fun showDialog() {
        // The dialog is built only once and is cancelable, so back or an outside tap cancels the
        // in-flight downloads.
        if (loadingDialog2 == null) {
            LoadingDialog(this).also {
                loadingDialog2 = it
                loadingDialog2?.setCancelable(true)
                loadingDialog2?.setOnCancelListener { dialog -> cancelPendingJobs(dialog) }
            }
        }
        loadingDialog2?.show()
    }

    private fun onTabClick(index: Int, view: View) {
        mBinding.viewPager.setCurrentItem(index)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun observePhotos() {
        // Registered after onCreate has set the list, so LiveData delivers that current value once
        // and the strip is drawn initially.
        viewModel.getUserAlbums().observe(this, ::updateUi)
    }

    private fun updateUi(items: ArrayList<SelectedPhoto>) {
        adapter.setItems(items)
        mBinding.recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // The scroll is delayed by 300ms so it runs after the adapter's new items have been laid
        // out. It targets position items.size.
        mBinding.recyclerView.postDelayed({ scrollToEnd(items) }, 300)

        // titles_view
        mBinding.titleView.isEnabled = items.isNotEmpty()
        // The title is enabled only when something is selected. With 3 items it shows the
        // edit_cover_finish format filled with 3; with none it shows select_photo_complete.
        if (items.isEmpty()) {
            mBinding.titleView.text = getStringRes(R.string.select_photo_complete)
        } else {
            mBinding.titleView.text = StringHelper.formatLocale(getStringRes(R.string.edit_cover_finish), items.size)
        }
        mBinding.titleView.setTextColor(
            colorOf(if (items.isEmpty()) R.color.pure_white_50 else R.color.pure_white)
        )
    }

    private fun scrollToEnd(items: ArrayList<SelectedPhoto>) {
        mBinding.recyclerView.smoothScrollToPosition(items.size)
    }

    override fun onClick(view: View?) {
        when (view) {
            mBinding.titleView -> {
                // Disabling the view model makes the next onCreate reload the template photos
                // saved below, instead of starting from an empty list.
                viewModel.setEnabled(false)
                lifecycleScope.launch {
                    showDialog()
                    val items = viewModel.getUserAlbums().value!!
                    // Clears jobs left from an earlier confirm so that a cancel affects only this
                    // round.
                    pendingJobs.clear()

                    // fetch the files of entries that have neither a local path nor a uri yet
                    items.forEach {
                        // Type 1 entries are fetched with getOfficialTemplateFile and all other
                        // types with getTemplateFile. Only entries with neither a path nor a uri
                        // are fetched, so entries already resolved are not downloaded again.
                        when (it.type) {
                            1 -> {
                                if (null == it.path && null == it.uri) {
                                    pendingJobs.add(async {
                                        // An .mp4 file is stored as path and any other file as
                                        // uri. If the manager returns null, both stay null and the
                                        // item is left out of the result. Every job returns true.
                                        MaterialResManager.getOfficialTemplateFile(it.filePath!!)?.also { file ->
                                            if (file.path.endsWith(".mp4")) {
                                                it.path = file.path
                                                return@async true
                                            }
                                            it.uri = Uri.fromFile(file)
                                        }
                                        true
                                    })
                                }
                            }
                            else -> {
                                if (null == it.path &&
                                    null == it.uri
                                ) {
                                    pendingJobs.add(async {
                                        MaterialResManager.getTemplateFile(it.filePath!!)?.also { file ->
                                            if (file.path.endsWith(".mp4")) {
                                                it.path = file.path
                                                return@async true
                                            }
                                            it.uri = Uri.fromFile(file)
                                        }
                                        true
                                    })
                                }
                            }
                        }
                    }

                    // If the dialog was cancelled, await on a cancelled job throws
                    // CancellationException. The rest of this block is then skipped, and no result
                    // is set or finish called.
                    pendingJobs.forEach { it.await() }

                    // Only hidden here, since the same dialog object is reused; onDestroy
                    // dismisses it.
                    loadingDialog2?.hide()

                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            ArrayList<SelectedPhoto>().apply {
                                // Keeps only entries that now have a path or uri, stores them as
                                // the template photos for the next launch, and returns them under
                                // the "photo" key.
                                items.forEach { if (it.path != null || it.uri != null) add(it) }
                                viewModel.getTemplatePhotos().value = this
                                putParcelableArrayListExtra("photo", this)
                            }
                        }
                    )
                    finish()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this, false)
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_meterial_picker)
        mBinding.setClickHandler(this)

        // Starts from an empty selection while the view model is enabled. After a confirm has
        // disabled it, the selection is refilled from the last saved template photos. Assigning
        // the value back publishes the list before the observer is attached.
        with(viewModel.getUserAlbums().value!!) {
            clear()
            if (!viewModel.isEnabled()) {
                addAll(viewModel.getTemplatePhotos().value!!)
            }
            viewModel.getUserAlbums().value = this
        }
        initViews()
        observePhotos()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog2?.dismiss()
    }

    /**
     * Holds the Deferreds of the current confirm so cancelPendingJobs can reach them. It is
     * emptied both on a new confirm and on cancel.
     */
    private val pendingJobs = arrayListOf<Deferred<Boolean>>()

    private fun cancelPendingJobs(dialog: DialogInterface?) {
        // Cancelling each job makes its pending await throw in the confirm coroutine, which ends
        // that coroutine without returning a result.
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
    }
}
