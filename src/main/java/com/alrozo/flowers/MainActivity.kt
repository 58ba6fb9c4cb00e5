/*
 * Hosts the app's four top-level screens in one fragment container, switched by a bottom
 * navigation bar, and adds a no-connection banner and an update prompt on top. Tab taps and
 * outside callers both go through replaceFragment, which swaps the container after a short
 * coroutine delay and picks a slide direction by comparing the new tab index with currentNavIndex.
 * currentNavIndex is the shared state: the tab listener sets it after a swap, the back-stack
 * listener resyncs it from the fragment now showing, and the back handler reads it to choose
 * between popping, returning to Home, or leaving. Any fragment other than the four tabs hides the
 * toolbar and navigation bar.
 */
package com.alrozo.flowers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alrozo.flowers.data.network.RetrofitClient
import com.alrozo.flowers.databinding.ActivityMainBinding
import com.alrozo.flowers.ui.GiftsFragment
import com.alrozo.flowers.ui.SameDayFragment
import com.alrozo.flowers.ui.home.HomeFragment
import com.alrozo.flowers.ui.profile.ProfileFragment
import com.alrozo.flowers.utils.NetworkObserver
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    
    // ✅ Public so fragments can reach the binding
    lateinit var binding: ActivityMainBinding
    /**
     * Selected tab, 0 Home through 3 Profile, in the order used by getNavIndex and
     * syncBottomNavSelection.
     */
    private var currentNavIndex = 0
    private lateinit var networkObserver: NetworkObserver
    /**
     * Kept so observeNetwork can cancel the running collector before starting a new one.
     */
    private var networkJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // ✅ Force Light Mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        
        super.onCreate(savedInstanceState)
        
        // ✅ Using ViewBinding
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        networkObserver = NetworkObserver(this)

        // ✅ Initial Fragment
        if (savedInstanceState == null) {
            // Only on a fresh start; after recreation the FragmentManager restores the previous
            // fragment, and this call would replace it with Home.
            replaceFragment(HomeFragment(), 0)
        }

        setupBottomNavigation()
        setupCustomBackPress()

        // ✅ Stack listener to update Toolbar visibility and Bottom Nav highlight
        supportFragmentManager.addOnBackStackChangedListener {
            updateNavVisibility()
            syncBottomNavSelection()
        }

        // ✅ Monitor Network status
        observeNetwork()
        
        // Retry starts a fresh collector, and observeNetwork cancels the old one first.
        binding.layoutNoInternet.btnRetry.setOnClickListener {
             observeNetwork()
        }

        // ✅ Check for App Updates
        checkForUpdates()
    }

    private fun checkForUpdates() {
        lifecycleScope.launch {
            try {
                // Any failure of this request, including no connection, is caught by the outer
                // catch, so no dialog appears.
                val response = RetrofitClient.instance.checkUpdate()
                val currentVersionCode = try {
                    // If the package info can't be read, 0 is used, so any positive
                    // latestVersionCode shows the dialog.
                    packageManager.getPackageInfo(packageName, 0).versionCode
                } catch (e: Exception) {
                    0 // Fallback
                }

                // Example: installed 12 and server 13 shows the dialog; server 12 or lower shows
                // nothing.
                if (currentVersionCode < response.latestVersionCode) {
                    showUpdateDialog(response.latestVersionName, response.updateUrl, response.isCritical)
                }
            } catch (e: Exception) {
                // Silently fail
            }
        }
    }

    private fun showUpdateDialog(newName: String, url: String, isCritical: Boolean) {
        val builder = MaterialAlertDialogBuilder(this)
            .setTitle("New Update Available!")
            .setMessage("A newer version ($newName) of The Flower Studio is available. Update now to enjoy the latest features and improvements.")
            .setPositiveButton("Update Now") { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }

        if (!isCritical) {
            builder.setNegativeButton("Later", null)
        } else {
            // A critical dialog has no Later button and can't be dismissed with back or an outside
            // tap, though tapping Update Now still closes it, since positive buttons dismiss by
            // default.
            builder.setCancelable(false) // Block user if critical
        }
        
        builder.show()
    }

    private fun setupBottomNavigation() {
        binding.bottomNav.setOnItemSelectedListener { item ->
            val newIndex = getNavIndex(item.itemId)
            
            // Reselecting the current tab does nothing, yet returning true still keeps the item
            // shown as selected.
            if (newIndex != currentNavIndex) {
                // Determine fragment based on ID
                val fragment = getFragmentForId(item.itemId)
                replaceFragment(fragment, newIndex)
                // Set after replaceFragment, which has already captured the old index for its
                // animation.
                currentNavIndex = newIndex
            }
            
            true
        }
    }

    /**
     * ✅ Handle physical/gesture back button
     */
    private fun setupCustomBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fm = supportFragmentManager
                // Entries exist only from replaceFragment calls made with addToBackStack true.
                if (fm.backStackEntryCount > 0) {
                    // ✅ First Priority: Pop sub-fragments
                    fm.popBackStack()
                } else if (currentNavIndex != 0) {
                    // ✅ Second Priority: If on a tab other than Home, go back to Home
                    binding.bottomNav.selectedItemId = R.id.nav_home
                } else {
                    // ✅ Third Priority: If on Home tab, exit the app directly
                    this.isEnabled = false
                    // With this callback disabled, dispatching again falls through to the
                    // activity's default back behaviour.
                    onBackPressedDispatcher.onBackPressed()
                    // Back on again for when the activity is kept and comes back
                    this.isEnabled = true
                }
            }
        })
    }

    /**
     * ✅ Automatically highlights the correct tab when fragments are popped from the backstack
     */
    private fun syncBottomNavSelection() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Fragments other than the four tabs map to null and leave currentNavIndex and the bar as
        // they are.
        val navIndex = when (currentFragment) {
            is HomeFragment -> 0
            is SameDayFragment -> 1
            is GiftsFragment -> 2
            is ProfileFragment -> 3
            else -> null
        }

        if (navIndex != null) {
            currentNavIndex = navIndex
            val menuItemId = when (navIndex) {
                0 -> R.id.nav_home
                1 -> R.id.nav_same_day
                2 -> R.id.nav_gifts
                3 -> R.id.nav_profile
                else -> R.id.nav_home
            }
            if (binding.bottomNav.selectedItemId != menuItemId) {
                // Checks the item directly instead of setting selectedItemId, so the selection
                // listener isn't fired and no second swap starts.
                binding.bottomNav.menu.findItem(menuItemId).isChecked = true
            }
        }
    }

    /**
     * ✅ Flow-based network monitoring
     */
    private fun observeNetwork() {
        // One collector at a time: Retry replaces the one before
        networkJob?.cancel()
        networkJob = lifecycleScope.launch {
            // The collector lives in lifecycleScope and ends when the activity is destroyed;
            // collectLatest drops work on an older status once a newer one arrives.
            networkObserver.observe.collectLatest { status ->
                // Use else branch to catch ALL non-Available statuses
                binding.layoutNoInternet.noInternetLayout.visibility = when (status) {
                    NetworkObserver.Status.Available -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }
    }

    /**
     * Unknown ids fall back to Home, matching the 0 returned by getNavIndex.
     */
    private fun getFragmentForId(itemId: Int): Fragment {
        return when (itemId) {
            R.id.nav_home -> HomeFragment()
            R.id.nav_same_day -> SameDayFragment()
            R.id.nav_gifts -> GiftsFragment()
            R.id.nav_profile -> ProfileFragment()
            else -> HomeFragment()
        }
    }

    /**
     * ✅ Shows/hides the Toolbar and Bottom Navigation based on fragment type
     */
    private fun updateNavVisibility() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Any other fragment, or an empty container, counts as a sub-screen.
        val isMainContent = currentFragment is HomeFragment || 
                            currentFragment is SameDayFragment || 
                            currentFragment is GiftsFragment || 
                            currentFragment is ProfileFragment
        
        if (isMainContent) {
            binding.navContainer.visibility = View.VISIBLE
            binding.appBarLayout.visibility = View.VISIBLE
        } else {
            binding.navContainer.visibility = View.GONE
            binding.appBarLayout.visibility = View.GONE
        }
    }

    private fun getNavIndex(itemId: Int): Int = when (itemId) {
        R.id.nav_home -> 0
        R.id.nav_same_day -> 1
        R.id.nav_gifts -> 2
        R.id.nav_profile -> 3
        else -> 0
    }

    /**
     * ✅ Navigation: shows the progress bar, swaps the fragment after a short delay, then hides it
     */
    fun replaceFragment(fragment: Fragment, newIndex: Int, addToBackStack: Boolean = false) {
        binding.progressBar.visibility = View.VISIBLE
        // Callers may update currentNavIndex right after this call, so capture it now
        val previousIndex = currentNavIndex
        
        lifecycleScope.launch {
            // Tiny delay (150ms) before the replacement
            delay(150)
            
            val transaction = supportFragmentManager.beginTransaction()
            
            when {
                // Example: Home (0) to Gifts (2) slides in from the right, and the pop pair
                // reverses it; equal indexes, as when a sub-screen opens over the current tab,
                // fade.
                newIndex > previousIndex -> transaction.setCustomAnimations(
                    R.anim.slide_in_right, R.anim.slide_out_left,
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
                newIndex < previousIndex -> transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_right,
                    R.anim.slide_in_right, R.anim.slide_out_left
                )
                else -> transaction.setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
            }
            
            // The fragment passed in is added as given, so each call needs a new instance.
            transaction.replace(R.id.fragment_container, fragment)
            if (addToBackStack) transaction.addToBackStack(null)
            // Allows the commit even if state was saved during the delay, at the cost that this
            // change may not survive a restore.
            transaction.commitAllowingStateLoss()
            
            // Keep the progress bar visible for a short moment
            delay(100)
            binding.progressBar.visibility = View.GONE
            // Needed here because swaps made without a back stack entry never reach the back-stack
            // listener.
            updateNavVisibility()
        }
    }

}
