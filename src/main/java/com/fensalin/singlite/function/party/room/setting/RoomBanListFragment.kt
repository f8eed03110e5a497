/*
 * Shows a paged list of users for one of two list modes and lets the user act on an entry by
 * tapping its icon. onViewCreated reads the mode, configures texts and the list, starts collecting
 * view-model flows, then requests the first page. Each roleList response appends a page and
 * advances the shared offset that later load-more requests reuse. A PartyAction.UserSelected event
 * on the profile flow removes that user, and after either update the empty-state view and tip are
 * switched.
 */
package com.fensalin.singlite.function.party.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserModel
import app.databinding.PortraitItemBinding
import app.databinding.RoomBanListBinding
import app.party.event.PartyAction
import app.ext.getStringRes
import app.ext.gone
import app.ext.visible
import kotlinx.coroutines.launch
import app.base.BaseListAdapter
import app.list.FastViewHolder

@AndroidEntryPoint
class RoomBanListFragment : Hilt_RoomBanListFragment(),View.OnClickListener {
    companion object Companion2

    /**
     * Scoped to the R.id.nav_room_setting_home navigation graph, so every fragment in that graph
     * shares this view-model instance.
     */
    private val viewModel by hiltNavGraphViewModels<RoomSettingViewModel>(R.id.nav_room_setting_home)

    /**
     * Held by the fragment rather than the view, so it keeps its data if only the view is
     * recreated; onViewCreated clears it for that reason.
     */
    private val adapter = BanUserAdapter()

    private lateinit var binding :RoomBanListBinding;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= RoomBanListBinding.inflate(inflater, container, false);
        binding.noData.setBackgroundImg(R.drawable.comm_none_default_img_blacklist_black)
        binding.noData.setTextColor(App.resolveColor(R.color.pure_white_60))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before setupList, which reads listType to choose texts and the interval.
        listType=arguments?.getInt("type", 1)?:1
        binding.setClickListener(this)
        setupList()
        // Collectors are started before the first request is sent below.
        collect()
        // Resets paging so a recreated view starts again from offset 0 with an empty list.
        offset=0;
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        viewModel.updateSeat(viewModel.myRole,refreshIntervalMs,offset, 10)
    }

    private var listType=1;
    private fun setupList(){
        // Any type other than 1 or 2 leaves the layout's texts and refreshIntervalMs at 0.
        when(listType){
            1->{
                binding.footerText.text= getStringRes(R.string.ban_speak_list);
                binding.tvTip.text= getStringRes(R.string.ban_speak_tip);
                refreshIntervalMs=2000
            }
            2->{
                binding.footerText.text= getStringRes(R.string.ban_join_list)
                binding.tvTip.text= getStringRes(R.string.lock_tip)
                refreshIntervalMs=3000
            }
        }
        binding.list.adapter=adapter
        // The second argument, 10, is passed through as it stands.
        adapter.setItemClickListener {
            viewModel.setRole(it.uid,10)
        }
        binding.list.layoutManager=LinearLayoutManager(requireContext())
        // Uses the offset saved from the previous response, so each load-more fetches the next
        // page of 10.
        adapter.setOnLoadMoreListener{
            viewModel.updateSeat(viewModel.myRole,refreshIntervalMs,offset, 10)
        }
    }

    private var offset = 0;
    /**设置好当前的分页offset*/
    fun setPageOffset(offset:Int){
        this.offset=offset
    }

    /**
     * Passed as the second argument of every updateSeat call.
     */
    private var refreshIntervalMs=0

    private fun collect(){
        viewModel.collectEvent {
           // Collection is tied to the view's lifecycle and stops when the view is destroyed.
           viewLifecycleOwner.lifecycleScope.launch {
               launch {
                   profile.collect{
                       // Removes the selected user from the list by equality, then redoes the
                       // empty-state check.
                       if(it is PartyAction.UserSelected){
                           adapter.data.remove(it.user)
                           adapter.notifyDataSetChanged()
                           val isEmpty=adapter.data.isEmpty()
                           if (isEmpty){
                               binding.noData.show()
                               binding.tvTip.gone()
                           }else{
                               binding.tvTip.visible()
                               binding.noData.hide()
                           }
                       }
                   }
               }
               launch {
                   roleList.collect { response ->
                       val data = response.response_data
                       if (data != null) {
                           // The next page starts right after this one, e.g. start 20 and num 10
                           // give offset 30.
                           setPageOffset(  data.start+data.num)
                           // Load-more stays enabled until the response reports finished as 1.
                           adapter.setLoadMoreEnabled(data.finished!=1)
                           adapter.addData(data.ulist)
                       } else {
                           // A failed request marks load-more as failed only when rows are already
                           // shown; on an empty list only the no-data view is shown.
                           if (adapter.data.isNotEmpty()) adapter.loadMoreFail()
                       }
                       adapter.notifyDataSetChanged()
                       val isEmpty=adapter.data.isEmpty()
                       if (isEmpty){
                           binding.noData.show()
                           binding.tvTip.gone()
                       }else{
                           binding.tvTip.visible()
                           binding.noData.hide()
                       }
                   }
               }
           }
        }
    }

    override fun onClick(v: View?) {
        when(v){
            // Only the back image is handled; clicks on other views do nothing.
            binding.image -> findNavController().navigateUp()
        }
    }

    class BanUserAdapter : BaseListAdapter<UserModel>() {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return DataBindingUtil.inflate<PortraitItemBinding>(inflater, R.layout.item_ban_user, parent, false).let {
                // 绑定
                FastViewHolder(it).apply {
                    // Only the icon is clickable, not the whole row.
                    it.icon.setOnClickListener {
                        // The position is read at click time; NO_POSITION, for example during a
                        // removal, skips the callback.
                        val pos = bindingAdapterPosition
                        if (pos != RecyclerView.NO_POSITION) {
                            itemClickListener?.invoke(getItem(pos))
                        }
                    }
                }
            }
        }

        override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows with no item are left unbound.
            val item = getItem(position)?:return
            (holder as FastViewHolder).binding.let {
                val binding=it as PortraitItemBinding
                binding.portrait.setUser(item)
                binding.nameText.text = item.nameWithLabel
            }
        }

        private var itemClickListener:((UserModel)->Unit)?=null

        /**
         * Starts with an empty list so the fragment can clear, remove from and append to data
         * before the first response.
         */
        init {
            setData(ArrayList())
        }
        fun setItemClickListener(listener:(UserModel)->Unit){
            itemClickListener=listener
        }
        /**
         * Every row uses one view type.
         */
        override fun getItemType(position: Int): Int {
            return 0
        }
    }
}
