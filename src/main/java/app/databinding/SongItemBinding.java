/*
 * Binds a list item with a root layout, a round avatar image, a name, a plain TextView label and
 * five more text views. It only stores references. The field names differ from the parameter
 * names, so the mapping must be read by position.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

public abstract class SongItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RoundImageView1 avatarImage;
    public final HSingTextXView nameText;
    public final TextView countLabel;
    public final HSingTextXView valueText;
    public final HSingTextXView secondaryText;
    public final HSingTextXView tertiaryText;
    public final HSingTextXView quaternaryText;
    public final HSingTextXView quinaryText;

    /**
     * dateText becomes valueText, payText becomes secondaryText, getText becomes tertiaryText,
     * exchangeText becomes quaternaryText and typeText becomes quinaryText. textView1, the only
     * plain TextView, becomes countLabel.
     */
    protected SongItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout,
                              RoundImageView1 imageView, HSingTextXView nameText, TextView textView1,
                              HSingTextXView dateText, HSingTextXView payText, HSingTextXView getText,
                              HSingTextXView exchangeText, HSingTextXView typeText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = imageView;
        this.nameText = nameText;
        this.countLabel = textView1;
        this.valueText = dateText;
        this.secondaryText = payText;
        this.tertiaryText = getText;
        this.quaternaryText = exchangeText;
        this.quinaryText = typeText;
    }


}
