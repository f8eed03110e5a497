/*
 * Builds and updates toolbar content: a centred title TextView with id toolbar_title and tag
 * "tag_title_view", a navigation icon with its listener, or an inflated search bar. Title setters
 * find the view by id, so they work with a title from a layout or one made by createTitleView. The
 * setup helpers remove the tagged view first and make a new one when no view with the id remains.
 * resetToolbar clears the default title and installs the toolbar as the activity's support action
 * bar where an activity is given.
 */
package analytics;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.views.HSingTextXView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ResourceProvider;
import app.util.ScreenUtil;

public class ToolbarHelper {

	public static void setTitle(Toolbar bar, String title) {
		if (bar == null) {
			return;
		}
		TextView label = bar.findViewById(R.id.toolbar_title);
		if (label == null) {
			return;
		}
		label.setText(title);
	}

	/**
	 * Unlike setTitle, this expects the title view to exist; without it the lookup is null and
	 * setTextColor throws.
	 */
	public static void setTitleColor(Toolbar mToolbar, int color) {
		((TextView) mToolbar.findViewById(R.id.toolbar_title)).setTextColor(color);
	}

	public static TextView createTitleView(Toolbar toolbar, String text, int textStyle) {
		TextView label = new HSingTextXView(toolbar.getContext());
		// Width is 60% of the screen, e.g. 648 px on a 1080 px screen; long text ends in an
		// ellipsis.
		Toolbar.LayoutParams lp = new Toolbar.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.6f), Toolbar.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		label.setGravity(Gravity.CENTER);
		label.setLayoutParams(lp);
		label.setText(text);
		label.setId(R.id.toolbar_title);
		label.setSingleLine();
		label.setTextColor(Color.parseColor("#272133"));
		label.setEllipsize(TextUtils.TruncateAt.END);
		// Applied after the fixed colour, so a text colour in the style replaces it; textStyle 0
		// selects TitleTextStyle.
		if (textStyle != 0) {
			label.setTextAppearance(toolbar.getContext(), textStyle);
		} else {
			label.setTextAppearance(toolbar.getContext(), R.style.TitleTextStyle);
		}

