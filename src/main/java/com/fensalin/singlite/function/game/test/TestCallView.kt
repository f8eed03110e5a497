/*
 * A test panel that shows one button per ready-made CocosTransData message; tapping a button
 * converts that message to JSON and passes it to CocosCallNative.callApp. The messages are fields
 * built when the view is created. Either constructor then loads them, in a fixed order, into a
 * CallButtonAdapter and lays the buttons out with a wrapping Flexbox manager. Each button is
 * labelled with its message's method name.
 */
package com.fensalin.singlite.function.game.test

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fensalin.singlite.function.game.CocosCallNative
import com.fensalin.singlite.function.game.model.CocosCallApp
import com.fensalin.singlite.function.game.model.CocosTransData
import com.fensalin.singlite.function.game.model.GameUser
import app.databinding.LayoutTestCallBinding
import app.ext.toJson

/**
 * Each CocosTransData field pairs a method name with its payload, and openKeyboardData also passes
 * a third argument. Its tickFlag is read from the clock once, when the view is built, so repeated
 * taps send the same value.
 */
class TestCallView : ConstraintLayout {

    // 键盘
    private val openKeyboardData = CocosTransData(
        "openKeyboard",
        CocosCallApp.OpenKeyBoard(
            holder = "请输入内容",
            emptyTips = "空提示",
            tickTime = 3000,
            tickTips = "发送太频繁",
            tickFlag = System.currentTimeMillis().toString(),
            reportFlag = "",
            maxLength = 20
        ),
        "123"
    )

    // 发消息
    private val sendMsgData = CocosTransData(
        "sendMsg",
        CocosCallApp.SendMsg(
            priority = 0,
            extra = null
        )
    )

    // 打开礼物面板
    private val giftPanelData = CocosTransData(
        "openGameGiftsPanel",
        CocosCallApp.OpenGameGiftsPanel(
            user = GameUser(
                uid = 503387,
                nick = "test",
                headImg = ""
            )
        )
    )

    // 开麦
    private val micOnData = CocosTransData(
        "setMicStatus",
        CocosCallApp.SetMicStatus(
            status = 1
        )
    )

    // 关麦
    private val micOffData = CocosTransData(
        "setMicStatus",
        CocosCallApp.SetMicStatus(
            status = 0
        )
    )

    // apphuidiao
    private val appUrlData = CocosTransData(
        "openAppUrl",
        CocosCallApp.OpenAppUrl(
            url = "app://showUserCard?uid=503387"
        )
    )

    private val webViewData = CocosTransData(
        "openWebView",
        CocosCallApp.OpenWebView(
            url = "http://www.baidu.com"
        )
    )

    /**
     * Property initialisers run after the super call and before either constructor body, so the
     * layout is inflated and attached as a child before binding.rvList is used.
     */
    private val binding: LayoutTestCallBinding =
        LayoutTestCallBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This two-argument form is the one LayoutInflater calls when the view is declared in XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val adapter = CallButtonAdapter()
        adapter.replaceItems(
            listOf(
                openKeyboardData,
                sendMsgData,
                giftPanelData,
                micOnData,
                micOffData,
                appUrlData,
                webViewData
            )
        )
        binding.rvList.run {
            this.adapter = adapter
            // Uses the outer view's context; buttons of different widths start at the left edge,
            // and each wrapped line centres them on its cross axis.
            layoutManager = FlexboxLayoutManager(this@TestCallView.context).apply {
                flexDirection = FlexDirection.ROW  // 水平排列
                flexWrap = FlexWrap.WRAP           // 同一行显示不下时就会换行
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
        }
    }

    /**
     * Repeats the setup of the two-argument constructor, so any change to the item list or layout
     * has to be made in both.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val adapter = CallButtonAdapter()
        adapter.replaceItems(
            listOf(
                openKeyboardData,
                sendMsgData,
                giftPanelData,
                micOnData,
                micOffData,
                appUrlData,
                webViewData
            )
        )
        binding.rvList.run {
            this.adapter = adapter
            layoutManager = FlexboxLayoutManager(this@TestCallView.context).apply {
                flexDirection = FlexDirection.ROW  // 水平排列
                flexWrap = FlexWrap.WRAP           // 同一行显示不下时就会换行
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
            }
        }
    }


    /**
     * Has a single view type: every item is a Button created in code and wrapped in ButtonHolder.
     */
    inner class CallButtonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<CocosTransData>()

        /**
         * Replaces the whole list and redraws every row; an empty list leaves no buttons.
         */
        fun replaceItems(data: List<CocosTransData>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Both setMicStatus entries get the same label. The click listener is reset on each bind
         * and reads the item at the bound position when tapped.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as Button).text = items[position].method
            (holder.itemView as Button).setOnClickListener {
                val data = items[position]
                CocosCallNative.callApp(data.toJson())
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // With no XML item layout, itemView is always this Button, which is why
            // onBindViewHolder can cast it.
            val button = Button(parent.context)
            return ButtonHolder(button)
        }

        inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
