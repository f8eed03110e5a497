/*
 * Draws a tooltip bubble with a small triangular arrow and reports where a composable has been
 * placed on screen. AbsolutePop puts TipPop inside a Popup, so the bubble floats above other
 * content at a given alignment and offset. TipPop uses a ConstraintLayout to draw the text bubble
 * and then attaches one arrow icon to it, chosen by direction and shifted along the edge by the
 * offset or arrow arguments. Modifier.positioned is separate from the bubble: it records each
 * placement position in root coordinates and passes every change to a callback.
 */
package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.constraintlayout.compose.ConstraintLayout
import app.util.LogUtil
import com.fensalin.joyparty.R
import theme.TipBackgroundColor

/**
 * Passes every styling argument straight through to TipPop, so both functions accept the same
 * values; alignment and ofst place the popup relative to its parent, and onDismissRequest is
 * handed to the Popup unchanged.
 */
@Composable
fun AbsolutePop(text: String, direction: Int = 0, offsetX: Dp = 0.dp,
                offsetY: Dp = 0.dp,  arrowW: Dp = 0.dp,   arrowH: Dp = 0.dp,
                padL: Dp = Dp.Unspecified,
                padT: Dp = Dp.Unspecified,
                padR: Dp = Dp.Unspecified ,
                padB: Dp = Dp.Unspecified ,
                bgColor: Color = TipBackgroundColor ,
                fontColor: Color = Color.White,
                alignment: Alignment = Alignment.Center,
                ofst: IntOffset = IntOffset.Zero,
                onDismissRequest: (() -> Unit)? = null,
){
    //在任意位置显示。

    //内容还在对话框内，加上tipPop。
    Popup(alignment = alignment,
        offset = ofst,
        onDismissRequest =onDismissRequest,
        content = { TipPop(text = text, direction = direction,offsetX = offsetX, offsetY = offsetY, arrowW= arrowW , arrowH = arrowH, padL = padL, padT = padT,padR = padR,padB = padB, bgColor =bgColor, fontColor=fontColor) }
    )
}

/**
 * direction picks the arrow side: 0 below, 1 above, 2 left, 3 right, and any other value draws no
 * arrow. padL and padT act as the minimum and maximum width, and padR and padB as the minimum and
 * maximum height, so the default Dp.Unspecified leaves the size unconstrained.
 */
