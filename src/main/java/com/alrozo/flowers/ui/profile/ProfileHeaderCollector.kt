/*
 * ProfileFragment runs this for each userProfile value inside its view-lifecycle scope. That scope
 * matters because every write goes through the fragment's binding, which throws once the view is
 * gone.
 */
package com.alrozo.flowers.ui.profile

import com.alrozo.flowers.R
import com.alrozo.flowers.data.model.UserProfile
import com.bumptech.glide.Glide

// Fills the profile header (name, e-mail, round avatar) whenever a profile is emitted.
internal class ProfileHeaderCollector(
    private val fragment: ProfileFragment
) : suspend (UserProfile?) -> Unit {
    override suspend fun invoke(profile: UserProfile?) {
        // A null profile leaves the header as it was.
        profile?.let {
            fragment.binding.tvUserName.text = it.name
            fragment.binding.tvUserEmail.text = it.email

            val imageUrl = fragment.getFullImageUrl(it.profilePic)
            Glide.with(fragment)
                .load(imageUrl)
                .placeholder(R.drawable.bg_placeholder)
                .circleCrop()
                .into(fragment.binding.ivProfilePic)
        }
    }
}
