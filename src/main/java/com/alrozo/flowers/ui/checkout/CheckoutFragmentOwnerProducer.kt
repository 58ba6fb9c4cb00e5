package com.alrozo.flowers.ui.checkout

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the view model store owner from the given producer.
class CheckoutFragmentOwnerProducer(private val ownerProducer: Function0<*>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
