/*
 * Plays YouTube videos in a WebView by loading a raw HTML page with the player options injected,
 * then sending it commands as javascript: URLs. A bridge object lets the page report events back.
 * Commands sent before the page calls onPlayerReady wait in pendingActions, and later ones are
 * posted straight to the main-thread handler. Bridge callbacks are reposted to that handler before
 * listeners see them. Position and duration queries suspend on evaluateJavascript and return 0
 * until the player is ready.
 */
package com.fensalin.singlite.function.party.widgt.youtube

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import com.fensalin.joyparty.R
import app.ext.fromMilli
import app.ext.toMilli
import app.language.LanguageManager
import app.player.PlayerController
import app.player.PlayerListener
import app.util.LogUtil
import app.webbridge.YouTubePlayerListener
import com.fensalin.singlite.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.LinkedList
import java.util.Queue

@SuppressLint("SetJavaScriptEnabled")
class WebViewYoutubePlayer : WebView, PlayerController {

    /**
     * While true, onTouchEvent reports every touch as unhandled, so the page never receives taps.
     */
    var disableTouch = true

    /**
     * A new scope is made by each setUp and cancelled by reset2, so an HTML load from an earlier
     * setUp cannot finish into a reset player.
     */
    private var scope: CoroutineScope? = null

    /**
     * Written from the bridge thread and read on the caller's thread, hence volatile; writes to
     * true happen under the pendingActions lock.
     */
    @Volatile
    private var ready = false
    /**
     * A set, so registering the same listener twice delivers each event once; it is iterated only
     * inside main-thread handler posts.
     */
    private val listeners = hashSetOf<PlayerListener>()
    private val handler = Handler(Looper.getMainLooper())
    private val pendingActions: Queue<Runnable> = LinkedList()

    private fun log(s: String, verbose: Boolean = false) {
        if (verbose) {
            LogUtil.debug("WebViewYoutubePlayer", s)
        } else {
            LogUtil.debug("WebViewYoutubePlayer", s)
        }
    }

    /**
     * Turns off caching, DOM storage and the database, and enables JavaScript. It also exposes the
     * bridge to page scripts as YouTubePlayerBridge. The other two constructors repeat exactly
     * this setup.
     */
    constructor(context: Context) : super(context) {
        this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        this.settings.domStorageEnabled = false
        this.settings.databaseEnabled = false
        this.settings.javaScriptEnabled = true
        webChromeClient = PosterChromeClient()
        // Lets playVideo start playback from a javascript: URL without a tap, which matters
        // because touches are disabled by default.
        settings.mediaPlaybackRequiresUserGesture = false
        setBackgroundColor(Color.BLACK)
        addJavascriptInterface(YouTubeBridge(), "YouTubePlayerBridge")
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        this.settings.domStorageEnabled = false
        this.settings.databaseEnabled = false
        this.settings.javaScriptEnabled = true
        webChromeClient = PosterChromeClient()
        settings.mediaPlaybackRequiresUserGesture = false
        setBackgroundColor(Color.BLACK)
        addJavascriptInterface(YouTubeBridge(), "YouTubePlayerBridge")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        this.settings.domStorageEnabled = false
        this.settings.databaseEnabled = false
        this.settings.javaScriptEnabled = true
        webChromeClient = PosterChromeClient()
        settings.mediaPlaybackRequiresUserGesture = false
        setBackgroundColor(Color.BLACK)
        addJavascriptInterface(YouTubeBridge(), "YouTubePlayerBridge")
    }

    /**
     * Appends "\n" after every line, so the result always ends with a newline. Any read failure
     * becomes a RuntimeException, and the stream is closed either way.
     */
    private fun readStreamAsString(inputStream: InputStream): String {
        return try {
            val bufferedReader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
            var line = bufferedReader.readLine()
            val stringBuilder = StringBuilder()
            while (line != null) {
                stringBuilder.append(line).append("\n")
                line = bufferedReader.readLine()
            }
            stringBuilder.toString()
        } catch (ex: Exception) {
            throw RuntimeException("Can't parse HTML file.")
        } finally {
            inputStream.close()
        }
    }

    // Commands issued before the player is ready are queued and replayed once it reports ready.
    private fun runWhenReady(runnable: Runnable) {
        // Shares its lock with onPlayerReady, so a runnable either joins the queue before the
        // flush or sees ready as true. Without the lock, a runnable could be queued just after the
        // flush and never run.
        synchronized(pendingActions) {
            if (ready) handler.post(runnable)
            else pendingActions.add(runnable)
        }
    }

    /**
     * Returns the default without touching the page until ready. Otherwise it suspends until
     * JsValueCallback resumes it, and it must be called on the main thread because WebView calls
     * are bound to that thread.
     */
    private suspend fun <T> evaluateJs(
        js: String,
        default: T,
        parser: (String) -> T
    ): T {
        if (!ready) return default

        return suspendCancellableCoroutine { cont ->
            evaluateJavascript(js, JsValueCallback(cont, parser, default))
        }
    }

