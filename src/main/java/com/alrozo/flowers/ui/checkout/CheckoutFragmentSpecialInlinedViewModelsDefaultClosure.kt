package com.alrozo.flowers.ui.checkout

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the view model store owner.
class CheckoutFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
