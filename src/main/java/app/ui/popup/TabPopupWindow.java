/*
 * Shows a list of selectable rows over a dimming mask and reports the chosen row when it closes. A
 * row tap stores its child index as both the selection and the result, restyles every row, hides
 * the mask and dismisses 100 ms later. onDismiss then passes the result to the listener. Each show
 * resets the result to -1 and reveals the mask after 250 ms, so closing without a row tap reports
 * -1.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

import app.databinding.NoticeFilterDialogBinding;

import ui.callback.ValueListener;

import app.base.BasePopupWindow;

public class TabPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private NoticeFilterDialogBinding binding;
    private View root;
    private int selectedPosition;
    /**
     * -1 means no row was picked, and only a row tap between a show and the next dismiss changes
     * it.
     */
    private int resultIndex = -1;
    private ValueListener dismissListener;

    public int[] titleResIds = new int[]{
            R.string.all_notice,
            R.string.good,
            R.string.comment_or_mention,
            R.string.recent_audience
    };

    /**
     * The binding has to exist before initListeners and updateTabSelection, because both read it.
     */
    public TabPopupWindow(Context context, int selectedPosition) {
        super(context);
        this.selectedPosition = selectedPosition;
        binding = NoticeFilterDialogBinding.inflate(LayoutInflater.from(context), null, false);
        this.root = binding.getRoot();
        setContentView(root);
        setAnimationStyle(R.style.showFromTop);
        initListeners();
        updateTabSelection();
    }

    /**
     * Returns a 22dp check icon only for the selected position, and null clears the end icon on
     * the other rows.
     */
    private Drawable getCheckedDrawable(int pos) {
        if (pos == selectedPosition) {
            Drawable result = context.getResources().getDrawable(R.drawable.comm_icon_select_on_color);
            result.setBounds(0, 0, ScreenUtil.dipToPx(22), ScreenUtil.dipToPx(22));
            return result;
        }
        return null;
    }

    /**
     * Finds the child index of v by identity among llParent's direct children, or returns -1 when
     * v is not one of them.
     */
    private int getPosition(View v) {
        int len = binding.llParent.getChildCount();
        for (int i = 0; i < len; i++) {
            View c = binding.llParent.getChildAt(i);
            if (c == v) {
                return i;
            }
        }
        return -1;
    }

    private void updateTabSelection() {
        int len = binding.llParent.getChildCount();
        // Children that are not HSingTextXView are skipped but still counted, so positions are
        // child indices. Example: a divider at index 1 makes the next row position 2.
        for (int i = 0; i < len; i++) {
            View c = binding.llParent.getChildAt(i);
            if (c instanceof HSingTextXView) {
                HSingTextXView tv = (HSingTextXView) c;
                tv.setSelected(selectedPosition == i);
                tv.setCompoundDrawablesRelative(null, null, getCheckedDrawable(i), null);
                tv.setTextWight(selectedPosition == i ? HSingTextXView.TextWeight.SEMIBOLD : HSingTextXView.TextWeight.REGULAR);
            }
        }
    }

    /**
     * The four filter texts and the mask send their clicks to onClick. llParent gets a colored
     * background whose last two corner radii are 15dp.
     */
    private void initListeners() {
        binding.vCancel.setOnClickListener(this);
        binding.filterAllText.setOnClickListener(this);
        binding.filterOldText.setOnClickListener(this);
        binding.filterNewText.setOnClickListener(this);
        binding.filterHotText.setOnClickListener(this);

        BackgroundBuilder.companion.forView(binding.llParent)
                .withColor(App.resolveColor(R.color.color_FCFAFD), ScreenUtil.dipToPx(15))
                .setCornerRadii2(0f, 0f, ScreenUtil.dipToPx(15), ScreenUtil.dipToPx(15));

    }

    private void setMask(int visibility) {
        binding.vCancel.setVisibility(visibility);
    }

    /**
     * The mask change runs only after the delay, posted on the mask view itself.
     */
    private void setMaskDelayed(final int visiblity, long delay) {
        binding.vCancel.postDelayed(new Runnable() {
            @Override
            public void run() {
                setMask(visiblity);
            }
        }, delay);
    }

    public void hide2() {
        // Hide the mask first, then dismiss shortly after.
        binding.vCancel.setVisibility(View.INVISIBLE);
        // Each call posts its own dismiss 100 ms later.
        binding.vCancel.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 100);
    }

    public void setDismissListener(ValueListener listener) {
        this.dismissListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A mask tap clears the result. A tap on a view that is not an llParent child changes
        // nothing but is still tracked below.
        if (view.getId() == R.id.vCancel) {
            resultIndex = -1;
            hide2();
        } else {
            int p = getPosition(view);
            if (p > -1) {
                selectedPosition = p;
                resultIndex = p;
                updateTabSelection();
                hide2();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDismiss() {
        // The mask is hidden before the listener hears the result, and the listener is optional.
        binding.vCancel.setVisibility(View.INVISIBLE);
        super.onDismiss();
        if (dismissListener != null) {
            dismissListener.onValueChanged(resultIndex);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setMaskDelayed(View.VISIBLE, 250);
        // The reset comes after showing, so a choice from the previous show is not reported again.
        resultIndex = -1;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setMaskDelayed(View.VISIBLE, 250);
        resultIndex = -1;
    }
}
