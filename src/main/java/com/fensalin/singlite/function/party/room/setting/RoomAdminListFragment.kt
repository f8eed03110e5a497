/*
 * Shows a paged list of users, backed by a RoomSettingViewModel that is shared across the
 * nav_room_setting_home graph. onViewCreated sets up the list, starts collecting the view model's
 * flows, clears the adapter and asks for the first page at offset 0. Each result from getRoleList
 * adds users, moves the offset and turns load more on or off. Tapping a row's submit button calls
 * setRole for that user, and a UserSelected event from getProfile removes that user from the list.
 */
package com.fensalin.singlite.function.party.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProfileHeaderBinding
import app.databinding.RoomAdminListFragmentBinding
import app.party.event.PartyAction
import kotlinx.coroutines.launch
import app.list.FastViewHolder

@AndroidEntryPoint
class RoomAdminListFragment : Hilt_RoomAdminListFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: RoomAdminListFragmentBinding

    /**
     * Offset sent to updateSeat; it is reset to 0 each time the view is created and moved forward
     * by setStart after each response.
     */
    private var start = 0

    private val viewModel: RoomSettingViewModel by hiltNavGraphViewModels(R.id.nav_room_setting_home)

    private fun collect() {
        viewModel.collectEvent {
            // Both collectors run in the view lifecycle scope, so they are cancelled when the view
            // is destroyed and started again by the next onViewCreated.
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    getProfile().collect { event ->
                        if (event is PartyAction.UserSelected) {
                            // Removal depends on UserModel equality with the event's user; if no
                            // entry matches, nothing is removed but the list is still redrawn.
                            adapter.data.remove(event.user)
                            adapter.notifyDataSetChanged()
                            if (adapter.data.isEmpty()) {
                                binding.emptyView.showEmpty()
                            } else {
                                binding.emptyView.hide()
                            }
                        }
                    }
                }
                launch {
                    getRoleList().collect { result ->
                        val response = result.response_data
                        if (response != null) {
                            // The next offset is the response's own start plus the count it
                            // returned, so start 20 with num 10 gives 30.
                            setStart(response.start + response.num)
                            // A finished value of 1 turns load more off; any other value leaves it
                            // on.
                            adapter.setLoadMoreEnabled(response.finished != 1)
                            adapter.addData(response.ulist)
                        } else {
                            // A null payload on an empty list shows only the empty view, not a
                            // load-more failure.
                            if (adapter.data.isNotEmpty()) {
                                adapter.loadMoreFail()
                            }
                        }
                        adapter.notifyDataSetChanged()
                        if (adapter.data.isEmpty()) {
                            binding.emptyView.showEmpty()
                        } else {
                            binding.emptyView.hide()
                        }
                    }
                }
            }
        }
    }

    /**
     * Created with the fragment rather than the view, so its rows outlive a view rebuild until
     * onViewCreated clears them.
     */
    private val adapter = AdminUserAdapter()

    private fun setupList() {
        binding.adminList.setAdapter(adapter)
        adapter.setOnItemClickListener { item ->
            viewModel.setRole(item.uid, 10)
        }
        binding.adminList.setLayoutManager(LinearLayoutManager(requireContext()))
        // Load the next page starting at the current offset
        adapter.setOnLoadMoreListener {
            // Reads start when the listener fires, so it uses the offset set by the latest
            // response.
            viewModel.updateSeat(viewModel.myRole, roomType, start, 10)
        }
    }

    fun setStart(start: Int) {
        this.start = start
    }

    private val roomType = 400

    class AdminUserAdapter : BaseListAdapter<UserModel>() {
        init {
            // Starts with an empty mutable list so that remove, clear and addData have a list to
            // act on.
            setData(mutableListOf())
        }


        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The cast expects item_admin_user to inflate a ProfileHeaderBinding; any other
            // binding type throws ClassCastException here.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_admin_user,
                parent,
                false
            ) as ProfileHeaderBinding
            val vh = FastViewHolder(binding)
            // Only the submit button triggers the item callback, not the whole row.
            binding.submitButton.setOnClickListener {
                onItemClicked(vh, this, it)
            }
            return vh
        }

        override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position) ?: return
            with((holder as FastViewHolder).binding as ProfileHeaderBinding) {
                avatarView.setUser(item)
                nameText.text = item.nameWithLabel
            }
        }


        private fun onItemClicked(holder: FastViewHolder, it: AdminUserAdapter, view: View?) {
            // The position is read at click time, so it stays correct after rows are removed;
            // NO_POSITION during a pending layout change drops the click.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                it.itemClickListener?.invoke(it.getItem(position))
            }
        }

        override fun getItemType(position: Int): Int {
            return 0
        }

        private var itemClickListener: ((item: UserModel) -> Unit)? = null

        fun setOnItemClickListener(itemClickListener: ((item: UserModel) -> Unit)?) {
            this.itemClickListener = itemClickListener
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.backButton -> findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomAdminListFragmentBinding.inflate(inflater, container, false)
        binding.emptyView.setBackgroundImg(R.drawable.comm_none_default_img_blacklist_black)
        binding.emptyView.setTextColor(
            App.resolveColor(R.color.pure_white_60)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setClickListener(this)
        setupList()
        collect()
        // Clearing rows and resetting start before the first request keeps rows from an earlier
        // view off screen and makes the first page begin at offset 0.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        this.start = 0
        viewModel.updateSeat(viewModel.myRole, roomType, this.start, 10)
    }
}
