/*
 * Sets up LengthLimitWatcher for an EditText, always passing 30 and false.
 */
package com.fensalin.singlite.function.party.dialog

import android.widget.EditText
import com.fensalin.singlite.deprecate.views.LengthLimitWatcher

class MaxLengthTextWatcher(textView: EditText) : LengthLimitWatcher(textView, 30, false)
