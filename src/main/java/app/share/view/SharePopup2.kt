/*
 * Builds a bottom share sheet popup: a white panel with rounded corners, a title, a five-column
 * grid of share targets, a cancel button and an optional copyable room number row. Tapping a grid
 * item runs ShareItem.share with that item's type and the current callback, then dismisses. The
 * popup is its own touch and dismiss listener, so lifting a finger above the title or pressing
 * cancel closes it. Each dismissal notifies the optional ValueListener and restyles the cancel
 * button. The item list is the same list the grid adapter holds, so setShareItems changes what the
 * grid shows.
 */
package app.share.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.visible
import app.grid.GridItemDecoration
import app.share.ShareProvider
import app.util.BackgroundBuilder
import app.util.ScreenUtil
import app.base.BasePopupWindow
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.views.TipToast
import com.fensalin.singlite.function.share.models.ShareItem
import share2.ShareGridAdapter
import ui.callback.ValueListener

/**
 * Spacing in dp passed to the grid decoration together with a fixed 4 dp value, both converted to
 * pixels there.
 */
private const val SPACING = 19

open class SharePopup2(
    activity: Activity, private var shareCallback: ShareItem.IShareCallback?,
    title: String?, private val sourceId: Int = 0, private var shareType: Int = 0, private val roomNo: Int = 0,
) : BasePopupWindow(activity), View.OnClickListener, ShareGridAdapter.OnShareItemClickListener {

    /**
     * Optional listener that receives the value 1 on every dismissal.
     */
    private var listener: ValueListener? = null

    private val shareItems = ArrayList<ShareItem>()

    private val itemViews = ArrayList<ImageView>()

    /**
     * 菜单布局
     */
    protected val menuView: View

    /**
     * 取消按钮
     */
    private val cancelButton: TextView

    private val adapter: ShareGridAdapter

    private val gridView: RecyclerView

    private val titleView: TextView

    init {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        menuView = inflater.inflate(
            R.layout.friends_song_share_pop, null
        )
        setContentView(menuView)
        // Touches on the whole content view go to onTouch below, which is what lets a release
        // above the title close the sheet.
        menuView.setOnTouchListener(this)
        setOnDismissListener(this)
        val popupTitle = menuView.findViewById<View>(R.id.content_layout)!!
        // The content panel gets a pure white background with two corner radii of 15 dp and two of
        // zero.
        BackgroundBuilder.forView(popupTitle)
            .withColor(App.getResColor(R.color.pure_white), 0f)
            .setCornerRadii2(
                ScreenUtil.dpToPx(15f),
                ScreenUtil.dpToPx(15f),
                0f,
                0f
            )
        cancelButton = menuView.findViewById<View>(R.id.pop_layout_cancel) as TextView
        cancelButton.setOnClickListener(this)
        // Share targets for shareType are loaded before the adapter exists, so the adapter is then
        // built over an already filled list.
        setShareItems(ShareProvider.create().getShareItems(shareType))
        adapter = ShareGridAdapter(
            activity.applicationContext,
            shareItems
        )
        adapter.setListener(this)
        gridView =
            menuView.findViewById<View>(R.id.friend_song_share_pop_gridview) as RecyclerView
        gridView.setAdapter(adapter)
        // Five columns, matching the column count given to the item decoration so the spacing
        // lines up.
        gridView.setLayoutManager(
            GridLayoutManager(
                App.getInstance(), 5
            )
        )
        // Item animations are off, so refreshes of the list redraw without animating.
        gridView.itemAnimator = null
        gridView.addItemDecoration(
            GridItemDecoration(5, dpToPx(SPACING), dpToPx(4))
        )
        titleView = menuView.findViewById<View>(R.id.window_title) as TextView
        // A null or empty title falls back to the localized share string.
        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
        } else {
            titleView.text = App.getLocalizedString(R.string.share)
        }
        // The room number row is made visible only for a positive roomNo; with the default 0 the
        // layout's own visibility is left as it is.
        if (roomNo > 0) {
            val room = menuView.findViewById<View>(R.id.lyRoomNo)!!
            visible(room)
            val tvNo = menuView.findViewById<TextView>(R.id.tvRoomNo)!!
            tvNo.text = "" + roomNo
            val tvCopy = menuView.findViewById<View>(R.id.tvCopyRoomNo)!!
            BackgroundBuilder.forView(tvCopy)
                .withColorAndStroke(Color.WHITE, dpToPxFloat(15), dpToPx(1), Color.parseColor("#4D8E8593"))
            // Copies the room number as plain text, so roomNo 1234 puts "1234" on the clipboard,
            // then shows a copied toast.
            tvCopy.setOnClickListener {
                val cmb = App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, "" + roomNo))
                TipToast.showText(App.getInstance(), R.string.copied)
            }
        }
    }


    /**
     * Uses the callback held at click time, so a later setShareCallback applies to the next tap.
     */
    override fun onItemClick(shareItem: ShareItem) {
        ShareItem.share(shareItem.mType, shareCallback)
        dismiss()
    }

    fun setListener(iListener: ValueListener) {
        listener = iListener
    }

    /**
     * true hides the grid with GONE, so it takes no space; false shows it again.
     */
    open fun setGridVisible(hide: Boolean) {
        if (hide) {
            gridView.visibility = View.GONE
        } else {
            gridView.visibility = View.VISIBLE
        }
    }

    /**
     * 重新设置分享回调
     */
    fun setShareCallback(callback: ShareItem.IShareCallback) {
        shareCallback = callback
    }

    // 设置分享项
    open fun setShareItems(items: ArrayList<ShareItem>) {
        // Refills the list the adapter was created with instead of replacing it, so the notify
        // below makes the grid show the new items.
        shareItems.clear()
        shareItems.addAll(items)
        // The adapter is still null while this runs from init.
        (adapter as ShareGridAdapter?)?.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.pop_layout_cancel) {
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The listener fires before the cancel button is restyled, always with the same value.
        if (listener != null) {
            listener!!.onValueChanged(1)
        }
        for (i in itemViews.indices) {
            itemViews[i].visibility = View.GONE
        }
        BackgroundBuilder.forView(cancelButton)
            .withColor(App.getResColor(R.color.d8d8d8), ScreenUtil.dpToPx(21f))
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The title's top edge is read on each event; event y is in the content view's
        // coordinates, the same frame as that top.
        val popTop: Int = menuView.findViewById<View>(R.id.window_title)!!.top
        val y = event.y.toInt() // menuView里面选取的Y坐标
        if (event.action == MotionEvent.ACTION_UP) { // 如果手指离开屏幕 则销毁弹层
            // Only a release above the title dismisses: with a title top of 120 and a release at y
            // 80 the popup closes, at y 200 it stays.
            if (y < popTop) {
                dismiss()
            }
        }
        // Returns true for every event, so each touch the content view receives is reported as
        // handled, even when nothing is dismissed.
        return true
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        // When dimBackground is set, the window behind is dimmed to half alpha before the popup
        // appears.
        if (dimBackground) {
            setBackgroundAlpha(0.5f)
        }
        super.showAtLocation(parent, gravity, x, y)
        // The show callback runs after the popup has been placed, on every call to showAtLocation.
        onShowCallback?.onShow()
    }

    /** Told each time the popup is shown. */
    interface IOnShowCallback {
        fun onShow()
    }

    private var onShowCallback: IOnShowCallback? = null

    fun setOnShowCallback(callback: IOnShowCallback?) {
        onShowCallback = callback
    }
}
