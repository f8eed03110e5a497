// Stand-in for Compose for Android's AndroidView: the made view, in a holder, is added to the hosting ComposeView, laid out where the composable is placed and drawn at its place in the composition's draw order.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewParent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Constraints
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

val NoOpUpdate: View.() -> Unit = {}

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = NoOpUpdate) =
    AndroidView(factory, modifier, null, NoOpUpdate, update)

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)? = null,
    onRelease: (T) -> Unit = NoOpUpdate,
    update: (T) -> Unit = NoOpUpdate,
) {
    val context = LocalContext.current
    val host = LocalView.current as? ViewGroup
    val view = remember { factory(context) }
    // As Android's view holder: a new layout the view asks for (requestLayout) measures it again.
    val layoutRequests = remember { mutableIntStateOf(0) }
    // As Android's: the view is drawn in the composition's draw step (below what is composed after it), not over the
    // host's frame; a change the view draws (invalidate) draws that step again.
    val drawRequests = remember { mutableIntStateOf(0) }
    val holder = remember {
        object : ViewGroup(context) {
            var requests = 0
            var draws = 0
            var drawing = false
            override fun dispatchDraw(canvas: Canvas) {
                if (drawing) super.dispatchDraw(canvas)
            }
            // The frame's time, at which the window's views draw their animations: Android's window sets it as it draws (drawn
            // here, it would stand still).
            fun setDrawingTime() {
                val info = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(this) ?: return
                info.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(info, SystemClock.uptimeMillis())
            }
            // While it is drawn here, one frame on (a view that invalidates as it draws, as an animation asks for its next
            // frame, would draw again at once, without end).
            val next = Runnable { redraw() }
            fun redraw() {
                if (!drawing) drawRequests.intValue = ++draws else { removeCallbacks(next); postDelayed(next, 16) }
            }
            override fun invalidateChildInParent(location: IntArray?, dirty: Rect?): ViewParent? {
                redraw()
                return super.invalidateChildInParent(location, dirty)
            }
            override fun onDescendantInvalidated(child: View, target: View) {
                redraw()
                super.onDescendantInvalidated(child, target)
            }
            override fun onChildVisibilityChanged(child: View, oldVisibility: Int, newVisibility: Int) {
                redraw()
                super.onChildVisibilityChanged(child, oldVisibility, newVisibility)
            }
            override fun requestLayout() {
                super.requestLayout()
                // Only written: a read here would tie the update block (which may ask for layouts) to it.
                if (view.isLayoutRequested) layoutRequests.intValue = ++requests
            }
            override fun onMeasure(widthSpec: Int, heightSpec: Int) {
                view.measure(widthSpec, heightSpec)
                setMeasuredDimension(view.measuredWidth, view.measuredHeight)
            }
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = view.layout(0, 0, r - l, b - t)
        }.apply { addView(view) }
    }
    val currentUpdate = rememberUpdatedState(update)
    val observer = remember { SnapshotStateObserver { it() } }
    DisposableEffect(view) {
        host?.addView(holder)
        observer.start()
        onDispose {
            observer.stop()
            observer.clear()
            host?.removeView(holder)
            holder.removeView(view)
            onRelease(view)
        }
    }
    SideEffect {
        // Runs update now and again whenever a state it read changes, as Compose's AndroidView does.
        lateinit var run: () -> Unit
        run = { observer.observeReads(view, { run() }) { currentUpdate.value(view) } }
        run()
    }
    Layout(
        modifier = modifier.onGloballyPositioned { coordinates ->
            val p = coordinates.positionInRoot()
            val x = p.x.toInt()
            val y = p.y.toInt()
            val w = coordinates.size.width
            val h = coordinates.size.height
            // The host (a FrameLayout: the ComposeView, a dialog's view) lays the holder out again by its params: they hold the place.
            val params = holder.layoutParams as? FrameLayout.LayoutParams
            if (params == null || params.width != w || params.height != h || params.leftMargin != x || params.topMargin != y) {
                holder.layoutParams = FrameLayout.LayoutParams(w, h).apply { leftMargin = x; topMargin = y }
            }
            // Measured first, as the host measures it: a layout it was asked for lays its view out again (an unmeasured holder
            // laid out at an unchanged frame skips onLayout).
            holder.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            holder.layout(x, y, x + w, y + h)
        }.drawBehind {
            drawRequests.intValue
            val w = holder.width
            val h = holder.height
            if (w > 0 && h > 0) {
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                holder.setDrawingTime()
                holder.drawing = true
                try { holder.draw(Canvas(bitmap)) } finally { holder.drawing = false }
                val colors = IntArray(w * h)
                bitmap.getPixels(colors, 0, w, 0, 0, w, h)
                val bytes = java.nio.ByteBuffer.allocate(w * h * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                bytes.asIntBuffer().put(colors) // ARGB ints to BGRA bytes (N32)
                drawImage(Image.makeRaster(ImageInfo.makeN32(w, h, ColorAlphaType.UNPREMUL), bytes.array(), w * 4).toComposeImageBitmap())
            }
        },
    ) { _, constraints ->
        layoutRequests.intValue
        view.measure(spec(constraints.minWidth, constraints.maxWidth), spec(constraints.minHeight, constraints.maxHeight))
        layout(view.measuredWidth.coerceIn(constraints.minWidth, constraints.maxWidth),
            view.measuredHeight.coerceIn(constraints.minHeight, constraints.maxHeight)) {}
    }
}

private fun spec(min: Int, max: Int): Int = when {
    min == max -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY)
    max == Constraints.Infinity -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    else -> View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST)
}
