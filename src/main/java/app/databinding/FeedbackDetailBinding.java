/*
 * Abstract binding for the feedback detail screen that exposes its five round images, texts,
 * container, divider and list as public final fields. The static inflate helpers inflate the
 * activity_feedback_detail layout with no parent and cast the result, so the binding the library
 * creates for that layout must be a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class FeedbackDetailBinding extends ViewDataBinding {

    @NonNull
    public final RoundImageView1 imageFirst;
    @NonNull
    public final RoundImageView1 imageFourth;
    @NonNull
    public final RoundImageView1 imageSecond;
    @NonNull
    public final RoundImageView1 imageThird;
    @NonNull
    public final RoundImageView1 imageFifth;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final View dividerView;
    @NonNull
    public final HSingTextXView textTitle;
    @NonNull
    public final HSingTextXView textSubtitle;
    @NonNull
    public final HSingTextXView textContent;
    @NonNull
    public final HSingTextXView textTime;
    @NonNull
    public final HSingTextXView textStatus;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final HSingTextXView textLogTitle;
    /**
     * The parameter order differs from the field order: the list comes before the divider, and the
     * fourth image comes after the third. Callers must therefore pass views by parameter position,
     * because swapping two views of the same type compiles but binds the wrong view.
     */
    protected FeedbackDetailBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull RoundImageView1 imageFirst, @NonNull RoundImageView1 imageSecond, @NonNull RoundImageView1 imageThird, @NonNull RoundImageView1 imageFourth, @NonNull RoundImageView1 imageFifth, @NonNull LinearLayout layoutContainer, @NonNull RecyclerView recyclerView, @NonNull View dividerView, @NonNull HSingTextXView textTitle, @NonNull HSingTextXView textSubtitle, @NonNull HSingTextXView textContent, @NonNull HSingTextXView textTime, @NonNull HSingTextXView textStatus, @NonNull HSingTextXView textLogTitle) {
        super(bindingComponent, root, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.layoutContainer = layoutContainer;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textContent = textContent;
        this.textTime = textTime;
        this.textStatus = textStatus;
        this.textLogTitle = textLogTitle;
    }

    @NonNull
    public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflateWithComponent with DataBindingUtil's default component, which is null
        // unless one was registered.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use inflate(inflater) instead!
     */
    @Deprecated
    @NonNull
    public static FeedbackDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns an unattached root.
        // LayoutInflater ignores the root's layout_ attributes because there is no parent to build
        // layout params from, so the caller must add the root view itself.
        return (FeedbackDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_detail, null, false, bindingComponent);
    }
}
