/*
 * Binds each UserModel to a row showing its head portrait and display name, plus two views whose
 * visibility follows the agreed flag fixed at construction. Each holder's nameText gets a shaped
 * background once, when the holder is created, rather than on every bind.
 */
package app.chat.ui;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.HeadPortraitBinding;
import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;
import app.list.BindingAdapter;
import app.list.FastViewHolder;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.bean.user.UserModel;
import com.fensalin.singlite.deprecate.views.HSingTextXView;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyAdapter extends BindingAdapter<UserModel> {

    private final boolean agreed;

    public ApplyAdapter(boolean agreed) {
        super(R.layout.item_apply_item);
        this.agreed=agreed;
    }

    @Override
    protected void onPreBind(UserModel item, FastViewHolder holder) {
        Intrinsics.checkNotNullParameter(item,"item");
        Intrinsics.checkNotNullParameter(holder,"holder");
        super.onPreBind(item,holder);
        HeadPortraitBinding binding = (HeadPortraitBinding) holder.getBinding();
        binding.headView.setUser(item);
        // The display name is written into levelText, not into nameText.
        binding.levelText.setText(item.getDisplayName());
        View agreeView = binding.nameText;
        Intrinsics.checkNotNullExpressionValue(agreeView,"binding.tvAgree");
        // The agree view shows only when the adapter was built with agreed=true.
        agreeView.setVisibility(this.agreed ? View.VISIBLE : View.GONE);
        View disagreeView = binding.badgeImage;
        Intrinsics.checkNotNullExpressionValue(disagreeView,"binding.ivDisagree");
        // This uses the same condition as the agree view, so both views are visible when agreed is
        // true and both are gone otherwise.
        disagreeView.setVisibility(!this.agreed ? View.GONE : View.VISIBLE);
    }

    @Override
    protected FastViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent,"parent");
        FastViewHolder holder = super.createBindingViewHolder(parent,viewType);

        HSingTextXView agreeView = ((HeadPortraitBinding) holder.getBinding()).nameText;
        Intrinsics.checkNotNullExpressionValue(agreeView,"binding.tvAgree");
        // The background has fill color 0, 15dp corners and a 1dp stroke in the primary color. It
        // is built once per holder and kept across rebinds.
        DrawableExtKt.setShapeStroke(DrawableExtKt.setShapeCornerRadius(DrawableExtKt.setShapeFillColor(DrawableExtKt.newShapeBackground(agreeView), 0), CommonExtensionsKt.dpToPxFloat(15)), CommonExtensionsKt.dpToPxFloat(1), CommonExtensionsKt.colorOf(R.color.primary_color));
        return holder;
    }

}
