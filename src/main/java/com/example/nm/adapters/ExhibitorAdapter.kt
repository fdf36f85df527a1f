/*
 * Shows a paged list of exhibitors, with one loading row at the end while more pages may follow.
 * getItemCount and getItemViewType both read isLastPage; while it is false, one position past the
 * end of the list reports the loading type. Setting isLastPage, directly or through setIsLastPage,
 * notifies nothing, so the caller must tell the RecyclerView that the row count changed.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.nm.ExhibitorDetailsActivity
import com.example.nm.R
import com.example.nm.databinding.RowExhibitorBinding
import com.example.nm.databinding.RowLoadingBinding
import com.example.nm.models.Exhibitor

class ExhibitorAdapter(private val list:ArrayList<Exhibitor>,private val context: Context) :
    RecyclerView.Adapter<ExhibitorAdapter.ViewHolder>() {

    /**
     * View type values: 0 is the loading row and 1 is an exhibitor row.
     */
    private var LOADING=0
    var isLastPage=false
    private val ITEM=1

    /**
     * Only one of the two bindings is set, depending on which constructor built the holder; the
     * other stays null.
     */
    class ViewHolder:RecyclerView.ViewHolder{
        var itemBinding:RowExhibitorBinding?=null
        var loadBinding:RowLoadingBinding?=null
        constructor(binding: RowLoadingBinding):super(binding.root){
            loadBinding=binding
        }

        constructor(binding: RowExhibitorBinding):super(binding.root){
            itemBinding=binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         // Any view type other than ITEM gets the loading layout.
         val holder=if(viewType == ITEM){
             val binding = RowExhibitorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
        else{
             val binding = RowLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
             ViewHolder(binding)
         }
        return holder
    }

    // an extra row after the last item shows the loader until the last page is reached
    override fun getItemViewType(position: Int): Int {
        return if (position == (list.size) && !isLastPage) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Loading rows bind nothing, and only exhibitor rows index into the list, which keeps the
        // index in range.
        if(getItemViewType(position)== ITEM){
            val model=list[position]
            holder.itemBinding?.let {binding->
                model.company_logo?.let {
                    Glide.with(context).load(model.company_logo)
                        .into(binding.img)
                }?:let {
                    binding.img.setImageResource(R.drawable.ic_baseline_image_24)
                }
                binding.tvHeading.text=model.company_name
                binding.tvDescription.text=model.catalogue_description

                model.booth_no?.let {
                    binding.btnBoothNo.apply {
                        visibility=View.VISIBLE
                        text=it
                    }
                }?:let {
                    binding.btnBoothNo.apply {
                        visibility=View.GONE
                    }
                }
            }

            // The details screen receives both the whole model (_model) and its exhibitor_id
            // (_id).
            holder.itemView.setOnClickListener{
                val intent=Intent(context,ExhibitorDetailsActivity::class.java)
                intent.putExtra("_model",model)
                intent.putExtra("_id",model.exhibitor_id)
                context.startActivity(intent)
            }
        }
    }

    fun setIsLastPage(isLastPage:Boolean){
        this.isLastPage=isLastPage
    }

    override fun getItemCount(): Int {
        // For example, 10 exhibitors with more pages pending give 11 rows, and position 10 is the
        // loader; once the last page is reached the count is exactly 10.
        return if(isLastPage) list.size else list.size+1
    }

}
