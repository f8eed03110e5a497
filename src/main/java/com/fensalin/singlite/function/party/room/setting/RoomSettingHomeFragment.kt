/*
 * Shows the room settings home screen: it inflates the layout, styles its panels, loads the
 * blurred room cover, and keeps the rows up to date by collecting flows from RoomSettingViewModel.
 * The view model is tied to the nav_room_setting_home back stack entry, so the other destinations
 * in that graph share one instance with this screen. onViewCreated runs bindViews, then
 * collectRoomFlows, then fetchRoleUsersCount, so the collectors are running before the count
 * request goes out. A cover change takes this path: a tap on the avatar starts a crop,
 * onActivityResult hands the result to PhotoPicker2, a FileEvent on eventState starts uploadCover,
 * and changePicState shows the new image.
 */
package com.fensalin.singlite.function.party.room.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.analytics.PartyTypes
import app.camera.PhotoPicker2
import app.databinding.RoomSettingHomeBinding
import app.ext.toColor
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.toStr
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadii
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.showFragmentToastRes
import app.image2.ImageLoader
import app.image2.ImageRequest
import com.fensalin.joyparty.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

class RoomSettingHomeFragment : Hilt_RoomSettingHomeFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; any access before that throws, so every use must come after the view is
     * created.
     */
    private lateinit var binding: RoomSettingHomeBinding

    // The view model is shared through the room setting navigation graph's back stack entry.
    private val navEntry by lazy { findNavController().getBackStackEntry(R.id.nav_room_setting_home) }
    /**
     * Both producers read navEntry, so the view model lives as long as the graph's back stack
     * entry, not this fragment. It is resolved on the first getViewModelInstance call, which
     * happens in bindViews.
     */
    private val viewModelLazy = createViewModelLazy(
        RoomSettingViewModel::class,
        storeProducer = {
            navEntry.viewModelStore
        },
        factoryProducer = {
            HiltViewModelFactory(requireActivity(), navEntry)
        },
    )

    /**
     * The lazy caches the value, so every call returns the same instance.
     */
    private fun getViewModelInstance(): RoomSettingViewModel {
        return viewModelLazy.value
    }

    /**
     * All collectors run in viewLifecycleOwner's scope, so they are cancelled when the view is
     * destroyed and never touch a stale binding.
     */
    private fun collectRoomFlows() {
        // Inside this block, onlineTotal, roomId, roomSettings and hostUser are read from the
        // receiver that configureAudio supplies.
        getViewModelInstance().configureAudio {
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    // collectLatest drops an unfinished update when a newer value arrives.
                    onlineTotal.collectLatest {
                        binding.item15Text.text = PartyTypes.INSTANCE.getPartyName(it)
                    }
                }
                launch {
                    roomId.collectLatest {
                        // A value of 0 shows the auto text; any other value, such as 5, shows the
                        // apply text.
                        if (it == 0) {
                            binding.item7Text.text = R.string.mic_authority_auto.toStr()
                        } else {
                            binding.item7Text.text = R.string.mic_authority_apply.toStr()
                        }
                    }
                }
                launch {
                    roomSettings.collectLatest {
                        if (it != null) {
                            // Type 1 shows the anyone text even when a password is set. Otherwise
                            // a non-empty passwd such as "1234" is formatted into the text with
                            // Locale.US, and a null or empty one gives the plain text. A null
                            // settings value leaves the row unchanged.
                            val text = if (it.type == 1) {
                                R.string.anyone.toStr()
                            } else if (!it.passwd.isNullOrEmpty()) {
                                String.format(
                                    Locale.US,
                                    R.string.enter_by_passward_s.toStr(),
                                    it.passwd,
                                )
                            } else {
                                R.string.enter_by_passward.toStr()
                            }
                            binding.item4Text.text = text
                        }
                    }
                }
                launch {
                    hostUser.collectLatest {
                        // Each emission re-runs the permission check with the user's role.
                        binding.lyAdmin.isVisible = getViewModelInstance().checkPermission(it.role)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                getViewModelInstance().roleUsersState.collectLatest { dto ->
                    binding.tvAdminCount.isVisible = dto != null
                    binding.tvAdminCount.text = dto?.admin.toString()
                }
            }
            launch {
                // collect, not collectLatest, so no event is skipped. Only FileEvent is acted on:
                // loading is dismissed and the file is uploaded under myRole.
                getViewModelInstance().eventState.collect {
                    if (it is RoomEditEvent.FileEvent) {
                        getViewModelInstance().dialogHolder.dismissLoading()
                        getViewModelInstance().uploadCover(getViewModelInstance().myRole, it.file)
                    }
                }
            }
            launch {
                getViewModelInstance().changePicState.collect {
                    // Loading is dismissed on every emission. The toast and the new image appear
                    // only when response_data is non-null and its rid equals myRole.
                    getViewModelInstance().dialogHolder.dismissLoading()
                    val data = it.response_data
                    if (data != null && data.rid == getViewModelInstance().myRole) {
                        showFragmentToastRes(this@RoomSettingHomeFragment, R.string.modify_success)
                        ImageLoader.getInstance().display(
                            binding.avatarImage,
                            ImageRequest.Builder()
                                .setBlurRadius(15.dpToPx())
                                .setFallbackId(R.drawable.default_imageview_placeholder)
                                .setThumbnailEnabled(true)
                                .setUrl(data.pic_url)
                                .build(),
                        )
                    }
                }
            }
        }
    }

    private fun bindViews() {
        binding.setClickListener(this)
        // Both values are the same 15dp radius as a float; tvChangeCover passes 0 for its first
        // two radii and this radius for the last two.
        val round = 15.dpToPxFloat()
        binding.tvChangeCover.newShapeBackground().setShapeFillColor(R.color.black_50.toColor())
            .setShapeCornerRadii(0f, 0f, round, round)
        binding.vBaseInfoBg.newShapeBackground()
            .setShapeFillColor(R.color.pure_white_3.toColor()).setShapeCornerRadius(round)
        binding.vUserSettingBg.newShapeBackground().setShapeFillColor(R.color.pure_white_3.toColor())
            .setShapeCornerRadius(round)
        binding.vPermissionBg.newShapeBackground().setShapeFillColor(R.color.pure_white_3.toColor())
            .setShapeCornerRadius(round)
        binding.vReadTip.newShapeBackground()
            .setShapeFillColor(R.color.color_F87099.toColor()).setShapeCornerRadius(3.5.dpToPxFloat())
        // Uses the current roomSettings snapshot, so a null value passes a null URL. Later cover
        // changes are drawn by the changePicState collector.
        getViewModelInstance().configureAudio {
            ImageLoader.getInstance().display(
                binding.avatarImage,
                ImageRequest.Builder()
                    .setBlurRadius(15.dpToPx())
                    .setFallbackId(R.drawable.comm_default_img_room)
                    .setPlaceholder(R.drawable.comm_default_img_room)
                    .setThumbnailEnabled(true)
                    .setUrl(roomSettings.value?.picUrl)
                    .build(),
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, then the result is passed to PhotoPicker2 together with this fragment
        // and the constant 108.
        super.onActivityResult(requestCode, resultCode, data)
        PhotoPicker2.handleActivityResult(
            requireActivity(), this, requestCode, resultCode, data, 108
        )
    }

    override fun onClick(v: View) {
        // Views are matched by identity against the binding; a click on any other view does
        // nothing.
        when (v) {
            binding.item1Text ->
                findNavController().navigate(R.id.nav_admin_list)

            binding.backImage -> {
                // Back sends IdleState to the view model instead of popping the navigation stack
                // here.
                getViewModelInstance().handleIntent(RoomEditState.IdleState.INSTANCE)
            }

            binding.item11Text -> findNavController().navigate(R.id.nav_room_theme)
            // Starts a crop that writes "room_cover.jpg", passing 1080 for all four size
            // arguments.
            binding.avatarImage -> PhotoPicker2.startCropFromFragment(
                this,
                "room_cover.jpg", 1080, 1080, 1080, 1080
            )

            // item9Text and item10Text open the same destination and differ only in the "type"
            // argument, 1 or 2; the ban list rows below do the same.
            binding.item9Text -> findNavController().navigate(
                R.id.nav_room_edit, bundleOf("type" to 1)
            )

            binding.item10Text -> findNavController().navigate(
                R.id.nav_room_edit, bundleOf("type" to 2)
            )

            binding.item12Text -> getViewModelInstance().dialogHolder.showPlayMode()
            binding.item5Text -> getViewModelInstance().dialogHolder.showEnterAuthority()
            binding.item8Text -> getViewModelInstance().dialogHolder.showSeatAuthority()
            binding.item13Text -> findNavController().navigate(
                R.id.nav_ban_list, bundleOf("type" to 1)
            )

            binding.item6Text -> findNavController().navigate(
                R.id.nav_ban_list, bundleOf("type" to 2)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = RoomSettingHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are styled and the cover is loaded before the flows start filling the rows.
        bindViews()
        collectRoomFlows()
        getViewModelInstance().fetchRoleUsersCount()
    }

}
