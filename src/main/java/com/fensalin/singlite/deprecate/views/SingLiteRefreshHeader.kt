/*
 * Supplies a refresh header that plays frame animations in one ImageView from an inflated binding.
 * Both constructors inflate the same layout into this view, so the binding exists before any
 * callback runs. Entering PullDownToRefresh loads and starts load_header, F swaps in and starts
 * load_more, and b stops the current animation and returns 500. Several callbacks are empty, and
 * the view reports itself with the FixedBehind spinner style.
 */
package com.fensalin.singlite.deprecate.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RefreshHeaderBinding
import com.fensalin.joyparty.R
import ip.d_2
import ip.e_2
import ip.f_2
import jp.RefreshState
import jp.SpinnerStyle

/**
 * Custom refresh header
 */
@SuppressLint("RestrictedApi")
class SingLiteRefreshHeader: ConstraintLayout, d_2 {

    private val binding: RefreshHeaderBinding

    constructor(context: Context) :  super(context) {
        binding = RefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) :  super(context, attrs) {
        binding = RefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun E(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun F(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
        // The resource is set before reading the drawable so the cast targets the new image, which
        // must be an AnimationDrawable.
        binding.arrowImage.setImageResource(R.drawable.load_more)
        val drawable = binding.arrowImage.drawable
        (drawable as AnimationDrawable).start()
    }

    override fun H(kernel: e_2, height: Int, maxDragHeight: Int) {
    }

    override fun I(refreshLayout: f_2, oldState: RefreshState, newState: RefreshState) {
        if (newState == RefreshState.PullDownToRefresh) {
            binding.arrowImage.setImageResource(R.drawable.load_header)
            val drawable = binding.arrowImage.drawable
            (drawable as AnimationDrawable).start()
        }
    }

    override fun n(): Boolean {
        return false
    }

    override fun P(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
        // 设置 Header 主题色
    }

    override fun j(percent: Float, offset: Int, height: Int) {
    }

    override fun b(refreshLayout: f_2, success: Boolean): Int {
        // Stops whatever drawable the image holds now, so it must already be an AnimationDrawable
        // when this runs.
        val drawable = binding.arrowImage.drawable
        (drawable as AnimationDrawable).stop()
        return 500
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedBehind
    }

    override fun getView(): SingLiteRefreshHeader {
        return this
    }

}
