package com.alrozo.flowers.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ProductDetailsFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner? = this.ownerDelegate.value
        val factory: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        var defaultFactory: ViewModelProvider.Factory? = null
        if (factory != null) {
            defaultFactory =
                factory.defaultViewModelProviderFactory
        }
        val result: ViewModelProvider.Factory =
            if (defaultFactory == null) this.fragment.defaultViewModelProviderFactory else defaultFactory
        return result
    }
}
