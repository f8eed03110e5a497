/*
 * Holds a LinearLayout container, a RecyclerView list and three text views. Concrete subclasses
 * implement setClickListener, and the protected clickListener field starts as null. No factory is
 * declared, so instances come through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RecyclerPanelBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView itemList;
    public final HSingTextXView firstText;
    public final HSingTextXView secondText;
    public final HSingTextXView thirdText;

    protected View.OnClickListener clickListener;

    /**
     * textView0, textView1 and textView2 become firstText, secondText and thirdText in that order.
     */
    protected RecyclerPanelBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout container,
                                    RecyclerView recyclerView, HSingTextXView textView0, HSingTextXView textView1,
                                    HSingTextXView textView2) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.itemList = recyclerView;
        this.firstText = textView0;
        this.secondText = textView1;
        this.thirdText = textView2;
    }


    /**
     * The implementation, and which views it targets, is left to the subclass.
     */
    public abstract void setClickListener(View.OnClickListener listener);
}
