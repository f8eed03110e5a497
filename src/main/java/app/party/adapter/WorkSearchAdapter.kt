/*
 * Shows song work search results with author, title, listen count, cover, a like button and a
 * play/pause icon, and keeps them in step with like events and the shared media player. The
 * constructor loads the list, registers for dispatcher events 6205 and 6206 and adds itself as a
 * player listener; release undoes both. A like event carries a Bundle with a song id, which is
 * matched against each work's workKey to set hasLike and redraw that row. Player callbacks are
 * forwarded to PlayerControls, and song change, play state and stop also post a handler task that
 * updates the playing work id and redraws the whole list.
 */
package app.party.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.common.runIfLogin
import app.databinding.ItemSearchWorkPagedBinding
import app.eventbus.EventDispatcher
import app.image.ImageOptions
import app.image2.ImageLoader
import app.image3.ViewUtils
import app.base.BaseListAdapter
import app.media.PlayerControls
import app.music.Work
import app.music3.LikeManager
import app.navigation.NavUiHelper
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import app.util.ThreadPools
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.service.MediaService
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WorkSearchAdapter(
    private val context: Context,
    private val works: List<Work>
) : BaseListAdapter<Work>(), EventDispatcher.EventListener, MediaService.PlayerCallback {

    /**
     * Both fields hold work ids, not list positions, with -1 meaning none. onBindHolder compares
     * selectedIndex with Work.id to pick the pause icon, and previousIndex keeps the last id so
     * that restorePlayState can put it back.
     */
    private var previousIndex: Int = -1
    private var selectedIndex: Int = -1


    init {
        setItems(works)
        EventDispatcher.getInstance().register(this, 6206, 6205)
        App.getInstance().mediaService?.addPlayerListener(this)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView =
            LayoutInflater.from(context).inflate(com.fensalin.joyparty.R.layout.item_search_work_paged, parent, false)
        return WorkViewHolder(convertView)
    }


    private fun onSongEvent(event: EventDispatcher.Event, isLike: Boolean) {
        // event.result must be a Bundle, or the cast throws; getInt yields 0 when extra_song_id is
        // absent.
        val bundle = event.result as Bundle
        val songId = bundle.getInt("extra_song_id")
        // Only the matched row is redrawn; -1 means no work carries that song.
        markPlayingSong(songId, isLike).takeIf { it != -1 }
            ?.let { notifyItemChanged(it) }
    }


    // Updates the like state of the work whose song matches songId; returns its position or -1
    private fun markPlayingSong(songId: Int, isLike: Boolean): Int {
        // An empty list returns -1 at once. Otherwise only the first work whose song id matches is
        // changed, e.g. songId 42 on the third row sets that work's hasLike and returns 2.
        if (ViewUtils.isListEmpty(data)) {
            return -1
        }

        for (i in 0 until itemCount) {
            val work = getItem(i)
            val song = work?.workKey
            if (work != null && song != null && song.id == songId) {
                work.hasLike = isLike
                return i
            }
        }

        return -1
    }


    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val work = getItem(position)
        holder as WorkViewHolder

        holder.binding.run {
            tagText.text = work?.user?.nick
            subtitleText.text = work?.workKey?.title
            titleText.text = "${work?.listenCount ?: 0}"
            // The action image shows only when typeFlag is 1.
            actionImage.isVisible = work?.typeFlag == 1
            // Variant works load mvCover; all others, a null work included, load songCover.
            if(work?.isVariant==true){
                ImageLoader.getInstance().displayUrlWithRequest(avatarImage, work?.mvCover, ImageOptions.DEFAULT)
            }else{
                ImageLoader.getInstance().displayUrlWithRequest(avatarImage, work?.songCover, ImageOptions.DEFAULT)
            }
            // isLiked is captured at bind time and passed to onFavoriteClick, so a tap acts on the
            // state shown until a 6205 or 6206 event rebinds the row.
            val isLiked = work?.hasLike == true
            setFavoriteIcon(coverImage, isLiked)
            // A row shows pause when its work id equals selectedIndex, e.g. selectedIndex 17 marks
            // the work whose id is 17.
            val isPlaying = work != null && work.id == selectedIndex
            setPlayIcon(badgeImage, isPlaying)
            holder.itemView.setOnClickListener { v ->
                onPlayClick(work)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            coverImage.setOnClickListener { v ->
                onFavoriteClick(isLiked, work)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    override fun getItemType(position: Int): Int = 0

    inner class WorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSearchWorkPagedBinding.bind(itemView)
        init {
            // Backgrounds are set once per holder rather than on each bind: a top-to-bottom
            // gradient with 15dp corners on the divider and a 7.57dp rounded fill on the root.
            binding.dividerView.background =
                GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,intArrayOf(App.resolveColor(R.color.black_0), App.resolveColor(R.color.black_66))).apply {
                    cornerRadius = ScreenUtil.dpToPx(15f).toFloat()
                }
            BackgroundBuilder.forView(binding.rootLayout).withColor(App.resolveColor(R.color.pure_white_20),ScreenUtil.dpToPx(7.57f))
        }
    }

    /**
     * Both registrations from init are undone only here.
     */
    override fun release() {
        super.release()
        EventDispatcher.getInstance().unregister(this)
        App.getInstance().mediaService?.removePlayerListener(this)
    }

    override fun onEvent(e: EventDispatcher.Event?) {
        when (e?.id) {
            // Both like events are handled only when ignoreResult is true; 6205 marks the song
            // liked and 6206 marks it unliked.
            6205 -> {
                e?.takeIf { it.ignoreResult }?.also { onSongEvent(it, true) }
            }

            6206 -> {
                if (e?.ignoreResult == true) {
                    onSongEvent(e, false)
                }
            }
        }
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        PlayerControls.setLooping(this, isPlaying)
        // The state change is posted to the handler, so it runs after this callback returns, and
        // notifyDataSetChanged runs on that handler's thread.
        ThreadPools.getInstance().handler.post { restorePlayState(isPlaying) }
    }


    private fun restorePlayState(isPlaying: Boolean) {
        // Playing moves the current id into previousIndex and clears selectedIndex, and not
        // playing restores it: with selectedIndex 17, playing leaves previous 17 and selected -1,
        // and a later false sets selected back to 17.
        if (isPlaying) {
            previousIndex = selectedIndex
            selectedIndex = -1
        } else {
            selectedIndex = previousIndex
        }

        notifyDataSetChanged()
    }

    override fun onSongPrepared(song: Work?) {

        PlayerControls.setCallback(this, song)
    }

    override fun onSongReady(song: Work?) {

        PlayerControls.setListener(this, song)
    }

    override fun onPositionChanged(position: Int) {

        PlayerControls.seekTo(this, position)
    }

    override fun onSyncChanged(isMute: Boolean) {

        PlayerControls.setMuted(this, isMute)
    }

    override fun onPrepared2() {

        PlayerControls.start(this)
    }

    override fun onCompleted() {

        PlayerControls.release(this)
    }

    override fun onStopped() {

        PlayerControls.pause(this)

        // Clearing is posted like the other state changes, so it runs after this callback returns.
        ThreadPools.getInstance().handler.post { clearPlayingIndex() }
    }

    private fun clearPlayingIndex() {
        selectedIndex = -1
        notifyDataSetChanged()
    }

    override fun onError2() {

        PlayerControls.resetState(this)
    }

    override fun onVideoSizeChanged2(left: Int, top: Int, right: Int, bottom: Int) {

        PlayerControls.setRect(this, left, top, right, bottom)
    }

    override fun onSongChanged(song: Work?) {

        PlayerControls.setSource(this, song)


        // The id update is posted to the handler rather than applied inside the player callback.
        ThreadPools.getInstance().handler.post { setPlayingSong(song) }
    }


    private fun setPlayingSong(song: Work?) {
        // A null song gives -1, so no row shows pause. Both fields take the id, so a later
        // restorePlayState(false) keeps this song marked.
        val songId = song?.id ?: -1


        selectedIndex = songId
        previousIndex = songId


        notifyDataSetChanged()
    }


    private fun setFavoriteIcon(imageView: ImageView, isLiked: Boolean) {
        imageView.setImageResource(getIcon(isLiked))
    }


    private fun getIcon(isLiked: Boolean): Int {
        return if (isLiked) {
            R.drawable.comm_btn_round_white_like_on
        } else {
            R.drawable.comm_btn_round_white_like
        }
    }


    private fun setPlayIcon(imageView: ImageView, isPlaying: Boolean) {
        imageView.apply {
            setImageResource(getIcon2(isPlaying))
        }
    }


    private fun getIcon2(isPlaying: Boolean): Int {
        return if (isPlaying) {
            R.drawable.songwork_icon_pause
        } else {
            R.drawable.songwork_icon_play
        }
    }

    companion object {

        /**
         * The work id is passed as a Long, and a null work opens id 0.
         */
        private fun onPlayClick(work: Work?) {
            NavUiHelper.openPlayWork((work?.id ?: 0).toLong())
        }


        /**
         * Nothing happens unless logged in; the liked state seen at bind time picks unlike,
         * otherwise like, and the work may be null.
         */
        private fun onFavoriteClick(isLiked: Boolean, work: Work?) {
            runIfLogin {
                if (isLiked) {
                    LikeManager.getInstance().unlike(work)
                } else {
                    LikeManager.getInstance().like(work)
                }
            }
        }
    }
}
