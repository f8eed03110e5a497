/*
 * Shows the parent's friend list as checkable rows and reports the checked users back to a view
 * model owned by the parent fragment. Each emission of the friends flow rebuilds the rows, all
 * unchecked, and also toggles the empty view. A checkbox change goes through the adapter's
 * selectionListener, which updates the row's flag, sends the full checked list to the view model,
 * and then redraws that row.
 */
package com.fensalin.singlite.function.party.dialog.share

import app.analytics.PartyRoomActions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.toUserInfo
import com.fensalin.singlite.deprecate.bean.user.toUserBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.HeadPortraitCheckBinding
import app.databinding.SharePswRoomFriendsFragmentBinding
import app.ext.getStringRes
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.BindingAdapter
import app.list.FastViewHolder

@AndroidEntryPoint
class ShareFriendsFragment : Hilt_ShareFriendsFragment() {
    /**
     * isSelected is mutable because the selection listener flips it in place on the adapter's own
     * items.
     */
    data class SelectedData(var isSelected: Boolean, val user: UserBean)

    private lateinit var binding: SharePswRoomFriendsFragmentBinding
    /**
     * Scoped to the parent fragment, so the selected users are stored in the parent's view model
     * instance, not one owned by this fragment.
     */
    private val viewModel: SharePswRoomViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Inject
    lateinit var helper: PartyRoomActions

    private val adapter = ShareFriendAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes the dialog-capable fragment lay out as an ordinary embedded view rather than
        // opening its own dialog window.
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SharePswRoomFriendsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeUsers()
        viewModel.navigateBack()
    }

    private fun observeUsers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new friends list replaces the rows and clears every earlier check.
            viewModel.friends.collectLatest { beans ->
                val list = beans.map { SelectedData(false, it.userInfo.toUserBean()) }
                adapter.setItems(list)
                if (list.isEmpty())
                    binding.emptyView.show()
                else
                    binding.emptyView.hide()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // getOrNull and the index check skip NO_POSITION (-1). Posting the notify moves it out of
        // the current bind or layout pass, where RecyclerView rejects changes.
        adapter.selectionListener = { isChecked, index ->
            adapter.items.getOrNull(index)?.isSelected = isChecked
            sendSelectedUsers()
            if (index >= 0)
                binding.recyclerView.post { adapter.notifyItemChanged(index) }
        }
        binding.recyclerView.adapter = adapter
        binding.emptyView.setNoDataText(getStringRes(R.string.share_friend_empty))

    }

    // Hands the currently checked friends to the shared view model.
    private fun sendSelectedUsers() {
        // Rows [A checked, B unchecked, C checked] give [A, C] in adapter order. With nothing
        // checked, the list is empty.
        val users = adapter.items.asSequence().filter { it.isSelected }.map { it.user }.toList()
        viewModel.setUsers(users)
    }

    inner class ShareFriendAdapter : BindingAdapter<SelectedData>(R.layout.item_share_friend) {

        /**
         * Receives the new checked state and the row's adapter position at the time of the click.
         */
        var selectionListener: ((Boolean, Int) -> Unit)? = null

        override fun onPostBind(item: SelectedData, holder: FastViewHolder, position: Int) {
            val user = item.user
            val binding = holder.binding as HeadPortraitCheckBinding
            binding.avatar.setUserInfo(user.toUserInfo())
            binding.nameText.text = user.nick
            binding.idText.text = String.format(getStringRes(R.string.uid_d), user.uid)
            // Recycled holders get their check state back from the item.
            binding.checkBox.isChecked = item.isSelected
            binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                selectionListener?.invoke(isChecked, holder.bindingAdapterPosition)
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        }
    }
}
