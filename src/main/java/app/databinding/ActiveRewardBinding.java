/*
 * Holds typed references to the views of the active-reward layout, for subclasses that implement
 * click handling. These are five reward icons paired with five progress views, eleven text views
 * and a click listener slot. Callers create it through the three-argument inflate, which picks the
 * default binding component and forwards to the deprecated overload that inflates
 * R.layout.layout_active_reward. A concrete subclass supplies the view instances through the
 * protected constructor and implements setClickListener.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.function.party.widgt.PartyRewardProgressView;

public abstract class ActiveRewardBinding extends ViewDataBinding {
    public final HSingTextXView bonus;
    public final HSingTextXView count;
    public final HSingTextXView desc;
    public final HSingTextXView endTime;
    public final HSingTextXView gem;
    public final HSingTextXView gold;
    public final HSingTextXView itemScore;
    /**
     * Listener slot that subclasses can use. This class only declares it, and the abstract
     * setClickListener is how callers hand a listener in.
     */
    protected View.OnClickListener mClickListener;
    public final HSingTextXView personLevel;
    public final HSingTextXView personalRanking;
    public final HSingTextXView powerScore;
    public final PartyRewardProgressView progress1;
    public final PartyRewardProgressView progress2;
    public final PartyRewardProgressView progress3;
    public final PartyRewardProgressView progress4;
    public final PartyRewardProgressView progress5;
    public final ImageView rewardIcon1;
    public final ImageView rewardIcon2;
    public final ImageView rewardIcon3;
    public final ImageView rewardIcon4;
    public final ImageView rewardIcon5;
    public final HSingTextXView status;

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component, so it gives the same result
     * as calling the four-argument overload with that value.
     */
    public static ActiveRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The cast throws ClassCastException if
     * layout_active_reward yields a binding that is not an ActiveRewardBinding.
     */
    @Deprecated
    public static ActiveRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        return (ActiveRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_active_reward, parent, attachToParent, obj);
    }

    /**
     * The twenty-one view arguments are positional, and many share a type (five ImageView, eleven
     * HSingTextXView, five PartyRewardProgressView). Swapping two of the same type compiles but
     * wires the wrong view to a field. Their order also differs from the field declarations above,
     * so match them by name.
     */
    protected ActiveRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rewardIcon1, ImageView rewardIcon2, ImageView rewardIcon3, ImageView rewardIcon4, ImageView rewardIcon5, HSingTextXView desc, HSingTextXView endTime, HSingTextXView bonus, HSingTextXView itemScore, HSingTextXView personLevel, HSingTextXView personalRanking, HSingTextXView gem, HSingTextXView count, HSingTextXView powerScore, HSingTextXView gold, HSingTextXView status, PartyRewardProgressView progress1, PartyRewardProgressView progress2, PartyRewardProgressView progress3, PartyRewardProgressView progress4, PartyRewardProgressView progress5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardIcon1 = rewardIcon1;
        this.rewardIcon2 = rewardIcon2;
        this.rewardIcon3 = rewardIcon3;
        this.rewardIcon4 = rewardIcon4;
        this.rewardIcon5 = rewardIcon5;
        this.desc = desc;
        this.endTime = endTime;
        this.bonus = bonus;
        this.itemScore = itemScore;
        this.personLevel = personLevel;
        this.personalRanking = personalRanking;
        this.gem = gem;
        this.count = count;
        this.powerScore = powerScore;
        this.gold = gold;
        this.status = status;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.progress4 = progress4;
        this.progress5 = progress5;
    }

    /**
     * Subclasses implement this; this class never reads mClickListener itself.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
