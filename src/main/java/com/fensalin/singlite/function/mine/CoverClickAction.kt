/*
 * Handles a tap on the profile cover, reading the user and cover list from the host fragment's
 * view model. The profile's owner with no covers is sent to the cover editor. When covers exist,
 * showAlbum opens the album viewer at the current cover index, flagged with whether the viewer is
 * the owner. A visitor tapping an empty cover gets no response.
 */
package com.fensalin.singlite.function.mine

import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.mine.album.old.AlbumDetailActivity
import com.fensalin.singlite.function.mine.cover.EditCoverActivity
import com.fensalin.singlite.function.mine.repo.MineService
import app.util.ActivityStack
import app.model.MediaFile

internal class CoverClickAction(
    private val `$host`: MineFragment,
    private val `$view`: ComposeView,
) : Function0<Unit> {
    override fun invoke() {
        // With no user loaded the tap does nothing, since every branch needs the uid.
        val user: UserBean = MineFragment.getViewModel(`$host`).uiState.value.userBean ?: return
        val coverList: List<MineService.SingleCoverBean> = MineFragment.getViewModel(`$host`).uiState.value.coverList

        if (MineFragment.getViewModel(`$host`).isMe) {
            if (coverList.isEmpty()) {
                val fragment: Fragment = `$host`
                val context: Context = fragment.requireContext()
                fragment.startActivity(EditCoverActivity.createIntent(context, user.uid))
            } else {
                showAlbum(`$host`, `$view`, true)
            }
        } else {
            if (coverList.isNotEmpty()) {
                showAlbum(`$host`, `$view`, false)
            }
        }
    }

    private fun showAlbum(
        fragment: MineFragment,
        view: ComposeView,
        isFromUserSpace: Boolean,
    ) {
        // The user and cover list are read again from the view model rather than passed in, so the
        // intent reflects the state at the moment it is built.
        val user: UserBean = MineFragment.getViewModel(fragment).uiState.value.userBean ?: return
        val covers: List<MineService.SingleCoverBean> = MineFragment.getViewModel(fragment).uiState.value.coverList

        val intent: Intent = Intent(view.context, AlbumDetailActivity::class.java)
        // Each cover becomes a MediaFile with the cover's id and path plus the profile's uid. The
        // list is wrapped in an ArrayList so it can go into the intent extra.
        intent.putExtra("photo_list", ArrayList<MediaFile>(covers.map {
            MediaFile().apply {
                mediaId = it.id
                userId = user.uid
                filePath = it.cover
            }
        }))

        intent.putExtra("photo_position", MineFragment.getViewModel(fragment).uiState.value.coverIndex)
        intent.putExtra("isFromUserSpace", isFromUserSpace)
        intent.putExtra("uid", user.uid)
        ActivityStack.startSafely(fragment.requireContext(), intent)
    }
}
