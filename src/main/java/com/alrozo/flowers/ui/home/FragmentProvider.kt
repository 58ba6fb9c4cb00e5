/*
 * Wraps one fragment as a function that returns that same fragment on every call.
 */
package com.alrozo.flowers.ui.home

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
