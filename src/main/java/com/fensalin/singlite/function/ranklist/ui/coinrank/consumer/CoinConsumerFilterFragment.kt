/*
 * Shows a coin-consumption ranking in a Compose view and keeps a loading dialog in step with the
 * page's view model. The rank type passed to the view model comes from a filter view model shared
 * with the parent fragment, chosen by the type argument set in newInstance. Each resume calls
 * loadInitial with that value, and reloadRank switches the type on demand. The Compose content
 * gets the view model's state plus callbacks for reloading and for opening a user's profile. The
 * loading flow is collected on the view lifecycle, and onDestroyView dismisses any dialog still
 * showing.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.consumer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.fensalin.singlite.App
import com.fensalin.singlite.function.mine.MineActivity
import com.fensalin.singlite.function.ranklist.viewmodel.CoinConsumeRankSinglePageViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import rankfilter.FilterStateViewModel
import app.ranklist.RankTracker

@AndroidEntryPoint
class CoinConsumerFilterFragment : Hilt_CoinConsumerFilterFragment() {
    private val viewModel: CoinConsumeRankSinglePageViewModel by viewModels()
    /**
     * Scoped to the parent fragment so this page reads the same filter state as its parent;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val filterViewModel: FilterStateViewModel by viewModels({ requireParentFragment() })
    /**
     * Lazy so the dialog is built only once a context exists; requireContext would throw before
     * attachment.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    companion object {

        fun newInstance(type: Int): CoinConsumerFilterFragment {
            // This key must match the one read in getConsumeType.
            val args = bundleOf("key_coin_consume_type" to type)
            return CoinConsumerFilterFragment().apply {
                arguments = args
            }
        }
    }


    // Consume type 1 (also the default) reads the first filter, any other type the second one.
    private fun getConsumeType(): Int {
        // With no argument bundle the comparison is null == 1, which is false, so the second
        // filter is used; a bundle lacking the key falls back to 1.
        return if (arguments?.getInt("key_coin_consume_type",1) ==1) {
            filterViewModel.dayFilterState().value.toInt()
        } else {
            filterViewModel.monthFilterState().value.toInt()
        }
    }

    /**
     * Uses switchType rather than loadInitial, so a caller can re-query after the filter changes.
     */
    fun  reloadRank(){
        viewModel.switchType(getConsumeType())
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading on every resume refreshes the list each time the page returns to view, such as
        // after coming back from a profile.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                val type = arguments?.getInt("key_coin_consume_type")
                viewModel.loadInitial(getConsumeType())
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            // Ties disposal of the composition to the view tree's lifecycle rather than to the
            // fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                ConsumerRankKt.ConsumerRankContent(
                    Modifier.fillMaxWidth(),
                    viewModel.getState(),
                    { viewModel.isTypeTwo() },
                    {
                        viewModel.reload()
                        Unit
                    },
                    { userBean, rank ->

                        RankTracker.INSTANCE.reportRichlistClick(rank)
                        // The current user's own entry opens the profile without a source value,
                        // while any other user passes 4 as the source.
                        if (userBean.uid == App.getInstance().userId) {
                            startActivity(MineActivity.newIntent(requireContext(), userBean.uid))
                        } else {
                            startActivity(
                                MineActivity.newIntentWithSource(
                                    requireContext(),
                                    userBean.uid,
                                    4
                                )
                            )
                        }
                        Unit
                    },
                    g0.ComposerShim.of(currentComposer), 0, 0
                )

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection is cancelled when the view is
            // destroyed.
            viewModel.getState().loadingFlow.collect {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }

    }

    override fun onDestroyView() {
        // Dismissing here keeps a dialog shown by a last true emission from outliving the view.
        loadingDialog.dismiss()
        super.onDestroyView()
    }
}