@Composable
fun TipPop(text: String, direction: Int = 0, offsetX: Dp = 0.dp,
           offsetY: Dp = 0.dp,
           arrowW: Dp = 0.dp,
           arrowH: Dp = 0.dp,
           padL: Dp = Dp.Unspecified,
           padT: Dp = Dp.Unspecified,
           padR: Dp = Dp.Unspecified,
           padB: Dp = Dp.Unspecified,
           bgColor: Color = TipBackgroundColor ,
           fontColor: Color = Color.White
){
    //直角三角形的箭头：
    ConstraintLayout {
        //创建直角三角形的引用：
        val ( bubble, taUp, taBottom, taLeft, taRight ) = createRefs()
        Text(
            text = text,
            modifier = Modifier
                .constrainAs(bubble) {
                    // The 5.65dp margin on every side keeps room inside the layout for an arrow.
                    // The arrow is 6.56dp thick and overlaps the bubble by 1dp, so it sticks out
                    // 5.56dp and fits within that margin.
                    start.linkTo(parent.start, 5.65.dp)
                    end.linkTo(parent.end, 5.65.dp)
                    top.linkTo(parent.top, 5.65.dp)
                    bottom.linkTo(parent.bottom, 5.65.dp)
                }
                .background(bgColor, RoundedCornerShape(15.dp))
                .widthIn(padL, padT)
                .heightIn(padR, padB)
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 10.dp),
            fontSize = 13.sp,
            style = TextStyle(color = fontColor, lineHeight = 16.sp)
        )

        //创建直角三角形的约束：
        when( direction ){
            0 ->{
                // The bottom-triangle drawable is linked to the taUp reference, but its top is
                // attached to the bubble's bottom, so this arrow hangs below the bubble.
                Icon(
                    painter = painterResource(id = R.drawable.ic_white_triangle_bottom),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(taUp) {
                            // When neither offset is positive the arrow is centred. Because
                            // offsetY is checked before offsetX, offsetY wins when both are
                            // positive. For example, offsetY = 20.dp with bias 1 puts the arrow's
                            // right edge 20dp in from the bubble's right edge.
                            if (offsetX.value <= 0f && offsetY.value <= 0f) {
                                linkTo(start = bubble.start, end = bubble.end)
                            } else if (offsetY.value > 0f) {
                                linkTo(start = bubble.start, end = bubble.end, endMargin = offsetY, bias = 1f)
                            } else if (offsetX.value > 0f) {
                                linkTo(start = bubble.start, end = bubble.end, startMargin = offsetX, bias = 0f)
                            }
                            // The -1dp margin pulls the arrow 1dp into the bubble so that no seam
                            // shows between the two shapes.
                            top.linkTo(bubble.bottom, (-1).dp)
                        }
                        .size(14.56.dp, 6.56.dp),
                    tint = bgColor
                )
            }
            1 ->{
                // The up-triangle is linked to taBottom and its bottom sits on the bubble's top,
                // so this arrow points up from above the bubble.
                Icon(
                    painter = painterResource(id = R.drawable.ic_white_triangle_up),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(taBottom) {
                            // Here offsetX is checked before offsetY, the opposite order from
                            // direction 0. When both are positive, this arrow is inset from the
                            // start edge by offsetX.
                            if (offsetX <= 0.dp && offsetY <= 0.dp) {
                                start.linkTo(bubble.start)
                                end.linkTo(bubble.end)
                            } else if (offsetX > 0.dp) {
                                linkTo(start = bubble.start, end = bubble.end, startMargin = offsetX, bias = 0f)
                            } else if (offsetY > 0.dp) {
                                linkTo(start = bubble.start, end = bubble.end, endMargin = offsetY, bias = 1f)
                            }
                            bottom.linkTo(bubble.top, (-1).dp)
                        }
                        .size(14.56.dp, 6.56.dp),
                    tint = bgColor
                )
            }
            2 ->{
                Icon(
                    painter = painterResource(id = R.drawable.ic_white_triangle_left),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(taLeft) {
                            // The arrow's right edge overlaps the bubble's left edge by 1dp.
                            // Vertical placement reuses arrowW and arrowH the same way the top and
                            // bottom arrows use offsetX and offsetY.
                            absoluteRight.linkTo(bubble.absoluteLeft, (-1).dp)
                            if (arrowW <= 0.dp && arrowH <= 0.dp) {
                                top.linkTo(bubble.top)
                                bottom.linkTo(bubble.bottom)
                            } else if (arrowW > 0.dp) {
                                // With bias 0 and topMargin = arrowW, the arrow's top sits arrowW
                                // below the bubble's top. For example, arrowW = 12.dp puts the
                                // arrow 12dp down. arrowH is only used when arrowW is not
                                // positive.
                                linkTo(top = bubble.top, bottom = bubble.bottom, topMargin = arrowW, bias = 0f)
                            } else if (arrowH > 0.dp) {
                                linkTo(top = bubble.top, bottom = bubble.bottom, bottomMargin = arrowH, bias = 1f)
                            }
                        }
                        .size(6.56.dp, 14.56.dp),
                    tint = bgColor
                )
            }
            3 ->{
                Icon(
                    painter = painterResource(id = R.drawable.ic_white_triangle_right),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(taRight) {
                            // This mirrors direction 2 on the right side: the arrow's left edge
                            // overlaps the bubble's right edge by 1dp.
                            absoluteLeft.linkTo(bubble.absoluteRight, (-1).dp)
                            if (arrowW <= 0.dp && arrowH <= 0.dp) {
                                top.linkTo(bubble.top)
                                bottom.linkTo(bubble.bottom)
                            } else if (arrowW > 0.dp) {
                                linkTo(top = bubble.top, bottom = bubble.bottom, topMargin = arrowW, bias = 0f)
                            } else if (arrowH > 0.dp) {
                                linkTo(top = bubble.top, bottom = bubble.bottom, bottomMargin = arrowH, bias = 1f)
                            }
                        }
                        .size(6.56.dp, 14.56.dp),
                    tint = bgColor
                )
            }
            else ->{
            }
        }

    }
}

/**
 * Because of composed, each place that uses this modifier keeps its own position state.
 */
fun Modifier.positioned(initialPosition: Offset, onPositionBack: (Offset) -> Unit): Modifier  = composed {
    // The state is remembered without a key, so initialPosition is read only on first composition
    // and later values are ignored.
    var position by remember { mutableStateOf( initialPosition )  }
    //位置变化时回调
    LaunchedEffect(position) {
        LogUtil.debug("Modifier.positioned","measureResult:"+position)
        onPositionBack(position)
    }

    onPlaced {
        // Writing the state here is what restarts the effect above, which moves the new
        // root-relative position out to the callback.
        position = it.positionInRoot()
    }
}
