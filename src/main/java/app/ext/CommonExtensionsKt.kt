/*
 * Top-level helpers: conversions between seconds and milliseconds and from dp to pixels, JSON
 * output through one lazily built Gson, type-dispatched Bundle writes, and color lookup or parsing
 * with fallbacks. It also has view visibility shortcuts and list trimming. The App singleton
 * supplies user ids, colors and strings. Several names are aliases that reach the same code, such
 * as getCurrentId and getCurrentUid, the dp variants, and show, setVisible, visible or hide and
 * gone.
 */
@file:JvmName("CommonExtensionsKt")

package app.ext

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.google.gson.Gson
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import app.util.LogUtil
import java.io.Serializable
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * The Gson instance is built on the first toJson call and is then reused by every later call.
 */
private val gsonLazy = lazy { Gson() }
private fun gson(): Gson = gsonLazy.value

/**
 * The fraction is dropped, not rounded: 1.2345f becomes 1234.
 */
fun Float.toMilli(): Int {
    return (this * 1000).toInt()
}

/**
 * 1500 becomes 1.5f.
 */
fun Int.fromMilli(): Float {
    return this / 1000f
}

fun Any.toJson(): String {
    return gson().toJson(this)
}

/**
 * Branch order matters: Bundle and Parcelable come before Serializable, and arrays come before it
 * too, so a value that is also Serializable takes the more specific put. A String takes the
 * CharSequence branch.
 */
@Suppress("UNCHECKED_CAST")
fun Bundle.putAny(key: String, value: Any?) = when (value) {
    // The null is cast to String so one putString overload is chosen, and the key is stored with a
    // null value.
    null -> putString(key, null as String?)
    is Boolean -> putBoolean(key, value)
    is Byte -> putByte(key, value)
    is Char -> putChar(key, value)
    is Double -> putDouble(key, value)
    is Float -> putFloat(key, value)
    is Int -> putInt(key, value)
    is Long -> putLong(key, value)
    is Short -> putShort(key, value)

    is Bundle -> putBundle(key, value)
    is CharSequence -> putCharSequence(key, value)
    is Parcelable -> putParcelable(key, value)

    is BooleanArray -> putBooleanArray(key, value)
    is ByteArray -> putByteArray(key, value)
    is CharArray -> putCharArray(key, value)
    is DoubleArray -> putDoubleArray(key, value)
    is FloatArray -> putFloatArray(key, value)
    is IntArray -> putIntArray(key, value)
    is LongArray -> putLongArray(key, value)
    is ShortArray -> putShortArray(key, value)
    is Array<*> -> {
        // The check uses the array's declared element type, not its contents. An Array<Any>
        // holding Parcelables has component type Object, matches no branch, and throws.
        val componentType = value::class.java.componentType!!
        @Suppress("UNCHECKED_CAST")
        when {
            Parcelable::class.java.isAssignableFrom(componentType) -> {
                putParcelableArray(key, value as Array<Parcelable>)
            }
            // String is tested before CharSequence, so a String array keeps putStringArray.
            String::class.java.isAssignableFrom(componentType) -> {
                putStringArray(key, value as Array<String>)
            }
            CharSequence::class.java.isAssignableFrom(componentType) -> {
                putCharSequenceArray(key, value as Array<CharSequence>)
            }
            Serializable::class.java.isAssignableFrom(componentType) -> {
                putSerializable(key, value)
            }
            else -> {
                val valueType = componentType.canonicalName
                throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
            }
        }
    }

    is Serializable -> putSerializable(key, value)

    is android.os.IBinder -> putBinder(key, value)

    is Size -> putSize(key, value)

    is SizeF -> putSizeF(key, value)

    else -> {
        val valueType = value.javaClass.canonicalName
        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
    }
}.let { Unit }

/**
 * Passing no entries leaves the list empty.
 */
inline fun <T> MutableList<T>.replaceAll(vararg entries: T) {
    clear()
    for (entry in entries) {
        add(entry)
    }
}

