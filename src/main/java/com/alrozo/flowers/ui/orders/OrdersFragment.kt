/*
 * Shows the user's orders in a list, refreshes them on a swipe and lets the user cancel an order
 * through a bottom sheet that asks for a reason. onViewCreated sets up the adapter and the swipe
 * listener, then starts three collectors on the view model's flows for the list, the loading state
 * and the cancellation result. Tapping an order opens the sheet, whose confirm button calls
 * cancelOrder; the outcome comes back later through cancelStatus and is shown as a toast. The
 * binding exists only between onCreateView and onDestroyView, and the collectors run in the view's
 * lifecycle scope, so they stop with the view.
 */
package com.alrozo.flowers.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrozo.flowers.R
import com.alrozo.flowers.data.model.Order
import com.alrozo.flowers.databinding.FragmentOrdersBinding
import com.alrozo.flowers.databinding.LayoutCancelOrderBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OrdersFragment : Fragment() {

    /**
     * Holds the binding only while the view exists; the non-null getter below throws if read
     * before onCreateView or after onDestroyView.
     */
    private var _binding: FragmentOrdersBinding? = null
    private val binding get() = _binding!!

    private val viewModel: OrdersViewModel by viewModels()
    private lateinit var ordersAdapter: OrdersAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupSwipeRefresh()
        observeViewModel()

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun setupRecyclerView() {
        // The adapter passes back the tapped order, which becomes the subject of the cancellation
        // sheet.
        ordersAdapter = OrdersAdapter { order ->
            showCancellationBottomSheet(order)
        }
        binding.rvOrders.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ordersAdapter
        }
    }

    private fun showCancellationBottomSheet(order: Order) {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // A fresh sheet binding is inflated for each dialog, so rows from an earlier sheet never
        // carry over.
        val sheetBinding = LayoutCancelOrderBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(sheetBinding.root)

        sheetBinding.tvCancelOrderId.text = "Order #${order.id}"

        // Populate items
        sheetBinding.llCancelItems.removeAllViews()
        // One preview row is added per item; an order with no items leaves the container empty.
        order.items.forEach { item ->
            val itemView = layoutInflater.inflate(R.layout.item_order_product_preview, sheetBinding.llCancelItems, false)
            val ivProduct = itemView.findViewById<ImageView>(R.id.ivProductPreview)
            val tvName = itemView.findViewById<TextView>(R.id.tvProductNamePreview)
            val tvQty = itemView.findViewById<TextView>(R.id.tvProductQtyPreview)

            tvName.text = item.name
            tvQty.text = "Qty: ${item.quantity}"

            // Relative image paths are resolved against the storage bucket
            val url = if (!item.imageUrl.isNullOrEmpty()) {
                // The prefix check also accepts "https"; a value such as "roses/1.jpg" gets the
                // fixed base prefix instead.
                if (item.imageUrl.startsWith("http")) item.imageUrl
                else "https://media-bucket.example/${item.imageUrl}"
            } else null

            // Glide is tied to this fragment, so the load stops with its lifecycle.
            Glide.with(this).load(url)
                .placeholder(R.drawable.bg_placeholder)
                .centerCrop()
                .into(ivProduct)

            sheetBinding.llCancelItems.addView(itemView)
        }

        sheetBinding.btnGoBack.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        sheetBinding.btnConfirmCancel.setOnClickListener {
            val selectedId = sheetBinding.rgReasons.checkedRadioButtonId
            // checkedRadioButtonId is -1 when no reason is chosen, so the sheet stays open.
            if (selectedId == -1) {
                Toast.makeText(requireContext(), "Please select a reason", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            
            val radioBtn = sheetBinding.root.findViewById<RadioButton>(selectedId)
            // The reason sent is the visible label of the chosen button.
            val reason = radioBtn.text.toString()

            viewModel.cancelOrder(order.id, reason)
            // The sheet closes at once; success or failure arrives later through cancelStatus.
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            // The refresh spinner is switched off by the collectors below, not here.
            viewModel.fetchOrders()
        }
    }

    private fun observeViewModel() {
        // Observe Orders List
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orders.collectLatest { orders ->
                binding.swipeRefresh.isRefreshing = false
                // An empty list hides the recycler without submitting, so the adapter keeps its
                // previous items.
                if (orders.isEmpty()) {
                    binding.tvEmptyState.visibility = View.VISIBLE
                    binding.rvOrders.visibility = View.GONE
                } else {
                    binding.tvEmptyState.visibility = View.GONE
                    binding.rvOrders.visibility = View.VISIBLE
                    ordersAdapter.submitList(orders)
                }
            }
        }

        // Observe Loading State
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoading.collectLatest { isLoading ->
                if (!isLoading) binding.swipeRefresh.isRefreshing = false
                // The progress bar shows only when loading without a pull-to-refresh in progress,
                // so during a swipe only the spinner is visible.
                binding.progressBar.visibility = if (isLoading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
            }
        }

        // Observe Cancellation result
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cancelStatus.collectLatest { status ->
                status?.let {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                    // clearCancelStatus is called after each non-null message is shown; null
                    // values are skipped.
                    viewModel.clearCancelStatus()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view while on the back
        // stack.
        _binding = null
    }
}
