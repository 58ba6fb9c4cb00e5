package com.alrozo.flowers.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModelFactoryProvider — resolves the [ViewModelProvider.Factory] used to
 * create the ViewModel.
 *
 * Resolution order:
 * 1. The owner's own default factory
 * 2. The fragment's default factory
 *
 * @property fragment The fragment owning the ViewModel.
 * @property owner Lazy reference to the [ViewModelStoreOwner] for factory resolution.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerFactory = (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
