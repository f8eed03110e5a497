package movement;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for comment text: a tap on a ClickableSpan fires it, any other touch is left to the
 * parent (so the comment row still gets its own click), and no text selection is made.
 */
public class ClickableMovementMethod extends LinkMovementMethod {

  private static ClickableMovementMethod instance;

  public static ClickableMovementMethod getInstance() {
    if (instance == null) {
      instance = new ClickableMovementMethod();
    }
    return instance;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    int action = event.getAction();
    if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
      return false;
    }
    Layout layout = widget.getLayout();
    if (layout == null) {
      return false;
    }
    int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
    int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
    int line = layout.getLineForVertical(y);
    int offset = layout.getOffsetForHorizontal(line, x);
    ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
    if (links.length == 0) {
      return false;
    }
    if (action == MotionEvent.ACTION_UP) {
      links[0].onClick(widget);
    }
    return true;
  }
}
