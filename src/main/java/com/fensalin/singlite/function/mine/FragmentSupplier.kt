/*
 * Function that returns the fragment it was built with on every call.
 */
package com.fensalin.singlite.function.mine

import androidx.fragment.app.Fragment

class FragmentSupplier(val fragment: Fragment) : Function0<Fragment> {
   override fun invoke(): Fragment {
      return this.fragment
   }
}
