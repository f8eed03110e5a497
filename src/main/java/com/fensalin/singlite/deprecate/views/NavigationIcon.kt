/*
 * A navigation item that switches between a selected and an unselected look. When checked, it
 * plays an animated drawable and bolds and colors its label. If a checked text has been set, it
 * shows that text with the icon view instead of the arrow. loadSvgaIcon builds an IconTextSwitcher
 * over the arrow, icon and label, and setChecked resets it when the item loses selection. The
 * checked flag is written last in setChecked, so the method compares against the previous state.
 */
package com.fensalin.singlite.deprecate.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MainNavItemBinding
import app.toggle.IconTextSwitcher
import app.ext.colorOf
import com.fensalin.joyparty.R

@SuppressLint("CustomViewStyleable")
class NavigationIcon(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {


    private var checked: Boolean = false
    private var title: String?  = null
    private lateinit var selectDrawable: AnimationDrawable
    private lateinit var unSelectDrawable: Drawable
    private val binding: MainNavItemBinding = MainNavItemBinding.inflate(LayoutInflater.from(context), this,
        true)

    private var checkedText:String? = null

    private var svgaAnimator :IconTextSwitcher? = null

    init {
        // Index 0 is the title, 1 the selected drawable, which must be an AnimationDrawable, and 2
        // the unselected drawable, which must be present; the cast and the !! throw otherwise.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.NavigationIcon)
        selectDrawable = array.getDrawable(1) as AnimationDrawable
        unSelectDrawable = array.getDrawable(2)!!
        title = array.getString(0)
        binding.labelText.text = title
        array.recycle()
    }

    fun isChecked(): Boolean {
        return checked
    }

    fun loadSvgaIcon(resId:Int,checkedText:String?){
        this.checkedText = checkedText
        // Empty text shows the switcher if one exists. Otherwise the switcher is built once from
        // the first non-empty text, so later texts only update checkedText, which setChecked uses
        // for the label.
        if(checkedText.isNullOrEmpty()){
            svgaAnimator?.show()
        }else {
            if(svgaAnimator == null){
                binding.iconView.setImageResource(resId)
                svgaAnimator = IconTextSwitcher(binding.arrowView , binding.iconView,  binding.labelText, title?:"" ,checkedText)
            }
            svgaAnimator?.hide()
        }
    }


    fun setChecked(select: Boolean) {
        if (select) {
            // The selected animation restarts only on a change from unchecked to checked, not on
            // repeat calls.
            if (!checked) {
                binding.arrowView.setImageDrawable(selectDrawable)
                selectDrawable.start()
            }
            // dividerTop is the view setUnreadVisible toggles, and a checked item always hides it.
            binding.dividerTop.visibility = View.GONE
            binding.labelText.typeface = Typeface.DEFAULT_BOLD

            if(checkedText.isNullOrEmpty()){
                binding.labelText.text = title
                binding.arrowView.alpha = 1f
                binding.iconView.alpha = 0f
            }else {
                binding.labelText.text = checkedText
                binding.arrowView.alpha = 0f
                binding.iconView.alpha = 1f
            }


            binding.labelText.setTextColor(colorOf(R.color.primary_color))
        } else {
            // The switcher is reset only when leaving the checked state.
            if(checked){
                svgaAnimator?.reset()
            }
            binding.labelText.setTextColor(colorOf(R.color.color_68636A))
            binding.labelText.typeface = Typeface.DEFAULT
            binding.labelText.text = title
            binding.arrowView.alpha = 1f
            binding.iconView.alpha = 0f

            binding.arrowView.setImageDrawable(unSelectDrawable)
        }
        this.checked = select
    }


    fun setUnreadVisible(visible:Boolean){
        // Shown only when the item is unchecked and visible is true.
        binding.dividerTop.visibility = if(!checked && visible) View.VISIBLE else View.GONE
    }
}
