/*
 * Builds a bottom-anchored dialog with two swipeable pages, a key-volume page and an
 * effect-selection page, switched by a tab strip above the pager. Construction inflates the
 * layout, styles it, wires the reset title and builds the pages, which is when keyView and
 * editView are created. The public setters then forward to those two views, so they rely on
 * construction having finished. onCreate only sizes and places the window. Tapping the reset title
 * first notifies the listener given to setEffectListener and then resets the key page's volumes.
 */
package app.oblerex.effect

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.billing.UserInfoManager
import app.databinding.DialogOblerexSoundEffectBinding
import dialog.BaseToastDialog
import app.ext.bindViewPager
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newBackgroundDrawable
import app.ext.setDrawableCornerRadii
import app.ext.setGradient
import app.ui.adapter2.ViewListPagerAdapter
import app.util.PreferenceStore
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.widgt.MVEditSoundEffectView
import com.fensalin.singlite.function.party.widgt.SoundEffectKeyView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import ui.callback.ScrollCallback

class SoundEffectDialog(
    private val mContext: Context,
) : BaseToastDialog(mContext, R.style.dialog) {
    /**
     * Inflated in init with no parent; onCreate later makes its root the window's content.
     */
    private val binding: DialogOblerexSoundEffectBinding
    /**
     * Kept only so the reset title can notify the same listener that setEffectListener also hands
     * to keyView.
     */
    private var effectListener: ScrollCallback? = null
    /**
     * Both views stay null until EffectPagerAdapter's init runs inside setupTabs, which happens
     * during construction.
     */
    private var keyView: SoundEffectKeyView? = null
    private var editView: MVEditSoundEffectView? = null

    init {
        // Must run before setupTabs, which reads binding.pager and binding.tabIndicator.
        binding = DialogOblerexSoundEffectBinding.inflate(LayoutInflater.from(mContext), null)
        // Fills the root with a left-to-right gradient between the two colours and passes radii of
        // 15dp, 15dp, 0 and 0 to the corner helper.
        binding.root.newBackgroundDrawable().setGradient(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colorOf(R.color.color_252427),
            colorOf(R.color.color_19181B)
        ).setDrawableCornerRadii(
            15.dpToPxFloat,
            15.dpToPxFloat,
            0f,
            0f
        )
        binding.titleText.setOnClickListener {
            effectListener?.onScrollFinished()
            resetKeyEffect()
        }
        binding.titleText.text = R.string.oblerex_sound_effect_reset.getStringRes()
        setupTabs()
    }

    /**
     * Page order matters: index 0 is keyView and index 1 is editView, matching the order of the
     * tab titles in setupTabs.
     */
    inner class EffectPagerAdapter :
        ViewListPagerAdapter<View?>(arrayListOf()) {
        init {
            keyView =
                View.inflate(mContext, R.layout.dialog_oblerex_sound_effect_key, null) as SoundEffectKeyView
            editView = MVEditSoundEffectView(mContext)

            views += keyView
            views += editView
            notifyDataSetChanged()
        }
    }

    fun resetKeyEffect() {
        keyView!!.resetVolumes()
    }

    private fun setupTabs() {
        val tabs = arrayListOf<String>().apply {
            add(R.string.adjust_voice.getStringRes())
            add(R.string.sound_effect.getStringRes())
        }
        // Turns off saving and restoring of the pager's own state.
        binding.pager.isSaveEnabled = false
        binding.pager.setAdapter(EffectPagerAdapter())
        val navigator = CommonNavigator(mContext)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = SimplePagerTitleView(context)
                view.text = tabs[index]
                view.setPaddingRelative(19.dpToPx, 0, 19.dpToPx, 0)
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                view.selectedColor = colorOf(R.color.pure_white)
                view.normalColor = colorOf(R.color.pure_white_60)
                // Tapping a title moves the pager to that index, so the second title selects page
                // 1, the effect list.
                view.setOnClickListener {
                    binding.pager.currentItem = index
                }
                return view
            }

            // Returning null means no indicator is drawn under the selected title, and only the
            // title colours mark it.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.tabIndicator.navigator = navigator
        binding.tabIndicator.bindViewPager(binding.pager)
    }

    fun setInEarMonitoring(enabled: Boolean) {
        keyView!!.setEnableInEarMonitoring(enabled)
    }

    fun setEffectListener(listener: ScrollCallback?) {
        keyView!!.setOnOblerexEffectListener(listener)
        effectListener = listener
    }

    /**
     * Uses a safe call on editView, so before the pages exist this does nothing rather than
     * throwing.
     */
    fun loadEffects(listener: MVEditSoundEffectView.OnEffectSelectedListener?) {
        val isVip = UserInfoManager.getInstance().selfUser.isVipUser()
        // The stored effect index defaults to 0 when "key_oblerex_effect" has never been written.
        editView?.configure(
            isVip,
            PreferenceStore.getInstance().getInt("key_oblerex_effect", 0),
            listener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window!!.setContentView(binding.root)
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = 237.dpToPx
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.popWindow_animation
        window.attributes = layoutParams
        // Clearing this flag leaves the window's input-method behaviour to its focusable flags
        // alone.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
    }

    fun selectEffect(effect: Int) {
        editView!!.setSelectedIndex(effect)
    }

}
