/*
 * Function object that returns the fragment it was constructed with on every call.
 */
package com.fensalin.singlite.function.party.room

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
