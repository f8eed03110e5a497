// Stand-in for Compose foundation's PagerKt under its shrunk name k_2: a is HorizontalPager, c VerticalPager (its defaults as the real one's), handing on to the real ones.
package w

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

open class k_2 {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic @Composable
        fun a(
            state: y_2, modifier: Modifier, contentPadding: t.h0_2, pageSize: f_2, beyondBoundsPageCount: Int,
            pageSpacing: Float, verticalAlignment: r0.Alignment.Vertical, flingBehavior: r.e_2,
            userScrollEnabled: Boolean, reverseLayout: Boolean, key: ((Int) -> Any)? = null,
            pageNestedScrollConnection: f1.b_2, pageContent: Function4<*, *, *, *, *>,
        ) {
            val connection = (pageNestedScrollConnection as? f1.b_2.PagerDefault)
                ?.let { PagerDefaults.pageNestedScrollConnection(state, it.orientation.real) }
                ?: pageNestedScrollConnection
            // Each page's content is called with s_2.Instance as its scope, an object with no
            // members, not with the PagerScope that Compose's HorizontalPager hands each page.
            HorizontalPager(
                state = state, modifier = modifier, contentPadding = contentPadding, pageSize = pageSize,
                beyondViewportPageCount = beyondBoundsPageCount, pageSpacing = Dp(pageSpacing),
                verticalAlignment = verticalAlignment as Alignment.Vertical, flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled, reverseLayout = reverseLayout, key = key,
                pageNestedScrollConnection = connection,
            ) { page ->
                (pageContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(s_2.Instance, page, currentComposer, 0)
            }
        }
        /** VerticalPager, the defaulted parameters as the real one's (pageSpacing 0, alignment centred, scroll on, not reversed, no key, the default connection). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic @Composable
        fun c(
            state: y_2, modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(Dp(0f)),
            pageSize: f_2 = f_2.a_2.a, beyondBoundsPageCount: Int = 0, pageSpacing: Float = 0f,
            horizontalAlignment: r0.c_2.b_2 = r0.c_2.a.g(), flingBehavior: r.e_2 = i_2.a.a(state),
            userScrollEnabled: Boolean = true, reverseLayout: Boolean = false, key: ((Int) -> Any)? = null,
            pageNestedScrollConnection: f1.b_2? = null, pageContent: Function4<*, *, *, *, *>,
        ) {
            // As in a, each page's content gets s_2.Instance as its scope instead of the
            // PagerScope that Compose's VerticalPager passes to it.
            VerticalPager(
                state = state, modifier = modifier, contentPadding = contentPadding, pageSize = pageSize,
                beyondViewportPageCount = beyondBoundsPageCount, pageSpacing = Dp(pageSpacing),
                horizontalAlignment = horizontalAlignment, flingBehavior = flingBehavior,
                userScrollEnabled = userScrollEnabled, reverseLayout = reverseLayout, key = key,
                pageNestedScrollConnection = pageNestedScrollConnection ?: PagerDefaults.pageNestedScrollConnection(state, Orientation.Vertical),
            ) { page ->
                (pageContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(s_2.Instance, page, currentComposer, 0)
            }
        }
    }
}
