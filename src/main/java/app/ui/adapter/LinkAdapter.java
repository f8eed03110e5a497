/*
 * Binds LinkBean entries into item_link rows, showing each item's display text and a left icon
 * whose visibility depends on the mode fixed at construction. The right panel's background is
 * built once per view holder.
 */
package app.ui.adapter;

import android.view.View;
import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.community.bean.LinkBean;

import app.ext.CommonExtensionsKt;
import app.databinding.DualCardBinding;
import app.list.BindingAdapter;
import app.list.FastViewHolder;
import app.util.BackgroundBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LinkAdapter extends BindingAdapter<LinkBean> {
    private static final int MODE_DEL = 0;
    public static final Companion companion = new Companion(null);
    private final int mode;

    public LinkAdapter(int mode) {
        super(R.layout.item_link);
        this.mode = mode;
    }

    @Override
    protected void onPreBind(LinkBean item, FastViewHolder holder) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(holder, "holder");
        DualCardBinding binding = (DualCardBinding) holder.getBinding();
        // Only mode 0, MODE_DEL, shows the left icon; any other value hides it on every row.
        binding.leftIcon.setVisibility(mode == MODE_DEL ? View.VISIBLE : View.GONE);
        binding.label.setText(item.getDisplay());
    }

    @Override
    protected void onViewHolderCreated(FastViewHolder holder){
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewHolderCreated(holder);
        DualCardBinding binding = (DualCardBinding) holder.getBinding();
        // The colour and the 10 dp value are constant, so they are applied once when the holder is
        // made, not on each bind.
        BackgroundBuilder.Companion.create(binding.rightPanel)
                .withColor(
                        CommonExtensionsKt.colorOf(R.color.color_8656FF_10),
                        CommonExtensionsKt.dpToPxFloat(10)
                );

    }

    /**
     * Has no members. The public constructor takes a DefaultConstructorMarker only to delegate to
     * the private one, and the single instance is built with null.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
