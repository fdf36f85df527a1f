/*
 * Shows the speakers of one session as rows with photo, full name, designation and company, and
 * opens DelegateDetailsActivity on tap. SessionDetailsAdapter builds one of these for each session
 * row, from that row's speakers_list.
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
import com.example.nm.databinding.RowSessionSpeakerBinding
import com.example.nm.models.Delegates

import java.util.ArrayList

class SessionSpeakerAdapter(
    private val list: ArrayList<Delegates>,
    private val context: Context
) : RecyclerView.Adapter<SessionSpeakerAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowSessionSpeakerBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowSessionSpeakerBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]


        val delegate_photo = data.delegate_photo
        // Glide loads delegate_photo when it is present; a null photo falls back to a person
        // drawable, so a recycled row does not keep the previous speaker's image.
        if (delegate_photo != null) {
            Glide.with(context)
                .load(delegate_photo)
                .into(holder.binding.image)
        } else {
            holder.binding.image.setImageResource(R.drawable.ic_baseline_person_24)
        }
        val my_list = arrayOf(
            data.delegate_first_name,
            data.delegate_middle_name,
            data.delegate_last_name
        )
        // Null name parts are dropped before joining, so first "Ana", middle null, last "Ruiz"
        // gives "Ana Ruiz"; an empty middle name is kept and leaves two spaces.
        val fullName = my_list.filterNotNull().joinToString(" ")

        holder.binding.tvName.text = fullName
        holder.binding.tvDesignation.text = data.delegate_designation
        holder.binding.tvCompanyName.text = data.delegate_company
        // The extras carry the delegate id, the type code 30, the whole model, its photo and the
        // name built above, each under its own key.
        holder.itemView.setOnClickListener {

            val intent = Intent(context,DelegateDetailsActivity::class.java)
            intent.putExtra("_id",data.delegate_id)
            intent.putExtra("_type",30)
            intent.putExtra("model",data)
            intent.putExtra("photo",data.delegate_photo)
            intent.putExtra("name",fullName)
            context.startActivity(intent)

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
