/*
 * Feeds category tiles to a RecyclerView, binding each category's name and image and reporting
 * taps through onCategoryClick. The HEART filter runs both at construction and in updateData, so
 * the shown list never mixes the two kinds.
 */
package com.alrozo.flowers.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrozo.flowers.R
import com.alrozo.flowers.data.model.Category
import com.alrozo.flowers.databinding.ItemFlowerTypeBinding
import com.alrozo.flowers.ui.product.imageUrl
import com.bumptech.glide.Glide

/**
 * One category row: the heart row (isHeart) keeps the HEART categories of the list it is given,
 * the standard row all others.
 */
class FlowerTypeAdapter(
    categories: List<Category>,
    private val isHeart: Boolean,
    private val onCategoryClick: (Category) -> Unit
) : RecyclerView.Adapter<FlowerTypeAdapter.ViewHolder>() {

    /**
     * Example: with isHeart false, a category whose type is null gives (false == false), so it
     * stays. The match is case-sensitive, so a type of "heart" also lands in the standard row.
     */
    private var categories = categories.filter { (it.type == "HEART") == isHeart }

    class ViewHolder(val binding: ItemFlowerTypeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFlowerTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        with(holder.binding) {
            tvFlowerTypeName.text = category.name
            Glide.with(ivFlowerType.context)
                .load(imageUrl(category.image))
                .placeholder(R.drawable.bg_placeholder)
                .error(R.drawable.bg_placeholder)
                .centerCrop()
                .into(ivFlowerType)
            // The listener is reset on each bind, so a recycled row reports the category it now
            // shows.
            root.setOnClickListener { onCategoryClick(category) }
        }
    }

    override fun getItemCount(): Int = categories.size

    fun updateData(newCategories: List<Category>) {
        categories = newCategories.filter { (it.type == "HEART") == isHeart }
        notifyDataSetChanged()
    }
}
