/*
 * Drives the profile screen: it shows the installed app version, wires each row either to a
 * fragment swap through MainActivity or to an outside app through an Intent, and mirrors the view
 * model's profile and orders flows into the header and the orders label. Both collectors write
 * through the internal binding and getFullImageUrl. They run in the view-lifecycle scope, so they
 * stop before onDestroyView clears the binding.
 */
package com.alrozo.flowers.ui.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alrozo.flowers.MainActivity
import com.alrozo.flowers.R
import com.alrozo.flowers.databinding.FragmentProfileBinding
import com.alrozo.flowers.ui.cart.CartFragment
import com.alrozo.flowers.ui.orders.OrdersFragment
import com.alrozo.flowers.ui.product.imageUrl
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so anything that touches it must
     * run only while the view exists.
     */
    internal val binding get() = _binding!!
    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val versionName = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        binding.tvAppVersion.text = getString(R.string.app_version_format, versionName)

        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        // Null when the host is not MainActivity; the navigation taps below then do nothing.
        val mainActivity = activity as? MainActivity
        binding.ivProfilePic.setOnClickListener { showZoomedPhoto() }
        binding.btnPersonalInformation.setOnClickListener { mainActivity?.replaceFragment(EditProfileFragment(), 5, true) }
        binding.cvMyOrders.setOnClickListener { mainActivity?.replaceFragment(OrdersFragment(), 5, true) }
        binding.cvMyCart.setOnClickListener { mainActivity?.replaceFragment(CartFragment(), 5, true) }
        binding.cvSavedAddresses.setOnClickListener { mainActivity?.replaceFragment(ManageAddressesFragment(), 5, true) }

        binding.btnShareApp.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text))
            openIntent(Intent.createChooser(share, getString(R.string.share_app)))
        }
        binding.btnBulkOrder.setOnClickListener { openIntent(mailIntent(R.string.bulk_order)) }
        binding.btnDecorEnquiry.setOnClickListener { openIntent(mailIntent(R.string.decor_enquiry)) }
        binding.cvHelpContact.setOnClickListener {
            openIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_phone))))
        }
        binding.tvPrivacyPolicy.setOnClickListener {
            openIntent(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
        }

        // After the view model's logout, selecting the home item of the bottom nav is what moves
        // the user off this screen; nothing moves if the host is not MainActivity.
        binding.btnLogout.setOnClickListener {
            viewModel.logout()
            Toast.makeText(requireContext(), R.string.logged_out, Toast.LENGTH_SHORT).show()
            mainActivity?.let { it.binding.bottomNav.selectedItemId = R.id.nav_home }
        }
    }

    /**
     * ACTION_SENDTO with a mailto: URI offers only mail apps; the subject is the string resource
     * passed in, for example R.string.bulk_order.
     */
    private fun mailIntent(subject: Int) = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)))
        .putExtra(Intent.EXTRA_SUBJECT, getString(subject))

    /**
     * Every tap that leaves the app goes through here, so a device with no app for the intent
     * shows a toast instead of crashing.
     */
    private fun openIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), R.string.no_app_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun observeViewModel() {
        // Each flow gets its own coroutine because collectLatest suspends for as long as its flow
        // runs and would hold back a second collection placed after it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.userProfile.collectLatest(ProfileHeaderCollector(this@ProfileFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orders.collectLatest(OrderCountCollector(this@ProfileFragment))
        }
    }

    internal fun getFullImageUrl(path: String?): String? = imageUrl(path)

    /**
     * Shows the photo over the whole window; a tap fades it out and removes it.
     */
    private fun showZoomedPhoto() {
        // Adding to the window's decor view puts the overlay above the whole activity, bottom
        // navigation included, not only this fragment.
        val decorView = requireActivity().window.decorView as ViewGroup
        val overlay = FrameLayout(requireContext()).apply {
            // Alpha 220 of 255 gives a mostly opaque black backdrop; the view itself starts at
            // alpha 0 and fades to 1 once it has been added.
            setBackgroundColor(Color.argb(220, 0, 0, 0))
            alpha = 0f
        }
        val photo = ImageView(requireContext()).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        overlay.addView(photo, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        Glide.with(this)
            .load(getFullImageUrl(viewModel.userProfile.value?.profilePic))
            .placeholder(R.drawable.bg_placeholder)
            .into(photo)

        overlay.setOnClickListener {
            // Turning clicks off first keeps a second tap during the 200 ms fade from starting
            // another animation and another removal.
            it.isClickable = false
            it.animate().alpha(0f).setDuration(200)
                .setListener(ZoomOverlayRemover(decorView, overlay))
                .start()
        }
        decorView.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay.animate().alpha(1f).setDuration(200).start()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from edit profile or the addresses shows the saved values
        viewModel.fetchProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on.
        _binding = null
    }
}
