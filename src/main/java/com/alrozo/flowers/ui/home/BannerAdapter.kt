/*
 * Shows home-screen banners in a RecyclerView. Each row binds one banner's title, subtitle and
 * image, loaded through imageUrl so relative paths get the image server prefix. updateData
 * replaces the whole list.
 */
package com.alrozo.flowers.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.R
import com.alrozo.flowers.data.network.Banner
import com.alrozo.flowers.databinding.ItemBannerBinding
import com.alrozo.flowers.ui.product.imageUrl
import com.bumptech.glide.Glide

class BannerAdapter : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {

    /**
     * Starts empty, so the adapter shows no rows until updateData is called.
     */
    private var banners = listOf<Banner>()

    class ViewHolder(val binding: ItemBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = banners[position]
        with(holder.binding) {
            tvBannerTitle.text = banner.title
            tvBannerSubtitle.text = banner.subtitle
            // The placeholder covers both the load and any failure, and centerCrop fills the image
            // view.
            Glide.with(ivBanner.context)
                .load(imageUrl(banner.image))
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .centerCrop()
                .into(ivBanner)
        }
    }

    override fun getItemCount(): Int = banners.size

    fun updateData(newBanners: List<Banner>) {
        banners = newBanners
        // There is no diffing, so every row is rebound after each replacement.
        notifyDataSetChanged()
    }
}
