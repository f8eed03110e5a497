/*
 * Hosts a conversation list child fragment beneath a notification tip bar. onCreateView inflates
 * the layout, creates the NotificationPrompt and wires the bar's buttons; onLazyLoad later
 * subscribes to the activity-scoped view model and adds the child. isTipShowing starts from
 * shouldShowTip and is cleared when the bar is closed. onResume reads that flag and the current
 * notification setting to decide whether the bar is visible.
 */
package com.fensalin.singlite.function.im.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FrameOverlayBinding
import app.ext.gone
import app.navigation.NavUiHelper
import app.util.BackgroundBuilder
import app.util.NotificationPrompt
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicLazyLoadFragment
import com.fensalin.singlite.function.im.ui.session.NewsFragment
import com.fensalin.singlite.function.launch.viewmodel.MainViewModel
import kotlinx.coroutines.launch

class ChatSessionFragment : BasicLazyLoadFragment() {
    private lateinit var binding: FrameOverlayBinding
    private var tipManager: NotificationPrompt? = null
    /**
     * Scoped to the activity, so tab events emitted from the activity or sibling fragments reach
     * this fragment.
     */
    private val sharedViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    private var fgChat: NewsFragment? = null
    private var isTipShowing = true

    override fun onLazyLoad() {
        initStateObservers()
        initChatFragment()
    }

    private fun initStateObservers() {
        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                sharedViewModel.tabRefreshFlow.collect {
                    // A value of 2 asks the conversation list to refresh
                    if (it == 2) {
                        // The safe call does nothing while fgChat is still null, for example when
                        // a value arrives before initChatFragment assigns it.
                        this@ChatSessionFragment.fgChat?.scrollToTop()
                    }
                }
            }
        }
    }

    private fun initChatFragment() {
        fgChat = NewsFragment()
        val fragmentTransactions = childFragmentManager.beginTransaction()
        // frConversation must exist in the inflated layout; the tag identifies the child in
        // childFragmentManager.
        fragmentTransactions.add(R.id.frConversation, fgChat!!, "newsFragment")
        fragmentTransactions.commit()
    }

    private fun initButtonClicks() {
        BackgroundBuilder.forView(binding.labelB).withRadius(15f)
        binding.iconC.setOnClickListener {
            NavUiHelper.navigator.openMainTabTwo(context)
        }
        binding.iconB.setOnClickListener { NavUiHelper.navigator.openMainTabThree(requireActivity()) }
        binding.labelB.setOnClickListener {
            tipManager?.showTipDialog()
        }
        binding.iconA.setOnClickListener {
            binding.leftBar.isVisible = false
            // Once cleared, onResume hides the bar instead of re-checking notifications for this
            // fragment instance.
            isTipShowing = false
            tipManager?.saveLastCloseTime(System.currentTimeMillis())
        }
        // Swallows clicks so they do not reach the views underneath
        binding.labelC.setOnClickListener {
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_session, container, false)
        tipManager = NotificationPrompt(context)
        App.testMode = tipManager!!.isNotificationsEnabled()

        isTipShowing = tipManager?.shouldShowTip() ?: true
        initButtonClicks()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (isTipShowing) {
            val isNotifyEnabled = tipManager?.isNotificationsEnabled() ?: false
            // The bar shows only while notifications are off, so enabling them and returning hides
            // it.
            binding.leftBar.isVisible = !isNotifyEnabled
            App.testMode = isNotifyEnabled

        } else {
            binding.leftBar.gone()
        }
    }
}
