// Stand-in for Compose for Android's ComposeView: runs the real composition (desktop ImageComposeScene) on the main looper, paints its frames, passes touches to it (keeping those that reach a Compose element), hosts its dialogs (DialogLayout) and gives its semantics as accessibility nodes.
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.window.DialogLayout
import androidx.compose.ui.scene.hasInvalidations
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.jetbrains.skia.Surface
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlinx.coroutines.android.asCoroutineDispatcher

@OptIn(ExperimentalComposeUiApi::class, InternalComposeUiApi::class)
class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: (@Composable () -> Unit)? = null
    private var scene: ComposeScene? = null
    private var frameRecomposer: FrameRecomposer? = null
    private var strategy: ViewCompositionStrategy = ViewCompositionStrategy.Default
    private var disposeStrategy: (() -> Unit)? = null
    private var writeObserver: ObserverHandle? = null
    private val handler = Handler(Looper.getMainLooper())
    private var framePosted = false
    private var frame: android.graphics.Bitmap? = null
    private val frameRunnable = Runnable { framePosted = false; renderFrame() }
    private val accessibility = ComposeAccessibility(this)

    /** The scene's semantics as accessibility nodes (text, bounds, click), as Android's ComposeView gives them. */
    override fun getAccessibilityNodeProvider(): android.view.accessibility.AccessibilityNodeProvider = accessibility

    init {
        setWillNotDraw(false)
    }

    /** Sets the content; it is composed once the view is attached to a window. */
    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow) createComposition()
    }

    fun setViewCompositionStrategy(strategy: ViewCompositionStrategy) {
        disposeStrategy?.invoke()
        this.strategy = strategy
        disposeStrategy = strategy.installFor(this)
    }

    val hasComposition: Boolean get() = scene != null

    fun disposeComposition() {
        writeObserver?.dispose()
        writeObserver = null
        handler.removeCallbacks(frameRunnable)
        framePosted = false
        scene?.close()
        scene = null
        frameRecomposer?.close()
        frameRecomposer = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (disposeStrategy == null) disposeStrategy = strategy.installFor(this)
        if (content != null) createComposition()
    }

    fun createComposition() {
        val body = content ?: return
        // As Android's ComposeView: the first composition waits until the view tree's lifecycle is
        // CREATED (a fragment's view state, and its saved-state registry, is restored only then).
        val treeLifecycle = findViewTreeLifecycleOwner()?.lifecycle
        if (scene == null && treeLifecycle != null && !treeLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            treeLifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    if (!treeLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
                    treeLifecycle.removeObserver(this)
                    if (isAttachedToWindow && scene == null) createComposition()
                }
            })
            return
        }
        val wrapped: @Composable () -> Unit = {
            val owner = findViewTreeLifecycleOwner() ?: context as? androidx.lifecycle.LifecycleOwner
            if (owner != null) {
                CompositionLocalProvider(LocalContext provides context, LocalView provides this, LocalLifecycleOwner provides owner) {
                    ProvideDialogHost(this, body)
                }
            } else {
                CompositionLocalProvider(LocalContext provides context, LocalView provides this) { ProvideDialogHost(this, body) }
            }
        }
        val current = scene
        if (current != null) {
            current.setContent(content = wrapped)
        } else {
            val density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
            val recomposer = FrameRecomposer(Handler(Looper.getMainLooper()).asCoroutineDispatcher()) { scheduleFrame() }
            frameRecomposer = recomposer
            scene = CanvasLayersComposeScene(
                recomposer, density, LayoutDirection.Ltr, IntSize(width.coerceAtLeast(1), height.coerceAtLeast(1)),
                AndroidPlatformContext(this, accessibility), invalidateLayout = { scheduleFrame() }, invalidateDraw = { scheduleFrame() },
            ).also { it.setContent(content = wrapped) }
            writeObserver = Snapshot.registerApplyObserver { _, _ -> scheduleFrame() }
        }
        scheduleFrame()
    }

    private var measureSpecs: Pair<Int, Int>? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureSpecs = widthMeasureSpec to heightMeasureSpec
        val size = contentSize(widthMeasureSpec, heightMeasureSpec)
        if (size == null) super.onMeasure(widthMeasureSpec, heightMeasureSpec) else setMeasuredDimension(size.width, size.height)
    }

    /** As Android's ComposeView: the size the content takes within the specs; null when the specs fix it or nothing is composed. */
    private fun contentSize(widthSpec: Int, heightSpec: Int): IntSize? {
        val s = scene ?: return null
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) return null
        fun min(spec: Int) = if (MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(spec) else 0
        fun max(spec: Int) = if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) Constraints.Infinity else MeasureSpec.getSize(spec)
        val size = s.measureContent(Constraints(min(widthSpec), max(widthSpec), min(heightSpec), max(heightSpec)))
        return IntSize(resolveSize(size.width, widthSpec), resolveSize(size.height, heightSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        scene?.size = IntSize(w.coerceAtLeast(1), h.coerceAtLeast(1))
        scheduleFrame()
    }

    private fun scheduleFrame() {
        if (framePosted || scene == null) return
        framePosted = true
        // A change made while a frame runs (an animation's next value) is drawn in the next frame, 16 ms on, as
        // Android's Choreographer does; posted at once it would run again at the same instant, without end.
        if (rendering) handler.postDelayed(frameRunnable, 16) else handler.post(frameRunnable)
    }

    private var rendering = false

    /** Runs one frame: recomposition, effects awaiting frames, layout and drawing. */
    private fun renderFrame() {
        rendering = true
        try {
            renderFrameNow()
        } finally {
            rendering = false
        }
    }

    private fun renderFrameNow() {
        val s = scene ?: return
        val size = s.size ?: return
        frameRecomposer?.performFrame(SystemClock.uptimeMillis() * 1_000_000L)
        // Content that now takes another size than the view was measured to (wrap_content) asks for a new layout, as Android's does.
        measureSpecs?.let { (w, h) -> contentSize(w, h) }?.let { if (it.width != measuredWidth || it.height != measuredHeight) requestLayout() }
        s.measureAndLayout()
        val surface = Surface.makeRasterN32Premul(size.width, size.height)
        s.draw(surface.canvas.asComposeCanvas())
        val image = surface.makeImageSnapshot()
        val w = image.width
        val h = image.height
        // Read unpremultiplied, as Android's colour ints are (premultiplied pixels would be dimmed by their alpha twice).
        val pixels = org.jetbrains.skia.Bitmap.makeFromImage(image)
            .readPixels(org.jetbrains.skia.ImageInfo.makeN32(w, h, org.jetbrains.skia.ColorAlphaType.UNPREMUL), w * 4) ?: return
        val colors = IntArray(w * h)
        for (i in colors.indices) {
            val p = i * 4 // N32 is BGRA in memory
            colors[i] = ((pixels[p + 3].toInt() and 0xff) shl 24) or ((pixels[p + 2].toInt() and 0xff) shl 16) or
                ((pixels[p + 1].toInt() and 0xff) shl 8) or (pixels[p].toInt() and 0xff)
        }
        frame = android.graphics.Bitmap.createBitmap(colors, w, h, android.graphics.Bitmap.Config.ARGB_8888)
        invalidate()
        if ((s.hasInvalidations() || frameRecomposer?.hasPendingWork() == true) && !framePosted) {
            framePosted = true
            handler.postDelayed(frameRunnable, 16)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frame?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val s = scene ?: return false
        val type = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> PointerEventType.Press
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> PointerEventType.Release
            MotionEvent.ACTION_MOVE -> PointerEventType.Move
            else -> return false
        }
        val result = s.sendPointerEvent(type, Offset(event.x, event.y), timeMillis = event.eventTime, type = PointerType.Touch)
        scheduleFrame()
        // As Android's ComposeView: a touch that no Compose element takes goes on to the views below, unless a dialog
        // of this view is open (it takes every touch, as its window would).
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !result.reachedCompose &&
            (0 until childCount).none { getChildAt(it) is DialogLayout }) {
            s.cancelPointerInput()
            return false
        }
        return true
    }

    internal fun observeLifecycle(lifecycle: Lifecycle): () -> Unit {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposeComposition()
        }
        lifecycle.addObserver(observer)
        return { lifecycle.removeObserver(observer) }
    }
}
