/*
 * A RecyclerView adapter that lists friends, one UserInfo2 per row, showing an avatar and a
 * nickname. A tap on a row reports that user to one registered listener. The adapter keeps its own
 * friends reference alongside the data handed to the base's setData, and onBindHolder reads from
 * this reference. For that reason both must change together, which setFriends does.
 */
package ui.mall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.g_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserInfoBinding2
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.bean.user.UserInfo2
import app.base.BaseListAdapter

class MallChooseFriendAdapter(
    private var friends: List<UserInfo2>?
) : BaseListAdapter<UserInfo2>() {

    companion object

    private var listener: OnFriendClickListener? = null

    init {
        setData(friends)
    }


    class MallChooseFriendHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        /**
         * The binding is nullable, so each binding step below is skipped when it is null.
         */
        val binding: UserInfoBinding2? = g_2.a(itemView) as UserInfoBinding2?
    }


    override fun onBindHolder(viewholder: RecyclerView.ViewHolder?, position: Int) {
        val holder = viewholder as MallChooseFriendHolder
        // The item is read from this class's own friends field, not from the base adapter's data.
        val item = friends?.get(position)
        bindUserInfo(holder.binding, item)
        holder.itemView.setOnClickListener {
            // The listener is read when the tap happens, so a listener set after binding still
            // receives clicks on rows already shown.
            listener?.onFriendClick(item!!)
        }
    }

    private fun bindUserInfo(binding: UserInfoBinding2?, user: UserInfo2?){
        binding?.avatarView?.setStepToFirst(true)
        binding?.avatarView?.userInfo = user
        // The nickname gets the font_black default color before the text and VIP flag are applied.
        binding?.nickView?.defaultColor = App.resolveColor(R.color.font_black)
        binding?.nickView?.setNickText(user?.nick, user?.isVipUser()!!)
        
    }


    /**
     * Every view type inflates the same item_mall_choose_friend layout into the same holder class.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -101 -> {
                MallChooseFriendHolder(
                    LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_mall_choose_friend, parent, false)
                )
            }
            else -> {
                MallChooseFriendHolder(
                    LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_mall_choose_friend, parent, false)
                )
            }
        }
    }

    /**
     * Every position reports type 1001.
     */
    override fun getItemType(position: Int): Int {
        return when {
            else -> 1001
        }
    }

    /**
     * Both the local field and the base data are updated, so binding and item counts stay in step.
     */
    fun setFriends(friends: List<UserInfo2>?){
        this.friends = friends
        setData(friends)
    }

    fun setOnFriendClickListener(listener: OnFriendClickListener?) {
        this.listener = listener
    }



    interface OnFriendClickListener {
        fun onFriendClick(userInfo: UserInfo2)
    }


}
