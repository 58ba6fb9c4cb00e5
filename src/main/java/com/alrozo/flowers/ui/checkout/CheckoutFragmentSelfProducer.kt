package com.alrozo.flowers.ui.checkout

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
class CheckoutFragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
