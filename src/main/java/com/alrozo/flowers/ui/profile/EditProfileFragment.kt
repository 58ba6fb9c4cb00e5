/*
 * Lets the user edit their profile. Fields are prefilled from the first loaded profile, and a
 * picked photo is copied to a cache file and previewed. Save sends the trimmed fields and that
 * file to a ProfileViewModel scoped to this fragment, and the result callback re-enables the
 * button.
 */
package com.alrozo.flowers.ui.profile

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alrozo.flowers.R
import com.alrozo.flowers.databinding.FragmentEditProfileBinding
import com.alrozo.flowers.ui.product.imageUrl
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EditProfileFragment : Fragment() {

    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: ProfileViewModel by viewModels()

    // The picked photo, copied to a file for the multipart upload
    private var imageFile: File? = null

    /**
     * Registered as a property so the launcher exists before the fragment is created, which the
     * result API requires. A cancelled pick delivers null and changes nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        // The fixed name means each pick overwrites the previous copy.
        val file = File(requireContext().cacheDir, "profile_image.jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        imageFile = file
        Glide.with(this).load(file).circleCrop().into(binding.ivEditProfilePic)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.rlEditPhoto.setOnClickListener { pickImage.launch("image/*") }
        binding.btnSaveProfile.setOnClickListener { saveProfile() }

        // The fields are filled once, from the first profile loaded
        viewLifecycleOwner.lifecycleScope.launch {
            // first stops collecting after one non-null profile, so later emissions do not
            // overwrite what the user has typed.
            val profile = viewModel.userProfile.filterNotNull().first()
            binding.etName.setText(profile.name)
            binding.etPhone.setText(profile.phone)
            binding.etDob.setText(profile.dob)
            binding.etAnniversary.setText(profile.anniversary)
            // A photo picked before the profile arrived keeps its preview instead of being
            // replaced by the stored picture.
            if (imageFile == null) {
                Glide.with(this@EditProfileFragment)
                    .load(imageUrl(profile.profilePic))
                    .placeholder(R.drawable.bg_placeholder)
                    .circleCrop()
                    .into(binding.ivEditProfilePic)
            }
        }
    }

    private fun saveProfile() {
        // The button stays disabled until the callback runs, so repeated taps do not send
        // overlapping updates.
        binding.btnSaveProfile.isEnabled = false
        viewModel.updateProfile(
            binding.etName.text.toString().trim(),
            binding.etPhone.text.toString().trim(),
            binding.etDob.text.toString().trim(),
            binding.etAnniversary.text.toString().trim(),
            imageFile
        ) { success, message ->
            _binding?.btnSaveProfile?.isEnabled = true
            // The view model's message is shown whether the update succeeded or not; only success
            // closes the screen.
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            if (success) requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the view tree.
        _binding = null
    }
}
