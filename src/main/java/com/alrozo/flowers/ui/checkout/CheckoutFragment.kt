/*
 * Runs a three-step checkout screen (address, payment, summary) and shows one step panel at a
 * time. The step buttons and the toolbar back arrow change currentStep only through updateStepUI,
 * which slides the entering and leaving panels sideways and fills the step indicators up to the
 * current step. The order list and totals follow CartManager.checkoutItems for the lifetime of the
 * view. The address card is filled from the view model's user profile, which is fetched again on
 * every resume. Placing an order goes through a confirmation dialog to viewModel.placeOrder, and
 * the order-status stream is handed to an OrderStatusCollector built with this fragment.
 */
package com.alrozo.flowers.ui.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.R
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.databinding.FragmentCheckoutBinding
import com.alrozo.flowers.databinding.LayoutSuccessDialogBinding
import com.alrozo.flowers.ui.cart.CartAdapter
import com.alrozo.flowers.ui.orders.OrdersFragment
import com.alrozo.flowers.ui.profile.ManageAddressesFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CheckoutFragment : Fragment() {

    private val viewModel: CheckoutViewModel by viewModels()
    private var _binding: FragmentCheckoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this accessor throws.
     */
    internal val binding get() = _binding!!

    /**
     * Fed only by observeCheckoutItems, which submits each new checkout list to it.
     */
    internal val checkoutAdapter = CartAdapter(false, true)

    /**
     * Holds 1, 2 or 3 and is changed only by updateStepUI. It decides both the slide direction and
     * whether back moves one step back or leaves the screen.
     */
    private var currentStep = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupStepNavigation()
        observeCheckoutItems()
        observeViewModel()
        
        // Shows step 1 with no slide, hiding the other two panels through the final else branch of
        // updateStepUI.
        updateStepUI(1, animate = false)
    }

    private fun setupRecyclerView() {
        binding.rvOrderItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = checkoutAdapter
        }
    }

    private fun setupStepNavigation() {
        binding.btnContinueToPayment.setOnClickListener {
            // The check runs on the text shown in the card, so the address counts as chosen only
            // once the profile observer has replaced the placeholder text.
            val address = binding.tvAddressDetails.text.toString()
            // Placeholder texts mean no real address has been chosen yet
            val isValid = !address.contains("No address selected") && 
                         address.isNotBlank() && 
                         !address.equals("Select Location") &&
                         !address.contains("Tap to add")

            if (isValid) {
                updateStepUI(2)
            } else {
                Toast.makeText(requireContext(), "Please select a delivery address", Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnContinueToSummary.setOnClickListener {
            updateStepUI(3)
        }

        binding.btnPlaceOrderFinal.setOnClickListener {
            // Reads the current value of the flow, so an empty checkout never reaches the
            // confirmation dialog.
            if (CartManager.checkoutItems.value.isEmpty()) {
                Toast.makeText(requireContext(), "No items to order!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val address = binding.tvAddressDetails.text.toString() 
            showOrderConfirmation(CartManager.getCheckoutTotal(), address)
        }

        binding.toolbar.setNavigationOnClickListener {
            handleBackNavigation()
        }

        // The address chosen on that screen appears here on return because onResume fetches the
        // profile again.
        binding.cvSelectAddress.setOnClickListener {
            (activity as? MainActivity)?.replaceFragment(ManageAddressesFragment(), 5, true)
        }
    }

    private fun updateStepUI(step: Int, animate: Boolean = true) {
        // The old step must be read before currentStep is overwritten, because it sets the slide
        // direction and picks which panel animates out.
        val oldStep = currentStep
        currentStep = step

        val layouts = listOf(binding.layoutStep1, binding.layoutStep2, binding.layoutStep3)
        val indicators = listOf(binding.step1Indicator, binding.step2Indicator, binding.step3Indicator)

        layouts.forEachIndexed { index, layout ->
            val stepNum = index + 1
            if (stepNum == step) {
                layout.visibility = View.VISIBLE
                if (animate) {
                    // Moving forward from step 1 to step 2 with a panel 1080 px wide: the new
                    // panel starts at +1080 and slides to 0, while the old panel slides to -1080.
                    // Going back reverses both signs.
                    val startTransX = if (step > oldStep) layout.width.toFloat() else -layout.width.toFloat()
                    layout.translationX = startTransX
                    layout.alpha = 0f
                    layout.animate()
                        .translationX(0f)
                        .alpha(1f)
                        .setDuration(400)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                } else {
                    layout.translationX = 0f
                    layout.alpha = 1f
                }
            } else if (stepNum == oldStep && animate) {
                val endTransX = if (step > oldStep) -layout.width.toFloat() else layout.width.toFloat()
                layout.animate()
                    .translationX(endTransX)
                    .alpha(0f)
                    .setDuration(400)
                    .withEndAction { layout.visibility = View.GONE }
                    .start()
            } else {
                layout.visibility = View.GONE
            }
        }

        indicators.forEachIndexed { index, view ->
            val stepNum = index + 1
            // At step 2, indicators 1 and 2 turn black and indicator 3 stays gray.
            view.setBackgroundResource(if (stepNum <= step) R.color.black else R.color.gray_200)
        }
    }

    private fun handleBackNavigation() {
        if (currentStep > 1) {
            updateStepUI(currentStep - 1)
        } else {
            // Leaving from step 1 clears the checkout selection before popping, so it does not
            // carry over to the next visit.
            CartManager.clearCheckout()
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun observeCheckoutItems() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted list is submitted to the adapter and the totals are recomputed.
            // collectLatest drops an unfinished run when a newer list arrives.
            CartManager.checkoutItems.collectLatest { items ->
                checkoutAdapter.submitList(items)
                updateTotals()
            }
        }
    }

    /**
     * The figures come from CartManager, not from the submitted list. toInt truncates, so a
     * subtotal of 499.9 shows as "₹499".
     */
    internal fun updateTotals() {
        val subtotal = CartManager.getCheckoutSubtotal()
        val delivery = CartManager.getCheckoutAverageDelivery()
        val total = CartManager.getCheckoutTotal()

        binding.tvSummarySubtotal.text = "₹${subtotal.toInt()}"
        binding.rlDeliveryFee.visibility = View.VISIBLE
        
        // A delivery fee of zero or less shows "FREE" in green instead of an amount.
        if (delivery > 0) {
            binding.tvSummaryDelivery.text = "₹${delivery.toInt()}"
            binding.tvSummaryDelivery.setTextColor(requireContext().getColor(R.color.black))
        } else {
            binding.tvSummaryDelivery.text = "FREE"
            binding.tvSummaryDelivery.setTextColor(requireContext().getColor(R.color.price_green))
        }
        
        binding.tvSummaryTotal.text = "₹${total.toInt()}"
    }

    private fun showOrderConfirmation(total: Double, address: String) {
        AlertDialog.Builder(requireContext())
            .setTitle("Confirm Order")
            .setMessage("Deliver to:\n$address\n\nTotal Amount: ₹${total.toInt()}")
            .setPositiveButton("Place Order") { _, _ ->
                viewModel.placeOrder()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userProfile.collectLatest { profile ->
                profile?.let {
                    // Without a default address the card keeps its current text, which leaves step
                    // 2 blocked if that text is a placeholder.
                    val primary = it.defaultAddress
                    if (primary != null) {
                        binding.tvAddressTag.text = primary.tag.uppercase()
                        binding.tvAddressDetails.text = primary.details
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collected on the view lifecycle, so status updates stop once the view is destroyed.
            viewModel.orderStatus.collectLatest(OrderStatusCollector(this@CheckoutFragment))
        }
    }

    internal fun showSuccessCelebration() {
        // The checkout selection is cleared before the sheet appears, so the order shown is no
        // longer held in CartManager.
        CartManager.clearCheckout()

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        val dialogBinding = LayoutSuccessDialogBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogBinding.root)
        // Back presses and outside taps do nothing, so only the two buttons close the sheet.
        bottomSheetDialog.setCancelable(false)

        dialogBinding.ivCheck.scaleX = 0f
        dialogBinding.ivCheck.scaleY = 0f
        // The check mark overshoots to 1.2 over 700 ms, then settles back to 1.0 over 200 ms.
        dialogBinding.ivCheck.animate()
            .scaleX(1.2f).scaleY(1.2f)
            .setDuration(700)
            .setInterpolator(OvershootInterpolator(2f))
            .withEndAction {
                dialogBinding.ivCheck.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
            }
            .start()

        dialogBinding.btnSeeOrder.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The checkout screen is popped first, so the orders screen does not open on top of
            // it.
            requireActivity().supportFragmentManager.popBackStack()
            (activity as? MainActivity)?.replaceFragment(OrdersFragment(), 2, true)
        }

        dialogBinding.btnBackHome.setOnClickListener {
            bottomSheetDialog.dismiss()
            requireActivity().supportFragmentManager.popBackStack()
        }

        bottomSheetDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the saved addresses shows the address chosen there
        viewModel.fetchUserProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }
}