		return label;
	}

	private static void resetToolbar(Toolbar toolbar, AppCompatActivity activity) {
		// An empty title keeps the default title from showing next to the custom view.
		toolbar.setTitle("");
		if (activity != null) {
			activity.setSupportActionBar(toolbar);
		}
	}

	public static void setActionBarColor(AppCompatActivity activity, int color) {
		ColorDrawable colorDrawable = new ColorDrawable(color);
		// Needs a support action bar already set, for example by resetToolbar, or
		// getSupportActionBar is null.
		activity.getSupportActionBar().setBackgroundDrawable(colorDrawable);
	}

	public static void setTranslucentStatusBar(Window window) {
		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	public static void updateTitle(Toolbar mToolbar, String mTitle) {
		TextView mTitleTextView = mToolbar.findViewById(R.id.toolbar_title);
		if (mTitleTextView != null) {
			mTitleTextView.setText(mTitle);
		}
	}

	public static void setBackButtonWithResId(Toolbar bar, AppCompatActivity activity, int resId,
											  OnClickListener listener) {
		setBackButtonWithTitleStyle(bar, activity,
				ResourceProvider.getInstance().getString(resId), listener,0);
	}

	public static void setBackButton(Toolbar bar, AppCompatActivity activity, String text,
									 OnClickListener listener) {
		setBackButtonWithTitleStyle(bar, activity, text, listener,0);
	}

	public static void setBackButtonWithTitleStyle(Toolbar bar, AppCompatActivity activity, String text,
									 OnClickListener listener,int textStyle) {
		// Uses the shared back-arrow selector as the navigation icon.
		Drawable icon = bar.getContext().getResources()
				.getDrawable(R.drawable.selector_ab_back_btn);
		setupBackTitle(bar, activity, text, icon, listener,textStyle);
	}

	public static void setBackButtonWithDrawable(Toolbar bar, AppCompatActivity act, String text,
												 Drawable icon, OnClickListener listener) {
		setupBackTitle(bar, act, text, icon, listener,0);
	}

	public static void setupBackTitle(Toolbar bar, AppCompatActivity act, String text, Drawable drawable,
									   OnClickListener listener,int textStyle) {
		if (bar == null) {
			return;
		}
		resetToolbar(bar, act);

		// Removing the tagged view first means a title added by these helpers is rebuilt each
		// time. A layout title with the same id is reused and only retitled.
		bar.removeView(bar.findViewWithTag("tag_title_view"));
		TextView mTitle = (TextView)bar.findViewById(R.id.toolbar_title);
		if(mTitle == null ){
			mTitle = createTitleView(bar, text,textStyle);
			mTitle.setTag("tag_title_view");
			bar.addView(mTitle);
		}else{
			mTitle.setText(text);
		}
		// The style is reapplied to reused views too, so a colour set earlier by setTitleTextColor
		// may be replaced.
		if (textStyle != 0) {
			mTitle.setTextAppearance(bar.getContext(), textStyle);
		} else {
			mTitle.setTextAppearance(bar.getContext(), R.style.TitleTextStyle);
		}
		mTitle.setSingleLine();
		mTitle.setEllipsize(TextUtils.TruncateAt.END);

		// A null drawable removes the navigation icon, and a null listener clears click handling.
		bar.setNavigationIcon(drawable);
		bar.setNavigationOnClickListener(listener);
	}


	/**
	 * Same as setupBackTitle, but leaves the action bar and the toolbar's own title untouched.
	 */
	public static void setupTitleWithDrawable(Toolbar bar, String text,
									  Drawable drawable,
									  OnClickListener listener,int textStyle) {
		if (bar == null) {
			return;
		}
		bar.removeView(bar.findViewWithTag("tag_title_view"));
		TextView mTitle = (TextView)bar.findViewById(R.id.toolbar_title);
		if(mTitle == null ){
			mTitle = createTitleView(bar, text,textStyle);
			mTitle.setTag("tag_title_view");
			bar.addView(mTitle);
		}else{
			mTitle.setText(text);
		}
		if (textStyle != 0) {
			mTitle.setTextAppearance(bar.getContext(), textStyle);
		} else {
			mTitle.setTextAppearance(bar.getContext(), R.style.TitleTextStyle);
		}
		mTitle.setSingleLine();
		mTitle.setEllipsize(TextUtils.TruncateAt.END);

		bar.setNavigationIcon(drawable);
		bar.setNavigationOnClickListener(listener);
	}


	public static void setTitleTextColor(Toolbar bar, int textAppColor) {
		TextView mTitle = (TextView)bar.findViewById(R.id.toolbar_title);
		if (mTitle != null) {
			mTitle.setTextColor(textAppColor);
		}
	}


	public static View addCustomTitleView(Toolbar bar, AppCompatActivity act, String text,int textStyle) {
		resetToolbar(bar, act);

		bar.removeView(bar.findViewWithTag("tag_title_view"));
		// Always a new view, even when a layout title with the same id exists; the navigation icon
		// is cleared too.
		TextView mTitle = createTitleView(bar, text,textStyle);
		mTitle.setTag("tag_title_view");
		bar.addView(mTitle);

		bar.setNavigationIcon(null);
		return mTitle;
	}


	public static void addCenteredTitleView(Toolbar bar, AppCompatActivity act, String text) {
		addCustomTitleView(bar,act,text,0);
	}



	public static EditText addSearchBar(Toolbar bar, AppCompatActivity act,
			OnClickListener clickListener) {
		resetToolbar(bar, act);

		// Inflated without a parent, so the root's own layout params are dropped and the
		// MATCH_PARENT params passed to addView apply.
		RelativeLayout searchBar = (RelativeLayout)act.getLayoutInflater().inflate(R.layout.search_layout, null);
		final EditText editText = searchBar.findViewById(R.id.editText);
		editText.setHint(ResourceProvider.getInstance().getString(R.string.input_search));

		final ImageView ivDeleteBtn = searchBar.findViewById(R.id.delete_btn);
		ivDeleteBtn.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				editText.setText("");
				// Reports the click to the analytics autotrack helper after the text is cleared.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Trimmed, so whitespace-only text such as "  " hides the delete button; its
				// initial visibility comes from the layout.
				if (s.toString().trim().length() > 0) {
					ivDeleteBtn.setVisibility(View.VISIBLE);
				} else {
					ivDeleteBtn.setVisibility(View.GONE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		bar.addView(searchBar, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT));

		bar.setNavigationIcon(R.drawable.selector_ab_back_btn);
		bar.setNavigationOnClickListener(clickListener);

		// Returned so the caller can read or watch the query; clickListener serves only the back
		// icon.
		return editText;
	}

}
