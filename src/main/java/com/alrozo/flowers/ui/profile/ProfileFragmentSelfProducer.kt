/*
 * Returns the same fragment on every call, wherever a fragment producer is expected.
 */
package com.alrozo.flowers.ui.profile

import androidx.fragment.app.Fragment

class ProfileFragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
