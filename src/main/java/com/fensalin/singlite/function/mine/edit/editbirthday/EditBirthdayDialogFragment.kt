/*
 * Shows a Compose birthday wheel in a dialog and turns the picked date into a year-month-day
 * string with zero-padded month and day. If `show` was given a listener, the string goes to that
 * listener and the dialog closes. Otherwise the fragment sends it to the repository of the
 * activity-scoped `EditDataViewModel`. On success it updates the cached user and dismisses; on
 * failure it shows a toast.
 */
package com.fensalin.singlite.function.mine.edit.editbirthday

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ext.showToast
import app.language.LanguageManager
import app.navigation.NavUiHelper
import app.ranklist.tabstate.EditBirthdayWheel
import network.ApiResult
import com.fensalin.singlite.function.mine.edit.EditDataViewModel
import zp.ResultUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class EditBirthdayDialogFragment : Hilt_EditBirthdayDialogFragment() {

    // Shared with the hosting activity
    private val dataViewModel: EditDataViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Holds the in-flight update so that a newer pick cancels the earlier request.
     */
    private var updateJob: Job? = null

    /**
     * Kept only in this field, not in arguments, so a recreated fragment has no listener and saves
     * through `setBirthdayOf` instead.
     */
    var birthdayListener: ((String) -> Unit)? = null

    companion object {

        fun show(
            birthday: String?,
            fragmentManager: FragmentManager?,
            listener: ((String) -> Unit)?
        ) {
            // If no manager is passed and the navigator has none, nothing is shown.
            val fm = fragmentManager ?: NavUiHelper.navigator.currentFragmentManager() ?: return

            // A null birthday falls back to a default date. The input must be three dash-separated
            // integers, so "1999-12-31" gives [1999, 12, 31]; other text throws in `toInt`, and
            // fewer parts fail the indexing below.
            val data = (birthday ?: "2000-06-06").split("-").map { it.toInt() }

            val dialog = newInstance(data[0], data[1], data[2])

            dialog.birthdayListener = listener

            fm.beginTransaction()
                .run {
                    add(dialog, "EditBirthdayDialogFragment")
                    commit()
                }
        }

        fun newInstance(year: Int, month: Int, day: Int) =
            EditBirthdayDialogFragment().apply {
                arguments = bundleOf(
                    "year" to year,
                    "month" to month,
                    "day" to day
                )
            }
    }

    private fun setBirthdayOf(newBirthday: String) {
        updateJob?.cancel()

        // Runs in `lifecycleScope`, so the request is also cancelled when the fragment is
        // destroyed.
        updateJob = lifecycleScope.launch {
            val result = dataViewModel.repo.updateBirthday(newBirthday)
            if (ResultUtils.isSuccess(result)) {
                dataViewModel.updateUser { userBean ->
                    userBean.copy(birthday = newBirthday)
                }

                dismissAllowingStateLoss()
            } else {
                // Any result not reported as success is cast to `Failure`, and its error message
                // is shown.
                requireContext().showToast((result as ApiResult.Failure).error.message)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(inflater.context).apply {

            // Releases the composition when the view's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val mViewModel = viewModel<EditBirthdayViewModel>()

                // The wheel reports a Triple of year, month and day; for example (2000, 6, 6)
                // becomes "2000-06-06".
                EditBirthdayWheel(
                    birthday = mViewModel.birthday,
                    locale = LanguageManager.getCurrentLanguage()
                ) { birthday ->

                    val newBirthday = (birthday.first.toString() + "-" +
                            String.format(Locale.US, "%02d", birthday.second) + "-" +
                            String.format(Locale.US, "%02d", birthday.third))

                    // Copied to a local so that the null check and the call see the same value.
                    val tmpFun = birthdayListener

                    if (tmpFun == null) {
                        setBirthdayOf(newBirthday)
                    } else {
                        tmpFun.invoke(newBirthday)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the caller's callback so it is not kept after the fragment ends.
        birthdayListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        birthdayListener = null
    }
}
