package app.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for a TextView that remembers whether the last press or release landed on a link,
 * so the view can report only those touches as handled and let the others reach its parent.
 */
public class HSingLinkMovementMethod extends LinkMovementMethod {

  private boolean touchHandled;

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    int action = event.getAction();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
      touchHandled = hitsLink(widget, buffer, event);
    }
    return super.onTouchEvent(widget, buffer, event);
  }

  public boolean isTouchHandled() {
    return touchHandled;
  }

  private static boolean hitsLink(TextView widget, Spannable buffer, MotionEvent event) {
    Layout layout = widget.getLayout();
    if (layout == null) {
      return false;
    }
    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
    int line = layout.getLineForVertical(y);
    int offset = layout.getOffsetForHorizontal(line, x);
    return buffer.getSpans(offset, offset, ClickableSpan.class).length > 0;
  }
}
