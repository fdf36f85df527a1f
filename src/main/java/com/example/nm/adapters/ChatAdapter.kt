/*
 * Renders a chat conversation with three row types: date separators, messages from others and
 * messages sent by the signed-in Firebase user. Each message's created_by picks the row: the
 * literal "date" marks a separator, the user's uid marks an outgoing message, and any other value
 * is incoming. getItemViewType and onBindViewHolder apply the same test, so the binding that bind
 * touches is the one the holder was built with. Message length switches the bubble between a
 * side-by-side and a stacked timestamp layout, and outgoing rows also show a read tick.
 */
package com.example.nm.adapters

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.example.nm.R
import com.example.nm.databinding.RowDateOnChatBinding
import com.example.nm.databinding.RowRecievedMessageBinding
import com.example.nm.databinding.RowSendMesssageBinding
import com.example.nm.models.Messages
import com.google.firebase.auth.FirebaseUser

import java.text.SimpleDateFormat

class ChatAdapter(
    private val list:ArrayList<Messages>,
    private val context: Context,
    private val user: FirebaseUser
):
    RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    /**
     * These are view type codes, and any code other than msgOut or msgIn inflates the date row.
     */
    private var msgDate=0
    private val msgIn=1
    private val msgOut=2

    /**
     * Only the binding passed to the constructor is set and the other two stay null, which is why
     * every access in onBindViewHolder uses safe calls.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var sendMsg: RowSendMesssageBinding?=null
        var recMsg:RowRecievedMessageBinding?=null
        var chatDate:RowDateOnChatBinding?=null

        constructor(binding: RowSendMesssageBinding):super(binding.root){
            sendMsg = binding
        }
        constructor(binding: RowRecievedMessageBinding):super(binding.root){
            recMsg = binding
        }
        constructor(binding: RowDateOnChatBinding):super(binding.root){
            chatDate = binding
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The date check comes first, so a separator entry is never compared with the user's uid.
        if (list[position].created_by == "date") {
            return msgDate
        }
        else if(list[position].created_by == user.uid){
            return msgOut
        }else{
            return msgIn
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewHolder
        if (viewType == msgOut) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val sendMessage = RowSendMesssageBinding.inflate(layoutInflater, parent, false)
            binding = ViewHolder(sendMessage)
        } else if (viewType == msgIn) {
            val layoutInflater = LayoutInflater.from(parent.context)
            val recievedMessage = RowRecievedMessageBinding.inflate(layoutInflater, parent, false)
            binding = ViewHolder(recievedMessage)
        } else {
            val layoutInflater = LayoutInflater.from(parent.context)
            val chatDate = RowDateOnChatBinding.inflate(layoutInflater, parent, false)
            binding = ViewHolder(chatDate)
        }
        return binding
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        val textLength: Int
        if(list[position].created_by == "date"){
            // The date uses a two-digit day, short month name and four-digit year in the device's
            // default locale. No text is set when created_at or its time is null.
            model.created_at?.time?.let {
                holder.chatDate?.textGchatDateOther?.text = SimpleDateFormat("dd MMM, yyyy").format(it).toString()
            }
        }
        else if(list[position].created_by != user.uid) { // RECIEVING MESSAGE LAYOUT
            val message = model.message
            if (message != null) {
                textLength = message.length

                // Messages over 20 characters stack the timestamp below the text, aligned to the
                // end, while shorter ones place it beside the text at the bottom. A 21-character
                // message gets VERTICAL and a 20-character one gets HORIZONTAL. A null message
                // leaves the orientation unchanged.
                if (textLength > 20) {
                    holder.recMsg?.layoutGchatContainerOther?.orientation = LinearLayout.VERTICAL
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.gravity = Gravity.END
                    holder.recMsg?.textGchatTimestampOther?.layoutParams = lp
                } else {
                    holder.recMsg?.layoutGchatContainerOther?.orientation = LinearLayout.HORIZONTAL
                    val lp = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    lp.gravity = Gravity.BOTTOM
                    holder.recMsg?.textGchatTimestampOther?.layoutParams = lp
                }
            }

            holder.recMsg?.textGchatMessageOther?.text = model.message

            // The time is shown in twelve-hour format with an AM/PM marker. A missing timestamp
            // sets empty text so a recycled row does not show an old time.
            holder.recMsg?.textGchatTimestampOther?.text = model.created_at?.time?.let {
                SimpleDateFormat("hh:mm a").format(it).toString()
            } ?: ""
        }
        else {  // SENDING MESSAGE LAYOUT

            val message = model.message
            if (message != null) {
                textLength = message.length

                // This is the same 20-character rule as for incoming rows, but here the layout
                // params go on innerll instead of the timestamp view.
                if(textLength>20){
                    holder.sendMsg?.layoutGchatContainerMe?.orientation =LinearLayout.VERTICAL
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.gravity=Gravity.END
                    holder.sendMsg?.innerll?.layoutParams=lp
                }
                else{
                    holder.sendMsg?.layoutGchatContainerMe?.orientation =LinearLayout.HORIZONTAL
                    val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.gravity=Gravity.BOTTOM
                    holder.sendMsg?.innerll?.layoutParams=lp
                }
            }
            holder.sendMsg?.textGchatMessageMe?.text=model.message

            // An absent created_at clears the timestamp text in the same way as for incoming rows.
            model.created_at?.let {
                holder.sendMsg?.textGchatTimestampMe?.text =
                    SimpleDateFormat("hh:mm a").format(it.time).toString()
            } ?: kotlin.run {
                holder.sendMsg?.textGchatTimestampMe?.text =""
            }
           // A non-null read_at shows the double tick in blue; otherwise a single tick in
           // tick_color is shown. Both branches set the image and the tint, so a recycled row
           // never keeps the other state.
           if(model.read_at != null){
               holder.sendMsg?.tick?.let { tick ->
                   tick.setImageResource(R.drawable.ic_baseline_done_all_24)
                   tick.setColorFilter(
                       ContextCompat.getColor(context,R.color.blue)
                   )
               }

            }else{
               holder.sendMsg?.tick?.let { tick ->
                   tick.setImageResource(R.drawable.ic_baseline_done_24)
                   tick.setColorFilter(
                       ContextCompat.getColor(context,R.color.tick_color)
                   )
               }
            }

        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
