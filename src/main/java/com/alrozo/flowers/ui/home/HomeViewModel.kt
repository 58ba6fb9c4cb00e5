/*
 * Holds the home screen's state in read-only StateFlows backed by private mutable flows, which are
 * filled by RetrofitClient calls launched in viewModelScope. Construction starts a full refresh of
 * categories, banners, the signed-in user's profile and products. Every product fetch reads two
 * private filter fields, so filterByCategory and searchProducts update those fields before
 * fetching. Product fetches and hint lookups each keep their last Job and cancel it before
 * starting a new one.
 */
package com.alrozo.flowers.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alrozo.flowers.data.model.Category
import com.alrozo.flowers.data.model.Product
import com.alrozo.flowers.data.model.UserProfile
import com.alrozo.flowers.data.network.Banner
import com.alrozo.flowers.data.network.RetrofitClient
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel() : ViewModel() {

    private val _products = MutableStateFlow<List<Product>>(emptyList())
    val products: StateFlow<List<Product>> = _products

    private val _categories = MutableStateFlow<List<Category>>(emptyList())
    val categories: StateFlow<List<Category>> = _categories

    private val _banners = MutableStateFlow<List<Banner>>(emptyList())
    val banners: StateFlow<List<Banner>> = _banners

    private val _userProfile = MutableStateFlow<UserProfile?>(null)
    val userProfile: StateFlow<UserProfile?> = _userProfile

    private val _searchHints = MutableStateFlow<List<String>>(emptyList())
    val searchHints: StateFlow<List<String>> = _searchHints

    private val _isFiltering = MutableStateFlow(false)
    val isFiltering: StateFlow<Boolean> = _isFiltering

    // The title of the current result: the category name or the search query
    private val _filterTitle = MutableStateFlow<String?>(null)
    val filterTitle: StateFlow<String?> = _filterTitle

    /**
     * These hold the current filter. A null in either field means no restriction on that axis, and
     * both are passed to getProducts as they stand.
     */
    private var currentCategoryId: Int? = null
    private var currentQuery: String? = null
    private var fetchJob: Job? = null
    private var hintJob: Job? = null

    init {
        refreshAllData()
    }

    fun refreshAllData() {
        viewModelScope.launch {
            // A single try covers every step, so a failed categories call also skips banners, the
            // profile and products.
            try {
                // Fetch Categories and Banners
                _categories.value = RetrofitClient.getInstance().getCategories()
                _banners.value = RetrofitClient.getInstance().getBanners()
                
                // Fetch User Profile
                fetchUserProfile()

                // Fetch products for the current filter
                fetchFilteredProductsInternal()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun fetchUserProfile() {
        // With no signed-in user, nothing is launched and the profile keeps its previous value.
        val firebaseUser = FirebaseAuth.getInstance().currentUser ?: return
        viewModelScope.launch {
            try {
                val profile = RetrofitClient.getInstance().getFullProfile(firebaseUser.uid)
                _userProfile.value = profile
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun filterByCategory(categoryId: Int?, queryName: String? = null) {
        currentCategoryId = categoryId
        // A null queryName clears any earlier search. For example, filterByCategory(3) drops the
        // query and sets isFiltering to true.
        currentQuery = queryName
        _filterTitle.value = queryName
        _isFiltering.value = categoryId != null || !queryName.isNullOrEmpty()
        fetchFilteredProducts()
    }

    fun searchProducts(query: String) {
        // The query is trimmed and a blank result becomes null, so "  " clears the search while
        // the category filter is kept.
        currentQuery = query.trim().ifEmpty { null }
        _filterTitle.value = currentQuery
        _isFiltering.value = !currentQuery.isNullOrEmpty() || currentCategoryId != null
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            fetchFilteredProductsInternal()
        }
    }

    fun getSearchHints(query: String) {
        hintJob?.cancel()
        if (query.length < 2) {
            _searchHints.value = emptyList()
            return
        }
        
        hintJob = viewModelScope.launch {
            // Each new call cancels the pending job, so typing "ro", "ros" and "rose" within 300
            // ms sends only the "rose" request.
            delay(300) // Debounce
            try { 
                _searchHints.value = RetrofitClient.getInstance().getSearchHints(query) 
            } catch (e: Exception) {
                // On failure the hints are cleared, whereas a failed product fetch keeps the
                // previous list.
                _searchHints.value = emptyList()
            }
        }
    }

    private fun fetchFilteredProducts() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            fetchFilteredProductsInternal()
        }
    }

    private suspend fun fetchFilteredProductsInternal() {
        try {
            // The filter fields are read when this runs, not when the job is launched. On failure,
            // _products keeps its last value.
            _products.value = RetrofitClient.getInstance().getProducts(currentCategoryId, currentQuery)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
