/*
 * Shows a fixed list of image paths in a RecyclerView, one image per row. Each row's path is
 * turned into a full URL and loaded into the row's image view with Glide. The adapter only reads
 * the list, so the row count is always the list's size.
 */
package com.alrozo.flowers.ui.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.R
import com.alrozo.flowers.databinding.ItemProductImageBinding
import com.bumptech.glide.Glide

class ProductImageAdapter(private val images: List<String>) : RecyclerView.Adapter<ProductImageAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageRelativePath = images[position]
        // If the path is already a full HTTP URL, use it directly; otherwise prepend the image base URL
        val imageUrl = if (imageRelativePath.startsWith("http")) {
            imageRelativePath
        } else {
            "https://media.shop-assets.example/$imageRelativePath"
        }
        
        // The same placeholder shows while the image loads and again if loading fails.
        Glide.with(holder.binding.ivProductDetail.context)
            .load(imageUrl)
            .placeholder(R.drawable.bg_placeholder)
            .error(R.drawable.bg_placeholder)
            .into(holder.binding.ivProductDetail)
    }

    override fun getItemCount(): Int = images.size

    class ViewHolder(val binding: ItemProductImageBinding) : RecyclerView.ViewHolder(binding.root)
}
