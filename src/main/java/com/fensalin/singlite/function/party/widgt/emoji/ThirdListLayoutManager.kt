/*
 * Vertical LinearLayoutManager for the ones column, whose canScrollVertically override always
 * returns true.
 */
package com.fensalin.singlite.function.party.widgt.emoji

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ThirdListLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically() = true
}
