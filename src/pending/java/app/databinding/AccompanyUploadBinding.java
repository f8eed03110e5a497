package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * View holder for activity_accompany_upload. Every field is final and assigned once in the
 * constructor.
 */
public abstract class AccompanyUploadBinding extends ViewDataBinding {

    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final LinearLayout footerLayout;
    public final View divider;
    public final HSingTextXView titleText;
    public final HSingTextXView subtitleText;

    protected AccompanyUploadBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     RelativeLayout headerLayout,
                                     RelativeLayout bodyLayout,
                                     LinearLayout footerLayout,
                                     View divider,
                                     HSingTextXView titleText,
                                     HSingTextXView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static AccompanyUploadBinding inflate(LayoutInflater inflater) {
        // Forwards g_2.g() as the last argument of the deprecated overload.
        return inflate(inflater, g_2.g());
    }

    @Deprecated
    public static AccompanyUploadBinding inflate(LayoutInflater inflater, Object unused) {
        // Inflates with no parent and without attaching. The cast throws ClassCastException if the
        // layout yields another binding type.
        return (AccompanyUploadBinding) s(inflater, R.layout.activity_accompany_upload, null, false, unused);
    }

}
