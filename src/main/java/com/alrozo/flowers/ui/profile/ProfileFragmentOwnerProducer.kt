/*
 * Forwards to the wrapped owner producer on every call and adds nothing of its own.
 */
package com.alrozo.flowers.ui.profile

import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
