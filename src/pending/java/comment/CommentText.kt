package comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalin.joyparty.R
import com.fensalin.singlite.datacenter.bean.UserBean

/** The small tag after a comment's sender when the sender wrote the moment. */
@Composable
fun authorTag() {
    Text(
        stringResource(R.string.author),
        Modifier
            .background(Color(0xFFB095FF).copy(alpha = 0.15f), RoundedCornerShape(3.dp))
            .padding(horizontal = 4.dp),
        color = Color(0xFF8883FD),
        fontSize = 10.sp,
    )
}

/**
 * A comment's text. A reply starts with "@nick " of its [receiver], in bold; tapping that part calls
 * [onClick] with the receiver.
 */
@Composable
fun commentText(text: String, fontSize: Float, receiver: UserBean?, onClick: (UserBean) -> Unit) {
    val prefix = receiver?.let { "@${it.nick ?: ""} " } ?: ""
    val annotated = remember(text, prefix) {
        buildAnnotatedString {
            if (prefix.isNotEmpty()) {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(prefix) }
            }
            append(text)
        }
    }
    @Suppress("DEPRECATION")
    ClickableText(annotated, style = TextStyle(color = Color(0xFF2F2231), fontSize = fontSize.sp)) { offset ->
        if (receiver != null && offset < prefix.length) onClick(receiver)
    }
}
