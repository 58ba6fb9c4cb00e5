/*
 * Runs the home screen. It fills product, category, banner, cart-badge and delivery-address views
 * from HomeViewModel and CartManager flows, and switches the header between normal, search-entry
 * and result states. onViewCreated builds the adapters before it starts the collectors, because
 * every collector writes into those adapters. What the back button does depends on isSearchMode,
 * on whether the result header is visible, and on viewModel.isFiltering. The hint-typing and
 * banner-sliding loops run in the view lifecycle scope and check _binding, because onDestroyView
 * sets the binding to null.
 */
package com.alrozo.flowers.ui.home

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.R
import com.alrozo.flowers.data.CartManager
import com.alrozo.flowers.data.model.Product
import com.alrozo.flowers.databinding.FragmentHomeBinding
import com.alrozo.flowers.ui.cart.CartFragment
import com.alrozo.flowers.ui.product.ProductAdapter
import com.alrozo.flowers.ui.product.ProductDetailsFragment
import com.alrozo.flowers.ui.profile.ManageAddressesFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the coroutine loops test this field
     * rather than binding so they stop instead of throwing.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read after onDestroyView, so only view-lifetime code may use it.
     */
    internal val binding get() = _binding!!
    internal val viewModel: HomeViewModel by viewModels()

    /**
     * All six adapters are assigned in setupRecyclerViews, which must run before observeViewModel
     * because every collector dereferences them.
     */
    internal lateinit var topProductAdapter: ProductAdapter
    internal lateinit var bottomProductAdapter: ProductAdapter
    internal lateinit var flowerTypeAdapter: FlowerTypeAdapter
    internal lateinit var heartCategoryAdapter: FlowerTypeAdapter
    internal lateinit var bannerAdapter: BannerAdapter
    internal lateinit var suggestionAdapter: SearchSuggestionAdapter

    /**
     * Set only by enterSearchMode; exitSearchMode, performCategoryFilter and performFinalSearch
     * all clear it.
     */
    private var isSearchMode = false
    /**
     * Kept so startDynamicHint can cancel a running typing loop before starting another.
     */
    private var hintJob: Job? = null
    /**
     * Replaced on every banner emission so only one slide loop runs at a time.
     */
    private var bannerSlideJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: adapters exist before observers submit to them, and the pager callback is
     * registered before banners arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startBackgroundAnimation()
        setupRecyclerViews()
        observeViewModel()
        setupSearchLogic()
        startDynamicHint()
        setupBackPressHandler()
        setupSwipeToRefresh()
        observeCart()
        // The as? cast turns the click into a no-op if the host is not MainActivity.
        binding.llDeliverTo.setOnClickListener {
            (activity as? MainActivity)?.replaceFragment(ManageAddressesFragment(), 5, true)
        }
        binding.flCartContainer.setOnClickListener {
            // The unseen count is cleared before navigating, so the badge collector hides the
            // count when this view returns.
            CartManager.clearUnseenCount()
            (activity as? MainActivity)?.replaceFragment(CartFragment(), 99, true)
        }
    }

    /**
     * collectLatest drops work for an older count when a newer one arrives.
     */
    private fun observeCart() {
        viewLifecycleOwner.lifecycleScope.launch {
            CartManager.unseenCount.collectLatest { count ->
                if (count > 0) {
                    // Caps the badge text: 42 shows "42", while 150 shows "99+".
                    binding.tvCartCount.text = if (count > 99) "99+" else count.toString()
                    binding.tvCartCount.visibility = View.VISIBLE
                    // The icon is tinted red only while unseen items exist; the else branch
                    // removes the tint.
                    binding.ivCartIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary_red))
                } else {
                    binding.tvCartCount.visibility = View.GONE
                    binding.ivCartIcon.clearColorFilter()
                }
            }
        }
    }

    /**
     * Starts only when the root background is an AnimationDrawable; each frame fades in and out
     * over 2000 ms.
     */
    private fun startBackgroundAnimation() {
        val drawable = binding.rootLayout.background
        if (drawable is AnimationDrawable) {
            drawable.setEnterFadeDuration(2000)
            drawable.setExitFadeDuration(2000)
            drawable.start()
        }
    }

    private fun setupSwipeToRefresh() {
        // Asks the view model to reload, then hides the spinner at once instead of waiting for new
        // data.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshAllData()
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setupBackPressHandler() {
        // Tied to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Any of search entry, visible results or an active filter makes back return to
                // the normal home state.
                if (isSearchMode || binding.llResultHeader.visibility == View.VISIBLE || viewModel.isFiltering.value) {
                    exitSearchMode()
                } else {
                    // Disables itself, then re-dispatches back so the next handler or the activity
                    // default runs, and enables itself again for the next press.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    private fun setupRecyclerViews() {
        // Both product rows open the same details screen for the tapped product.
        topProductAdapter = ProductAdapter { openProductDetails(it) }
        bottomProductAdapter = ProductAdapter { openProductDetails(it) }

        binding.rvProductsTop.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = topProductAdapter
        }

        binding.rvProductsBottom.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = bottomProductAdapter
        }

        // Both category rows start empty and receive the full category list;
        // refreshDataDependentVisibility decides which rows are shown, using the type field.
        flowerTypeAdapter = FlowerTypeAdapter(emptyList(), isHeart = false) { performCategoryFilter(it.id, it.name) }
        binding.rvFlowerTypes.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = flowerTypeAdapter
        }

        heartCategoryAdapter = FlowerTypeAdapter(emptyList(), isHeart = true) { performCategoryFilter(it.id, it.name) }
        binding.rvHeartCategories.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = heartCategoryAdapter
        }

        bannerAdapter = BannerAdapter()
        binding.vpBanners.adapter = bannerAdapter

        // Tapping a suggestion runs a full search with the tapped item.
        suggestionAdapter = SearchSuggestionAdapter(emptyList()) { performFinalSearch(it) }
        binding.rvSearchSuggestions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = suggestionAdapter
        }

        // Registers the page callback once; the dots themselves are rebuilt per banner list in
        // setupDots.
        setupBannerIndicators()
    }

    private fun setupSearchLogic() {
        // The home field only opens search mode; the typing happens in etSearchActive.
        binding.etSearchHome.setOnClickListener { enterSearchMode() }
        binding.etSearchActive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed, so whitespace-only input counts as empty: it hides the clear button and
                // the suggestions.
                val query = s.toString().trim()
                binding.btnSearchClear.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                if (query.isNotEmpty()) {
                    // Each non-empty keystroke requests hints; the results arrive through the
                    // searchHints collector.
                    viewModel.getSearchHints(query)
                    // The layout animation plays only when the list goes from hidden to shown, not
                    // on every keystroke.
                    if (binding.rvSearchSuggestions.visibility == View.GONE) {
                        binding.rvSearchSuggestions.visibility = View.VISIBLE
                        binding.rvSearchSuggestions.scheduleLayoutAnimation()
                    }
                } else {
                    binding.rvSearchSuggestions.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Only the IME search action is handled; the raw text is passed on, and performFinalSearch
        // returns early when it is blank.
        binding.etSearchActive.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { performFinalSearch(binding.etSearchActive.text.toString()); true } else false
        }
        binding.btnSearchBack.setOnClickListener { exitSearchMode() }
        // Setting empty text fires the watcher, which hides the clear button and the suggestions.
        binding.btnSearchClear.setOnClickListener { binding.etSearchActive.setText("") }
        binding.btnResultBack.setOnClickListener { exitSearchMode() }
        // Reopens search entry from the result header.
        binding.btnResultSearch.setOnClickListener { enterSearchMode() }
    }

    /**
     * Hides the refresh layout and the other headers so only the search header shows; suggestions
     * stay hidden until text is typed.
     */
    private fun enterSearchMode() {
        isSearchMode = true
        binding.llNormalHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.GONE
        binding.llSearchHeader.visibility = View.VISIBLE
        binding.rvSearchSuggestions.visibility = View.GONE
        binding.etSearchActive.requestFocus()
        showKeyboard(binding.etSearchActive)
        binding.swipeRefreshLayout.visibility = View.GONE
    }

    /**
     * Returns to the normal state: the empty setText fires the watcher, filterByCategory(null)
     * is the call that leaves filtering, and the top row is a horizontal list again.
     */
    private fun exitSearchMode() {
        isSearchMode = false
        binding.llNormalHeader.visibility = View.VISIBLE
        binding.llSearchHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.GONE
        binding.rvSearchSuggestions.visibility = View.GONE
        binding.etSearchActive.setText("")
        hideKeyboard()
        viewModel.filterByCategory(null)
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.rvProductsTop.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvProductsTop.scheduleLayoutAnimation()
    }

    /**
     * Shows results for a category: the result header gets the name, and the top row becomes a
     * two-column grid.
     */
    private fun performCategoryFilter(id: Int, name: String) {
        isSearchMode = false
        binding.llNormalHeader.visibility = View.GONE
        binding.llSearchHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.VISIBLE
        binding.tvResultQuery.text = name
        viewModel.filterByCategory(id, name)
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.rvProductsTop.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvProductsTop.scheduleLayoutAnimation()
    }

    /**
     * A blank query changes nothing; otherwise the suggestions and keyboard are dismissed and the
     * results layout replaces the header.
     */
    private fun performFinalSearch(query: String) {
        if (query.isBlank()) return
        isSearchMode = false
        binding.llSearchHeader.visibility = View.GONE
        binding.rvSearchSuggestions.visibility = View.GONE
        binding.llNormalHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.VISIBLE
        binding.tvResultQuery.text = query
        hideKeyboard()
        viewModel.searchProducts(query)
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.rvProductsTop.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvProductsTop.scheduleLayoutAnimation()
    }

    /**
     * SHOW_IMPLICIT lets the system decline showing the keyboard.
     */
    private fun showKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment root's window token; if the view is already gone the token is null.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun setupBannerIndicators() {
        binding.vpBanners.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateDots(position)
            }
        })
    }

    /**
     * Cancels the previous loop first. With one banner or none, no loop runs. Example with count
     * 3: item 0→1→2→0, one step every 3000 ms.
     */
    internal fun startAutoSlide(count: Int) {
        bannerSlideJob?.cancel()
        if (count <= 1) return
        bannerSlideJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                delay(3000)
                // Stops the loop once the view is gone, so the binding getter is never read after
                // destruction.
                if (_binding == null) break
                val nextItem = if (binding.vpBanners.currentItem < count - 1) binding.vpBanners.currentItem + 1 else 0
                binding.vpBanners.setCurrentItem(nextItem, true)
            }
        }
    }

    /**
     * Rebuilds the dots from scratch on every banner list; with a count of 1 or less the container
     * is left empty.
     */
    internal fun setupDots(count: Int) {
        binding.llDotsContainer.removeAllViews()
        if (count <= 1) return
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Margins are raw pixel values, six on each side.
            setMargins(6, 0, 6, 0)
        }
        for (i in 0 until count) {
            val dot = ImageView(requireContext()).apply {
                setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.dot_unselected))
            }
            binding.llDotsContainer.addView(dot, params)
        }
    }

    /**
     * Example: position 1 of 3 dots shows the selected drawable on dot 1 at scale 1.2 and shrinks
     * dots 0 and 2 to 0.8 over 250 ms.
     */
    internal fun updateDots(position: Int) {
        val count = binding.llDotsContainer.childCount
        // With no dots (one banner or none), page changes do nothing here.
        if (count == 0) return
        for (i in 0 until count) {
            val dot = binding.llDotsContainer.getChildAt(i) as ImageView
            val scale = if (i == position) 1.2f else 0.8f
            dot.setImageDrawable(AppCompatResources.getDrawable(requireContext(),
                if (i == position) R.drawable.dot_selected else R.drawable.dot_unselected))
            dot.animate().scaleX(scale).scaleY(scale).setDuration(250).start()
        }
    }

    /**
     * Types each hint out and then rotates to the next one; the loop lives until the view is
     * destroyed.
     */
    private fun startDynamicHint() {
        hintJob?.cancel()
        hintJob = viewLifecycleOwner.lifecycleScope.launch {
            val suggestions = listOf("Search Roses", "Search Bouquets", "Search Flowers")
            var index = 0
            while (_binding != null) {
                val text = suggestions[index]
                // Type the hint out one character at a time
                for (i in 0..text.length) {
                    // This only leaves the inner loop; the outer while condition then ends the
                    // job.
                    if (_binding == null) break
                    binding.etSearchHome.hint = text.take(i)
                    delay(60)
                }
                delay(2000)
                // Wraps around: after the third hint, (2 + 1) % 3 brings the index back to 0.
                index = (index + 1) % suggestions.size
            }
        }
    }

    private fun openProductDetails(product: Product) {
        (activity as? MainActivity)?.replaceFragment(ProductDetailsFragment.newInstance(product), 5, true)
    }

    /**
     * Each flow gets its own coroutine so a slow collector doesn't block the others; all stop with
     * the view.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isFiltering.collectLatest { isFiltering ->
                binding.llResultHeader.visibility = if (isFiltering) View.VISIBLE else View.GONE
                binding.llNormalHeader.visibility = if (isFiltering) View.GONE else View.VISIBLE
                // While filtering, the category, heart and banner sections are forced hidden; when
                // filtering ends, they are recomputed from current data.
                if (isFiltering) {
                    binding.tvSectionTitle.visibility = View.GONE
                    binding.flowerTypeContainer.visibility = View.GONE
                    binding.llHeartSection.visibility = View.GONE
                    binding.rlBannerContainer.visibility = View.GONE
                } else {
                    refreshDataDependentVisibility()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.products.collectLatest { products ->
                if (viewModel.isFiltering.value) {
                    binding.tvResultQuery.text = viewModel.filterTitle.value
                    binding.llResultHeader.visibility = View.VISIBLE
                    binding.rvProductsTop.visibility = View.VISIBLE
                    topProductAdapter.submitList(products)
                    bottomProductAdapter.submitList(emptyList())
                    binding.llNoResults.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    binding.llNoResults.visibility = View.GONE
                    topProductAdapter.submitList(products.take(5))
                    bottomProductAdapter.submitList(products.drop(5))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchHints.collectLatest { hints ->
                suggestionAdapter.updateData(hints)
                // An empty hint list hides suggestions; a non-empty one does not re-show them,
                // since the text watcher controls showing.
                if (hints.isEmpty()) binding.rvSearchSuggestions.visibility = View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collectLatest { cats ->
                flowerTypeAdapter.updateData(cats)
                heartCategoryAdapter.updateData(cats)
                // Visibility is recomputed after each category or banner change, because both feed
                // the same decision.
                refreshDataDependentVisibility()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.banners.collectLatest { list ->
                bannerAdapter.updateData(list)
                // The dots and the slide loop are both sized from the same list, so the dots and
                // the page count agree.
                setupDots(list.size)
                startAutoSlide(list.size)
                refreshDataDependentVisibility()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null profile or a missing default address falls back to the placeholder prompts.
            viewModel.userProfile.collectLatest { profile ->
                profile?.defaultAddress?.let { addr ->
                    binding.tvDeliveryPincode.text = addr.tag.uppercase()
                    binding.tvDeliveryAddress.text = addr.details
                } ?: run {
                    binding.tvDeliveryPincode.text = "Select Location"
                    binding.tvDeliveryAddress.text = "Add address for delivery"
                }
            }
        }
    }

    /**
     * Returns early while filtering, so the isFiltering collector's hidden sections are not
     * revealed.
     */
    internal fun refreshDataDependentVisibility() {
        if (viewModel.isFiltering.value) return

        val categories = viewModel.categories.value
        val banners = viewModel.banners.value

        // Example: categories of types HEART, A and B show both rows; only HEART entries show just
        // the heart section.
        binding.flowerTypeContainer.visibility = if (categories.any { it.type != "HEART" }) View.VISIBLE else View.GONE
        binding.llHeartSection.visibility = if (categories.any { it.type == "HEART" }) View.VISIBLE else View.GONE
        binding.rlBannerContainer.visibility = if (banners.isNotEmpty()) View.VISIBLE else View.GONE

        // Section title is always visible when not filtering
        binding.tvSectionTitle.visibility = View.VISIBLE
    }

    /**
     * Re-requests the profile on every resume; the userProfile collector updates the delivery
     * text.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchUserProfile()
    }

    /**
     * The slide job is cancelled before the binding is nulled; the hint loop also ends when the
     * view lifecycle scope closes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerSlideJob?.cancel()
        _binding = null
    }
}
