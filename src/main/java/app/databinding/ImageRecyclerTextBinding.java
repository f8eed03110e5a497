package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

/**
 * A list screen's views: the loading image, the list and the title (empty-state) text. Holds the
 * view references only; instances come from subclasses.
 */
public abstract class ImageRecyclerTextBinding extends ViewDataBinding {
    public final ImageView loadingIv;
    public final RecyclerView list;
    public final HSingTextXView titleText;

    protected ImageRecyclerTextBinding(Object bindingComponent, View root, int localFieldCount,
                                       ImageView loadingIv, RecyclerView list, HSingTextXView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIv = loadingIv;
        this.list = list;
        this.titleText = titleText;
    }
}
