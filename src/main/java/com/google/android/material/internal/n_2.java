/*
 * Provides view helpers: padding driven by system window insets, dp-to-px conversion, finding the
 * content root and an overlay on it, summing ancestor elevation, an RTL check, mapping ints to
 * PorterDuff modes, and showing the keyboard. Method a reads three boolean attributes and hands b
 * a listener that adds the chosen insets to padding. Method b records the view's relative padding
 * once and installs an insets listener that gives every pass a fresh copy of it. Then j requests
 * an insets pass now, or on attach.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;

/**
 * 视图工具类
 */
public class n_2 {

  /**
   * 系统窗口变化监听接口
   */
  public interface e_2 {
    /**
     * Receives a copy of the starting padding that it may change freely; the insets it returns
     * become the listener's result.
     */
    WindowInsetsCompat a(View view, WindowInsetsCompat insets, f_2 initialPadding);
  }

  /**
   * 相对位置录制
   */
  public static class f_2 {
    /**
     * Fields a and c are start and end, not left and right, so they follow the layout direction.
     */
    public int a;
    public int b;
    public int c;
    public int d;

    public f_2(int start, int top, int end, int bottom) {
      this.a = start;
      this.b = top;
      this.c = end;
      this.d = bottom;
    }

    /**
     * 应用到视图
     */
    public void a(View view) {
      // Uses relative padding, so a and c land on the left or right according to the view's
      // direction.
      ViewCompat.setPaddingRelative(view, a, b, c, d);
    }

    /**
     * 复制构造函数
     */
    public f_2(f_2 other) {
      a = other.a;
      b = other.b;
      c = other.c;
      d = other.d;
    }
  }

  /**
   * 关联布局属性，依随视图物料系统和跟窗口
   *
   * @param view View
   * @param attrs 属性集
   * @param defStyleAttr 样式属性
   * @param defStyleRes 样式资源
   * @param listener 系统窗口变化监听
   */
  public static void a(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes, final e_2 listener) {
    // The three flags are read and the TypedArray recycled before any listener runs, so the
    // listener closes over plain booleans.
    TypedArray obtainStyledAttrs = view.getContext().obtainStyledAttributes(attrs, R.styleable.Insets, defStyleAttr, defStyleRes);
    //底部
    final boolean paddingBottom = obtainStyledAttrs.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
    //左邊
    final boolean paddingLeft = obtainStyledAttrs.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
    //右边
    final boolean paddingRight = obtainStyledAttrs.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);

    obtainStyledAttrs.recycle();

    b(view, new e_2() {
      @Override
      public WindowInsetsCompat a(View view, WindowInsetsCompat windowInsetsCompat, f_2 initialPadding) {
        // Example: a starting bottom padding of 16 with a bottom inset of 48 gives 64; a later
        // pass with an inset of 0 gives 16 again, because each pass starts from a fresh copy.
        if (paddingBottom) {
          initialPadding.d += windowInsetsCompat.getSystemWindowInsetBottom();
        }

        // In RTL, end is the left edge, so the left inset goes to c and the right inset goes to a.
        boolean isRtl = n_2.h(view);
        if (paddingLeft) {
          if (isRtl) {
            initialPadding.c += windowInsetsCompat.getSystemWindowInsetLeft();
          } else {
            initialPadding.a += windowInsetsCompat.getSystemWindowInsetLeft();
          }
        }

        if (paddingRight) {
          if (isRtl) {
            initialPadding.a += windowInsetsCompat.getSystemWindowInsetRight();
          } else {
            initialPadding.c += windowInsetsCompat.getSystemWindowInsetRight();
          }
        }

        initialPadding.a(view);

        // Without a listener, the insets are returned unchanged, so they are not consumed and
        // still reach children.
        return listener != null ? listener.a(view, windowInsetsCompat, initialPadding) : windowInsetsCompat;
      }
    });
  }

  /**
   * 关联布局属性，依随视图物料系统和跟窗口
   *
   * @param view View
   * @param listener 系统窗口变化监听
   */
  public static void b(View view, final e_2 listener) {
    // Padding is captured once, here, so any padding set later by other code is replaced on the
    // next insets pass.
    final f_2 initialPadding = new f_2(ViewCompat.getPaddingStart(view), view.getPaddingTop(),
            ViewCompat.getPaddingEnd(view), view.getPaddingBottom());

    ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
      @Override
      public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // A copy is made per pass so that insets added in one pass do not pile up in the next.
        return listener.a(view, windowInsetsCompat, new f_2(initialPadding));
      }
    });

    j(view);
  }

  /**
   * 把DP 转换为 PX
   *
   * @param context 上下文
   * @param dpValue DP
   * @return 浮点类型
   */
  public static float c(Context context, int dpValue) {
    // Example: 8 dp on a display with density 2.0 gives 16.0f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
  }

  /**
   * 查询 id == content 的 ViewGroup 视图
   *
   * @param view 视图
   * @return ViewGroup
   */
  public static ViewGroup d(View view) {
    if (null == view) {
      return null;
    } else {
      View rootView = view.getRootView();
      // The content view is preferred; otherwise the root is used only if it is a ViewGroup other
      // than the view itself; otherwise the result is null.
      ViewGroup _contentView = rootView.findViewById(android.R.id.content);
      if (null != _contentView) {
        return _contentView;
      } else if (rootView != view && rootView instanceof ViewGroup) {
        return (ViewGroup) rootView;
      } else {
        return null;
      }
    }
  }

  /**
   * 为视图所在的内容视图创建 ViewOverlayImpl
   */
  public static ViewOverlayImpl e(View view) {
    return f(d(view));
  }

  /**
   * 视图为空时返回 null
   */
  public static ViewOverlayImpl f(View viewGroup) {
    return null == viewGroup ? null : new ViewOverlayApi18(viewGroup);
  }

  /**
   * 累加所有父视图的 elevation
   */
  public static float g(View view) {
    float result = 0.0F;
    // The walk stops at the first parent that is not a View; the view's own elevation is not
    // counted. For example, parents at 4 and 2 give 6.
    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
      result += ViewCompat.getElevation((View) parent);
    }
    return result;
  }

  /**
   * 是否为从右到左布局
   */
  public static boolean h(View view) {
    return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
  }

  /**
   * 解析底层图形解析模式
   *
   * @param value 底部图形模式
   * @param defaultMode 默认模式
   * @return Mode
   */
  public static PorterDuff.Mode i(int value, PorterDuff.Mode defaultMode) {
    // Values not matched below, such as 0 or -1, return defaultMode.
    switch (value) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;
      default:
        return defaultMode;
    }
  }

  /**
   * 应用到窗口
   *
   * @param view View
   */
  public static void j(View view) {
    // A view not yet attached waits for attach; the listener removes itself first, so the request
    // fires only once.
    if (ViewCompat.isAttachedToWindow(view)) {
      ViewCompat.requestApplyInsets(view);
    } else {
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        public void onViewAttachedToWindow(View view) {
          view.removeOnAttachStateChangeListener(this);
          ViewCompat.requestApplyInsets(view);
        }

        public void onViewDetachedFromWindow(View view) {
        }
      });
    }
  }

  /**
   * 请求焦点并显示软键盘
   *
   * @param view View
   */
  public static void k(final View view) {
    view.requestFocus();
    // The keyboard request is posted so it runs after the focus change; flag 1 is
    // InputMethodManager.SHOW_IMPLICIT.
    view.post(new Runnable() {
      public void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 1);
      }
    });
  }

}
