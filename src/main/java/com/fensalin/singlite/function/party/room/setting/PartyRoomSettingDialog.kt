/*
 * Full-screen dialog that hosts a nested navigation graph of room settings pages. The back key
 * pops that graph first and closes the dialog only when nothing is left to pop. A dismiss event
 * from the shared view model closes it from any page.
 */
package com.fensalin.singlite.function.party.room.setting

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.fensalin.joyparty.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogRoomSettingBinding
import kotlinx.coroutines.launch
import app.util.StatusBarUtils

@AndroidEntryPoint
class PartyRoomSettingDialog : Hilt_PartyRoomSettingDialog() {

    private lateinit var binding: DialogRoomSettingBinding

    // Shared with the settings pages through the nested navigation graph's back stack entry
    private val viewModel: RoomSettingViewModel by hiltNavGraphViewModels(R.id.nav_room_setting_home)

    override fun getTheme(): Int = R.style.DialogFullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRoomSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Key code 4 is the back key; only ACTION_DOWN is consumed, so the matching ACTION_UP
        // falls through as false.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == 4 && event.action == KeyEvent.ACTION_DOWN) {
                if (!findNavController().popBackStack()) {
                    dismiss()
                }
                true
            } else {
                false
            }
        }
        // Outside taps never cancel, so closing goes through the back handling above or a dismiss
        // event.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // Pans the window instead of resizing it when the soft keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            StatusBarUtils.setStatusBarStyle(this, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the inflated layout to hold a NavHostFragment under this id, otherwise
        // it throws.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_room_setting_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Binds this controller to the container view so view-based navigation lookups inside it
        // resolve to the nested graph.
        Navigation.setViewNavController(binding.container, navController)
        navController.addOnDestinationChangedListener { _, _, _ ->
        }
        collectSettingEvents()
    }

    private fun collectSettingEvents() {
        // Collection is tied to the view lifecycle and stops when the view is destroyed; every
        // event other than DismissEvent is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventState.collect { event ->
                when(event) {
                    is RoomEditEvent.DismissEvent -> { dismiss() }
                    else -> {}
                }
            }
        }
    }
}
