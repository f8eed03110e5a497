/*
 * Shows a bottom sheet listing the user's friends and reports the friend the user taps. The list
 * is filled two ways: a worker thread loads profiles for the relation manager's friend ids and
 * posts them back, and the activity-scoped MallViewModel's friends LiveData, which search results
 * also feed, refills it. Both paths write into the same friends list that the adapter holds. A tap
 * publishes the friend to the view model's user LiveData and, in mode 1, also posts a
 * selectFriends JSON event carrying the caller's callback data, then closes the sheet. The root
 * view is cached and reused across onCreateView calls.
 */
package com.fensalin.singlite.deprecate.ui.mal.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.billing.RelationManager
import app.billing.UserInfoManager
import app.eventbus.EventDispatcher
import app.databinding.RecyclerPageBinding
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import app.util.ThreadPools
import mall.viewmodel.MallViewModel
import ui.mall.MallChooseFriendAdapter
import org.json.JSONArray
import org.json.JSONObject

class MallChooseFriendDialog : DialogFragment(), View.OnClickListener, MallChooseFriendAdapter.OnFriendClickListener {
    private var rootView: View? = null
    private lateinit var binding: RecyclerPageBinding
    private var adapter: MallChooseFriendAdapter? = null
    private var viewModel: MallViewModel? = null
    /**
     * Backing list for the adapter, which is built with this list; both fill paths clear it and
     * refill it in place, so the adapter's reference never changes.
     */
    private val friends = ArrayList<UserInfo2>()
    private var selectionMode = 0
    /**
     * Only the value 1 makes onFriendClick post the selectFriends event; any other value just
     * publishes the friend and dismisses.
     */
    private var mode = 0
    /**
     * Echoed back unchanged in the event, both under "callback" in the message and as its own
     * string payload.
     */
    private var callbackData: JSONObject? = null
    fun setCallback(callbackData: JSONObject?) {
        this.callbackData = callbackData
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setMultiple(selectionMode: Int) {
        this.selectionMode = selectionMode
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val requireActivity = requireActivity()
        // Scoped to the hosting activity, so other fragments of that activity share the friends
        // and user LiveData used here.
        viewModel = ViewModelProvider(requireActivity).get(MallViewModel::class.java!!)!!
        // Rounds only the top two corners by 14dp, matching the sheet pinned to the bottom in
        // onStart.
        BackgroundBuilder.create(binding.getRoot()!!).withColor(App.resolveColor(R.color.pure_white), 0.0f).setCornerRadii2(
            ScreenUtil.dpToPx(14.0f).toFloat(), ScreenUtil.dpToPx(14.0f).toFloat(), ScreenUtil.dpToPx(
                0.0f).toFloat(), ScreenUtil.dpToPx(
                0.0f).toFloat())
        adapter = MallChooseFriendAdapter(friends)
        adapter!!.setOnFriendClickListener(this)
        binding.recyclerList!!.setHasFixedSize(true)
        binding.recyclerList!!.layoutManager =
            LinearLayoutManager(binding.root.context)
        adapter!!.setLoadMoreEnabled(false)
        binding.recyclerList!!.adapter = adapter
        // Only loadFriendsAsync hides this spinner; the LiveData observer never does.
        binding.loadingView!!.show()
        // Profile lookup runs on a worker thread and touches views only through binding.root.post,
        // so all view changes happen on the main thread.
        ThreadPools.getInstance().executeLong { loadFriendsAsync() }
        // Observed with the fragment as owner, so this observer lives for the fragment's whole
        // lifecycle rather than the view's.
        viewModel?.friends?.observe(this, object : Observer<MutableList<UserInfo2?>?> {
            override fun onChanged(value: MutableList<UserInfo2?>?) {
                // Nulls are dropped and a null list counts as empty: [a, null, b] shows two
                // friends, while null or [] shows the no-data view.
                val it = value?.filterNotNull() ?: emptyList()
                // Cleared before the size check, so an empty result leaves the backing list empty
                // while the list view is hidden.
                friends?.clear()
                val size = it.size
                if (size == 0) {
                    binding.noDataView!!.visibility = View.VISIBLE
                    binding.recyclerList!!.visibility = View.GONE
                } else {
                    binding.recyclerList!!.visibility = View.VISIBLE
                    binding.noDataView!!.visibility = View.GONE
                    friends.addAll(it)
                    adapter?.setFriends(friends)
                    adapter?.notifyDataSetChanged()
                }
            }
        })
        binding.root.findViewById<View>(R.id.tv_search)!!.setOnClickListener(this)
        binding.emptyIcon!!.setOnClickListener(this)
        binding.subtitleText!!.setOnClickListener(this)
        // Initial state: search bar, hint and list visible, search panel and no-data view hidden;
        // the iv_back branch in onClick restores exactly this state.
        binding.root.findViewById<View>(R.id.tv_search)!!.visibility = View.VISIBLE
        binding.hintText!!.visibility = View.VISIBLE
        binding.noDataView!!.visibility = View.GONE
        binding.rootLayout!!.visibility = View.GONE
        binding.recyclerList!!.visibility = View.VISIBLE
        BackgroundBuilder.create(binding.root.findViewById<View>(R.id.tv_search)!!).withColor(App.resolveColor(R.color.color_f0f0f0),
            ScreenUtil.dpToPx(6.0f).toFloat())
        BackgroundBuilder.create(binding.root.findViewById<View>(R.id.search_layout)!!).withColor(App.resolveColor(R.color.color_f0f0f0),
            ScreenUtil.dpToPx(6.0f).toFloat())
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        val id: Int? = view?.id
        // Entering search hides the list and shows the search panel and no-data view; matches
        // later arrive through the viewModel.friends observer.
        if (id == R.id.tv_search) {
            binding.root.findViewById<View>(R.id.tv_search)!!.visibility = View.GONE
            binding.hintText!!.visibility = View.GONE
            binding.noDataView!!.visibility = View.VISIBLE
            binding.rootLayout!!.visibility = View.VISIBLE
            binding.recyclerList!!.visibility = View.GONE
        } else if (id == R.id.iv_back) {
            binding.root.findViewById<View>(R.id.tv_search)!!.visibility = View.VISIBLE
            binding.hintText!!.visibility = View.VISIBLE
            binding.noDataView!!.visibility = View.GONE
            binding.rootLayout!!.visibility = View.GONE
            binding.recyclerList!!.visibility = View.VISIBLE
        } else if (id == R.id.tv_search_friend) {
            val keyword = binding.inputField!!.text.toString()
            // Requests the first page, offset 0 and at most 20 results, for the typed keyword.
            viewModel?.searchFriends(keyword, 0, 20)
        }
        // Runs after every branch, so clicks on any view with this listener are tracked, matched
        // or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // Looks up the friends' profiles off the main thread, then fills the list on the UI thread.
    private fun loadFriendsAsync() {
        // Loads all profiles for the friend id list in one call, keyed by uid.
        val sparseArray =
            UserInfoManager.getInstance().loadUsersSparse(RelationManager.getInstance().friendList)
        binding.root.post {
            friends.clear()
            // Walks the id list rather than the loaded map, keeping the relation order; uids with
            // no loaded profile are skipped.
            for (uid in RelationManager.getInstance().friendList) {
                val userInfo = sparseArray[uid]
                if (userInfo != null) {
                    friends.add(userInfo)
                }
            }
            adapter?.notifyDataSetChanged()
            binding.loadingView!!.hide()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Style 1 is STYLE_NO_TITLE.
        setStyle(1, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // On later calls the cached root is detached from its old parent and its binding
        // recovered, keeping the current view state instead of inflating anew.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_choose_friend, viewGroup, false)
            rootView = binding.root
        } else {
            (rootView!!.parent as ViewGroup).removeView(rootView)
            binding = DataBindingUtil.getBinding(rootView!!)!!
        }
        return rootView
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onStart() {
        super.onStart()
        // Returns quietly when no dialog or window exists yet.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val attributes = window.attributes
        // OR-ing 2 adds FLAG_DIM_BEHIND and keeps existing flags; width -1 is MATCH_PARENT, height
        // is 361dp rounded up, pinned to the bottom.
        attributes.flags = attributes.flags or 2
        attributes.width = -1
        attributes.height = ScreenUtil.dipToPxCeil(361.0f)
        attributes.gravity = Gravity.BOTTOM
        window.attributes = attributes
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onFriendClick(userInfo: UserInfo2) {
        // Published in every mode, before the mode check.
        viewModel?.user?.postValue(userInfo)
        if (mode == 1) {
            val message = JSONObject()
            message.put("method", "selectFriends")
            val friendJson = JSONObject()
            friendJson.put("uid", userInfo.uid)
            friendJson.put("nick", userInfo.nick)
            friendJson.put("avatar", userInfo.headImg)
            val dataArray = JSONArray()
            dataArray.put(friendJson)
            message.put("data", dataArray)
            // With a null callbackData, org.json's put removes the "callback" key.
            message.put("callback", callbackData)
            val event = EventDispatcher.Event(8020)
            event.payloadK = message.toString()
            event.payloadG = callbackData?.toString()
            event.payloadH = "selectFriends"
            event.ignoreResult = true
            EventDispatcher.getInstance().post(event)
        }
        // Dismissed after any tap, so the data array only ever carries one friend.
        dismiss()
    }
}
