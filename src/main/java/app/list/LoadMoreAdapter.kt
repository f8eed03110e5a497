/*
 * Renders the Paging footer row for each load state: a running icon with loading text while
 * loading, the caller's status text when not loading, and a tappable reload text on error.
 * onCreateViewHolder inflates the item binding, and onBindViewHolder switches on the LoadState.
 * setStatusText stores the text that the next NotLoading bind shows.
 */
package app.list

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.ext.getStringRes
import app.databinding.ItemBadgeBinding as ItemLoadStateBinding
import com.fensalin.joyparty.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LoadMoreAdapter(
  private val retryAction: () -> Unit
) :
  LoadStateAdapter<BindingViewHolder<ItemLoadStateBinding>>() {
  /**
   * Both texts are read from resources once, when the adapter is built.
   */
  private var loadingText = getStringRes(R.string.loading)
  private var reloadText = getStringRes(R.string.load_more_reload)
  /**
   * Null until setStatusText is called; null or empty hides the icon when not loading.
   */
  private var statusText: String? = null

  @SensorsDataInstrumented
  private fun onRetryClick(view: View) {
    retryAction.invoke()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  override fun onBindViewHolder(holder: BindingViewHolder<ItemLoadStateBinding>, loadState: LoadState) {
    val itemBinding = holder.binding

    when (loadState) {
      is LoadState.Loading -> {
        itemBinding.iconImage.visibility = View.VISIBLE
        // The cast requires the icon background to be an AnimationDrawable; each branch starts or
        // stops it, so it animates only while loading.
        val animationDrawable = (itemBinding.iconImage.background as AnimationDrawable)
        animationDrawable.start()
        itemBinding.badgeText.text = loadingText
        // Clearing the listener stops a rebound row from keeping the retry tap set by an earlier
        // Error bind.
        itemBinding.badgeText.setOnClickListener(null)
      }
      is LoadState.NotLoading -> {
        if (statusText.isNullOrEmpty()) {
          itemBinding.iconImage.visibility = View.GONE
        } else {
          itemBinding.iconImage.visibility = View.VISIBLE
        }
        val animationDrawable = (itemBinding.iconImage.background as AnimationDrawable)
        animationDrawable.stop()
        itemBinding.badgeText.text = statusText
        itemBinding.badgeText.setOnClickListener(null)
      }
      is LoadState.Error -> {
        itemBinding.iconImage.visibility = View.GONE
        val animationDrawable = (itemBinding.iconImage.background as AnimationDrawable)
        animationDrawable.stop()
        itemBinding.badgeText.text = reloadText
        // Only the error state is clickable; a tap runs retryAction, then reports the click for
        // tracking.
        itemBinding.badgeText.setOnClickListener {
          onRetryClick(it)
        }
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    loadState: LoadState
  ): BindingViewHolder<ItemLoadStateBinding> {
    val binding: ItemLoadStateBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.item_load_state,
      parent,
      false
    )
    return BindingViewHolder(binding)
  }

  /**
   * Takes effect on the next NotLoading bind; rows already on screen keep their text.
   */
  fun setStatusText(status: String?) {
    this.statusText = status
  }
}
