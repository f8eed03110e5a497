/*
 * A dialog fragment pinned to the bottom of the screen that shows the clap list in Compose and
 * sends the user's taps to the view model or to navigation. onCreate sets the dialog style,
 * onCreateView builds the screen with three tap handlers, onStart sizes and places the window, and
 * onViewCreated loads data and listens for lock actions. The same view model backs the screen and
 * the action listener.
 */
package com.fensalin.singlite.function.party.dialog.anonymous

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.toObleRexUserInfo
import com.fensalin.singlite.function.party.room.anonymous.ClapListViewModel
import app.party.event.PartyAction
import kotlinx.coroutines.launch
import app.navigation.NavUiHelper
import app.billing.RelationManager

class ClapListDialog : Hilt_ClapListDialog() {
    private val viewModel by viewModels<ClapListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // ends with the view rather than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ClapListScreen(
                    viewModel = viewModel,
                    onAvatarClick = { user ->
                        viewModel.sendClap(user.toObleRexUserInfo())
                        dismiss()
                    },
                    onMessageClick = { user ->
                        if (user.isClap == 1) {
                            // An isClap value of 1 opens a chat and closes the dialog; any other
                            // value asks the view model to apply a clap and leaves the dialog
                            // open.
                            NavUiHelper.openChatWithOptions(
                                user.uid,
                                user.nick,
                                true
                            )
                            dismiss()
                        } else {
                            viewModel.applyClap(user.uid)
                        }
                    },
                    onFriendClick = { user ->
                        RelationManager.getInstance().focus(user.uid, 10000001)
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here in onStart; if dialog or its window is null, nothing is
        // changed.
        dialog?.window?.run {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A dim amount of zero leaves the content behind the dialog undimmed.
            setDimAmount(0f)
            attributes.gravity = Gravity.BOTTOM
            // Assigning attributes back to the window makes it apply the new width, height and
            // gravity.
            attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refresh()
        viewModel.configure {
            // Collecting in the view's lifecycle scope stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                it.profile.collect { action ->
                    when (action) {
                        is PartyAction.SetLock -> {
                            // Only a SetLock action that locks updates the user state at its
                            // index; unlocks and all other actions are ignored.
                            if (action.isLocked) {
                                viewModel.updateUserState(action.index)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
