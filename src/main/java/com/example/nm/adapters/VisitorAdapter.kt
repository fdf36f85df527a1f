/*
 * Pages a list of Visitor. While isLastPage is false, getItemCount adds one row past the data;
 * getItemViewType marks that row LOADING and it gets a loading layout. Once isLastPage is true,
 * only visitor rows remain. Each visitor row shows the photo or a person drawable and the name,
 * and a tap opens DelegateDetailsActivity with the visitor's data.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.nm.DelegateDetailsActivity
import com.example.nm.R
import com.example.nm.databinding.RowLoadingBinding
import com.example.nm.databinding.RowVisitorsBinding
import com.example.nm.models.Visitor

import java.util.ArrayList

class VisitorAdapter (
    private val vs: ArrayList<Visitor>,
    private val context: Context
) : RecyclerView.Adapter<VisitorAdapter.ViewHolder>() {

    /**
     * Built from either a visitor binding or a loading binding; only the matching field is set,
     * and the other stays null.
     */
    class ViewHolder : RecyclerView.ViewHolder {

        var loadBinding: RowLoadingBinding? = null
        var itemBinding: RowVisitorsBinding? = null

        constructor(binding: RowVisitorsBinding) : super(binding.root) {
            itemBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }

    }

    /**
     * Changing this flag does not redraw anything by itself; the count and view types pick up the
     * change only when the adapter is notified.
     */
    var isLastPage = false
    private val ITEM = 1
    private var LOADING = 0
    fun setIsLastPage(isLastPage: Boolean){
        this.isLastPage = isLastPage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val holder: ViewHolder

        if (viewType == ITEM){

            holder = ViewHolder(
                RowVisitorsBinding.inflate(LayoutInflater.from(parent.context),
                    parent,false))

        }else{
            holder = ViewHolder(
                RowLoadingBinding.inflate(LayoutInflater.from(parent.context)
            ,parent,false))
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // The extra row after the last item shows a loading indicator until the last page is reached
        return if (position == vs.size && !isLastPage){
            LOADING
        }else{
            ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Loading rows are left as inflated. Only item rows read vs, so the index always falls
        // within the list.
        if (getItemViewType(position) == ITEM){

            val visitor = vs[position]
            holder.itemBinding?.let {

                val visitor_photo = visitor.visitor_photo
                // A null photo falls back to a person drawable, which also replaces any image left
                // over from a recycled row.
                if (visitor_photo != null) {
                    Glide.with(it.visitorIcon.context)
                        .load(visitor_photo)
                        .into(it.visitorIcon)
                } else {
                    it.visitorIcon.setImageResource(R.drawable.ic_baseline_person_24)
                }
                it.visitorName.text = visitor.visitor_name

            }

            holder.itemView.setOnClickListener {

                // Visitors pass type code 10 where the speaker lists pass 30, and they use
                // visitor_name as the name extra.
                val intent = Intent(context,DelegateDetailsActivity::class.java)
                intent.putExtra("_id",visitor.visitor_id)
                intent.putExtra("_type",10)
                intent.putExtra("model",visitor)
                intent.putExtra("photo",visitor.visitor_photo)
                intent.putExtra("name",visitor.visitor_name)
                context.startActivity(intent)

            }
        }
    }


    /**
     * With 15 visitors and isLastPage false, the count is 16 and position 15 is the loading row;
     * with isLastPage true, the count is 15 and there is no position 15.
     */
    override fun getItemCount(): Int {
        return if (isLastPage){
            vs.size
        }else{
            vs.size + 1
        }
    }
}
