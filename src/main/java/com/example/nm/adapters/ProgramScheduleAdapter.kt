/*
 * Binds a list of ProgramSchedule entries to schedule rows, one row per entry in list order. Each
 * bind fills in the title, a time range formatted by Global, an optional local-time line, the
 * venue and an icon chosen by program_schedule_type. Tapping a row opens SessionDetailsActivity
 * only when its type is 10; any other type shows a short toast instead.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.example.nm.Global
import com.example.nm.R
import com.example.nm.SessionDetailsActivity
import com.example.nm.databinding.RowProgramScheduleBinding
import com.example.nm.models.ProgramSchedule

class ProgramScheduleAdapter(
    private val list: ArrayList<ProgramSchedule>,
    private val context: Context
) : RecyclerView.Adapter<ProgramScheduleAdapter.ViewHolder>() {

    private var glo = Global()
    class ViewHolder(val binding : RowProgramScheduleBinding): RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RowProgramScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = list[position]
        holder.binding.tvProgram.text  = data.program_schedule_title
        val time = glo.getPgmTime(data.program_schedule_start,data.program_schedule_end)
        holder.binding.tvTime.text = time
        // A null result hides the local-time line; otherwise the text is wrapped in parentheses
        // and shown, so a recycled row never keeps a stale value.
        val time_local = glo.getPgmTimeLocal(data.program_schedule_start,data.program_schedule_end)
        if (time_local != null){
            holder.binding.tvLocalTime.text = "($time_local local time)"
            holder.binding.tvLocalTime.visibility = View.VISIBLE
        }else{
            holder.binding.tvLocalTime.visibility = View.GONE
        }

        val venue = data.venue
        // A missing venue clears the text rather than leaving it as is, because the row may be
        // recycled from an entry that had one.
        if (venue != null){
            holder.binding.tvVenue.text = "Venue: ${venue.venue_name}"
        }else{
            holder.binding.tvVenue.text = ""
        }

        // Only the values 10, 20 and 30 set an icon.
        when(data.program_schedule_type){
            10 -> holder.binding.icon.setImageResource(R.drawable.ic_program10)
            20 -> holder.binding.icon.setImageResource(R.drawable.ic_break_time_icon_01)
            30 -> holder.binding.icon.setImageResource(R.drawable.ic_issue_icon_01)
        }

        // The listener reads this bind's data, so each rebind points it at the current entry; type
        // 10 passes both the whole model and its id.
        holder.itemView.setOnClickListener {
            if (data.program_schedule_type == 10){
                val intent = Intent(context, SessionDetailsActivity::class.java)
                intent.putExtra("_model", data)
                intent.putExtra("_id", data.program_schedule_id)
                context.startActivity(intent)
            }else{
                Toast.makeText(context.applicationContext,"No Sub Programmes",Toast.LENGTH_SHORT).show()

            }
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }
}
