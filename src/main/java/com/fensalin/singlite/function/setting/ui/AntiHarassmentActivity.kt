/*
 * Shows two switch rows for accepting stranger messages and stranger comments, and keeps them in
 * step with AntiHarassmentModel. onCreate sets the layout and toolbar, then initViews wires views,
 * listeners and LiveData observers before loadSettings asks the model to load. Model updates flow
 * through LiveData into the switches. Every user toggle, and every onPause, sends both switch
 * states together to saveSettings.
 */
package com.fensalin.singlite.function.setting.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.setting.viewmodel.AntiHarassmentModel
import app.util.BackgroundBuilder
import app.util.ResourceProvider
import app.util.ScreenUtil
import analytics.ToolbarHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.base.BasicActivity
import com.fensalin.singlite.deprecate.views.switchbutton.SwitchButton

class AntiHarassmentActivity : BasicActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in initViews, and read by onCheckedChanged and onPause, so those rely on initViews
     * having run first.
     */
    private lateinit var mMsgSwitch: SwitchButton
    private lateinit var mCommentSwitch: SwitchButton

    /**
     * Used only in initViews, to give the block a background.
     */
    private var block1Layout: LinearLayout? = null

    private var block2Layout: LinearLayout? = null

    private val viewModel by viewModels<AntiHarassmentModel>()

    private fun initViews() {
        // Both rows share one included layout, so the shared ids are looked up inside each row
        // view rather than on the activity.
        val acceptMsgLayout = requireViewById<View>(R.id.accept_stranger_msg_layout)
        acceptMsgLayout.run {
            requireViewById<TextView>(R.id.tips_tv).text = App.getLocalizedString(R.string.accept_stranger_msg_tip)
            requireViewById<TextView>(R.id.include_setting_switch_tv).text = App.getLocalizedString(R.string.accept_stranger_msg)
        }
        val acceptCommentLayout = requireViewById<View>(R.id.accept_stranger_comment_layout)
        acceptCommentLayout.run {
            requireViewById<TextView>(R.id.tips_tv).text = App.getLocalizedString(R.string.accept_stranger_comment_tip)
            requireViewById<TextView>(R.id.include_setting_switch_tv).text = App.getLocalizedString(R.string.accept_stranger_comment)
        }
        mMsgSwitch = acceptMsgLayout.requireViewById(R.id.include_setting_switch_btn)
        // The activity listens to both switches, and onCheckedChanged tells them apart by
        // identity.
        mMsgSwitch.setOnCheckedChangeListener(this)
        mCommentSwitch = acceptCommentLayout.requireViewById(R.id.include_setting_switch_btn)
        mCommentSwitch.setOnCheckedChangeListener(this)

        block1Layout = findViewById<View>(R.id.llBlock1) as LinearLayout
        block2Layout = findViewById<View>(R.id.llBlock2) as LinearLayout
        BackgroundBuilder.create(block1Layout!!).withColor(Color.WHITE, ScreenUtil.dipToPx(15).toFloat())
        BackgroundBuilder.create(block2Layout!!).withColor(Color.WHITE, ScreenUtil.dipToPx(15).toFloat())

        // Observers follow this activity's lifecycle: stranger block state drives the message
        // switch, and friend block state drives the comment switch.
        viewModel.strangerBlockLiveData.observe(this@AntiHarassmentActivity) {
            mMsgSwitch.setChecked(it)
        }
        viewModel.friendBlockLiveData.observe(this@AntiHarassmentActivity) {
            mCommentSwitch.setChecked(it)
        }
    }

    private fun loadSettings(){
        viewModel.loadSettings()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Both branches save the full pair, so each save also carries the other switch's current
        // value. A change from any other button is ignored.
        if(mMsgSwitch == buttonView){
            viewModel.saveSettings(mMsgSwitch.isChecked,mCommentSwitch.isChecked)
        }else if (mCommentSwitch == buttonView){
            viewModel.saveSettings(mMsgSwitch.isChecked,mCommentSwitch.isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anti_harassment)

        ToolbarHelper.setBackButton(
            toolbar, this,
            ResourceProvider.getInstance().getString(R.string.anti_harassment),
            clickListener
        )

        initViews()
        // Runs after initViews, so the observers are already registered when loaded values arrive.
        loadSettings()
    }

    override fun onPause() {
        super.onPause()
        // Saves the current pair again whenever the screen is paused, even if nothing changed.
        viewModel.saveSettings(mMsgSwitch.isChecked, mCommentSwitch.isChecked)
    }
}
