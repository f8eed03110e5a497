/*
 * Hosts the profile-editing Compose screen and routes each tapped field to its editor: a cropped
 * photo pick for the portrait, separate activities for nick and sign, and dialog fragments for
 * sex, birthday and zone. Editors are opened only once the view model's uiState holds a user, and
 * they are seeded with its current values. Portrait changes run through EventDispatcher events. A
 * picked photo shows a loading dialog and starts UploadHeadPhotoTask. The upload-finished event
 * then writes the new headImg back through the view model.
 */
package com.fensalin.singlite.function.mine.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.edit.changearea.ChangeAreaDialogFragment
import com.fensalin.singlite.function.mine.edit.editbirthday.EditBirthdayDialogFragment
import com.fensalin.singlite.function.mine.edit.editnick.EditNickActivity
import com.fensalin.singlite.function.mine.edit.editsex.EditSexDialogFragment
import com.fensalin.singlite.function.mine.edit.editsign.EditSignActivity
import dagger.hilt.android.AndroidEntryPoint
import dialog.LoadingDialogManager
import app.eventbus.EventDispatcher
import app.camera.PhotoPicker2
import app.profileedit.EditDataScreenKt.EditDataScreen
import app.profileedit.EditProfileField
import app.billing.UploadHeadPhotoTask
import app.ext.showToast
import app.util.ResourceProvider
import app.util.ThreadPools
import g0.ComposerShim
import androidx.compose.runtime.currentComposer

@AndroidEntryPoint
class EditDataActivity : Hilt_EditDataActivity() {

    /**
     * Hilt supplies this view model, and the intent's "uid" extra reaches its SavedStateHandle,
     * which is how the screen knows which user to observe.
     */
    private val viewModel by viewModels<EditDataViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded so that the crop flow started by PhotoPicker2.startCropDefault
        // for the Header field receives its outcome.
        PhotoPicker2.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            EditDataScreen(
                viewModel,
                { onBackPressedDispatcher.onBackPressed(); Unit },
                { type ->
                    val viewModel = viewModel
                    // Until the repository emits a user, uiState is null, so taps are ignored
                    // rather than opening editors with no data to prefill.
                    if (viewModel.uiState.value == null) {
                        return@EditDataScreen Unit
                    }
                    when (type) {
                        EditProfileField.Header -> {
                            PhotoPicker2.startCropDefault(this, "portrait.jpg")
                        }

                        EditProfileField.NickName -> {
                            startActivity(
                                EditNickActivity.createIntent(
                                    this,
                                    viewModel.uiState.value?.nick ?: ""
                                )
                            )
                        }

                        EditProfileField.Sex -> {
                            val fragment = EditSexDialogFragment.create()
                            fragment.show(supportFragmentManager, "EditSexDialogFragment")
                        }

                        EditProfileField.Age -> {
                            // With no stored birthday, "2000-06-06" splits to [2000, 6, 6], which
                            // becomes year, month and day; a stored value not in numeric
                            // year-month-day form makes toInt throw.
                            val dateStrArray =
                                viewModel.uiState.value!!.birthday
                                    .let { birThday -> birThday ?: "2000-06-06" }
                                    .split("-").map { it.toInt() }
                            val fragment = EditBirthdayDialogFragment.newInstance(
                                dateStrArray[0],
                                dateStrArray[1],
                                dateStrArray[2]
                            )
                            supportFragmentManager.beginTransaction()
                                .add(fragment, "EditBirthdayDialogFragment").commit()
                        }

                        EditProfileField.Zone -> {
                            val fragment =
                                ChangeAreaDialogFragment.newInstance(viewModel.uiState.value?.zone
                                    ?: "")
                            fragment.show(supportFragmentManager, "ChangeAreaDialogFragment")
                        }

                        EditProfileField.Sign -> {
                            val signString = viewModel.uiState.value?.sign ?: ""
                            startActivity(EditSignActivity.createIntent(this, signString))
                        }

                        else -> {

                        }
                    }
                    Unit
                },
                ComposerShim.of(currentComposer), 0, 0
            )
        }
        // Registration is tied to the activity lifecycle, so the listener stops receiving events
        // once the activity is destroyed. Although the observer is added inside onCreate, it still
        // receives ON_CREATE as the lifecycle reaches CREATED.
        class LifeListener : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                // Subscribes only to the two event ids that the listener below handles.
                EventDispatcher.getInstance().register(listener, 104, 108)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                EventDispatcher.getInstance().unregister(listener)
            }
        }

        lifecycle.addObserver(LifeListener())
    }

    /**
     * Created at construction, so the instance registered in onCreate is the same one unregistered
     * in onDestroy.
     */
    private val listener = EventDispatcher.EventListener {
        when (it.id) {
            // portrait upload finished
            104 -> {
                // The loading dialog opened for the upload is closed on every outcome, including
                // failure, before the result is checked.
                LoadingDialogManager.dismissCurrent()
                if (it.isFailed) {
                    return@EventListener
                }
                // Only an event with ignoreResult set stores payloadI as headImg and shows the
                // success toast; any other non-failed event shows the upload failure toast.
                if (it.ignoreResult) {
                    viewModel.updateUser { user ->
                        user.copy(headImg = it.payloadI as String)
                    }
                    showToast(this, getString(R.string.modify_success))
                } else {
                    showToast(this, getString(R.string.upload_portrait_fail))
                }
            }

            // new portrait picked: show progress and start the upload
            108 -> {
                LoadingDialogManager.showLoadingWithMessage(
                    this,
                    ResourceProvider.get().getString(R.string.saving),
                    false
                )
                // The upload runs on the pool's long-task executor rather than the main thread,
                // while the loading dialog stays up until the finished event dismisses it.
                ThreadPools.getInstance().executeLong(UploadHeadPhotoTask())
            }
        }
    }

    companion object {

        /**
         * The extra key must stay "uid", because EditDataViewModel reads that key from its
         * SavedStateHandle.
         */
        fun createIntent(context: Context, uid: Int): Intent =
            Intent(context, EditDataActivity::class.java).putExtra("uid", uid)
    }
}
