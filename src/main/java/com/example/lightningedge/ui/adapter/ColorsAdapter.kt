/*
 * Keeps its own copy of the colour strings; loadData replaces it all and redraws, and each item's
 * click calls the current listener with that item's position.
 */
package com.example.lightningedge.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.lightningedge.databinding.ItemColorBinding
import com.example.lightningedge.utils.toColor

/**
 * Shows each hex colour of a theme; a tap reports the colour's index.
 */
class ColorsAdapter : RecyclerView.Adapter<ColorsAdapter.ColorHolder>() {

    /**
     * Filled by copying, so later changes to the caller's list are not shown until loadData runs
     * again.
     */
    private val colors = arrayListOf<String>()
    /**
     * Defaults to a no-op, so taps before setOnColorChange do nothing.
     */
    private var onColorChange: (Int) -> Unit = {}

    class ColorHolder(val binding: ItemColorBinding) : RecyclerView.ViewHolder(binding.root)

    fun loadData(list: List<String>) {
        colors.clear()
        colors.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnColorChange(listener: (Int) -> Unit) {
        onColorChange = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColorHolder(ItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        holder.binding.ivColor.setBackgroundColor(colors[position].toColor())
        // Reads bindingAdapterPosition when tapped rather than capturing position, so the index
        // stays right after items shift; it is RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound.
        holder.binding.ivColor.setOnClickListener { onColorChange(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = colors.size
}
