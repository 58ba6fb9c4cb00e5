package com.alrozo.flowers.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModelExtrasProvider — produces the default [CreationExtras] for ViewModel creation.
 *
 * Uses the caller-supplied extras when present and non-null, otherwise the
 * owner's default extras, otherwise [CreationExtras.Empty].
 *
 * @property extrasProducer Optional caller-supplied extras factory.
 * @property owner Lazy reference to the [ViewModelStoreOwner] used as fallback.
 */
class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return (owner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
