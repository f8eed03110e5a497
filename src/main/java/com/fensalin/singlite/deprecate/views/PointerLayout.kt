/*
 * Draws a row of dot images: addDots rebuilds the children as blank ImageViews spaced by the
 * current margin, then selectDot gives one the selected drawable and the rest the normal one.
 * Margin and drawables are read at call time, so set them before addDots and selectDot
 * respectively.
 */
package com.fensalin.singlite.deprecate.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.ScreenUtil
import com.fensalin.joyparty.R

/**
 * Row of dot indicators, one ImageView per dot.
 */
class PointerLayout(context: Context, set: AttributeSet?) : LinearLayout(context, set){
    private var selectedDrawable = R.drawable.login_dot_select
    private var normalDrawable = R.drawable.login_dot_nor
    /**
     * Pixels, rounded up from dp; set as both start and end margin, so the gap between two dots is
     * double this.
     */
    private var margin = ScreenUtil.dipToPxCeil(9.67f)

    private fun setupViews(){
    }

    /**
     * Needs every child to be an ImageView; an out-of-range position marks none selected.
     */
    fun selectDot(position: Int){
        for(i in 0 until childCount){
            val imageView = getChildAt(i) as ImageView
            if(i == position){
                imageView.setImageResource(selectedDrawable)
            }else{
                imageView.setImageResource(normalDrawable)
            }
        }
    }

    fun setDotDrawables(selectedDrawable: Int, normalDrawable: Int){
        this.selectedDrawable = selectedDrawable
        this.normalDrawable = normalDrawable
    }

    fun addDots(count: Int, invisibleIfOnlyOne: Boolean){
        removeAllViews()
        for(i in 0 until count){
            val imageView = ImageView(context)
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.marginStart = margin
            lp.marginEnd = margin
            imageView.layoutParams = lp
            imageView.setBackgroundColor(resources.getColor(R.color.transparent))
            addView(imageView)
            if(count == 1){
                // GONE frees the lone dot's space, INVISIBLE keeps it.
                imageView.visibility = if(invisibleIfOnlyOne) View.GONE else View.INVISIBLE
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    fun setMargin(margin: Int){
        this.margin = margin
    }
}
