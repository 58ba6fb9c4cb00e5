/*
 * Shows one product's detail screen. The fragment gets the product from newInstance or its
 * arguments and keeps the content hidden until a network fetch returns. The fetch then fills in
 * the text, image slider, prices, comments and purchase state, or it shows an empty state if the
 * fetch fails. The fields product, quantity, allComments and isDataLoaded are shared by the click
 * handlers, onResume and the coroutines. Every coroutine runs in the view lifecycle scope, so it
 * is cancelled when the view is destroyed. Binding may only be touched between onCreateView and
 * onDestroyView.
 */
package com.alrozo.flowers.ui.product

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.R
import com.alrozo.flowers.data.CartItem
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.data.model.Product
import com.alrozo.flowers.data.network.Comment
import com.alrozo.flowers.data.network.RetrofitClient
import com.alrozo.flowers.databinding.DialogAddCommentBinding
import com.alrozo.flowers.databinding.FragmentProductDetailsBinding
import com.alrozo.flowers.ui.checkout.CheckoutFragment
import com.alrozo.flowers.ui.home.HomeViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductDetailsFragment : Fragment() {
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Quantity to order. It starts at 1, the minus button never takes it below 1, and onResume
     * resets it to 1.
     */
    private var quantity = 1
    private var _binding: FragmentProductDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    internal val binding get() = _binding!!
    /**
     * Becomes true only after the full product has arrived, and it gates every price and quantity
     * redraw.
     */
    private var isDataLoaded = false
    
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Holds the full comment list, while the adapter may show only the first two.
     */
    private var allComments = listOf<Comment>()

    companion object {
        fun newInstance(product: Product) = ProductDetailsFragment().apply {
            this.product = product
            // Kept in the arguments too, so a fragment recreated by the system still has it
            arguments = bundleOf("product" to product)
        }
    }

    /**
     * Set either by newInstance or from the arguments in onViewCreated, and later replaced by the
     * fully fetched product.
     */
    internal lateinit var product: Product

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment rebuilt by the system loses the field set in newInstance, so the product is
        // read back from the "product" argument.
        if (!::product.isInitialized) product = requireArguments().getSerializable("product") as Product
        
        // The content stays hidden until fetchFullDetails shows either it or the empty state.
        binding.nsvContent.visibility = View.GONE
        binding.btnBackFromEmpty.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        setupCommentsRecyclerView()
        // This only launches a coroutine, so the related products and the entrance animations are
        // set up before the details response arrives.
        fetchFullDetails()
        setupRelatedProducts()
        applyEntranceAnimations()
    }

    private fun setupCommentsRecyclerView() {
        // The adapter starts empty, and a comment click passes the comment and its view on to
        // showDeletePopUp.
        commentAdapter = CommentAdapter(emptyList()) { comment, anchorView ->
            showDeletePopUp(comment, anchorView)
        }
        binding.rvComments.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = commentAdapter
        }
    }

    private fun showDeletePopUp(comment: Comment, anchorView: View) {
        // When nobody is signed in, clicking a comment does nothing.
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            checkCommentOwner(firebaseUser, comment, anchorView)
        }
    }

    internal fun deleteComment(commentId: Int, userId: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            performDeleteComment(commentId, userId)
        }
    }

    private fun fetchFullDetails() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Only the id of the passed product is used here, and the response replaces the
                // whole product.
                val response = RetrofitClient.instance.getProductDetails(product.id)
                
                // The flag is set before setupUI and updatePriceUI run, so their isDataLoaded
                // guard lets them draw. fetchComments and checkPurchaseStatus run after the
                // product is replaced, so they use the fetched one.
                isDataLoaded = true
                product = response
                showEmptyState(false)
                
                setupUI()
                setupImageSlider()
                updatePriceUI()
                fetchComments()
                checkPurchaseStatus()
            } catch (e: Exception) {
                // A cancellation is rethrown so it is not treated as a failure. Otherwise
                // showEmptyState could touch binding after the view is gone.
                if (e is CancellationException) throw e
                showEmptyState(true)
            }
        }
    }

    private fun showEmptyState(show: Boolean) {
        binding.llEmptyState.visibility = if (show) View.VISIBLE else View.GONE
        binding.nsvContent.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun updatePriceUI() {
        // This is skipped while only the lightweight product from newInstance is known, for
        // example when onResume runs before the fetch finishes.
        if (!isDataLoaded) return
        
        // toInt truncates the price, so 199.99 shows as 199.
        binding.tvPriceLarge.text = getString(R.string.price_format, product.price.toInt())
        
        // A missing original price becomes 0.0, which is never above a non-negative price, so the
        // offer views are hidden.
        val originalPrice = product.originalPrice ?: 0.0
        
        // Handle Product Offers
        if (originalPrice > product.price) {
            binding.tvOriginalPriceLarge.visibility = View.VISIBLE
            binding.tvDiscountBadgeLarge.visibility = View.VISIBLE
            binding.tvOriginalPriceLarge.text = getString(R.string.price_format, originalPrice.toInt())
            // OR adds the strike-through flag and keeps any paint flags already set.
            binding.tvOriginalPriceLarge.paintFlags = binding.tvOriginalPriceLarge.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            
            // For example, an original price of 500 and a price of 400 give (100 / 500) * 100 =
            // 20. An original price of 1000 and a price of 999.5 give 0.05, which truncates to 0
            // and hides the badge.
            val discountPercentage = (((originalPrice - product.price) / originalPrice) * 100).toInt()
            if (discountPercentage > 0) {
                binding.tvDiscountBadgeLarge.text = getString(R.string.discount_format, discountPercentage)
                binding.tvDiscountBadgeLarge.visibility = View.VISIBLE
            } else {
                binding.tvDiscountBadgeLarge.visibility = View.GONE
            }
        } else {
            binding.tvOriginalPriceLarge.visibility = View.GONE
            binding.tvDiscountBadgeLarge.visibility = View.GONE
        }
        
        // Delivery Info
        if (product.hasFreeDelivery == 1) {
            binding.tvDeliveryPriceLarge.text = getString(R.string.free_delivery_label)
            binding.tvDeliveryPriceLarge.setTextColor(Color.parseColor("#1B5E20"))
            binding.cvDeliveryStatus.setCardBackgroundColor(Color.parseColor("#E8F5E9"))
        } else {
            binding.tvDeliveryPriceLarge.text = getString(R.string.delivery_charge_format, product.deliveryPrice.toInt())
            binding.tvDeliveryPriceLarge.setTextColor(Color.parseColor("#2E7D32"))
            binding.cvDeliveryStatus.setCardBackgroundColor(Color.parseColor("#F1F8E9"))
        }
    }

    internal fun fetchComments() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.getProductComments(product.id)
                // On success the whole list is replaced, and on failure it becomes empty, so "no
                // ratings" shows.
                allComments = response
                updateCommentsUI()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                allComments = emptyList()
                updateCommentsUI()
            }
        }
    }

    private fun updateCommentsUI() {
        val b = binding
        if (allComments.isEmpty()) {
            b.rvComments.visibility = View.GONE
            b.btnShowAllReviews.visibility = View.GONE
            b.tvNoRatings.visibility = View.VISIBLE
        } else {
            b.rvComments.visibility = View.VISIBLE
            b.tvNoRatings.visibility = View.GONE
            
            // Initial 2 reviews
            val initialReviews = allComments.take(2)
            commentAdapter.updateData(initialReviews)
            
            // Show button if more than 2
            if (allComments.size > 2) {
                b.btnShowAllReviews.visibility = View.VISIBLE
            } else {
                b.btnShowAllReviews.visibility = View.GONE
            }
        }
    }

    private fun checkPurchaseStatus() {
        // Signed-out users skip the purchase check entirely.
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return

        viewLifecycleOwner.lifecycleScope.launch {
            updatePurchaseState(firebaseUser)
        }
    }

    private fun setupImageSlider() {
        // The main image comes first and the gallery images follow. Duplicates are kept, and an
        // empty list leaves the pager without an adapter.
        val images = mutableListOf<String>()
        // Main image first
        product.image?.let { images.add(it) }
        // Add secondary gallery images
        product.images?.let { images.addAll(it) }
        
        if (images.isNotEmpty()) {
            val adapter = ProductImageAdapter(images)
            binding.vpProductImage.adapter = adapter
            setupDots(images.size)
            // Each page change restyles every dot through updateDots.
            binding.vpProductImage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateDots(position)
                }
            })
            // A single image needs no position indicator, so the dots are hidden.
            binding.llDotsContainer.visibility = if (images.size > 1) View.VISIBLE else View.GONE
        }
    }

    private fun setupDots(count: Int) {
        // Old dots are cleared first so that repeated calls do not stack extra dots.
        binding.llDotsContainer.removeAllViews()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // These margins are in pixels, not dp.
        params.setMargins(6, 0, 6, 0)
        
        for (i in 0 until count) {
            val dot = ImageView(requireContext())
            dot.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.dot_unselected))
            binding.llDotsContainer.addView(dot, params)
        }
    }

    private fun updateDots(position: Int) {
        val childCount = binding.llDotsContainer.childCount
        for (i in 0 until childCount) {
            // The cast holds because setupDots adds only ImageViews to this container.
            val dot = binding.llDotsContainer.getChildAt(i) as ImageView
            // The selected dot grows to 1.2 and the others shrink to 0.8, animated over 250 ms.
            val scale = if (i == position) 1.2f else 0.8f
            val drawable = if (i == position) R.drawable.dot_selected else R.drawable.dot_unselected
            dot.setImageDrawable(AppCompatResources.getDrawable(requireContext(), drawable))
            dot.animate().scaleX(scale).scaleY(scale).setDuration(250).start()
        }
    }

    private fun applyEntranceAnimations() {
        val slideRight = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_right)
        val fadeIn = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in)

        // The image fades in while the details slide in from the right, both at the same time.
        binding.vpProductImage.startAnimation(fadeIn)
        binding.llDetailsContainer.startAnimation(slideRight)
    }

    private fun setupUI() {
        with(binding) {
            tvNameLarge.text = product.name
            tvDescription.text = product.description
            tvQuantityCount.text = quantity.toString()

            updatePriceUI()

            // The button expands the list to every comment and then hides itself. A later
            // updateCommentsUI shows it again if there are more than two.
            btnShowAllReviews.setOnClickListener {
                commentAdapter.updateData(allComments)
                btnShowAllReviews.visibility = View.GONE
            }

            btnWriteReview.setOnClickListener {
                showAddCommentDialog()
            }

            btnPlus.setOnClickListener {
                quantity++
                updateQuantity()
            }

            btnMinus.setOnClickListener {
                // There is a lower bound of 1 but no upper bound.
                if (quantity > 1) {
                    quantity--
                    updateQuantity()
                }
            }

            btnAddToCartLarge.setOnClickListener {
                // The product and quantity are read at click time, so they reflect the fetched
                // product and the current count.
                CartManager.addToCart(product, quantity)
                Toast.makeText(context, "Added to cart", Toast.LENGTH_SHORT).show()
            }

            btnBuyNow.setOnClickListener {
                // Buy now sends only this item and quantity to checkout, not the cart, and then
                // opens CheckoutFragment through MainActivity with 99 and true.
                CartManager.prepareCheckout(listOf(CartItem(product, quantity)))
                (activity as? MainActivity)?.replaceFragment(CheckoutFragment(), 99, true)
            }

            btnClose.setOnClickListener {
                // Pending checkout data is cleared before leaving the screen.
                CartManager.clearCheckout()
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }

    private fun showAddCommentDialog() {
        // Signed-out users get no review dialog.
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        
        val dialogBinding = DialogAddCommentBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle("Write a Review")
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
            
        dialogBinding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, _ ->
            val color = when(rating.toInt()) {
                5 -> "#4CAF50"
                4 -> "#4CAF50"
                3 -> "#FF9800"
                2 -> "#FFEB3B"
                1 -> "#F44336"
                else -> "#FACC15"
            }
            ratingBar.progressTintList = ColorStateList.valueOf(Color.parseColor(color))
        }

        dialogBinding.btnSubmitComment.setOnClickListener {
            val rating = dialogBinding.ratingBar.rating.toInt()
            val feedback = dialogBinding.etFeedback.text.toString().trim()

            // A rating of 0 is rejected, while empty feedback after trimming is still submitted.
            if (rating == 0) {
                Toast.makeText(requireContext(), "Please select a rating", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            
            // The user, rating, feedback and dialog are passed to submitComment inside the view
            // lifecycle scope.
            viewLifecycleOwner.lifecycleScope.launch {
                submitComment(firebaseUser, rating, feedback, dialog)
            }
        }
        
        dialog.show()
    }

    private fun setupRelatedProducts() {
        // Tapping a related product opens another detail screen through newInstance, with 5 and
        // true.
        val relatedAdapter = ProductAdapter { selectedProduct ->
            (activity as? MainActivity)?.replaceFragment(newInstance(selectedProduct), 5, true)
        }
        binding.rvRelatedProducts.adapter = relatedAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished showRelatedProducts call when a newer product
            // list arrives.
            viewModel.products.collectLatest {
                showRelatedProducts(it, relatedAdapter)
            }
        }
    }

    private fun updateQuantity() {
        binding.tvQuantityCount.text = quantity.toString()
        updatePriceUI()
    }

    override fun onResume() {
        super.onResume()
        // Every resume resets the quantity to 1, for example when returning from checkout. The
        // views are touched only once the data is loaded.
        quantity = 1
        if (isDataLoaded) {
            binding.tvQuantityCount.text = quantity.toString()
            updatePriceUI()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view, so any later read of binding throws.
        _binding = null
    }
}
