/*
 * A radio button whose text direction is fixed once at construction: right-to-left when
 * UrlConfig.isGrayEnabled() returns true, otherwise left-to-right, with the two-argument
 * constructor passing the radioButtonStyle theme attribute as default style.
 */
package com.fensalin.singlite.deprecate.ui.feedback.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.facebook.R;

import app.build.UrlConfig;

public class RTLRadioButton extends AppCompatRadioButton {
  public RTLRadioButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.radioButtonStyle);
  }

  public RTLRadioButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (UrlConfig.isGrayEnabled()) {
      setTextDirection(TEXT_DIRECTION_RTL);
    } else {
      setTextDirection(TEXT_DIRECTION_LTR);
    }
  }

}
