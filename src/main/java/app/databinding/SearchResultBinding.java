/*
 * Typed holder for the fr_kara_search_result layout, holding an empty-state NoDataView2 and a
 * RecyclerView. The three-argument inflate forwards g_2.g() to the deprecated overload, which
 * inflates the layout through s into the given container and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.NoDataView2;

public abstract class SearchResultBinding extends ViewDataBinding {

    public final NoDataView2 emptyView;
    public final RecyclerView recyclerView;

    protected SearchResultBinding(
            Object bindingComponent, View root, int localFieldCount,
            NoDataView2 emptyView,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }

    /**
     * attachToContainer is passed through unchanged, so the caller decides whether the root joins
     * container.
     */
    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, g_2.g());
    }

    @Deprecated
    public static SearchResultBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToContainer, Object unused) {
        // The cast throws ClassCastException if s yields a binding of another type.
        return (SearchResultBinding) s(inflater, R.layout.fr_kara_search_result, container, attachToContainer, unused);
    }

}
