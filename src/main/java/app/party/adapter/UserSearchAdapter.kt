/*
 * Shows user search results as rows with nickname, avatar, fan count, a registration name and a
 * follow button, and redraws a row when event 3104 reports on a user. The constructor loads the
 * list and registers with the shared dispatcher for 3104; only release undoes that registration.
 * Tapping follow, when logged in and not yet followed, asks RelationManager to follow the uid
 * tagged with 3104. When event 3104 arrives, its uid payload is mapped back to a row position, and
 * that row is rebound from the current relation state.
 */
package app.party.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.billing.RelationManager
import app.common.runIfLogin
import app.databinding.ItemSearchUserPagedBinding
import app.eventbus.EventDispatcher
import app.base.BaseListAdapter
import app.lucky.SharedIntHolder
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import com.fensalin.singlite.deprecate.views.HSingTextXView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UserSearchAdapter(
    private val context: Context,
    private val users: List<UserInfo2>,
) : BaseListAdapter<UserInfo2>(), EventDispatcher.EventListener {

    init {
        setItems(users)
        // 3104: result event of a follow request
        EventDispatcher.getInstance().register(this, 3104)
    }

    /**
     * Linear scan that skips null entries and returns the first matching position; with duplicate
     * uids only the first row is found, and -1 means the uid is not listed.
     */
    private fun getItemPositionByUid(uid: Int): Int {
        for (i in 0 until data.size) {
            val obj = data[i]
            if (obj != null) {
                if (uid == obj.uid) {
                    return i
                }
            }
        }
        return -1
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val convertView = LayoutInflater.from(context).inflate(R.layout.item_search_user_paged, parent, false)
        return UserViewHolder(convertView)
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as UserViewHolder
        holder.binding?.run {
            // getItem may give null, so every field falls back: empty nick, "0" fans, and an empty
            // name that hides the fourth text.
            val user = getItem(position)
            nickText.text = user?.nick
            avatar.setUserInfo(user)
            thirdText.text = "${user?.fansNum ?: 0}"
            // The middle dot follows the name, e.g. "Ann" shows "Ann·"; a null or empty name hides
            // the view, so a lone dot never shows.
            fourthText.text = "${user?.regCcName ?: ""}" + "·"
            fourthText.isGone = user?.regCcName.isNullOrEmpty()

            // A missing user becomes uid 0, which hides the follow button, so no request is made
            // for it.
            val uid = user?.uid ?: 0
            firstText.isVisible = uid != 0
            // Follow state is read from RelationManager at bind time, not stored on the item, so
            // notifyItemChanged after event 3104 is enough to show the new state.
            val isFollowed = RelationManager.getInstance().isFocused(uid)
            firstText.run {
                if (isFollowed) {
                    setTextColor(App.resolveColor(R.color.font_gray_80))
                    BackgroundBuilder.forView(this)
                        .withColorAndStroke(
                            App.resolveColor(R.color.transparent), ScreenUtil.dpToPx(15f).toFloat(),
                            ScreenUtil.dipToPxCeil(1f),
                            App.resolveColor(R.color.color_ABA4B7_20)
                        )
                    setTextWight(HSingTextXView.TextWeight.REGULAR)
                    text = App.getLocalizedString(R.string.already_focus)
                } else {
                    setTextColor(App.resolveColor(R.color.primary_color))
                    BackgroundBuilder.forView(this)
                        .withColorAndStroke(
                            App.resolveColor(R.color.transparent), ScreenUtil.dpToPx(15f).toFloat(),
                            ScreenUtil.dipToPxCeil(1f),
                            App.resolveColor(R.color.color_AD92F5)
                        )
                    setTextWight(HSingTextXView.TextWeight.MEDIUM)
                    text = App.getLocalizedString(R.string.focus)
                }
                // isFollowed is captured at bind time; for a followed user the tap sends nothing,
                // but the click is still tracked, as it is when not logged in.
                setOnClickListener {
                    runIfLogin {
                        if (isFollowed) {
                            return@runIfLogin
                        }
                        SharedIntHolder.setValue(6)
                        RelationManager.getInstance().focus(uid, 3104)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    override fun getItemType(position: Int): Int = 0


    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemSearchUserPagedBinding.bind(itemView)
    }


    /**
     * The dispatcher registration made in init is undone only here.
     */
    override fun release() {
        super.release()
        EventDispatcher.getInstance().unregister(this)
    }

    override fun onEvent(e: EventDispatcher.Event?) {
        when (e?.id) {
            3104 -> {
                // Only events with ignoreResult set go on; a null event or any other returns
                // early. payloadJ is cast to Int, so a payload of another type throws
                // ClassCastException.
                val event = e?.takeIf { it.ignoreResult } ?: return
                val uid = event.payloadJ as Int
                val index = getItemPositionByUid(uid)
                // A uid that is not listed gives -1, and no row is redrawn.
                if (index >= 0) notifyItemChanged(index)
            }
        }
    }
}
