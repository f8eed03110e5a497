/*
 * Holds typed references to a list panel: a RecyclerView, five icon image views, six text views,
 * two divider views and a loading view, plus a click listener slot. A subclass resolves the views,
 * passes them to the protected constructor and implements setClickListener; this class has no
 * inflate or bind helper of its own. Some fields are declared after the constructor. Java allows
 * this because every final field is assigned in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    
    public final HSingTextXView actionText;
    
    public final HSingTextXView emptyText;
    
    public final HSingTextXView footerText;
    
    public final View footerDivider;
    
    public final HSingTextXView hintText;
    
    public final View headerDivider;
    protected View.OnClickListener clickListener;

    /**
     * All fifteen views are positional, and the five ImageViews, six HSingTextXViews and three
     * plain Views each share a type. The subclass must pass them in exactly this order, or views
     * land in the wrong fields without a compile error.
     */
    protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leftIcon, ImageView rightIcon, ImageView topIcon, ImageView bottomIcon, ImageView closeIcon
            , RecyclerView list
            , HSingTextXView titleText, HSingTextXView subtitleText, HSingTextXView actionText
            , HSingTextXView hintText, HSingTextXView footerText, HSingTextXView emptyText
            , View headerDivider, View footerDivider
            , View loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.closeIcon = closeIcon;
        this.list = list;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.emptyText = emptyText;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.loadingView = loadingView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    
    public final ImageView leftIcon;

    
    public final ImageView rightIcon;

    
    public final ImageView topIcon;

    
    public final ImageView bottomIcon;

    
    public final ImageView closeIcon;

    
    public final RecyclerView list;

    
    public final HSingTextXView titleText;

    
    public final HSingTextXView subtitleText;

    
    public final View loadingView;
}
