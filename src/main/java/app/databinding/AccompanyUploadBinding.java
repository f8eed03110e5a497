/*
 * Holds typed references to the views of the activity_accompany_upload layout: two import rows, a
 * footer layout, a spacer view and two text views. A subclass passes the views to the protected
 * constructor, which stores each one in a public final field. Callers get an instance from the
 * one-argument inflate, which forwards g_2.g() to the deprecated overload that inflates the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class AccompanyUploadBinding extends ViewDataBinding {

    public final RelativeLayout importFromPhone;
    public final RelativeLayout importFromUrl;
    public final LinearLayout footerLayout;
    public final View importSpace;
    public final HSingTextXView recommend;
    public final HSingTextXView subtitleText;

    /**
     * The view set is fixed at construction because every field is final; localFieldCount goes
     * unchanged to the ViewDataBinding constructor.
     */
    protected AccompanyUploadBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     RelativeLayout importFromPhone,
                                     RelativeLayout importFromUrl,
                                     LinearLayout footerLayout,
                                     View importSpace,
                                     HSingTextXView recommend,
                                     HSingTextXView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.importFromPhone = importFromPhone;
        this.importFromUrl = importFromUrl;
        this.footerLayout = footerLayout;
        this.importSpace = importSpace;
        this.recommend = recommend;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes g_2.g() as the extra argument, so callers need only the inflater.
     */
    public static AccompanyUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, g_2.g());
    }

    @Deprecated
    public static AccompanyUploadBinding inflate(LayoutInflater inflater, Object unused) {
        // The parent is null and the attach flag is false, so the inflated root comes back
        // detached. The cast throws ClassCastException if s returns anything other than an
        // AccompanyUploadBinding.
        return (AccompanyUploadBinding) s(inflater, R.layout.activity_accompany_upload, null, false, unused);
    }

}
