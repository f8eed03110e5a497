package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /**
     * 获取Activity中的contentView
     */
    public static View getContentView(Activity activity) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        return contentParent.getChildAt(0);
    }
}
