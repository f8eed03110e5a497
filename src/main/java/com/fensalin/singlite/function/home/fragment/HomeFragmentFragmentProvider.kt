/*
 * Returns the same Fragment given at construction on every invocation.
 */
package com.fensalin.singlite.function.home.fragment

import androidx.fragment.app.Fragment

internal class HomeFragmentFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
