package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;
import com.fensalin.singlite.deprecate.views.WrapSVGAImageView;
import com.fensalin.singlite.function.party.widgt.emoji.EmojiPlayView;

/**
 * Binds one talk seat: eight id-mapped views under the root ConstraintLayout in slot 0.
 */
public class SpeakerItemBinding extends ItemTalkSeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.avatar, 1);
        viewIds.put(R.id.emojiView, 2);
        viewIds.put(R.id.firstText, 3);
        viewIds.put(R.id.giftMask, 4);
        viewIds.put(R.id.ivGift, 5);
        viewIds.put(R.id.ivMuted, 6);
        viewIds.put(R.id.ivSpeaking, 7);
        viewIds.put(R.id.tvNo, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long dirtyFlags = -1L;

    public SpeakerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private SpeakerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HeadPortraitView) bindings[1]
            , (EmojiPlayView) bindings[2]
            , (HSingTextXView) bindings[3]
            , (View) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (WrapSVGAImageView) bindings[7]
            , (HSingTextXView) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
