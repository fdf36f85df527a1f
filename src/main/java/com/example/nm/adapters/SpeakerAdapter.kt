/*
 * Pages a list of Delegates. While isLastPage is false the adapter reports one extra row past the
 * data and binds it to a loading layout; once it is true, the count equals the list size.
 * ViewHolder holds one of two bindings, depending on which constructor built it, and
 * onCreateViewHolder picks the constructor from the view type. Item rows show the thumbnail, the
 * full name and, only when non-empty, the designation and company, and a tap opens
 * DelegateDetailsActivity.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.nm.DelegateDetailsActivity
import com.example.nm.R
import com.example.nm.databinding.RowLoadingBinding
import com.example.nm.databinding.RowSpeakersBinding
import com.example.nm.models.Delegates

import java.util.ArrayList

class SpeakerAdapter(
    private val sp: ArrayList<Delegates>,
    private val context: Context
) : RecyclerView.Adapter<SpeakerAdapter.ViewHolder>() {

    /**
     * Exactly one of loadBinding and itemBinding is non-null, set by the constructor that was
     * used; the other stays null for the holder's whole life.
     */
    class ViewHolder : RecyclerView.ViewHolder {

        var loadBinding: RowLoadingBinding? = null
        var itemBinding: RowSpeakersBinding? = null

        constructor(binding: RowSpeakersBinding) : super(binding.root) {
            itemBinding = binding
        }

        constructor(binding: RowLoadingBinding) : super(binding.root) {
            loadBinding = binding
        }

    }

    /**
     * Both getItemCount and getItemViewType read this flag. Changing it does not refresh the list
     * by itself; the adapter must also be notified before the loading row appears or disappears.
     */
    var isLastPage = false
    private val ITEM = 1
    private var LOADING = 0
    fun setIsLastPage(isLastPage: Boolean){
        this.isLastPage = isLastPage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val holder: ViewHolder

        // Any view type other than ITEM, which here means LOADING, gets the loading layout.
        if (viewType == ITEM){

            holder = ViewHolder(
                RowSpeakersBinding.inflate(LayoutInflater.from(parent.context),
                    parent,false))

        }else{
            holder = ViewHolder(RowLoadingBinding.inflate(LayoutInflater.from(parent.context)
            ,parent,false))
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // The extra row after the last item shows a loading indicator until the last page is reached
        return if (position == sp.size && !isLastPage){
            LOADING
        }else{
            ITEM
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Loading rows get nothing bound. With 20 speakers and isLastPage false, position 20 is
        // the loading row, so sp[20] is never read.
        if (getItemViewType(position) == ITEM){

            val speaker = sp[position]
            val my_list = arrayOf(
                    speaker.delegate_first_name,
                    speaker.delegate_middle_name,
                    speaker.delegate_last_name
            )
            val fullName = my_list.filterNotNull().joinToString(" ")
            // itemBinding is null only for loading holders, and the view type check above already
            // excludes those.
            holder.itemBinding?.let {

                // The row shows the thumbnail, while the click below passes delegate_photo to the
                // next screen.
                val thumbnail = speaker.thumbnail
                if (thumbnail != null) {
                    Glide.with(it.speakerIcon.context)
                            .load(thumbnail)
                            .into(it.speakerIcon)
                } else {
                    it.speakerIcon.setImageResource(R.drawable.ic_baseline_person_24)
                }
                it.speakerName.text = fullName

                // Hidden first, so a recycled row never keeps the previous speaker's text; shown
                // again only when the designation is non-null and non-empty.
                it.speakerDesignation.visibility = View.GONE
                if (speaker.delegate_designation != null) {
                    if (speaker.delegate_designation!!.isNotEmpty()) {
                        it.speakerDesignation.text =
                            speaker.delegate_designation
                        it.speakerDesignation.visibility = View.VISIBLE
                    }
                }


                it.speakerCompany.visibility = View.GONE
                if (speaker.delegate_company != null) {
                    if (speaker.delegate_company!!.isNotEmpty()) {
                        it.speakerCompany.text =
                            speaker.delegate_company
                        it.speakerCompany.visibility = View.VISIBLE
                    }
                }

            }

            holder.itemView.setOnClickListener {

                val intent = Intent(context,DelegateDetailsActivity::class.java)
                intent.putExtra("_id",speaker.delegate_id)
                intent.putExtra("_type",30)
                intent.putExtra("model",speaker)
                intent.putExtra("photo",speaker.delegate_photo)
                intent.putExtra("name",fullName)
                context.startActivity(intent)

            }
        }
    }


    override fun getItemCount(): Int {
        // An empty list that is not yet on its last page still has a count of 1: a single loading
        // row.
        return if (isLastPage){
            sp.size
        }else{
            sp.size + 1
        }
    }
}
