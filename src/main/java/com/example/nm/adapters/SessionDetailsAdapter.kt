/*
 * Shows one card per ProgramSchedule, with its title and a nested list of that entry's speakers
 * built by SessionSpeakerAdapter. Tapping the title opens a dialog with the entry's description
 * when it has one.
 */
package com.example.nm.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.example.nm.databinding.RowSessionDetailsBinding
import com.example.nm.models.ProgramSchedule

import java.util.ArrayList

class SessionDetailsAdapter(
    private val dataset: ArrayList<ProgramSchedule>,
    private val context: Context
) : RecyclerView.Adapter<SessionDetailsAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowSessionDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowSessionDetailsBinding.inflate(LayoutInflater.from(parent.context),parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = dataset[position]
        holder.binding.title.text = data.program_schedule_title

        // The btnPPt button is hidden on every bind, so no row ever shows it.
        holder.binding.btnPPt.visibility = View.GONE

        // A new nested adapter is built on every bind; a null speakers_list becomes an empty list,
        // giving an empty inner list instead of an exception.
        val adapter = SessionSpeakerAdapter(data.speakers_list ?: ArrayList(),context)
        holder.binding.title.text  = data.program_schedule_title
        holder.binding.recyclerView.adapter = adapter

        holder.binding.title.setOnClickListener {
            val description = data.program_schedule_description
            // With a null description the tap does nothing; otherwise the dialog cannot be
            // dismissed by back or outside taps, only by OK.
            description?.let {
                val builder = AlertDialog.Builder(context)

                    .apply {

                        setTitle(data.program_schedule_title)

                        setMessage(description)
                            .setCancelable(false)
                            .setPositiveButton("OK") { _, _ ->
                            }

                    }
                val alert = builder.create()
                alert.show()
            }
        }

    }

    override fun getItemCount(): Int {
        return dataset.size
    }
}
