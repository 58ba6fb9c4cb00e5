/*
 * Runs a gifts screen with three states: a browse view, a live search view with suggestions, and a
 * result view for a chosen category or a submitted query. Each state is set by switching which
 * header layout and which content containers are visible. Category, hint and product lists come
 * from HomeViewModel flows collected in observeViewModel. Clicks on categories and suggestions
 * call back into performCategoryFilter or performFinalSearch, which pass the request to the view
 * model. The back button decides what to do from isSearchMode, the header visibility and the view
 * model's isFiltering flag.
 */
package com.alrozo.flowers.ui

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
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.databinding.FragmentGiftsBinding
import com.alrozo.flowers.ui.home.FlowerTypeAdapter
import com.alrozo.flowers.ui.home.HomeViewModel
import com.alrozo.flowers.ui.home.SearchSuggestionAdapter
import com.alrozo.flowers.ui.product.ProductAdapter
import com.alrozo.flowers.ui.product.ProductDetailsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiftsFragment : Fragment() {

    private var _binding: FragmentGiftsBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so every helper must run while the view
     * exists. The collectors run on viewLifecycleOwner for this reason.
     */
    internal val binding get() = _binding!!
    /**
     * Scoped by viewModels() to this fragment, so the view model and its flows survive view
     * recreation while the fragment stays on the back stack.
     */
    private val viewModel: HomeViewModel by viewModels()

    lateinit var productAdapter: ProductAdapter
    lateinit var standardCategoryAdapter: FlowerTypeAdapter
    lateinit var heartCategoryAdapter: FlowerTypeAdapter
    lateinit var suggestionAdapter: SearchSuggestionAdapter

    /**
     * True only while the search header is showing. The filter and final-search paths set it back
     * to false while the result header is up, so the back handler also checks that header.
     */
    private var isSearchMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The adapters must be assigned in setupRecyclerViews before observeViewModel starts
        // collecting, because the collectors use the lateinit adapters.
        startBackgroundAnimation()
        setupRecyclerViews()
        setupSearchLogic()
        observeViewModel()
        setupBackPressHandler()
    }

    private fun startBackgroundAnimation() {
        val backgroundLayout = binding.rootLayout
        // Evaluates to null when the layout background is not an AnimationDrawable, and then no
        // animation starts.
        val animationDrawable = backgroundLayout.background as? AnimationDrawable
        if (animationDrawable != null) {
            animationDrawable.setEnterFadeDuration(2000)
            animationDrawable.setExitFadeDuration(2000)
            animationDrawable.start()
        }
    }

    private fun setupBackPressHandler() {
        // Handle system back button: leave search/result mode first, otherwise pass it on
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back leaves any non-browse state: search typing, a shown result header, or an
                // active view-model filter. All of these go through exitSearchMode to the browse
                // view.
                if (isSearchMode || binding.llResultHeader.visibility == View.VISIBLE || viewModel.isFiltering.value) {
                    exitSearchMode()
                } else {
                    // Disabling first stops this callback from catching the re-dispatched press,
                    // so the next handler or the activity default takes it. The callback stays
                    // disabled afterwards.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Every adapter starts with an empty list and is filled later by the collectors in
     * observeViewModel. Product clicks open details only when the host is MainActivity; otherwise
     * the cast yields null and nothing happens.
     */
    private fun setupRecyclerViews() {
        // 1. Gift products (Grid)
        productAdapter = ProductAdapter { product ->
            (activity as? MainActivity)?.replaceFragment(ProductDetailsFragment.newInstance(product), 5, true)
        }
        binding.rvGiftProducts.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = productAdapter
        }

        // 2. Standard Category Items (Grid 2 columns)
        standardCategoryAdapter = FlowerTypeAdapter(emptyList(), false) { category ->
            performCategoryFilter(category.id, category.name)
        }
        binding.rvStandardCategories.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = standardCategoryAdapter
        }

        // 3. Heart Category Items (Horizontal)
        heartCategoryAdapter = FlowerTypeAdapter(emptyList(), true) { category ->
            performCategoryFilter(category.id, category.name)
        }
        binding.rvHeartCategories.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = heartCategoryAdapter
        }

        // 4. Suggestions (Linear)
        suggestionAdapter = SearchSuggestionAdapter(emptyList()) { suggestion ->
            performFinalSearch(suggestion)
        }
        binding.rvSearchSuggestions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = suggestionAdapter
        }
    }

    private fun setupSearchLogic() {
        binding.etSearchGifts.setOnClickListener { enterSearchMode() }
        
        // Trims each change before use, so "  rose " requests hints for "rose". Whitespace-only
        // text counts as empty, which hides the clear button and the suggestions. The suggestion
        // list animates only on its switch from GONE to VISIBLE, so typing does not replay the
        // animation on every key.
        binding.etSearchActive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString().trim()
                binding.btnSearchClear.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                if (query.isNotEmpty()) {
                    viewModel.getSearchHints(query)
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

        // Submits the field's text as typed, without the trim applied to hint requests.
        binding.etSearchActive.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performFinalSearch(binding.etSearchActive.text.toString())
                true
            } else {
                false
            }
        }

        binding.btnSearchBack.setOnClickListener { exitSearchMode() }
        // Setting empty text fires onTextChanged, which hides the clear button and the suggestion
        // list.
        binding.btnSearchClear.setOnClickListener { binding.etSearchActive.setText("") }
        binding.btnResultBack.setOnClickListener { exitSearchMode() }
        // Reopens the search view from the result header. The last result stays loaded until a new
        // search or a back press.
        binding.btnResultSearch.setOnClickListener { enterSearchMode() }
    }

    /**
     * Suggestions stay hidden until the user types, and the browse content is hidden for as long
     * as search is open.
     */
    private fun enterSearchMode() {
        isSearchMode = true
        binding.llNormalHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.GONE
        binding.llSearchHeader.visibility = View.VISIBLE
        binding.rvSearchSuggestions.visibility = View.GONE
        // Focus comes first because the soft keyboard is shown for the focused field.
        binding.etSearchActive.requestFocus()
        showKeyboard(binding.etSearchActive)
        
        // Hide images/grids while searching
        binding.swipeRefreshLayout.visibility = View.GONE
    }

    private fun exitSearchMode() {
        isSearchMode = false
        binding.llNormalHeader.visibility = View.VISIBLE
        binding.llSearchHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.GONE
        binding.rvSearchSuggestions.visibility = View.GONE
        // Clearing the text also goes through the watcher, so the clear button and the suggestions
        // end up hidden.
        binding.etSearchActive.setText("")
        hideKeyboard()
        viewModel.filterByCategory(null) // Clear the category filter
        
        // Brings back the browse content that enterSearchMode and the result states changed.
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.scheduleLayoutAnimation()
    }

    /**
     * Shows the result header titled with the category name. isSearchMode is false here, so back
     * is caught by the result-header check.
     */
    private fun performCategoryFilter(id: Int, name: String) {
        isSearchMode = false
        binding.llNormalHeader.visibility = View.GONE
        binding.llSearchHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.VISIBLE
        binding.tvResultQuery.text = name
        
        // Sends both the id and the name to the view model.
        viewModel.filterByCategory(id, name)
        
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.scheduleLayoutAnimation()
    }

    private fun performFinalSearch(query: String) {
        // Blank submissions do nothing and leave the search view open.
        if (query.isBlank()) return
        isSearchMode = false
        binding.llSearchHeader.visibility = View.GONE
        binding.rvSearchSuggestions.visibility = View.GONE
        binding.llNormalHeader.visibility = View.GONE
        binding.llResultHeader.visibility = View.VISIBLE
        binding.tvResultQuery.text = query
        
        // Hides the keyboard before the request so the results are not covered.
        hideKeyboard()
        viewModel.searchProducts(query)
        
        binding.swipeRefreshLayout.visibility = View.VISIBLE
        binding.swipeRefreshLayout.scheduleLayoutAnimation()
    }

    private fun showKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the fragment's current view, which may be null.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects isFiltering without acting on it. Other code reads isFiltering.value
            // directly.
            viewModel.isFiltering.collectLatest { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.products.collectLatest { products ->
                productAdapter.submitList(products) {
                    if (!viewModel.isFiltering.value) {
                        binding.swipeRefreshLayout.scheduleLayoutAnimation()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchHints.collectLatest { hints ->
                suggestionAdapter.updateData(hints)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collectLatest { categories ->
                val standardCats = categories.filter { it.type != "HEART" }
                val heartCats = categories.filter { it.type == "HEART" }

                standardCategoryAdapter.updateData(standardCats)
                heartCategoryAdapter.updateData(heartCats)
                
                // Runs after every category emission, so empty groups are hidden as soon as data
                // arrives.
                refreshDataDependentVisibility()
            }
        }
    }

    fun refreshDataDependentVisibility() {
        // While a filter is active, the category lists keep their current visibility.
        if (viewModel.isFiltering.value) return
        
        val categories = viewModel.categories.value
        // Reads the latest cached categories. For example, a list with only HEART entries hides
        // the grid and shows the row.
        val hasStandard = categories.any { it.type != "HEART" }
        val hasHeart = categories.any { it.type == "HEART" }

        binding.rvStandardCategories.visibility = if (hasStandard) View.VISIBLE else View.GONE
        binding.rvHeartCategories.visibility = if (hasHeart) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view references, because the fragment can outlive its
        // view.
        _binding = null
    }
}
