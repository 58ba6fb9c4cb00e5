/*
 * Runs the shopping cart screen: a cart-mode CartAdapter fed by CartManager.cartItems, an
 * empty-state panel, the totals, and buttons that start checkout or go back. onViewCreated sets up
 * the list first, then the buttons, then starts collecting the cart. Each emission resubmits the
 * list, switches between the empty panel and the content and, for a non-empty cart, rereads the
 * totals from CartManager. The binding exists only from onCreateView to onDestroyView, and
 * collection is tied to the view lifecycle so that it stops before the binding is cleared.
 */
package com.alrozo.flowers.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.R
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.databinding.FragmentCartBinding
import com.alrozo.flowers.ui.checkout.CheckoutFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CartFragment : Fragment() {

    private var _binding: FragmentCartBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The adapter belongs to the fragment and outlives its views; it is attached again to each new
     * RecyclerView.
     */
    private val cartAdapter = CartAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupUI()
        observeCart()
    }

    private fun setupRecyclerView() {
        binding.rvCartItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cartAdapter
        }
    }

    private fun setupUI() {
        binding.btnCheckoutAll.setOnClickListener {
            // A tap on an empty cart does nothing; otherwise the current snapshot of all items
            // goes to checkout.
            if (CartManager.cartItems.value.isNotEmpty()) {
                CartManager.prepareCheckout(CartManager.cartItems.value)
                val activity = activity as? MainActivity
                activity?.replaceFragment(CheckoutFragment(), 99, true)
            }
        }

        binding.btnShopNow.setOnClickListener {
            // The shop button and the toolbar both return to the previous back stack entry.
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun observeCart() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older list if a newer one arrives before it
            // finishes.
            CartManager.cartItems.collectLatest { items ->
                cartAdapter.submitList(items)
                
                if (items.isEmpty()) {
                    binding.llEmptyCart.visibility = View.VISIBLE
                    binding.nsvCartContent.visibility = View.GONE
                } else {
                    binding.llEmptyCart.visibility = View.GONE
                    binding.nsvCartContent.visibility = View.VISIBLE
                    // Totals are refreshed only for a non-empty cart; an empty cart leaves the old
                    // text in the hidden content.
                    updateTotals()
                }
            }
        }
    }

    /**
     * Reads its figures from CartManager's getters, not from the emitted list, and truncates each
     * one: a subtotal of 1249.99 shows as "₹1249".
     */
    private fun updateTotals() {
        val subtotal = CartManager.getSubtotal()
        val average = CartManager.getAverageDeliveryFee()
        val total = CartManager.getTotalAmount()

        binding.tvSubtotal.text = "₹${subtotal.toInt()}"
        // A fee of zero or less shows "FREE" in green instead of an amount.
        if (average > 0) {
            binding.tvDeliveryFee.text = "₹${average.toInt()}"
            binding.tvDeliveryFee.setTextColor(requireContext().getColor(R.color.black))
        } else {
            binding.tvDeliveryFee.text = "FREE"
            binding.tvDeliveryFee.setTextColor(requireContext().getColor(R.color.price_green))
        }
        binding.tvTotal.text = "₹${total.toInt()}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view can be released; binding throws after
        // this.
        _binding = null
    }
}