fun getCurrentId(): Int {
    return App.getInstance().userId
}

@ColorInt
fun colorOf(@ColorRes colorRes: Int): Int {
    return App.resolveColor(colorRes)
}

/**
 * A null or unparsable hex is logged and yields the transparent color resource instead of
 * throwing.
 */
@ColorInt
fun parseColor(hex: String?): Int {
    return try {
        Color.parseColor(hex)
    } catch (e: Exception) {
        LogUtil.warn("colorParse", "error hex is $hex")
        colorOf(R.color.transparent)
    }
}

/**
 * Locale.US keeps the decimal point a dot: formatFloat(3.14159f, 2) gives "3.14", and a scale of 0
 * gives no decimal part.
 */
fun formatFloat(number: Float, scale: Int): String {
    return "%.${scale}f".format(Locale.US, number)
}

/**
 * At a density of 2.75, 10.dp is 27.5 and rounds to 28.
 */
val Number.dp: Int
    get() = (this.toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()

val Number.dpf: Float
    get() = this.toFloat() * Resources.getSystem().displayMetrics.density

fun colorRes(@ColorRes int: Int): Int {
    return App.resolveColor(int)
}

fun getString(int: Int): String {
    return App.getStringById(int)
}

/**
 * An empty or null hex returns the fallback without parsing, and a parse failure falls back
 * without logging.
 */
@ColorInt
fun parseColorOr(fallback: Int, hex: String?): Int {
    return if (hex.isNullOrEmpty()) {
        fallback
    } else {
        try {
            Color.parseColor(hex)
        } catch (e: Exception) {
            fallback
        }
    }
}

/**
 * This gives 2^n seconds in milliseconds: 3 gives 8000. A fractional exponent is truncated after
 * the power, so 1.5 gives 2.83, then 2, then 2000.
 */
fun Number.twoExpMillis(): Long {
    return 2.0.pow(this.toDouble()).toLong() * 1000
}

// Named apart from get: List's member get would always win over an extension named get.
fun <T> List<T>.safeGet(i: Int): T? {
    return getOrNull(i)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Negative numbers work as well: -3 % 2 is -1, which is not 0.
 */
fun Int.isOdd(): Boolean = this % 2 != 0

fun Int.getStringRes(): String {
    return App.getStringById(this)
}

/**
 * A null collection gives an empty array.
 */
fun Collection<Int>?.toIntArrayOrEmpty(): IntArray = this?.toIntArray() ?: IntArray(0)

/**
 * For 0 to 9 this adds a leading zero: 5 gives "05", 12 stays "12".
 */
fun Long.pad2(): String {
    return if (this < 10) {
        "0$this"
    } else {
        this.toString()
    }
}

/**
 * A longer list returns a subList view backed by the original, not a copy. Otherwise the same list
 * instance is returned.
 */
fun <T> List<T>.takeUpTo(upTo: Int): List<T> {
    return if (this.size > upTo) subList(0, upTo) else this
}

fun <T> MutableList<T>.takeUpToList(upTo: Int): List<T> {
    return if (this.size > upTo) subList(0, upTo) else this
}

fun getCurrentUid(): Int {
    return App.getInstance().userId
}

@ColorInt
fun getColor(@ColorRes colorRes: Int): Int {
    return App.resolveColor(colorRes)
}

/**
 * Unlike parseColor, an invalid string throws here.
 */
@ColorInt
fun String.toColor(): Int {
    return Color.parseColor(this)
}

fun Number.dp(): Int = dp

// Rounded to whole pixels, so 1.4 px becomes 1.
val Number.dpToPx: Int
    get() = dp

fun Number.dpToPx(): Int = dp

/**
 * The value is not rounded, so at density 2.75, 1.dpToPxFloat is 2.75.
 */
val Number.dpToPxFloat: Float
    get() = dpf

fun Number.dpToPxFloat(): Float = dpf

fun Number.dpToPxF(): Float = dpf

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
