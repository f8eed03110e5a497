// Stands for navigation-fragment-ktx's FragmentKt (not served at 2.3.5): findNavController hands on to the served NavHostFragment.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
