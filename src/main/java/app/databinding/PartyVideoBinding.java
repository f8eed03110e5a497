/*
 * Holds typed references to a video panel's views: a constraint Group, a loading view, a YouTube
 * player view and an overlay view. It also has a protected click listener field for subclasses.
 * The protected constructor stores the views it is given, and a concrete subclass locates them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fensalin.singlite.common.dialog.LoadingDialogView;
import com.fensalin.singlite.function.party.widgt.youtube.YoutubePlayerView;

public abstract class PartyVideoBinding extends ViewDataBinding {
    public final Group videoGroup;
    public final LoadingDialogView loadingDialog;
    public final YoutubePlayerView youtubePlayer;
    public final View videoOverlay;
    protected View.OnClickListener clickListener;

    /**
     * Parameter order differs from field order, so callers must follow this signature.
     */
    protected PartyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingDialogView loadingDialog, Group videoGroup, YoutubePlayerView youtubePlayer,
        View videoOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingDialog = loadingDialog;
        this.videoGroup = videoGroup;
        this.youtubePlayer = youtubePlayer;
        this.videoOverlay = videoOverlay;
    }

}
