/*
 * Holds a cover image, a RecyclerView for items and a text view named emptyText, all stored as
 * final fields by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class ImageListBinding extends ViewDataBinding {
    public final ImageView cover;
    public final RecyclerView itemList;
    public final HSingTextXView emptyText;

    /**
     * Mapping: imageView to cover, recyclerView to itemList, textView to emptyText.
     */
    protected ImageListBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageView, RecyclerView recyclerView, HSingTextXView textView) {
        super(bindingComponent, root, localFieldCount);
        this.cover = imageView;
        this.itemList = recyclerView;
        this.emptyText = textView;
    }


}
