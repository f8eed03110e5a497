/*
 * Binds the pop_user_manager popup, laid out as five LinearLayout rows with four icons and four
 * text views. The inflate overloads create the layout and its binding together. The constructor
 * only assigns the thirteen views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class PopUserManagerBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final HSingTextXView firstText;
    public final HSingTextXView secondText;
    public final HSingTextXView thirdText;
    public final HSingTextXView fourthText;

    /**
     * Each numbered parameter maps to the matching ordinal field: imageView0 through imageView3 go
     * to firstIcon through fourthIcon, linearLayout0 through linearLayout4 go to firstRow through
     * fifthRow, and textView0 through textView3 go to firstText through fourthText. There are five
     * rows but only four icon and text fields.
     */
    protected PopUserManagerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView0,
                                    ImageView imageView1, ImageView imageView2, ImageView imageView3,
                                    LinearLayout linearLayout0, LinearLayout linearLayout1, LinearLayout linearLayout2,
                                    LinearLayout linearLayout3, LinearLayout linearLayout4, HSingTextXView textView0,
                                    HSingTextXView textView1, HSingTextXView textView2, HSingTextXView textView3) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = imageView0;
        this.secondIcon = imageView1;
        this.thirdIcon = imageView2;
        this.fourthIcon = imageView3;
        this.firstRow = linearLayout0;
        this.secondRow = linearLayout1;
        this.thirdRow = linearLayout2;
        this.fourthRow = linearLayout3;
        this.fifthRow = linearLayout4;
        this.firstText = textView0;
        this.secondText = textView1;
        this.thirdText = textView2;
        this.fourthText = textView3;
    }

    /**
     * Passes the default component; the four-argument form performs the inflation.
     */
    public static PopUserManagerBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUserManagerBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot, Object component) {
        return (PopUserManagerBinding) inflateInternal(inflater, R.layout.pop_user_manager, container, attachToRoot, component);
    }


}
