/*
 * Creates the text view that showNotice embeds through AndroidView: a HSingTextXView that fills
 * its parent, with 13 sp text, the pure_white color resource and medium weight. The factory sets
 * no text; the binder in showNotice writes the notice text after creation, so styling belongs here
 * and content belongs there.
 */
package mivora;

import android.content.Context;
import android.view.ViewGroup;
import android.util.TypedValue;

import app.ext.CommonExtensionsKt;

import com.fensalin.singlite.deprecate.views.HSingTextXView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FishWinnerNoticeFloat$TextViewFactory extends Lambda<HSingTextXView> implements Function1<Context, HSingTextXView> {
    public static final FishWinnerNoticeFloat$TextViewFactory INSTANCE = new FishWinnerNoticeFloat$TextViewFactory();

    FishWinnerNoticeFloat$TextViewFactory() {
        super(1);
    }

    @Override
    public final HSingTextXView invoke(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HSingTextXView $this$apply = new HSingTextXView(context);
        // MATCH_PARENT in both directions lets the view take the whole slot the Row gives it.
        $this$apply.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        $this$apply.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        $this$apply.setTextColor(CommonExtensionsKt.colorOf(com.fensalin.joyparty.R.color.pure_white));
        $this$apply.setTextWight(HSingTextXView.TextWeight.MEDIUM);
        return $this$apply;
    }
}
