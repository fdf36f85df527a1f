/*
 * Builds the home screen's menu tiles, each with a title and an image, and sends a tap to the
 * screen that matches the tile's id. A tile's image comes from listImage through Glide when that
 * is set, and from the bundled drawable imgR otherwise. Taps are dispatched by a when over
 * HomeMenu ids. The visitors, buyers and speakers tiles also pass a category and a title to the
 * list screen they open, and visitors and buyers share one screen.
 */
package com.example.nm.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.nm.AIMatchesActivity
import com.example.nm.B2BMeetActivity
import com.example.nm.B2bSummaryActivity
import com.example.nm.ConversationsActivity
import com.example.nm.DelegatesListActivity
import com.example.nm.EventDetailsActivity
import com.example.nm.ExhibitorsListActivity
import com.example.nm.FeedBackFormsActivity
import com.example.nm.MyProfileActivity
import com.example.nm.ProgramScheduleActivity
import com.example.nm.VisitorsListActivity
import com.example.nm.databinding.RowHomeListBinding
import com.example.nm.models.HomeMenu
import com.example.nm.models.HomeMenus

class HomePageAdapter(private val list: ArrayList<HomeMenus>,private val context: Context) :
    RecyclerView.Adapter<HomePageAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowHomeListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowHomeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]

        // A null listTitle leaves the title empty.
        holder.binding.title.text = model.listTitle

        // Each menu needs listImage or imgR; when both are null, the !! on imgR throws a
        // NullPointerException during binding.
        model.listImage?.let {
            Glide.with(context).load(it)
                .into(holder.binding.img)
        }?:holder.binding.img.setImageResource(model.imgR!!)

        // The listener holds the model bound here. Rebinding a reused row replaces the listener,
        // so a tap always routes by the tile currently shown.
        holder.itemView.setOnClickListener {
            // Ids not listed here do nothing on tap.
            when(model.id){
                HomeMenu.EVENT_FEEDBACK->{
                    val intent=Intent(context,FeedBackFormsActivity::class.java)
                    context.startActivity(intent)
                }

                HomeMenu.EVENT_DETAILS->{
                    val intent=Intent(context,EventDetailsActivity::class.java)
                    context.startActivity(intent)
                }
                HomeMenu.EXHIBITORS->{
                    val intent=Intent(context,ExhibitorsListActivity::class.java)
                    context.startActivity(intent)
                }
                HomeMenu.B2B_SUMMARY->{
                    val intent=Intent(context,B2bSummaryActivity::class.java)
                    context.startActivity(intent)
                }
                HomeMenu.PROG_SCHEDULE->{
                    val intent=Intent(context,ProgramScheduleActivity::class.java)
                    context.startActivity(intent)
                }
                // Visitors and buyers open the same list activity and differ only in the _category
                // value (visitor or buyer) and the _title text they pass.
                HomeMenu.VISITORS->{
                    val intent=Intent(context,VisitorsListActivity::class.java)
                    intent.putExtra("_category","visitor")
                    intent.putExtra("_title","Visitors")
                    context.startActivity(intent)
                }
                // Speakers open a separate delegates list screen but pass the same two extra keys,
                // _category and _title.
                HomeMenu.SPEAKERS->{
                    val intent=Intent(context,DelegatesListActivity::class.java)
                    intent.putExtra("_category","speaker")
                    intent.putExtra("_title","Speakers")
                    context.startActivity(intent)
                }
                HomeMenu.BUYERS->{
                    val intent=Intent(context,VisitorsListActivity::class.java)
                    intent.putExtra("_category","buyer")
                    intent.putExtra("_title","Buyers")
                    context.startActivity(intent)
                }
                HomeMenu.PROFILE->{
                    val intent=Intent(context,MyProfileActivity::class.java)
                    context.startActivity(intent)
                }
                HomeMenu.B2B_MEET->{
                    val intent=Intent(context,B2BMeetActivity::class.java)
                    context.startActivity(intent)
                }
                HomeMenu.AI_MATCHES->{
                    val intent=Intent(context,AIMatchesActivity::class.java)
                    context.startActivity(intent)
                }

                HomeMenu.CONVERSATIONS->{
                    val intent=Intent(context,ConversationsActivity::class.java)
                    context.startActivity(intent)
                }
                else -> {}
            }
        }

    }



    /**
     * One tile per menu entry; an empty list shows no tiles.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
