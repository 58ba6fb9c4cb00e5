package com.alrozo.flowers.ui.product

import androidx.fragment.app.Fragment

// Supplies this fragment as the ViewModel owner
class ThisFragmentProducer(private val thisFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisFragment
}
