/*
 * Shows a list of languages and sends the user's pick to a RegionViewModel shared with the host
 * Activity, in one of two modes held in behavior: 1 for a first-time choice, 2 for changing the
 * setting. setArguments fixes the mode, onCreateView inflates the binding and routes its clicks to
 * onClick, and onViewCreated reports a display event, builds the views and starts collecting three
 * view model flows. In mode 2 tapping a row saves at once, while in mode 1 the pick waits in
 * RegionActivity.pageKey until the next button is tapped. A success result stores the language
 * through LanguageManager, then finishes the Activity or navigates on to the brief page.
 */
package com.fensalin.singlite.function.region.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.UserInfoManager
import app.databinding.LangSelectorBinding
import app.ext.colorOf
import app.ext.getStringRes
import app.ext.showAppToast
import app.ext.visible
import app.language.LanguageAnalytics
import app.language.LanguageManager
import app.util.BackgroundBuilder
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.function.region.RegionViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import selection.LanguageAdapter

@AndroidEntryPoint
class LanSelectorFragment : Hilt_LanSelectorFragment(), View.OnClickListener {
    // UI 组件
    private var binding: LangSelectorBinding? = null
    private var adapter: LanguageAdapter? = null

    // 数据状态
    private var cachedRegionTag: String? = null
    private var currentUser: UserInfo2? = null

    // ViewModel 以宿主 Activity 为作用域
    private val regionViewModelLazy = viewModels<RegionViewModel>(ownerProducer = { requireActivity() })

    // 行为类型：1-首次选择，2-设置更新
    private var behavior = 1

    /**
     * 获取地区标签（带缓存）
     */
    private fun getCachedRegionTag(): String? {
        // The user is read only while nothing is cached, so if regCc is null the lookup repeats on
        // each call and loadRegions skips loading.
        if (cachedRegionTag == null) {
            currentUser = UserInfoManager.getInstance().getSelfUser()
            cachedRegionTag = currentUser?.regCc
        }
        return cachedRegionTag
    }

    /**
     * 获取地区ViewModel（使用Activity作用域）
     */
    private fun getRegionViewModel(): RegionViewModel {
        return regionViewModelLazy.value
    }

    /**
     * 设置界面元素
     */
    private fun setupViews() {
        // 处理首次选择模式的UI设置
        if (behavior == 1) {
            // 显示下一步按钮
            val tvNext = binding!!.titleView
            visible(tvNext)
            BackgroundBuilder.create(tvNext).withRadius(27.5f)

            // 显示遮罩并设置渐变背景
            val vCover = binding!!.divider
            visible(vCover)
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColors(intArrayOf(
                colorOf(R.color.pure_white_0),
                colorOf(R.color.pure_white_97)
            ))
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.gradientRadius = 90f
            binding!!.divider.background = gradientDrawable
        }

        val context = requireContext()

        // 初始化适配器
        adapter = LanguageAdapter(context, behavior == 2).apply {
            // Every pick overwrites the static RegionActivity.pageKey, which onClick and both
            // result collectors read later; lang!! throws if the adapter passes null.
            setOnSelectListener { lang ->
                RegionActivity.pageKey = lang!!
                // 设置模式下立即设置语言
                if (behavior == 2) {
                    // The dialog stays up until setLanguageResultFlow emits, whose collector
                    // dismisses it.
                    showDialog()
                    getRegionViewModel().requestSetLanguage(lang)
                }
            }
        }

        // 设置列表
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.langList?.setLayoutManager(layoutManager)
        binding?.langList?.setAdapter(adapter)
    }

    /**
     * 加载语言列表数据
     */
    private fun loadRegions() {
        // 仅在设置模式下加载
        if (behavior == 2) {
            // The dialog shown here stays up until languageListFlow emits, and the collector uses
            // that showing state to tell a failed load from an idle null.
            getCachedRegionTag()?.let {
                showDialog()
                getRegionViewModel().getLanguages(it)
            }
        }
    }

