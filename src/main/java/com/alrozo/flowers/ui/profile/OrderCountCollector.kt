package com.alrozo.flowers.ui.profile

import com.alrozo.flowers.R
import com.alrozo.flowers.data.model.Order

// Shows the order count in the "My Orders" label, or the plain label when there are none.
internal class OrderCountCollector(
    private val fragment: ProfileFragment
) : suspend (List<Order>) -> Unit {
    override suspend fun invoke(orders: List<Order>) {
        fragment.binding.tvMyOrdersLabel.text =
            if (orders.isNotEmpty()) "My Orders (${orders.size})" else fragment.getString(R.string.my_orders)
    }
}
