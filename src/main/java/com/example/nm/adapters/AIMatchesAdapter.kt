/*
 * Displays a paged list of exhibitors in a RecyclerView and adds one loading row after the data
 * while more pages may follow. getItemCount and getItemViewType both read isLastPage, so the
 * caller appends to the shared list, sets the flag through setIsLastPage and must notify the
 * adapter itself. Binding fills in the logo, name, address, match percentage and product chips.
 * After layout it measures the chip scroller to decide whether to offer an expand link. Tapping
 * the image, name or B2B button opens a details or scheduling screen.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.nm.B2BMeetingScheduleActivity
import com.example.nm.ExhibitorDetailsActivity
import com.example.nm.R
import com.example.nm.databinding.RowAiMatchesBinding
import com.example.nm.databinding.RowLoadingBinding
import com.example.nm.models.Exhibitor
import com.google.android.material.chip.Chip


class AIMatchesAdapter(
    private val vs:ArrayList<Exhibitor>,
    private val context:Context,
): RecyclerView.Adapter<AIMatchesAdapter.ViewHolder>() {
    /**
     * While false, getItemCount counts one extra position past the end of vs and shows it as the
     * loading row; setIsLastPage changes this without notifying the adapter.
     */
    var isLastPage = false
    private val ITEM = 1
    private var LOADING = 0

    /**
     * One holder class serves both rows, and only the binding passed to the constructor is set, so
     * code that binds a row must check the field that matches the view type.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var itemBinding: RowAiMatchesBinding? = null
        var loadBinding: RowLoadingBinding? = null

        constructor(binding: RowAiMatchesBinding) : super(binding.root) {
            itemBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }

    }

    /**
     * Any viewType other than ITEM inflates the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AIMatchesAdapter.ViewHolder {
        val binding: ViewHolder
        if (viewType == ITEM) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding_item = RowAiMatchesBinding.inflate(layoutInflater, parent, false)
            binding = ViewHolder(binding_item)

        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding_loading = RowLoadingBinding.inflate(layoutInflater, parent, false)
            binding = ViewHolder(binding_loading)
        }

        return binding
    }

    override fun getItemViewType(position: Int): Int {
        // Only the position equal to vs.size is the loading row, and only while more pages are
        // expected; with 10 items and isLastPage false, position 10 returns LOADING.
        return if (position == vs.size && !isLastPage) {
            LOADING
        } else {
            ITEM
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows carry no data, so they are left as inflated.
        if (getItemViewType(position) == ITEM) {
            val model = vs[position]
            val itemBinding = holder.itemBinding

            if(itemBinding != null) {
                // Without a logo URL the placeholder drawable is set, so a recycled row does not
                // keep the previous exhibitor's image.
                model.company_logo?.let {
                    Glide.with(context)
                        .load(it)
                        .into(itemBinding.img)
                } ?: kotlin.run {
                    itemBinding.img.setImageResource(R.drawable.ic_baseline_image_24)
                }
                itemBinding.tvHeading.text = model.company_name
                itemBinding.tvDescription.text = model.address
                // matches holds a fraction as text: "0.87" gives 87.0 and shows "87%", while
                // "0.876" truncates to "87%". Null or unparseable text shows "0%".
                itemBinding.tvMatch.text = "${((model.matches?.toDoubleOrNull() ?: 0.0) * 100).toInt()}%"

                // Recycled rows still hold the previous exhibitor's chips, so they are cleared
                // before the new ones are added.
                itemBinding.chipGroup.removeAllViews()
                model.product_index_value?.forEach { value ->
                    val c = Chip(context)
                    c.text = value.product_index?.product_index_name
                    c.setTextColor(ContextCompat.getColorStateList(context,R.color.black))
                    c.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context,R.color.lightGray))
                    // These settings keep chips compact: one line, no minimum size or touch
                    // padding, and a 450-pixel maximum width with an end ellipsis. Tapping a chip
                    // shows the full name in a toast.
                    c.maxLines = 1
                    c.minHeight = 0
                    c.minWidth = 0
                    c.minimumWidth = 0
                    c.maxWidth = 450
                    c.ellipsize = TextUtils.TruncateAt.END
                    c.setEnsureMinTouchTargetSize(false)
                    itemBinding.chipGroup.addView(c)

                    c.setOnClickListener {
                        value.product_index?.product_index_name?.let {
                            Toast.makeText(context.applicationContext,it,Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // Posted so it runs after the new chips are laid out, because measuring now would
                // read stale sizes. The more link is hidden when the scroller's content fits
                // within its current height.
                holder.itemView.post {
                    if(itemBinding.scroll.getChildAt(0).height <= itemBinding.scroll.height){
                        itemBinding.tvMore.visibility = View.GONE
                    }else{
                        itemBinding.tvMore.visibility = View.VISIBLE
                        itemBinding.tvMore.setOnClickListener {
                            itemBinding.tvMore.visibility = View.GONE

                            val constraintSet = ConstraintSet()
                            constraintSet.clone(itemBinding.constraint)
                            // Raising the scroller's max height to its content height shows all
                            // chips at once and expands the card.
                            constraintSet.constrainMaxHeight(itemBinding.scroll.id,itemBinding.scroll.getChildAt(0).height)
                            constraintSet.applyTo(itemBinding.constraint)
                        }
                    }
                    Log.e("scroll","${itemBinding.scroll.getChildAt(0).height} - ${itemBinding.scroll.height}")
                }

                // Listeners are set on every bind so each one captures this row's model rather
                // than the model of a previously bound position.
                itemBinding.btB2b.setOnClickListener {
                    val i = Intent(context, B2BMeetingScheduleActivity::class.java)
                    i.putExtra("exhibitor_id",model.exhibitor_id)
                    context.startActivity(i)
                }

                // The image and the heading open the same details screen and pass both the whole
                // model and its exhibitor_id.
                itemBinding.img.setOnClickListener {
                    val i = Intent(context, ExhibitorDetailsActivity::class.java)
                    i.putExtra("_model",model)
                    i.putExtra("_id",model.exhibitor_id)
                    context.startActivity(i)
                }

                itemBinding.tvHeading.setOnClickListener {
                    val i = Intent(context, ExhibitorDetailsActivity::class.java)
                    i.putExtra("_model",model)
                    i.putExtra("_id",model.exhibitor_id)
                    context.startActivity(i)
                }
            }
        }
    }

    fun setIsLastPage(is_last_page: Boolean){
        isLastPage = is_last_page
    }

    override fun getItemCount(): Int {
        return if(isLastPage) vs.size else vs.size + 1
    }
}
