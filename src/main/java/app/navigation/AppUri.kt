package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ext.putAny
import app.util.ActivityStack
import com.fensalin.singlite.App

typealias MusicSourceType = AppUri

/**
 * A link the app opens: "app://host?k=v", "joyparty://host?k=v" or a web page. Query values are
 * read with [getParam]; what [put] adds goes to the opened screen as intent extras.
 */
class AppUri(uri: String) {

    val url: String = uri

    private val parsed: Uri = Uri.parse(uri)

    val scheme: String
        get() = parsed.scheme ?: ""

    val host: String?
        get() = parsed.host

    val extras: Bundle = Bundle()

    var source: Int = 0
        private set

    fun sourceType(type: Int): AppUri {
        source = type
        return this
    }

    fun attachExtras(bundle: Bundle?) {
        if (bundle != null) {
            extras.putAll(bundle)
        }
    }

    fun put(key: String, value: Any?) {
        extras.putAny(key, value)
    }

    fun putExtra(key: String, value: Any?) = put(key, value)

    fun putParam(key: String, value: Any?) = put(key, value)

    fun getQueryParam(key: String): String? = if (parsed.isHierarchical) parsed.getQueryParameter(key) else null

    fun hasParam(key: String): Boolean = getQueryParam(key) != null

    fun getQueryMap(): Map<String, String> {
        val map = HashMap<String, String>()
        if (parsed.isHierarchical) {
            for (key in parsed.queryParameterNames) {
                map[key] = parsed.getQueryParameter(key) ?: ""
            }
        }
        return map
    }

    fun getStringOrNull(key: String): String? = getQueryParam(key)

    fun getStringOr(key: String, default: String): String = getQueryParam(key) ?: default

    /**
     * Reads a query value as a String (type 0), an Int (1) or a Long (2). A missing or unreadable
     * value gives "", 0 or 0L.
     */
    fun getParam(key: String, type: Int): Any {
        val value = getQueryParam(key)
        return when (type) {
            1 -> value?.toIntOrNull() ?: 0
            2 -> value?.toLongOrNull() ?: 0L
            else -> value ?: ""
        }
    }

    /** Copies the query value [key] into the extras as [extraKey], read as [getParam] reads it. */
    fun mapParam(key: String, extraKey: String, type: Int) {
        put(extraKey, getParam(key, type))
    }

    fun putQuery(key: String, extraKey: String) = mapParam(key, extraKey, 0)

    fun isType(type: String): Boolean = host == type

    fun isInternal(): Boolean = scheme == "app" || scheme == "joyparty"

    fun isValid(): Boolean = isInternal() || scheme == "http" || scheme == "https"

    /** Whether the web page that opened this link should finish after it: "closeWeb=1" in the query. */
    fun shouldCloseWeb(): Boolean = getQueryParam("closeWeb") == "1"

    fun start(cls: Class<*>, clearTop: Boolean = false) {
        val context = context()
        val intent = Intent(context, cls)
        intent.putExtras(extras)
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        launch(intent)
    }

    fun launch(intent: Intent) {
        val context = context()
        if (context is FragmentActivity) {
            context.startActivity(intent)
        } else {
            ActivityStack.startSafely(context, intent)
        }
    }

    fun showFragment(fragment: DialogFragment) {
        val activity = ActivityStack.getTopActivity() as? FragmentActivity ?: return
        fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(extras) }
        fragment.show(activity.supportFragmentManager, fragment.javaClass.simpleName)
    }

    private fun context(): Context = ActivityStack.getTopActivity() ?: App.getContext()

    override fun toString(): String = url

    class Builder {
        fun build(url: String): AppUri = AppUri(url)

        fun uri(url: String): AppUri = AppUri(url)
    }

    companion object {
        @JvmField
        val builder = Builder()
    }
}
