/*
 * Declares final, typed references to the views of a chat input layout, each passed in once by a
 * subclass constructor and never reassigned. It also has a protected click listener slot that a
 * subclass fills through its own setClickListener. There is no inflate or bind helper, so an
 * instance can only come from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.singlite.deprecate.views.DrawableCenterTextView;
import com.fensalin.singlite.deprecate.views.EditTextWithScrollView;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.fensalin.singlite.deprecate.views.MaxHeightRecyclerView;
import com.fensalin.singlite.deprecate.views.emoji.EmojiPanelLayout;

public abstract class ChatInputBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so it stays null unless a subclass stores a listener.
     */
    protected View.OnClickListener clickListener;

    public final EditTextWithScrollView editText;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final ImageView iconFourth;

    public final ImageView iconFifth;

    public final ImageView iconSixth;

    public final EmojiPanelLayout emojiPanel;

    public final ConstraintLayout contentLayout;

    public final RecyclerView messageList;

    /**
     * topList and bottomList are MaxHeightRecyclerView while messageList is a plain RecyclerView,
     * so code that treats all three alike can use only RecyclerView methods.
     */
    public final MaxHeightRecyclerView topList;

    public final MaxHeightRecyclerView bottomList;

    public final ConstraintLayout footerLayout;

    public final DrawableCenterTextView centerText;

    public final HSingTextXView titleText;

    /**
     * Arguments are stored one to one. The six ImageView, the two MaxHeightRecyclerView and the
     * two ConstraintLayout parameters share types, so a call that swaps any of them still compiles
     * but puts views in the wrong fields.
     */
    protected ChatInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditTextWithScrollView editText, ImageView iconFirst, ImageView iconSecond,
            ImageView iconThird, ImageView iconFourth, ImageView iconFifth, ImageView iconSixth,
            EmojiPanelLayout emojiPanel, ConstraintLayout contentLayout, RecyclerView messageList,
            MaxHeightRecyclerView topList, MaxHeightRecyclerView bottomList,
            ConstraintLayout footerLayout, DrawableCenterTextView centerText, HSingTextXView titleText
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.emojiPanel = emojiPanel;
        this.contentLayout = contentLayout;
        this.messageList = messageList;
        this.topList = topList;
        this.bottomList = bottomList;
        this.footerLayout = footerLayout;
        this.centerText = centerText;
        this.titleText = titleText;
    }

    /**
     * Abstract, so each concrete subclass decides which views receive the listener and when; this
     * class never calls it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
