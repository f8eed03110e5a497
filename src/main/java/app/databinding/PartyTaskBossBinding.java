/*
 * Binds an existing item_party_task_boss view, exposing a round boss image, a tip LinearLayout and
 * a marquee tip text view. The one-argument bind passes the default component to the deprecated
 * overload, which casts the result of ViewDataBinding.bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.MarqueeHSingTextView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class PartyTaskBossBinding extends ViewDataBinding {
    public final MarqueeHSingTextView tvBossTip;
    public final RoundImageView1 ivBoss;
    public final LinearLayout llBossTip;

    public static PartyTaskBossBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartyTaskBossBinding bind(View view, Object obj) {
        return (PartyTaskBossBinding) ViewDataBinding.bind(obj, view, R.layout.item_party_task_boss);
    }

    /**
     * Parameter order is image, then layout, then text, which differs from the field declarations
     * above. Each has a distinct type, so a misordered call fails to compile.
     */
    protected PartyTaskBossBinding(Object obj, View view, int i, RoundImageView1 roundImageView1, LinearLayout linearLayout, MarqueeHSingTextView marqueeHSingTextView) {
        super(obj, view, i);
        this.ivBoss = roundImageView1;
        this.llBossTip = linearLayout;
        this.tvBossTip = marqueeHSingTextView;
    }
}
