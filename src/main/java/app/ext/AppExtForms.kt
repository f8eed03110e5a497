/*
 * Kotlin-side aliases that forward to extension functions and facade classes (CommonExtensionsKt,
 * ContextExtKt, FragmentExtKt, ListExtKt, GsonExtKt, PermissionExtKt, ViewLifecycleExtKt). Most
 * aliases are one-line calls with no logic of their own. Where a top-level function and an
 * extension in this file would compile to the same static signature on the AppExtForms class,
 * @JvmName gives one of them a distinct JVM name.
 */
@file:JvmName("AppExtForms")

package app.ext

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.permissionx.guolindev.request.PermissionBuilder
import event.MessageEvent

// The forms Kotlin callers use besides the ones CommonExtensionsKt, ContextExtKt and
// FragmentExtKt declare; each hands on to the existing one.

@JvmName("getStringResOf")
fun getStringRes(id: Int): String = id.getStringRes()

/**
 * This calls the Int extension on id, not itself, because the top-level form needs an argument.
 */
fun str(id: Int): String = id.getStringRes()

/**
 * The call has no argument, so it resolves to the getStringRes extension with this Int as
 * receiver.
 */
fun Int.toStr(): String = getStringRes()

@JvmName("dpToPxOf")
fun dpToPx(value: Number): Int = value.dpToPx()

@JvmName("dpToPxFloatOf")
fun dpToPxFloat(value: Number): Float = value.dpToPxFloat()

/**
 * This resolves to the Number extension dpToPx on the receiver; the top-level dpToPx needs an
 * explicit value.
 */
fun Number.dp2px(): Int = dpToPx()

/**
 * A property and a function of the same name: 5.colorOf and 5.colorOf() both hand the Int to the
 * one-argument colorOf.
 */
val Int.colorOf: Int
    get() = colorOf(this)

/**
 * Renamed on the JVM so that it stays clear of the property getter and other colorOf forms.
 */
@JvmName("colorOfRes")
fun Int.colorOf(): Int = colorOf(this)

fun Int.toColor(): Int = colorOf(this)

@JvmName("parseColorOf")
fun String.parseColor(): Int = parseColor(this)

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

fun showAppToast(content: String) = ContextExtKt.showAppToast(content)

/**
 * showAppToast(content) and String.showAppToast() would both compile to showAppToast(String) on
 * this class, so this one is renamed.
 */
@JvmName("showAppToastOf")
fun String.showAppToast() = ContextExtKt.showAppToast(this)

fun showToast(context: Context, content: String) = ContextExtKt.showToast(context, content)

/**
 * Renamed because it has the same JVM signature as showToast(Context, String) above.
 */
@JvmName("showToastOf")
fun Context.showToast(content: String) = ContextExtKt.showToast(this, content)

fun showEventToast(context: Context, data: MessageEvent) = ContextExtKt.showEventToast(context, data)

fun Fragment.showFragmentToast(msg: String) = FragmentExtKt.showFragmentToast(this, msg)

/**
 * Fragment.showFragmentToast and this form both take a Fragment and a String, so one needs another
 * JVM name.
 */
@JvmName("showFragmentToastOf")
fun showFragmentToast(fragment: Fragment, msg: String) = FragmentExtKt.showFragmentToast(fragment, msg)

fun Fragment.showFragmentToastRes(id: Int) = FragmentExtKt.showFragmentToastRes(this, id)

/**
 * Renamed for the same reason as showFragmentToastOf: it has the same parameter types as the
 * extension above.
 */
@JvmName("showFragmentToastResOf")
fun showFragmentToastRes(fragment: Fragment, id: Int) = FragmentExtKt.showFragmentToastRes(fragment, id)

fun View.findLifecycleOwner() = ViewLifecycleExtKt.findLifecycleOwner(this)

fun Context.getDataStore2(): DataStore<Preferences> = ContextExtKt.getDataStore2(this)

/**
 * The property and the function return the same ContextExtKt.getDataStore2 result, and each access
 * calls it again.
 */
val Context.getDataStore2: DataStore<Preferences>
    get() = ContextExtKt.getDataStore2(this)

fun <T> joinWithSeparator(list: List<T>, separator: String): String = ListExtKt.joinWithSeparator(list, separator)

fun buildGson(gson: Gson): Gson = GsonExtKt.buildGson(gson)

/**
 * The spread operator passes the vararg array elements on as the Java call's varargs.
 */
fun Fragment.requestFragmentPermissions(vararg permissions: String): PermissionBuilder =
    PermissionExtKt.requestFragmentPermissions(this, *permissions)
