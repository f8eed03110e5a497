/*
 * Lists the users on the room's seats inside a parent dialog and lets the viewer mute or unmute a
 * seat, remove a user from it or open a user card. The view model's audiences LiveData feeds the
 * adapter, while the injected component's seat-index flow only forces a full rebind. Each row is
 * bound from the component's login uid and role checks, and row clicks are routed back to the
 * component. The binding must be inflated in onCreateView before setupRecyclerView and collect
 * touch it in onViewCreated.
 */
package com.fensalin.singlite.function.party.dialog.audiences

import app.analytics.collectRoomData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AudienceListDialogBinding
import app.databinding.RoundButtonBarBinding
import app.ext.dpToPxFloat
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.analytics.PartyRoomActions
import app.list.BindingAdapter
import app.list.FastViewHolder

@AndroidEntryPoint
class SeatPersonFragment : Hilt_SeatPersonFragment() {
  private lateinit var binding: AudienceListDialogBinding
  private val adapter = SeatPersonAdapter()
  private val viewModel: RoomAudienceViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With showsDialog off, the view is placed in the fragment's container instead of its own
    // dialog window.
    showsDialog = false
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = AudienceListDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    collect()
    // Runs after the observers are registered, so the fetched seat list reaches the adapter.
    viewModel.fetchSeatInfo()
  }

  private fun collect() {
    component.collectRoomData {
      // Tied to the view lifecycle, so collection stops when the view is destroyed and restarts
      // with a new view.
      viewLifecycleOwner.lifecycleScope.launch {
        launch {
          // Refresh the list only when the seat change affects the listed users
          micSeatIndexes.distinctUntilChanged { old, new ->
            !component.isAnonymousChanged(old, new, adapter.items.map { it.uid })
          }.collect {
            adapter.notifyDataSetChanged()
          }
        }
      }
    }
    viewModel.audiences.observe(viewLifecycleOwner) { users ->
      adapter.setItems(users.filter { it.userInfo != null })
      if (adapter.items.isEmpty()) {
        binding.emptyView.show()
      } else {
        binding.emptyView.hide()
      }
    }
  }

  inner class SeatPersonAdapter : BindingAdapter<SeatUser>(R.layout.item_seat_person) {
    override fun onPostBind(data: SeatUser, holder: FastViewHolder, position: Int) {
      super.onPostBind(data, holder, position)
      val userInfo = data.userInfo
      (holder.binding as RoundButtonBarBinding).apply {
        avatar.setUser(userInfo)
        subtitleText.text = userInfo.displayName
        titleText.text = userInfo.isPolarisOnMic.toString()
        // The mute control is hidden on the viewer's own row and for roles the component says
        // cannot have their seat changed.
        rightButton.visibility = if (
          component.loginUid == userInfo.uid || !component.canChangeSeat(userInfo.role)
        ) {
          View.GONE
        } else {
          View.VISIBLE
        }
        rightButton.setIconResource(
          if (data.mute) {
            R.drawable.room_icon_manage_silence_color_colse
          } else {
            R.drawable.room_icon_manage_silence_color
          }
        )
        // The left control appears only on other users' rows whose role the component reports as
        // admin.
        leftButton.visibility = if (component.loginUid == userInfo.uid ||
          !component.isAdmin(userInfo.role)
        ) {
          View.GONE
        } else {
          View.VISIBLE
        }
      }
    }
  }

  private fun setupRecyclerView() {
    binding.root.newShapeBackground()
      .setShapeFillColor(-0x1)
      .setShapeCornerRadii(15.dpToPxFloat(), 15.dpToPxFloat(), 0F, 0F)
    binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
    binding.emptyView.setNoDataText(R.string.seat_empty_text)
    binding.emptyView.setNoDataImage(R.drawable.comm_none_default_img_attention)
    binding.recyclerView.adapter = adapter
    // Handles clicks on child views of a row. A click with no bound item is ignored.
    adapter.setOnItemViewClickListener { item, view, _ ->
      if (item == null) return@setOnItemViewClickListener
      when (view.id) {
        R.id.btnLeave -> {
          if (item.uid == component.onlineCount) {
            component.kickSeat(item.uid)
          } else {
            component.removeUserFromSeat(item.uid)
          }
        }
        R.id.btnMute -> {
          // Acts as a toggle, where a muted seat calls setMicState(false) and an unmuted seat
          // calls setMicState(true), both for that seat's position.
          if (item.mute) {
            component.setMicState(false, item.position)
          } else {
            component.setMicState(true, item.position)
          }
        }
      }
    }
    adapter.setOnItemClickListener { item, _ ->
      val userInfo = item?.userInfo ?: return@setOnItemClickListener
      component.showUserCard(userInfo)
      (parentFragment as BasicFragment?)?.dialog?.dismiss()
    }
  }

  /**
   * Hilt field injection fills this in before the view callbacks that use it.
   */
  @Inject
  lateinit var component: PartyRoomActions
}