    /**
     * 处理点击事件
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Branches are checked in order against the binding's view ids, so the first matching id
        // wins.
        when (view?.id) {
            // 下一步按钮点击：保存语言设置
            binding?.titleView?.id -> {
                showDialog(behavior == 2)
                // Sends the last row picked; the outcome arrives through
                // setRegionLanguageResultFlow.
                getRegionViewModel().requestSetRegionLanguage(RegionActivity.pageKey)
            }
            // 返回图标点击
            binding?.image?.id -> {
                // Mode 1 goes back one step in the navigation graph, while mode 2 closes the whole
                // Activity.
                if (behavior == 1) {
                    findNavController().navigateUp()
                } else {
                    activity?.finish()
                }
            }
        }
        // Runs after every click, including clicks that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 创建视图并绑定
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LangSelectorBinding.inflate(inflater, container, false)?.apply {
            // Passes this fragment to the layout, so its clickable views call onClick.
            setClickListener(this@LanSelectorFragment)
        }
        return binding?.getRoot()
    }

    /**
     * 视图创建完成后初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 上报页面显示埋点
        if (behavior == 2) {
            LanguageAnalytics.instance.trackSetLanguageDisplay()
        } else {
            LanguageAnalytics.instance.trackLanguageChooseDisplay()
        }

        setupViews()
        collectFlows()
    }

    /**
     * 设置Fragment参数
     */
    override fun setArguments(args: Bundle?) {
        // behavior must be set before onViewCreated, because tracking, setupViews and loadRegions
        // all read it. If args has no "behavior" key, getInt returns 1 and the intent is not
        // consulted. The intent is read only when args is null, and only if an Activity is already
        // attached; otherwise the value falls back to 1.
        super.setArguments(args)
        // 从参数或Intent中获取行为类型
        behavior = args?.getInt("behavior", 1)
            ?: activity?.intent?.getIntExtra("behavior", 1)
            ?: 1
    }

    /**
     * 数据收集
     */
    private fun collectFlows() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed. Each flow
        // gets its own child launch because collect suspends and would block the flows after it.
        viewLifecycleOwner.lifecycleScope.launch {
            // 1. 语言设置结果（仅设置模式）
            launch {
                getRegionViewModel().setLanguageResultFlow.collect { result ->
                    dismissDialog()
                    // A false result only dismisses the dialog and leaves the user on the page.
                    if (result) {
                        // 保存语言设置
                        LanguageManager.instance.setLanguage(
                            RegionActivity.pageKey,
                            true,
                            requireContext()
                        )
                        // The true argument to setLanguage is used only on this settings path; the
                        // first-time path passes false.
                        showAppToast(getStringRes(R.string.switch_language_success))
                        activity?.finish()
                    }
                }
            }

            // 2. 地区语言设置结果（首次选择模式）
            launch {
                // Runs for the next button in either mode; on success it moves to nav_set_brief
                // instead of finishing.
                getRegionViewModel().setRegionLanguageResultFlow.collect { result ->
                    dismissDialog()
                    if (result) {
                        // 保存语言设置
                        LanguageManager.instance.setLanguage(
                            RegionActivity.pageKey,
                            false,
                            requireContext()
                        )
                        // 跳转到简介设置页面
                        findNavController().navigate(R.id.nav_set_brief)
                    }
                }
            }

            // 3. 语言列表数据
            launch {
                getRegionViewModel().languageListFlow.collect { languages ->
                    val wasLoading = isDialogShowing()
                    dismissDialog()
                    if (languages == null) {
                        if (wasLoading) {
                            // 加载失败状态
                            binding?.emptyView?.showLoadFail()
                            // Retry hides the empty view and reruns loadRegions, which shows the
                            // dialog again so the next null is again treated as a failure.
                            binding?.emptyView?.setOnClickListener { v ->
                                binding?.emptyView?.hide()
                                loadRegions()
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            }
                        }
                    } else if (languages.isEmpty()) {
                        // 空列表状态
                        binding?.emptyView?.showDefaultEmpty()
                    } else {
                        // 正常数据状态
                        binding?.emptyView?.hide()
                        // Only a non-empty list reaches the adapter; an empty list shows the
                        // default empty state instead.
                        adapter?.setData(languages)
                    }
                }
            }
        }

        // Runs after the collectors are launched and loads nothing in mode 1.
        loadRegions()
    }
}