    /**
     * The page calls these methods on a WebView background thread; each one posts to handler so
     * listeners run on the main thread.
     */
    inner class YouTubeBridge : YouTubePlayerListener {
        @JavascriptInterface
        override fun onYouTubeIframeAPIReady() {
            log("onYouTubeIframeAPIReady")
        }

        @JavascriptInterface
        override fun onError(error: Int) {
            log("onError:$error", true)
            handler.post {
                for (listener in listeners)
                    listener.onError(error)
            }
        }

        @JavascriptInterface
        override fun onPlayerReady() {
            // Setting ready and flushing happen atomically against runWhenReady. Because the
            // flushed commands are posted first, they run before listeners receive onPlayerReady.
            synchronized(pendingActions) {
                ready = true
                flushPending()
            }
            log("onPlayerReady")
            handler.post {
                for (listener in listeners)
                    listener.onPlayerReady()
            }
        }

        @JavascriptInterface
        override fun onPlayerStateChange(state: Int) {
            log("onPlayerStateChange:$state,listeners count=${listeners.size}")
            // The player state is forwarded unchanged through onProgressChanged.
            handler.post {
                for (listener in listeners)
                    listener.onProgressChanged(state)
            }
        }

        @JavascriptInterface
        override fun onVideoDuration(duration: Float) {
            log("onVideoDuration:$duration")
            // The duration is converted with toMilli and delivered through onBufferingUpdate.
            handler.post {
                for (listener in listeners)
                    listener.onBufferingUpdate(duration.toMilli())
            }
        }

        @JavascriptInterface
        override fun onVideoPosition(duration: Float) {
            log("onVideoPosition:$duration")
            // The position is converted with toMilli and delivered through onStateChanged.
            handler.post {
                for (listener in listeners)
                    listener.onStateChanged(duration.toMilli())
            }
        }

    }

    /**
     * reset2 clears listeners, so setListener must be called after setUp. Calling setUp again
     * before the HTML has loaded cancels the earlier load.
     */
    fun setUp(playerOptions: PlayerOptions) {
        reset2()
        scope = MainScope()
        scope?.launch {
            val html = withContext(Dispatchers.IO) {
                val rawHTMLString = resources.openRawResource(R.raw.youtube_player).run {
                    readStreamAsString(this)
                }
                // Every occurrence of the placeholder is replaced; if the HTML has none, it loads
                // unchanged.
                rawHTMLString.replace("<<injectedPlayerVars>>", playerOptions.toString())
            }
            // With youtube.com as the base URL, the page runs with that origin rather than as
            // anonymous data.
            loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null)
        }
    }

    /**
     * Clears ready first, so commands sent afterwards queue until the next onPlayerReady. Removing
     * handler callbacks also drops commands and listener events that were already posted.
     */
    private fun reset2() {
        ready = false
        scope?.coroutineContext?.cancel()
        scope = null
        synchronized(pendingActions) { pendingActions.clear() }
        listeners.clear()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Called only while holding the pendingActions lock. It posts commands instead of running
     * them, so they execute on the main thread in the order they were queued.
     */
    private fun flushPending() {
        while (pendingActions.isNotEmpty()) {
            pendingActions.poll()?.let { handler.post(it) }
        }
    }

    override fun load(videoId: String, millis: Int) {
        runWhenReady(
            Runnable {
                log("playVideo--$videoId  $millis", true)
                // Escape the id so it cannot break out of the JavaScript string literal
                val safeVideoId = videoId.map {
                    if ((it.isLetterOrDigit() && it.code < 128) || it == '_' || it == '-') it.toString()
                    else "\\u%04x".format(it.code)
                }.joinToString("")
                loadUrl("javascript:playVideo('$safeVideoId', ${millis.fromMilli()})")
            }
        )
    }

    override fun play() {
        runWhenReady(Runnable {
            log("resumeVideo--", true)
            loadUrl("javascript:resumeVideo()")
        })
    }

    override fun pause() {
        runWhenReady(Runnable {
            log("pauseVideo--", true)
            loadUrl("javascript:pauseVideo()")
        })
    }

    /**
     * The javascript: prefix parses as a JS label, so the evaluated value is the result of
     * getCurrentTime(). A non-numeric result such as "null" yields 0.
     */
    override suspend fun getPosition(): Int {
        return evaluateJs(
            js = "javascript:getCurrentTime()",
            default = 0,
            parser = CurrentTimeParser
        )
    }

    /**
     * Resets before destroying, so no queued command or listener post runs against a destroyed
     * WebView.
     */
    override fun destroy() {
        reset2()
        log("destroy")
        super.destroy()
    }

    override suspend fun getDuration2(): Int {
        return evaluateJs(
            js = "javascript:getDuration()",
            default = 0,
            parser = DurationParser
        )
    }

    /**
     * Sends unMute() to the page, queued until the player is ready.
     */
    override fun reset() {
        runWhenReady(Runnable {
            log("unMute--", true)
            loadUrl("javascript:unMute()")
        })

    }

    /**
     * A listener stays registered until the next setUp or destroy.
     */
    override fun setListener(listener: PlayerListener) {
        listeners.add(listener)
    }

    override fun stop() {
        runWhenReady(Runnable {
            log("clearVideo--", true)
            loadUrl("javascript:clearVideo()")
        })
    }

    /**
     * Sends mute() to the page, queued until the player is ready.
     */
    override fun release() {
        runWhenReady(Runnable {
            log("mute--", true)
            loadUrl("javascript:mute()")
        })
    }

    /**
     * Applies the app language to both the view's context and the application context after XML
     * inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val lang = context
        LanguageManager.applyLocale(lang)
        val app = App.getContext()
        LanguageManager.applyLocale(app)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false passes the touch on to the parent view.
        return if (disableTouch) false else super.onTouchEvent(event)
    }

    fun setVolume(volume: Int) {
        runWhenReady(Runnable {
            log("setVolume--", true)
            // The volume goes to the page as a quoted string, for example 50 becomes
            // setVolume('50').
            loadUrl("javascript:setVolume('$volume')")
        })
    }

    override fun seekTo(time: Int) {
        runWhenReady(Runnable {
            log("seekTo--$time", true)
            // Converts milliseconds with fromMilli and passes both arguments to the page as quoted
            // strings.
            loadUrl("javascript:seekTo('${time.fromMilli()}', 'true')")
        })
    }

    companion object
}
