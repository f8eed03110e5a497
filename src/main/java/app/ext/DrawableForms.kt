/*
 * Aliases for Kotlin callers that forward to DrawableExtKt and ViewPagerExtKt. Each function holds
 * a single call and adds no logic. Several come in pairs, an extension and a plain function taking
 * the receiver as a parameter; both compile to the same static method on DrawableForms, so
 * @JvmName renames one of each pair. The setters return a drawable, so calls can be chained.
 */
@file:JvmName("DrawableForms")

package app.ext

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.shape.MaterialShapeDrawable
import net.lucode.hackware.magicindicator.MagicIndicator

// The forms Kotlin callers use on DrawableExtKt and ViewPagerExtKt; each hands on to the facade.

fun View.newShapeBackground(): MaterialShapeDrawable = DrawableExtKt.newShapeBackground(this)

/**
 * Renamed because View.newShapeBackground() compiles to the same newShapeBackground(View) method
 * on this class.
 */
@JvmName("newShapeBackgroundOf")
fun newShapeBackground(view: View): MaterialShapeDrawable = DrawableExtKt.newShapeBackground(view)

/**
 * The color is passed through unchanged to DrawableExtKt.setShapeFillColor.
 */
fun MaterialShapeDrawable.setShapeFillColor(color: Int): MaterialShapeDrawable = DrawableExtKt.setShapeFillColor(this, color)

/**
 * Clashes on the JVM with the extension above, (MaterialShapeDrawable, int), hence the other name.
 */
@JvmName("setShapeFillColorOf")
fun setShapeFillColor(drawable: MaterialShapeDrawable, color: Int): MaterialShapeDrawable = DrawableExtKt.setShapeFillColor(drawable, color)

fun MaterialShapeDrawable.setShapeCornerRadius(radius: Float): MaterialShapeDrawable = DrawableExtKt.setShapeCornerRadius(this, radius)

/**
 * Renamed to avoid the same signature as MaterialShapeDrawable.setShapeCornerRadius.
 */
@JvmName("setShapeCornerRadiusOf")
fun setShapeCornerRadius(drawable: MaterialShapeDrawable, radius: Float): MaterialShapeDrawable = DrawableExtKt.setShapeCornerRadius(drawable, radius)

/**
 * Each corner defaults to 0f, so a call that names only topLeft passes 0f for the other three.
 */
fun MaterialShapeDrawable.setShapeCornerRadii(topLeft: Float = 0f, topRight: Float = 0f, bottomLeft: Float = 0f, bottomRight: Float = 0f): MaterialShapeDrawable =
    DrawableExtKt.setShapeCornerRadii(this, topLeft, topRight, bottomLeft, bottomRight)

/**
 * Forwards exactly as setShapeCornerRadii does, with the same 0f defaults for any corner left out.
 */
fun MaterialShapeDrawable.setShapeCornerRadiiDefaults(topLeft: Float = 0f, topRight: Float = 0f, bottomLeft: Float = 0f, bottomRight: Float = 0f): MaterialShapeDrawable =
    DrawableExtKt.setShapeCornerRadii(this, topLeft, topRight, bottomLeft, bottomRight)

/**
 * Width and color are passed on in that order.
 */
fun MaterialShapeDrawable.setShapeStroke(width: Float, color: Int): MaterialShapeDrawable = DrawableExtKt.setShapeStroke(this, width, color)

fun View.newBackgroundDrawable(): GradientDrawable = DrawableExtKt.newBackgroundDrawable(this)

/**
 * The spread operator hands the colors to the Java-side vararg; the number and order of colors are
 * kept.
 */
fun GradientDrawable.setGradient(orientation: GradientDrawable.Orientation, vararg colors: Int): GradientDrawable = DrawableExtKt.setGradient(this, orientation, *colors)

fun GradientDrawable.setDrawableCornerRadius(radius: Float): GradientDrawable = DrawableExtKt.setDrawableCornerRadius(this, radius)

/**
 * Unlike the shape form, no corner has a default, so all four must be given.
 */
fun GradientDrawable.setDrawableCornerRadii(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float): GradientDrawable =
    DrawableExtKt.setDrawableCornerRadii(this, topLeft, topRight, bottomLeft, bottomRight)

fun GradientDrawable.setSolidColor(color: Int): GradientDrawable = DrawableExtKt.setSolidColor(this, color)

/**
 * Ties the indicator to a classic ViewPager; ViewPager2 takes the infix form below.
 */
fun MagicIndicator.bindViewPager(viewPager: ViewPager) = ViewPagerExtKt.bindViewPager(this, viewPager)

/**
 * Renamed because it has the same JVM signature as MagicIndicator.bindViewPager(ViewPager).
 */
@JvmName("bindViewPagerOf")
fun bindViewPager(indicator: MagicIndicator, viewPager: ViewPager) = ViewPagerExtKt.bindViewPager(indicator, viewPager)

/**
 * Being infix, it can be written as indicator bindViewPager2 pager.
 */
infix fun MagicIndicator.bindViewPager2(viewPager: ViewPager2) = ViewPagerExtKt.bindViewPager2(this, viewPager)
