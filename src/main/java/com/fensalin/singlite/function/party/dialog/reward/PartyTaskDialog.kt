/*
 * Shows a bottom-anchored task list for the party room and lets the user claim rewards from it.
 * The view model's task flow drives the adapter and header. A shared Timer posts a tick to the
 * main thread every 30 seconds so the adapter can advance online time. Claiming a reward, or an
 * event from observeTaskReward, refetches the list. The companion fields tie the tick's stop
 * condition to state that outlives one dialog instance.
 */
package com.fensalin.singlite.function.party.dialog.reward

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fensalin.joyparty.R
import app.analytics.PartyRoomActions
import app.chat.ui.RewardTaskAdapter
import app.databinding.DialogPartyTasksBinding
import app.diagnostics.ReportUtil
import app.image2.ImageLoader
import app.image2.ImageRequest
import app.navigation.NavUiHelper
import app.util.BackgroundBuilder
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.visible
import com.fensalin.singlite.function.party.models.AwardGotBean
import com.fensalin.singlite.function.party.models.RewardTask
import com.fensalin.singlite.function.party.models.TaskItem
import com.fensalin.singlite.function.party.viewmodel.PartyTaskViewModel
import evlavia.EvlaViaManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class PartyTaskDialog : Hilt_PartyTaskDialog(), View.OnClickListener {

    /**
     * Shared across all instances and reset to -1 in onDestroy; while both are -1 the range 1..-1
     * in tick is empty, so the tick keeps repeating.
     */
    companion object {
        var remainingTime = -1L
        var totalTime = -1L
    }

    @Inject
    lateinit var factory: PartyRoomActions

    private val viewModel: PartyTaskViewModel by viewModels()

    private var binding: DialogPartyTasksBinding? = null

    private var adapter: RewardTaskAdapter? = null

    /**
     * Created in onViewCreated and cancelled in onDestroy; its periodic task is replaced on each
     * task-list emission.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /** 列表中含 type 为 4 的任务时为 1，否则为 0 */
    private var hasCompletableTask = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogPartyTasksBinding.inflate(inflater, container, false)
        binding?.setClickListener(this)
        // binding was just inflated, so the forced non-null root is set here; only the first two
        // corner radii get 20dp, the others are square.
        BackgroundBuilder.forView(binding?.root!!)
            .withColor(colorOf(R.color.color_F3F4FA), dpToPxFloat(20))
            .setCornerRadii2(
                dpToPxFloat(20),
                dpToPxFloat(20),
                0f, 0f
            )
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared timing state so a later dialog does not inherit this one's stop
        // condition.
        remainingTime = -1
        totalTime = -1
        timer?.cancel()
        timer = null
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen with content at the bottom; FLAG_DIM_BEHIND with dimAmount 0
        // leaves the backdrop undimmed, and outside taps reach the overlay view handled in
        // onClick.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                dimAmount = 0F
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timer = Timer()

        ReportUtil.trackName("partyroom_tasklist_display")

        setupRecycler()
        startCollecting()
    }

    /** 根据任务列表更新 hasCompletableTask */
    private fun updateTaskState(list: List<RewardTask>) {
        // Any type-4 item sets the flag and stops the scan; an empty list leaves it at 0.
        hasCompletableTask = 0
        for (item in list) {
            if (item.type == 4) {
                hasCompletableTask = 1
                break
            }
        }
    }

    private fun startCollecting() {
        // Each collector runs in the view lifecycle scope, so all of them stop when the view is
        // destroyed, not the fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                viewModel.rewardTasksFlow.collect { list ->
                    binding?.loadingView?.hide()
                    // Cancels the previous periodic task before a new one is scheduled, so only
                    // one tick schedule runs at a time.
                    timerTask?.cancel()
                    timerTask = null

                    if (list == null) {
                        binding?.noDataView?.showDefaultEmpty()
                    } else {
                        binding?.noDataView?.hide()
                        // Must run before updateHeader and setSubtitleStyle, which both read
                        // hasCompletableTask.
                        updateTaskState(list)
                        updateHeader()
                        adapter?.setSubtitleStyle(hasCompletableTask)
                        adapter?.setData(list)
                        startTimer()
                    }
                }
            }

            launch {
                viewModel.awardGotFlow.collect { info ->
                    if (info != null) {
                        // Refetches the list so the claimed task shows its new state, then shows
                        // the result dialog.
                        viewModel.getPartyRewardTask()
                        showAwardDialog(info)
                    }
                }
            }

            launch {
                viewModel.getUnreadCountFlow()?.collectLatest { count ->
                    adapter?.setTaskNameType(count ?: 0)
                }
            }

            // 收到事件后刷新任务列表
            launch {
                // The event value is ignored; every emission just triggers a refetch.
                viewModel.observeTaskReward(100)
                    .collectLatest { event ->
                        viewModel.getPartyRewardTask()
                    }
            }
        }

        // The loading view stays up until the first task-list emission hides it.
        binding?.loadingView?.show()
        viewModel.getPartyRewardTask()
    }

    private fun startTimer() {
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so the UI work is
                // posted to the main thread through the RecyclerView.
                binding?.recyclerView?.post { tick() }
            }
        }
        timerTask = task
        // First run after 30 s, then every 30 s.
        timer?.schedule(task, 30000, 30000)
    }

    /** 定时回调：通知适配器，remainingTime 处于 1..totalTime 时停止定时任务 */
    private fun tick() {
        adapter?.addOnlineTime()
        // Example: remainingTime 5 and totalTime 10 stops the ticks; remainingTime 0 or -1 keeps
        // them running.
        if (remainingTime in 1..totalTime) {
            timerTask?.cancel()
            timerTask = null
        }
    }

    private fun setupRecycler() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        adapter = RewardTaskAdapter(requireContext()).apply {
            setHasStableIds(true)
        }

        adapter?.setOnTaskDone {
            dismiss()
        }

        adapter?.setOnRewardSelected { type ->
            handleAction(type)
        }

        adapter?.setOnTaskClick { taskItem ->
            handleItemClick(taskItem)
        }

        binding?.recyclerView?.adapter = adapter

        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /** 根据 type 分发对应的 ViewModel 操作 */
    private fun handleAction(type: Int) {
        // Types other than 0, 1 and 2 are ignored.
        when (type) {
            0 -> {
                viewModel.dismissAward()
            }

            1 -> viewModel.clearTaskNotice()
            2 -> viewModel.markTaskRead()
        }
    }

    private fun handleItemClick(task: TaskItem?) {
        // A null item is dropped before any tracking or request.
        if (task == null) return
        val params = hashMapOf<String, Any>(
            "task_id" to task.task_id,
            "task_name_type" to task.task_name_type
        )
        ReportUtil.track2("partyroom_task_get_click", params)
        viewModel.getTaskReward(task.task_id, task.task_name_type)
    }

    /** 根据 hasCompletableTask 切换标题/图标颜色及头像显示 */
    private fun updateHeader() {
        val icon = binding?.leftIcon?.drawable
        var iconColor: Int
        if (hasCompletableTask == 1) {
            binding?.avatar?.visible()
            // The avatar image comes from the current boss state; a null state or URL falls back
            // to the default boss background.
            val url = EvlaViaManager.getInstance().bossStateFlow.value?.effectBg
            ImageLoader.getInstance().display(binding!!.avatar, ImageRequest.Builder()
                .setUrl(url).setScaleType(ImageView.ScaleType.FIT_XY)
                .setFallbackId(R.drawable.game_bg_home_boss_default)
                .setPlaceholder(R.drawable.game_bg_home_boss_default)
                .setErrorId(R.drawable.game_bg_home_boss_default).build()
            )
            iconColor = colorOf(R.color.pure_white)
        } else {
            binding?.avatar?.gone()
            iconColor = colorOf(R.color.toolbar_title_color)
        }
        // White title and icon go over the avatar image; otherwise the toolbar title color is
        // used.
        binding?.titleText?.setTextColor(iconColor)
        icon?.setTint(iconColor)
        binding?.leftIcon?.setImageDrawable(icon)
    }

    /** 弹出奖励领取结果对话框 */
    private fun showAwardDialog(info: AwardGotBean) {
        NavUiHelper.navigator.showGotRewardsDialog(info, null)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Tapping the overlay or the left icon closes the dialog; the right icon opens the rules
        // dialog in the child fragment manager.
        if (id == binding?.overlay?.id || id == binding?.leftIcon?.id) {
            dismiss()
        } else if (id == binding?.rightIcon?.id) {
            RewardRulesDialog().show(childFragmentManager, "RewardRuleDialog")
        }
    }
}
