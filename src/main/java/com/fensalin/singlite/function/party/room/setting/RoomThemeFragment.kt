/*
 * Shows the room themes in a three-column grid, lets the user mark one and saves it through a
 * RoomSettingViewModel shared across the room-setting navigation graph. onCreateView inflates the
 * layout and registers the fragment as the click listener; onViewCreated builds the grid, starts
 * collecting themes and edit events, and only then requests the theme list. The current choice
 * lives in the adapter's selectedTheme, which the item click, the theme collector and the save
 * click all read or write. A save shows a dialog, and the next text event from the view model
 * closes it and shows a toast.
 */
package com.fensalin.singlite.function.party.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.RoomTheme
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FrRoomThemeBinding
import app.databinding.ImageRowBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.getStringRes
import app.ext.showFragmentToast
import app.image2.ImageLoader
import app.image2.ImageRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.party.tracking.RoomEventTracker
import app.util.GridSpacingItemDecoration

@AndroidEntryPoint
class RoomThemeFragment : Hilt_RoomThemeFragment() , View.OnClickListener{

    private val tracker = RoomEventTracker()

    private lateinit var binding: FrRoomThemeBinding
    /**
     * Scoped to the nav_room_setting_home graph, so the same instance lives as long as that
     * graph's back stack entry.
     */
    private val viewModel by hiltNavGraphViewModels<RoomSettingViewModel>(R.id.nav_room_setting_home)

    private val themeAdapter = ThemeAdapter()

    /**
     * Both collectors run in the view lifecycle scope, so they stop when the view is destroyed.
     * The receiver of configureAudio's block supplies roomSettings.
     */
    private fun observeRoomData() {
        viewModel.configureAudio {
            viewLifecycleOwner.lifecycleScope.launch {
                launch {
                    viewModel.themesState.collectLatest { themes ->
                        // Keep the current selection, otherwise start from the room's saved theme
                        val themeId = if (themeAdapter.selectedTheme == null) this@configureAudio.roomSettings.value?.properties?.themeId ?: 0 else themeAdapter.selectedTheme?.id ?: 0
                        // Matching by id lets a reloaded list replace the old object. For example,
                        // if themeId resolves to 0 and no theme has id 0, the selection becomes
                        // null.
                        val selectedTheme = themes.firstOrNull { it.id == themeId }
                        themeAdapter.selectedTheme = selectedTheme
                        // The selection is set before the items so the rebinding already sees it.
                        themeAdapter.setItems(themes)
                    }
                }

                launch {
                    // Only TextEvent is handled; other events are ignored.
                    viewModel.eventState.collect{
                        if (it is RoomEditEvent.TextEvent){
                            dismissDialog()
                            // Empty or null text means success and shows the success string; any
                            // other text is shown as is.
                            showFragmentToast(this@RoomThemeFragment, if (it.text.isNullOrEmpty()) getStringRes(R.string.change_room_theme_success) else it.text)
                            if (it.text.isNullOrEmpty()){
                                // Only a successful change resets the state to idle.
                                viewModel.handleIntent(RoomEditState.IdleState.INSTANCE)
                            }
                        }
                    }
                }
            }

        }
    }


    private fun setupRecyclerView() {
        binding.themeList.layoutManager = GridLayoutManager(context, 3)
        binding.themeList.addItemDecoration(GridSpacingItemDecoration(3, dpToPx(10), false))
        binding.themeList.adapter = themeAdapter
        themeAdapter.apply {
            // Tapping only changes the local selection; nothing is saved until themeSubtitleText
            // is clicked.
            setOnItemClickListener { data, _ ->
                selectedTheme = data
                // A full refresh rebinds both the old and the new selected cells.
                notifyDataSetChanged()
            }
        }
    }

    override fun onClick(view: View?) {
        when(view){
            binding.backButton -> {
                findNavController().popBackStack()
            }
            // themeSubtitleText acts as the save action.
            binding.themeSubtitleText ->{
                val changeTheme = themeAdapter.selectedTheme
                // With no selection, no dialog is shown and no request is sent.
                if (changeTheme == null) return
                // The dialog opens before the request and is closed by the next TextEvent.
                showDialog()
                viewModel.changeTheme(changeTheme.id)
                tracker.trackRoomBackgroundSave(changeTheme.id)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FrRoomThemeBinding.inflate(inflater, container, false).apply {
            setClickListener(this@RoomThemeFragment)
        }
        // Exposure is tracked each time the view is created.
        tracker.trackRoomBackgroundExposure()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeRoomData()
        // Called after the collectors are launched.
        viewModel.fetchRoomTheme()
    }


    class ThemeAdapter : BindingAdapter<RoomTheme>(R.layout.item_room_theme) {

        /**
         * Compared with == against each bound item to decide its highlight.
         */
        var selectedTheme: RoomTheme? = null

        override fun onPostBind(item: RoomTheme, holder: FastViewHolder, position: Int) {
            super.onPostBind(item, holder, position)
            val binding = holder.getBinding<ImageRowBinding>()
            // The preview is loaded blurred with a 15 dp radius and falls back to
            // default_theme_pic.
            ImageLoader.getInstance().display(
                binding.thirdImage, ImageRequest.Builder()
                    .setUrl(item.preview)
                    .setFallbackId(R.drawable.default_theme_pic)
                    .setBlurRadius(dpToPx(15))
                    .setThumbnailEnabled(true)
                    .build()
            )

            // The selected item gets firstImage selected, secondImage visible and a
            // primary-colored caption; the others get a gray caption.
            binding.firstImage.isSelected =  selectedTheme ==  item
            binding.secondImage.isVisible = selectedTheme == item
            binding.captionText.text = item.name
            binding.captionText.setTextColor(colorOf(if (selectedTheme ==  item) R.color.primary_color else R.color.font_gray))
        }
    }
}
