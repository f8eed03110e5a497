/*
 * Abstract binding for the layout_random_num layout that exposes three RecyclerViews, set once by
 * a subclass; inflate creates the layout and its binding in one call through the default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;

public abstract class RandomNumBinding extends ViewDataBinding {

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    /**
     * All three parameters are RecyclerView, so only their order tells the lists apart; a swapped
     * call compiles and binds the wrong lists.
     */
    protected RandomNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
             RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    @Deprecated
    public static RandomNumBinding inflateWithComponent(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Cast fails with ClassCastException if the layout binds to another class.
        return (RandomNumBinding)
            ViewDataBinding.inflateInternal(inflater, R.layout.layout_random_num, root, attachToRoot, component);
    }

    public static RandomNumBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
