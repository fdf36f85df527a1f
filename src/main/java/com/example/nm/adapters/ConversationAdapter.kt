/*
 * Shows one row per conversation with the other user's photo and name, the last message text, an
 * unread badge, a read tick and a short time label, and opens a chat screen on tap. The signed-in
 * user's id is read once, when the adapter is built. Each bind compares that id with the sender of
 * the conversation's last message to decide whether the tick may show. The list is read as given;
 * the adapter never changes it, so callers own its contents and any change notifications.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.nm.ChatActivity
import com.example.nm.R
import com.example.nm.databinding.RowChatBinding
import com.example.nm.models.Conversations
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import java.text.SimpleDateFormat
import java.util.Calendar

class ConversationAdapter(
    private val dataset: ArrayList<Conversations>,
    private val context: Context
) :
    RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {
    /**
     * Uid of the user signed in when the adapter was constructed, or null if nobody was; it is not
     * refreshed afterwards.
     */
    private var cUser: String? = null


    init {
        cUser = Firebase.auth.currentUser?.uid
    }


    class ViewHolder(val binding: RowChatBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataset[position]

        Glide.with(holder.binding.img).load(model.user?.photo)
            .into(holder.binding.img)

        holder.binding.tvHeading.text = model.user?.name
        holder.binding.tvDescription.text = model.lastMessage?.message
        (model.unreadCount?:0).let {
            // A null count counts as 0 and hides the badge; any count above 0 shows it and tints
            // the time teal. Both branches set visibility and colour because row views are reused
            // for other conversations.
            if(it>0){
                holder.binding.unreadCount.text=model.unreadCount.toString()
                holder.binding.unreadCount.visibility = View.VISIBLE
                holder.binding.time.setTextColor(ContextCompat.getColor(context, R.color.teal_700))
            }else{
                holder.binding.unreadCount.visibility = View.GONE
                holder.binding.time.setTextColor(ContextCompat.getColor(context, R.color.tick_color))
            }
        }

        // The tick shows only for messages the current user sent that already have a read_at
        // value; every other path hides it so a reused row keeps no old tick.
        if(model.lastMessage?.created_by==cUser){
            if(model.lastMessage?.read_at!=null){
                holder.binding.tick.setImageResource(R.drawable.ic_baseline_done_all_24)
                holder.binding.tick.setColorFilter(
                    ContextCompat
                        .getColor(context,R.color.blue))
                holder.binding.tick.visibility=View.VISIBLE
            }
            else{
                holder.binding.tick.visibility=View.GONE
            }
        }
        else{
            holder.binding.tick.visibility=View.GONE
        }


        // A message from today shows 12-hour clock time with AM/PM, one from yesterday shows the
        // word yesterday, and any older one shows a day, short month name and two-digit year, all
        // in the default locale and time zone; a missing message or created_at leaves the text
        // empty.
        holder.binding.time.text = model.lastMessage?.created_at?.let {
            if (DateUtils.isToday(it.time)) {
                SimpleDateFormat("hh:mm a").format(it.time)
            } else {
                // a message whose next day is today was sent yesterday
                val cal = Calendar.getInstance()
                cal.time = it
                // Adding the day through Calendar rolls over month and year ends, so a message
                // from the last day of a month still reads as yesterday on the first of the next.
                cal.add(Calendar.DAY_OF_MONTH, 1)
                if (DateUtils.isToday(cal.time.time)) {
                    "yesterday"
                } else {
                    SimpleDateFormat("dd/MMM/yy").format(it.time)
                }
            }
        } ?:""


        // The listener holds this row's model and passes its location and user to ChatActivity
        // under the keys location and _model.
        holder.itemView.setOnClickListener {
            val intent = Intent(context,ChatActivity::class.java)
            intent.putExtra("location",model.location)
            intent.putExtra("_model",model.user)
            context.startActivity(intent)
        }

    }


    override fun getItemCount(): Int {
        return dataset.size
    }
}
