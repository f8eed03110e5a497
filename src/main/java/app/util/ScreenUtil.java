/*
 * Converts between dp, sp and px, and reports screen, status bar, action bar and navigation bar
 * sizes. Most methods read display metrics from the application instance. Screen width and height
 * are cached in static fields after the first nonzero read and are never refreshed. Navigation bar
 * height depends on hasNavigationBar, which inspects the top activity's decor view.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import java.lang.reflect.Field;

public class ScreenUtil {

    /**
     * Zero means not yet measured. Nothing resets these fields, so a cached value is kept after
     * rotation or window resizing.
     */
    private static int cachedScreenWidth = 0;
    private static int cachedScreenHeight = 0;

    /**
     * @param dp dp value
     * @return px value
     */
    public static int dipToPxCeil(float dp) {
        // Rounds dp up to a whole number first, so 1.2 dp is treated as 2 dp.
        return dipToPx((int) Math.ceil(dp));
    }

    /**
     * @param dp dp value，将dp转为px值
     * @return px value
     */
    public static int dipToPx(int dp) {
        // Uses the system display metrics, not the app's resources. The cast truncates: 1 dp at
        // density 2.75 gives 2 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * @param contextDpi dp value
     * @return px value
     */
    @Deprecated
    public static int contextDpToPx(Context context, float contextDpi) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 → 27.5 + 0.5 → 28.
        return (int) (contextDpi * scale + 0.5f);
    }

    /**
     * dp转换为px
     */
    public static float dpToPx(float dp) {
        final float scale = App.getInstance().getResources().getDisplayMetrics().density;
        // The returned float already includes the 0.5 offset: 10 dp at density 2 gives 20.5. A
        // caller that casts to int gets rounding to the nearest pixel.
        return (dp * scale + 0.5f);
    }


    /**
     * 获取导航栏的高度（手机底部的虚拟按键高度）
     */
    public static int getNavigationBarHeight(Context context) {
        // Reads the platform's navigation_bar_height dimension. The result stays 0 when
        // hasNavigationBar is false or that resource is not found.
        int navigationBarHeight = 0;
        if (hasNavigationBar()) {
            Resources rs = App.getInstance().getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = rs.getDimensionPixelSize(id);
            }
        }
        return navigationBarHeight;
    }

    /**
     * 得到屏幕高度
     */
    public static int getScreenHeight() {
        // getSize reports the app's usable area, which can be smaller than what
        // getRealScreenHeight returns.
        if (cachedScreenHeight != 0) {
            return cachedScreenHeight;
        }

        WindowManager wm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        cachedScreenHeight = point.y;
        return cachedScreenHeight;
    }


    /**
     * 得到真实屏幕高度，所谓real是指包含虚拟按键栏的高度
     */
    public static int getRealScreenHeight() {
        // Not cached; the display is measured on every call.
        WindowManager wm = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        return point.y;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        if (cachedScreenWidth != 0) {
            return cachedScreenWidth;
        }

        Context context = App.getInstance();
        if (context == null) {
            // Without an application instance this returns 1080 without caching it, so a later
            // call measures the display again.
            return 1080;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        cachedScreenWidth = point.x;
        return cachedScreenWidth;
    }

    public static float pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // No rounding is applied: 30 px at density 2 gives 15.0.
        return (pxValue / scale);
    }


    /**
     * 获取statusBar高度
     *
     * @return statusBar高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            // Looks up the internal dimen id by reflection, then resolves it through the context's
            // resources. Any failure, such as the class being absent, is logged and returns 0.
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
            return statusBarHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int getActionBarHeight(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.action_bar_height);
    }


    /**
     * 判断是否存在可见的虚拟导航栏，无法获取当前Activity时视为存在
     */
    public static boolean hasNavigationBar() {
        Activity activity = ActivityStack.getTopActivity();
        if (activity == null) {
            // No top activity counts as having a bar, so getNavigationBarHeight then reports the
            // platform height.
            return true;
        }
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        boolean hasVirtualNavigationBar = false;
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            final View child = decorView.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceEntryName = App.getInstance().getResources().getResourceEntryName(id);
                // Only a visible decor child whose resource entry name is navigationBarBackground
                // counts as a bar.
                if ("navigationBarBackground".equals(resourceEntryName) && child.getVisibility() == View.VISIBLE) {
                    hasVirtualNavigationBar = true;
                    break;
                }
            }
        }
        if (hasVirtualNavigationBar) {
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // A visible bar is still reported as absent when the decor view sets
            // SYSTEM_UI_FLAG_HIDE_NAVIGATION.
            boolean canHide = (systemUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
            hasVirtualNavigationBar = !canHide;
        }

        return hasVirtualNavigationBar;
    }

    public static boolean isPointInView(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        // Bounds are exclusive, so a point exactly on an edge returns false. x and y must be
        // window coordinates to match getLocationInWindow.
        return (x > left && x < left + view.getWidth()
                && y > top && y < top + view.getHeight());
    }


    public static float spToPx(float spValue) {
        if (App.getInstance() == null) {
            // Without an application instance this assumes a scaled density of 2 and truncates: 14
            // sp → 28.5 → 28. The other branch returns the float unrounded, for example 28.5 at
            // density 2.
            return (int) (2 * spValue + 0.5f);
        } else {
            return (spValue * App.getInstance().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        }
    }
}
