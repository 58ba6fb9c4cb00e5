/*
 * Shows saved addresses in a list, each row with edit and delete buttons that pass that row's
 * Address to callbacks given by the caller. New lists go through ListAdapter, which uses
 * AddressDiffCallback to pair rows by id and to redraw only the rows whose data changed.
 */
package com.alrozo.flowers.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.data.model.Address
import com.alrozo.flowers.databinding.ItemAddressBinding

class AddressAdapter(
    private val onEditClick: (Address) -> Unit,
    private val onDeleteClick: (Address) -> Unit
) : ListAdapter<Address, AddressAdapter.ViewHolder>(AddressDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = getItem(position)
        holder.binding.apply {
            // The tag is shown upper-cased, so "home" appears as "HOME".
            tvTag.text = address.tag.uppercase()
            tvAddressDetails.text = address.details
            
            // isPrimary is an integer flag: only the value 1 shows the badge, and any other value
            // hides it.
            tvIsPrimary.visibility = if (address.isPrimary == 1) View.VISIBLE else View.GONE

            // Listeners are set again on each bind, so a recycled row acts on the address it now
            // shows.
            btnEditAddress.setOnClickListener { onEditClick(address) }
            btnDeleteAddress.setOnClickListener { onDeleteClick(address) }
        }
    }

    class ViewHolder(val binding: ItemAddressBinding) : RecyclerView.ViewHolder(binding.root)

    class AddressDiffCallback : DiffUtil.ItemCallback<Address>() {
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean {
            return oldItem == newItem
        }
    }
}
