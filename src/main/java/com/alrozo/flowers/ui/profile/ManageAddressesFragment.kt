/*
 * Lists the user's addresses and lets them add, edit or delete one. The list follows
 * ProfileViewModel.userProfile. Each dialog action calls the matching view model method with
 * showResult as the callback, and showResult only toasts the message, so the displayed list
 * changes only when userProfile emits.
 */
package com.alrozo.flowers.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrozo.flowers.R
import com.alrozo.flowers.data.model.Address
import com.alrozo.flowers.databinding.FragmentManageAddressesBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ManageAddressesFragment : Fragment() {

    private var _binding: FragmentManageAddressesBinding? = null
    private val binding get() = _binding!!
    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached when the
     * view is recreated.
     */
    private val addressAdapter = AddressAdapter(
        onEditClick = { showAddressForm(it) },
        onDeleteClick = { confirmDelete(it) }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageAddressesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAddresses.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = addressAdapter
        }
        binding.fabAddAddress.setOnClickListener { showAddressForm(null) }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submission when a newer profile arrives; a null
            // profile or address list shows an empty list.
            viewModel.userProfile.collectLatest { profile ->
                addressAdapter.submitList(profile?.addresses ?: emptyList())
            }
        }
    }

    /**
     * Adds an address when [address] is null, otherwise edits it: tag, details and primary.
     */
    private fun showAddressForm(address: Address?) {
        val context = requireContext()
        // For a new address, setText(null) leaves the field empty, so only the hint shows.
        val etTag = EditText(context).apply { hint = getString(R.string.address_tag_hint); setText(address?.tag) }
        val etDetails = EditText(context).apply { hint = getString(R.string.address_details_hint); setText(address?.details) }
        // Only an isPrimary of exactly 1 starts the box checked.
        val cbPrimary = CheckBox(context).apply { text = getString(R.string.make_primary); isChecked = address?.isPrimary == 1 }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding is in pixels, so its on-screen size varies with screen density.
            setPadding(48, 16, 48, 0)
            addView(etTag)
            addView(etDetails)
            addView(cbPrimary)
        }

        MaterialAlertDialogBuilder(context)
            .setTitle(if (address == null) R.string.add_address else R.string.edit_address)
            .setView(form)
            .setPositiveButton(R.string.save) { _, _ ->
                val tag = etTag.text.toString().trim()
                val details = etDetails.text.toString().trim()
                // Values are trimmed before sending, and the address id, not its position in the
                // list, identifies which one to update.
                if (address == null) {
                    viewModel.addAddress(tag, details, cbPrimary.isChecked, ::showResult)
                } else {
                    viewModel.updateAddress(address.id, tag, details, cbPrimary.isChecked, ::showResult)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun confirmDelete(address: Address) {
        // The address details are shown as the message, so the user can see which address will be
        // removed.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_address)
            .setMessage(address.details)
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteAddress(address.id, ::showResult) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showResult(success: Boolean, message: String) {
        // context is null once the fragment is detached, so a late result is dropped instead of
        // throwing.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not kept alive; the adapter itself persists with
        // the fragment.
        _binding = null
    }
}
