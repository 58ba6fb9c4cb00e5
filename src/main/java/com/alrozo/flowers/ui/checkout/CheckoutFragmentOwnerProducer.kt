package com.alrozo.flowers.ui.checkout

import androidx.lifecycle.ViewModelStoreOwner

// Resolves the view model store owner from the given producer.
class CheckoutFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
