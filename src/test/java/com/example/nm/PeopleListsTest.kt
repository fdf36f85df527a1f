package com.example.nm

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.nm.adapters.HomePageAdapter
import com.example.nm.adapters.SpeakerAdapter
import com.example.nm.adapters.VisitorAdapter
import com.example.nm.models.HomeMenu
import com.example.nm.models.HomeMenus
import org.junit.Assert.assertEquals
import org.junit.Test

class PeopleListsTest : ContentTest() {

    private val speakers = Intent().putExtra("_category", "speaker").putExtra("_title", "Speakers")

    /** The speakers list once its first page (six rows) is shown. */
    private fun openSpeakers(): Pair<DelegatesListActivity, RecyclerView> {
        signIn()
        val screen = launch(DelegatesListActivity::class.java, speakers)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.takeIf { it.itemCount == 6 } }
        idle()
        return screen to list
    }

    private fun names(list: RecyclerView, id: Int) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** The speakers, page 1 first; a row rebound to Nadia (no company) drops Kavita's company; a tap opens the
     * person with the photo and name for the viewer. */
    @Test
    fun listsTheSpeakersAndOpensOne() {
        val (screen, list) = openSpeakers()
        assertEquals("Speakers", texts(screen)[0])
        assertEquals(listOf("Kavita Rao", "James O'Connor", "Li Na"), names(list, R.id.speakerName).take(3))
        val adapter = list.adapter as SpeakerAdapter
        val row = adapter.createViewHolder(list, 1).also { adapter.bindViewHolder(it, 0); adapter.bindViewHolder(it, 4) }
        assertEquals(View.GONE, row.itemBinding!!.speakerCompany.visibility)
        val person = tap(screen, list.getChildAt(0))
        assertEquals(listOf(1, 30, "Kavita Rao", "${server.baseUrl}/media/delegate-1.png"),
            listOf(person.getIntExtra("_id", 0), person.getIntExtra("_type", 0), person.getStringExtra("name"), person.getStringExtra("photo")))
    }

    /** The Visitors tile's route lists the event's visitors; a tap opens the visitor (type 10). */
    @Test
    fun listsTheVisitorsAndOpensOne() {
        signIn()
        val home = launch(HomePageActivity::class.java)
        val tiles = home.findViewById<RecyclerView>(R.id.recyclerView)
        tiles.adapter = HomePageAdapter(arrayListOf(HomeMenus(HomeMenu.VISITORS, "Visitors", null, R.drawable.ic_home_speakers)), home)
        idle()
        val screen = open(tap(home, tiles.getChildAt(0)))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter as VisitorAdapter).takeIf { it.isLastPage } }
        idle()
        assertEquals(listOf("Visitors", "Asha Menon", "Bilal Qureshi", "Chen Wei", "Daniela Rossi", "Fatima Zahra", "Hana Sato"), texts(screen))
        val person = tap(screen, list.getChildAt(2))
        assertEquals(listOf(3, 10, "Chen Wei"), listOf(person.getIntExtra("_id", 0), person.getIntExtra("_type", 0), person.getStringExtra("name")))
    }

    /** Paging: page 1 with the loader row; reaching the end appends page 2, where last_page stops loading and
     * drops the loader; a pull starts again from page 1, replacing the rows. */
    @Test
    fun pagesAppendUntilTheLastAndAPullStartsAgain() {
        val (screen, list) = openSpeakers()
        list.scrollToPosition(5)
        waitFor { (list.adapter as SpeakerAdapter).takeIf { it.isLastPage } }
        idle()
        assertEquals(listOf(6, "Pedro Alvarez"), listOf(list.adapter!!.itemCount, names(list, R.id.speakerName).last()))
        list.scrollToPosition(0); idle(); list.scrollToPosition(5); idle()
        assertEquals(2, screen.pageNo)

        pull(screen.findViewById(R.id.swipeToRefresh))
        waitFor { screen.takeIf { !it.isLoading } }
        idle()
        assertEquals(listOf(1, 6, false, "Kavita Rao"),
            listOf(screen.pageNo, list.adapter!!.itemCount, (list.adapter as SpeakerAdapter).isLastPage, names(list, R.id.speakerName)[0]))
    }
}
