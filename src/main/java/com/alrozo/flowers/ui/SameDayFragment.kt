/*
 * Shows a same-day product screen with two category rows, a product grid and three headers:
 * normal, active search and result. enterSearchMode, exitSearchMode, performCategoryFilter and
 * performFinalSearch switch between these headers by toggling view visibility, and isSearchMode
 * records only the active-search state. Category taps, suggestion taps and the keyboard search
 * action call into HomeViewModel. observeViewModel collects the view model's products,
 * isFiltering, searchHints and categories flows to fill the adapters and decide which rows show.
 * The back handler returns from search or filtering to the normal header before letting the press
 * navigate back.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.databinding.FragmentSameDayBinding
import com.alrozo.flowers.ui.home.FlowerTypeAdapter
import com.alrozo.flowers.ui.home.HomeViewModel
import com.alrozo.flowers.ui.home.SearchSuggestionAdapter
import com.alrozo.flowers.ui.product.ProductAdapter
import com.alrozo.flowers.ui.product.ProductDetailsFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SameDayFragment : Fragment() {

    /**
     * The viewModels delegate scopes this to the fragment, so filter and search state survive a
     * view recreation such as a rotation.
     */
    private val viewModel: HomeViewModel by viewModels()

    private var _binding: FragmentSameDayBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why every collector is tied to the view lifecycle.
     */
    internal val binding get() = _binding!!

    internal lateinit var productAdapter: ProductAdapter
    internal lateinit var standardCategoryAdapter: FlowerTypeAdapter
    internal lateinit var heartCategoryAdapter: FlowerTypeAdapter
    internal lateinit var suggestionAdapter: SearchSuggestionAdapter

    /**
     * True only while the search header is open; the result state is read from llResultHeader
     * visibility and viewModel.isFiltering instead.
     */
    private var isSearchMode = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSameDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startBackgroundAnimation()

        setupRecyclerViews()

        setupSearchLogic()

        // Must run after setupRecyclerViews, because every collector writes into the lateinit
        // adapters.
        observeViewModel()

        setupBackPressHandler()
    }

    private fun startBackgroundAnimation() {
        (binding.rootLayout.background as? AnimationDrawable)?.apply {
            setEnterFadeDuration(2000)
            setExitFadeDuration(2000)
            start()
        }
    }

    private fun setupBackPressHandler() {
        // Registered against viewLifecycleOwner, so the callback is removed with the view and a
        // fresh one is added on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Any of search mode, a visible result header or an active filter counts as a
                    // sub-state, so one press returns to the normal header instead of leaving.
                    if (isSearchMode || binding.llResultHeader.isVisible || viewModel.isFiltering.value) {
                        exitSearchMode()
                    } else {
                        // Disabling first keeps the dispatcher from calling this same callback
                        // again, so the re-dispatched press reaches the next handler.
                        this.isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )
    }

    private fun setupRecyclerViews() {
        // Tapping a product asks the host activity to show its details; if the host is not
        // MainActivity, the tap does nothing.
        productAdapter = ProductAdapter { product ->
            (activity as? MainActivity)?.replaceFragment(
                ProductDetailsFragment.newInstance(product),
                5,
                addToBackStack = true
            )
        }
        binding.rvSameDayProducts.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = productAdapter
        }

        // Both category adapters start empty and are filled by the categories collector; a tap in
        // either row runs the same filter.
        standardCategoryAdapter = FlowerTypeAdapter(emptyList(), isHeart = false) { category ->
            performCategoryFilter(category.id, category.name)
        }
        binding.rvStandardCategories.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = standardCategoryAdapter
        }

        heartCategoryAdapter = FlowerTypeAdapter(emptyList(), isHeart = true) { category ->
            performCategoryFilter(category.id, category.name)
        }
        binding.rvHeartCategories.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = heartCategoryAdapter
        }

        // Picking a suggestion runs the same full search as the keyboard search action.
        suggestionAdapter = SearchSuggestionAdapter(emptyList()) { suggestion ->
            performFinalSearch(suggestion)
        }
        binding.rvSearchSuggestions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = suggestionAdapter
        }
    }

    private fun setupSearchLogic() {
        // This field in the normal header only opens the search header; typing happens in
        // etSearchActive.
        binding.etSearchSameDay.setOnClickListener { enterSearchMode() }

        binding.etSearchActive.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming makes whitespace-only input count as empty: "  rose " asks for hints on
                // "rose", while "   " hides both the clear button and the suggestions.
                val query = s.toString().trim()
                binding.btnSearchClear.isVisible = query.isNotEmpty()
                if (query.isNotEmpty()) {
                    viewModel.getSearchHints(query)
                    // The layout animation plays only when the list goes from hidden to shown, not
                    // on every keystroke.
                    if (binding.rvSearchSuggestions.isGone) {
                        binding.rvSearchSuggestions.isVisible = true
                        binding.rvSearchSuggestions.scheduleLayoutAnimation()
                    }
                } else {
                    binding.rvSearchSuggestions.isGone = true
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etSearchActive.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; any other action falls through to
                // default handling.
                performFinalSearch(binding.etSearchActive.text.toString())
                true
            } else false
        }

        binding.btnSearchBack.setOnClickListener { exitSearchMode() }
        // Setting empty text fires the watcher above, which hides the clear button and the
        // suggestions.
        binding.btnSearchClear.setOnClickListener { binding.etSearchActive.setText("") }

        binding.btnResultBack.setOnClickListener { exitSearchMode() }
        // Reopens the search header without touching the view model, so the current results stay
        // loaded behind it.
        binding.btnResultSearch.setOnClickListener { enterSearchMode() }
    }

    private fun enterSearchMode() {
        isSearchMode = true
        binding.llNormalHeader.isGone = true
        binding.llResultHeader.isGone = true
        binding.llSearchHeader.isVisible = true
        binding.rvSearchSuggestions.isGone = true

        binding.etSearchActive.requestFocus()
        showKeyboard(binding.etSearchActive)

        // Hiding the refresh layout hides the product grid while the search header is open.
        binding.swipeRefreshLayout.isGone = true
    }

    private fun exitSearchMode() {
        isSearchMode = false
        binding.llNormalHeader.isVisible = true
        binding.llSearchHeader.isGone = true
        binding.llResultHeader.isGone = true
        binding.rvSearchSuggestions.isGone = true
        // Clearing the text also fires the watcher, so the suggestion list stays hidden.
        binding.etSearchActive.setText("")
        hideKeyboard()

        // Every way back to the normal header calls this with null, whether the user had filtered
        // by category or searched by text.
        viewModel.filterByCategory(null)

        binding.swipeRefreshLayout.isVisible = true
        binding.rvSameDayProducts.scheduleLayoutAnimation()
    }

    private fun performCategoryFilter(id: Int, name: String) {
        isSearchMode = false
        binding.llNormalHeader.isGone = true
        binding.llSearchHeader.isGone = true
        binding.llResultHeader.isVisible = true
        // The result header's title shows the category name, matching how a text search shows its
        // query.
        binding.tvResultQuery.text = name

        viewModel.filterByCategory(id, name)
        binding.swipeRefreshLayout.isVisible = true
        binding.rvSameDayProducts.scheduleLayoutAnimation()
    }

    private fun performFinalSearch(query: String) {
        // A blank query is ignored and leaves the search header open.
        if (query.isBlank()) return
        isSearchMode = false
        binding.llNormalHeader.isGone = true
        binding.llSearchHeader.isGone = true
        binding.rvSearchSuggestions.isGone = true
        binding.llResultHeader.isVisible = true
        binding.tvResultQuery.text = query
        hideKeyboard()

        viewModel.searchProducts(query)
        binding.swipeRefreshLayout.isVisible = true
        binding.rvSameDayProducts.scheduleLayoutAnimation()
    }

    private fun showKeyboard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the fragment root's window token, so the keyboard closes whichever field holds
        // focus.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // While filtering, both category rows hide; when filtering ends, each row comes back
            // only if it has entries.
            viewModel.isFiltering.collectLatest { isFiltering ->
                if (isFiltering) {
                    binding.rvStandardCategories.isGone = true
                    binding.rvHeartCategories.isGone = true
                } else {
                    refreshDataDependentVisibility()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.products.collectLatest { products ->
                val isFiltering = viewModel.isFiltering.value
                // The empty message shows only when the list is empty and a filter or search is
                // active. For example, an empty list with isFiltering false keeps it hidden. It
                // reads isFiltering's current value, so it updates only when products emits.
                binding.tvNoProducts.isGone = products.isNotEmpty() || !isFiltering
                productAdapter.submitList(products)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.searchHints.collectLatest { hints ->
                suggestionAdapter.updateData(hints)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collectLatest { categories ->
                val standard = categories.filter { it.type != "HEART" }
                val heart = categories.filter { it.type == "HEART" }
                standardCategoryAdapter.updateData(standard)
                heartCategoryAdapter.updateData(heart)

                // The row counts may have changed, so visibility is recomputed here as well as
                // when isFiltering changes.
                refreshDataDependentVisibility()
            }
        }
    }

    // Category rows are shown only outside filtering, and only when they have entries
    internal fun refreshDataDependentVisibility() {
        // Returning early while filtering keeps categories that arrive mid-filter hidden until
        // isFiltering turns false.
        if (viewModel.isFiltering.value) return
        val categories = viewModel.categories.value
        binding.rvStandardCategories.isVisible = categories.any { it.type != "HEART" }
        binding.rvHeartCategories.isVisible = categories.any { it.type == "HEART" }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view tree can be released, since the fragment can outlive its
        // view.
        _binding = null
    }
}
