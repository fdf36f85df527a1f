/*
 * Shows the full profile of one exhibitor. onCreate takes an Exhibitor and an id from the
 * launching intent, turns on the menu entries named in Global.EXHIBITOR_ARRAY and fills the header
 * from the passed model. getData then fetches the full record through Retrofit, and setData
 * redraws the header and appends collapsible cards (description, products, brochures,
 * certifications, videos) to binding.layoutItems. Each add* method inflates a row binding and
 * fills it; its bind* partner wires the expand and collapse toggle and attaches the row. badgeList
 * is filled in setData and read by the chat dialog, so the chat entry only works after a
 * successful response.
 */
package com.example.nm

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.example.nm.databinding.ActivityExhibitorDetailsBinding
import com.example.nm.databinding.ExhibitorDetailsHeadingsBinding
import com.example.nm.databinding.RowBrochuresBinding
import com.example.nm.databinding.RowCertificationBinding
import com.example.nm.databinding.RowProductAndServiceBinding
import com.example.nm.databinding.RowVideosBinding
import com.example.nm.models.Brochures
import com.example.nm.models.Certifications
import com.example.nm.models.Exhibitor
import com.example.nm.models.ExhibitorBadge
import com.example.nm.models.ProductIndex
import com.example.nm.models.UserDetails
import com.example.nm.models.Videos
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExhibitorDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityExhibitorDetailsBinding
    /**
     * Holds the last successful response body, assigned just before setData is given the same
     * value.
     */
    private var res: Exhibitor? = null
    /**
     * Only badges with a non-empty firebase_uuid; the chat dialog indexes this list by the tapped
     * row, so its order must match the names array built from it in setData.
     */
    private  val badgeList=ArrayList<ExhibitorBadge>()
    /**
     * Used by the video and brochure rows to open the tapped link.
     */
    private val glo = Global()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExhibitorDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The safe cast yields null when the extra is missing or of another type; the contacts
        // click then does nothing, and the header gets null text until the server answers.
        val exhibitor = intent.getSerializableExtra("_model") as? Exhibitor
        // Defaults to 0 when absent; the same id goes to the API call, the B2B screen and the
        // notes screen.
        val exhibitorId = intent.getIntExtra("_id", 0)

        // A menu entry keeps its layout visibility unless its key appears in the array; keys not
        // matched below are ignored.
        for (s in Global.EXHIBITOR_ARRAY) {
            when (s) {
                "contacts" -> {
                    binding.menus.llContacts.visibility = View.VISIBLE
                    binding.menus.llContacts.setOnClickListener {
                        if (exhibitor != null) {

                            // Only an email or a phone sets the flag; a company name alone does
                            // not, so an exhibitor with a name but no email and no phone gets the
                            // toast instead of the editor.
                            var flag = false
                            // ACTION_INSERT on the contacts URI opens the system contact editor
                            // prefilled from the extras; nothing is saved until the user confirms
                            // there.
                            val intent = Intent(
                                Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI
                            )

                            // The company name fills both the contact's name field and its company
                            // field.
                            if (exhibitor.company_name != null) {
                                intent.putExtra(
                                    ContactsContract.Intents.Insert.NAME,
                                    exhibitor.company_name
                                )
                                intent.putExtra(ContactsContract.Intents.Insert.COMPANY,
                                    exhibitor.company_name)
                            }

                            // Email is tagged as a work address so the editor files it under that
                            // type.
                            if (exhibitor.email != null) {
                                intent.putExtra(
                                    ContactsContract.Intents.Insert.EMAIL,
                                    exhibitor.email
                                )
                                intent.putExtra(
                                    ContactsContract.Intents.Insert.EMAIL_TYPE,
                                    ContactsContract.CommonDataKinds.Email.TYPE_WORK
                                )
                                flag = true
                            }

                            // Same pattern as email: the number is tagged as a work phone and
                            // counts toward the flag.
                            if (exhibitor.mobile_no != null) {
                                intent.putExtra(
                                    ContactsContract.Intents.Insert.PHONE,
                                    exhibitor.mobile_no
                                )
                                intent.putExtra(
                                    ContactsContract.Intents.Insert.PHONE_TYPE,
                                    ContactsContract.CommonDataKinds.Phone.TYPE_WORK
                                )
                                flag = true
                            }

                            // Example: name set, email null, phone null leaves flag false, so the
                            // toast shows; with a phone only, the editor opens with name, company
                            // and phone filled.
                            if (flag) {
                                startActivity(intent)
                            } else {
                                Toast.makeText(applicationContext, "No Data to add", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }

                    }
                }
                "b2b" -> {
                    binding.menus.llB2b.visibility = View.VISIBLE
                    binding.menus.llB2b.setOnClickListener {
                        val intent =
                            Intent(applicationContext, B2BMeetingScheduleActivity::class.java)
                        // The B2B screen reads the id under "exhibitor_id", unlike the notes
                        // screen, which gets it under "_id".
                        intent.putExtra("exhibitor_id", exhibitorId)
                        startActivity(intent)
                    }
                }
                "chat" -> {
                    // Only made visible here; the click listener is attached later in setData,
                    // which may hide the entry again when no badge has a chat id.
                    binding.menus.llChat.visibility = View.VISIBLE
                }
                "notes" -> {
                    binding.menus.llNotes.visibility = View.VISIBLE
                    binding.menus.llNotes.setOnClickListener {
                        val intent = Intent(this@ExhibitorDetailsActivity, NotesActivity::class.java)
                        intent.putExtra("_id", exhibitorId)
                        // The notes screen receives the exhibitor id together with a fixed _type
                        // value of 20.
                        intent.putExtra("_type", 20)
                        startActivity(intent)
                    }
                }
                "video" -> {
                    // Made visible only; no click listener is attached to the video call entry.
                    binding.menus.llVideoCall.visibility = View.VISIBLE
                }
            }
        }

        // The logo from the intent model shows at once; setData loads it again from the fetched
        // model.
        if (exhibitor != null) {
            if (exhibitor.company_logo != null) {
                Glide.with(this).load(exhibitor.company_logo).into(binding.exhibitorImage)
            }
        }

        binding.exhibitorDetailsAppBar.tvTitle.text = exhibitor?.company_name
        binding.tvname.text = exhibitor?.company_name
        // Address and country with nulls and blank strings dropped, joined by a comma without a
        // space. Example: address "Hall 3", country "  " gives "Hall 3"; both filled gives "Hall
        // 3,Spain"; both missing gives an empty label.
        val list = mutableListOf(exhibitor?.address, exhibitor?.country)
        val list1 = list.filterNotNull().filter { it.trim() != "" }
        binding.tvLocation.text = TextUtils.join(",", list1)
        // Asynchronous; the sections appear later when the response arrives, after the header set
        // above.
        getData(exhibitorId)

        binding.exhibitorDetailsAppBar.appBarBackButton.setOnClickListener {
            this.finish()
        }

    }


    /**
     * Reads the event id and auth token from the "sharedPrefFile" preferences (0 and an empty
     * string when missing) and enqueues the detail request, so the callback runs later on the main
     * thread where it can touch views.
     */
    private fun getData(id: Int) {
        val sharedPreferences = this.getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        Log.d("URL", "https://exhibition.example/api/events/" + eventId + "/exhibitors/" + id)
        val token = sharedPreferences.getString("token", "")!!
        ApiInterface.createAuth(token).getExhibitorsDetails(eventId, id).enqueue(
            object : Callback<Exhibitor?> {
                override fun onResponse(
                    call: Call<Exhibitor?>, response: Response<Exhibitor?>,
                ) {
                    // Any exception thrown while setData builds views is shown as a toast and
                    // logged rather than crashing the screen.
                    try {
                        // Non-success responses are ignored, leaving the screen with only the
                        // intent data.
                        if (response.isSuccessful) {
                            // A successful response can still carry a null body; setData then does
                            // nothing.
                            res = response.body()
                            setData(res)
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            applicationContext, e.localizedMessage, Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<Exhibitor?>, t: Throwable) {
                    TODO("Not yet implemented")
                }

            })
    }

    /**
     * Rebuilds the screen from the fetched model: logo, chat badges and dialog, header text, then
     * one card per non-empty section appended in a fixed order.
     */
    private fun setData(model: Exhibitor?) {
        if (model != null) {
            if (model.company_logo != null) {
                Glide.with(this).load(model.company_logo).into(binding.exhibitorImage)
            }

            // Cleared before refilling so the list only holds this response's badges.
            badgeList.clear()
            model.exhibitor_badge?.let {
                // Example: badges A with uuid "x", B with null and C with "" leave only A.
                val list = it.filter {
                    it.firebase_uuid != null && it.firebase_uuid != ""
                }
                badgeList.addAll(list)
            }
            // Hides the chat entry when no one has a chat id; otherwise it keeps the visibility
            // that Global.EXHIBITOR_ARRAY gave it.
            if (badgeList.isEmpty()) binding.menus.llChat.visibility = View.GONE
            // Dialog labels in badgeList order; a badge with a null name shows as a blank row but
            // can still be picked.
            val ss=badgeList.map {
                it.name ?: ""
            }.toTypedArray()

            // Set on each setData call, replacing any earlier listener; the names and badges it
            // shows are those current when the dialog opens.
            binding.menus.llChat.setOnClickListener{
                MaterialAlertDialogBuilder(this@ExhibitorDetailsActivity)
                    .setTitle("Available Persons")
                    .setItems(
                        ss, ){ dialog, which ->
                        val intent = Intent(this@ExhibitorDetailsActivity, ChatActivity::class.java)
                        // The chat screen gets a UserDetails built from the chosen badge's name
                        // and firebase uuid plus the company logo, and the uuid again as its own
                        // extra.
                        intent.putExtra(
                            "_model", UserDetails(
                                badgeList[which].name,
                                null,
                                badgeList[which].firebase_uuid,
                                model.company_logo
                            )
                        )
                        intent.putExtra("uuid", badgeList[which].firebase_uuid)
                        startActivity(intent)
                        // Closes the dialog once the chat screen has been launched.
                        dialog.cancel()
                    }
                    .setNegativeButton("Cancel",null)
                    .show()

            }

            // Overwrites the header filled in onCreate with the server values, using the same
            // location rule.
            binding.exhibitorDetailsAppBar.tvTitle.text = model.company_name
            binding.tvname.text = model.company_name
            val list = mutableListOf(model.address, model.country)
            val list1 = list.filterNotNull().filter { it.trim() != "" }
            binding.tvLocation.text = TextUtils.join(",", list1)

            // The description is passed even when blank; addCompanyDetails drops blank text
            // itself.
            if (model.catalogue_description != null) {
                addCompanyDetails(model.catalogue_description!!)
            }
            // Null or empty lists are skipped so no empty card is added; cards then appear as
            // description, products, brochures, certifications, videos.
            if (model.product_index != null && model.product_index!!.isNotEmpty()) {
                addProduct(model.product_index!!)
            }
            if (model.brochures != null && model.brochures!!.isNotEmpty()) {
                addBrochures(model.brochures!!)
            }
            if (model.certifications != null && model.certifications!!.isNotEmpty()) {
                addCertifications(model.certifications!!)
            }
            if (model.videos != null && model.videos!!.isNotEmpty()) {
                addVideo(model.videos!!)
            }

        }
    }


    /**
     * Toggles the product card open or shut. The open state is read from llForVideo's current
     * visibility, with no separate flag, so the first tap depends on the layout's starting
     * visibility.
     */
    private fun bindProduct(prod: RowProductAndServiceBinding) {
        prod.llhead.setOnClickListener {
            if (prod.llForVideo.visibility == View.GONE) {
                // The transition must begin before the visibility change so the expansion
                // animates; collapsing has no transition and snaps shut.
                TransitionManager.beginDelayedTransition(
                    prod.exhibitorDetailsCardView,
                    AutoTransition()
                )
                prod.llForVideo.visibility = View.VISIBLE
                prod.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                prod.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                prod.llForVideo.visibility = View.GONE
                prod.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                prod.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        // Appended last, so cards appear in the order the add* methods are called.
        binding.layoutItems.addView(prod.root)
    }

    /**
     * Same toggle as the product card, acting on the certificate chip area.
     */
    private fun bindCertificate(certifications: RowCertificationBinding) {
        certifications.llhead.setOnClickListener {
            if (certifications.llForCertificates.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    certifications.exhibitorDetailsCardView,
                    AutoTransition()
                )
                certifications.llForCertificates.visibility = View.VISIBLE
                certifications.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                certifications.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                certifications.llForCertificates.visibility = View.GONE
                certifications.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                certifications.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        binding.layoutItems.addView(certifications.root)
    }

    /**
     * Same toggle for the video card, acting on its list of link rows.
     */
    private fun bindVideos(vid: RowVideosBinding) {
        vid.llhead.setOnClickListener {
            if (vid.llForVideo.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    vid.exhibitorDetailsCardView,
                    AutoTransition()
                )
                vid.llForVideo.visibility = View.VISIBLE
                vid.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                vid.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                vid.llForVideo.visibility = View.GONE
                vid.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                vid.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        binding.layoutItems.addView(vid.root)
    }

    /**
     * Same toggle for the brochure card, acting on its list of title rows.
     */
    private fun bindBrochures(brochure: RowBrochuresBinding) {
        brochure.llhead.setOnClickListener {
            if (brochure.llForBrochures.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    brochure.exhibitorDetailsCardView,
                    AutoTransition()
                )
                brochure.llForBrochures.visibility = View.VISIBLE
                brochure.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                brochure.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                brochure.llForBrochures.visibility = View.GONE
                brochure.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                brochure.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        binding.layoutItems.addView(brochure.root)
    }

    /**
     * One chip per product, black text on a peachPuff background, all in the card's chip group;
     * the filled card is then handed to bindProduct.
     */
    private fun addProduct(obj: ArrayList<ProductIndex>) {
        val binding = RowProductAndServiceBinding.inflate(
            layoutInflater
        )
        for (i in obj.indices) {
            // Chips are created with the Activity context so they pick up its theme.
            val chip = Chip(this)
            chip.text = obj[i].product_index_name
            chip.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.peachPuff))
            binding.chipGrp.addView(chip)
        }
        bindProduct(binding)
    }

    /**
     * Same as addProduct, using each certification's text.
     */
    private fun addCertifications(obj: ArrayList<Certifications>) {
        val binding = RowCertificationBinding.inflate(
            layoutInflater
        )
        for (i in obj.indices) {
            val chip = Chip(this)
            chip.text = obj[i].certification
            chip.setTextColor(ContextCompat.getColorStateList(this, R.color.black))
            chip.chipBackgroundColor =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.peachPuff))
            binding.chipGrp.addView(chip)
        }
        bindCertificate(binding)
    }

    /**
     * Builds one row per video with a non-empty url: a 100 by 100 pixel icon tinted peachPuff and
     * the url itself as tappable text. Sizes and padding here are raw pixels, not density-scaled
     * units.
     */
    private fun addVideo(obj: ArrayList<Videos>) {
        val binding = RowVideosBinding.inflate(
            layoutInflater
        )
        for (i in obj.indices) {
            // Null or empty urls produce no row; the card is still attached afterwards.
            if (obj[i].video_url != null && obj[i].video_url!!.isNotEmpty()) {
                val llhead = LinearLayout(this)
                llhead.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                llhead.orientation = LinearLayout.HORIZONTAL
                llhead.gravity = Gravity.CENTER_VERTICAL
                llhead.setPadding(10, 10, 10, 10)
                val image = AppCompatImageView(this)
                image.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.peachPuff
                    )
                )
                image.layoutParams = LinearLayout.LayoutParams(100, 100)
                image.setPadding(10, 10, 10, 10)
                image.setImageResource(R.drawable.ic_baseline_video_library_24)
                llhead.addView(image)
                val text = AppCompatTextView(this)
                text.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text.text = obj[i].video_url
                text.setTextColor(Color.BLACK)
                text.setPadding(10, 10, 10, 10)
                text.setOnClickListener {
                    // Each listener captures its own index, so it opens that row's url; this
                    // refers to the Activity, since a Kotlin lambda does not rebind it.
                    glo.openView(obj[i].video_url,this)
                }
                llhead.addView(text)
                binding.llForVideo.addView(llhead)
            }
        }
        bindVideos(binding)
    }

    /**
     * Builds one row per brochure that has a non-empty title, with a file icon and the title as
     * text; tapping opens the brochure's file, not the title shown.
     */
    private fun addBrochures(obj: ArrayList<Brochures>) {
        val binding = RowBrochuresBinding.inflate(
            layoutInflater
        )
        for (i in obj.indices) {
            // Filtering is on the title only, so a titled brochure without a file still gets a
            // row.
            if (obj[i].brochure_title != null && obj[i].brochure_title!!.isNotEmpty()) {
                val llhead = LinearLayout(this)
                llhead.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                llhead.orientation = LinearLayout.HORIZONTAL
                llhead.gravity = Gravity.CENTER_VERTICAL
                llhead.setPadding(10, 10, 10, 10)
                val image = AppCompatImageView(this)
                image.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.peachPuff
                    )
                )
                image.layoutParams = LinearLayout.LayoutParams(100, 100)
                image.setPadding(10, 10, 10, 10)
                image.setImageResource(R.drawable.ic_baseline_file_copy_24)
                llhead.addView(image)
                val text = AppCompatTextView(this)
                text.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text.text = obj[i].brochure_title
                text.setTextColor(Color.BLACK)
                text.setPadding(10, 10, 10, 10)
                text.setOnClickListener {
                    // Passes brochure_file, which may be null even though the title was checked.
                    glo.openView(obj[i].brochure_file,this)
                }
                llhead.addView(text)
                binding.llForBrochures.addView(llhead)
            }
        }
        bindBrochures(binding)
    }

    /**
     * Blank or whitespace-only descriptions add no card; the text shown is the original, untrimmed
     * string.
     */
    private fun addCompanyDetails(s: String) {
        if (s.trim().isNotEmpty()) {
            val cmp = ExhibitorDetailsHeadingsBinding.inflate(
                layoutInflater
            )
            cmp.detailExpansion.text = s
            bindCompanyDetails(cmp)
        }
    }

    /**
     * Same toggle as the other cards, except it hides or shows the description text view itself.
     */
    private fun bindCompanyDetails(cmp: ExhibitorDetailsHeadingsBinding) {
        cmp.llhead.setOnClickListener {
            if (cmp.detailExpansion.visibility == View.GONE) {
                TransitionManager.beginDelayedTransition(
                    cmp.exhibitorDetailsCardView,
                    AutoTransition()
                )
                cmp.detailExpansion.visibility = View.VISIBLE
                cmp.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.darkPrimary))
                cmp.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                cmp.detailExpansion.visibility = View.GONE
                cmp.tvHeading.setTextColor(ContextCompat.getColor(this, R.color.gray))
                cmp.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        // Appended after any cards already in layoutItems, which places the description first when
        // setData calls it before the other sections.
        binding.layoutItems.addView(cmp.root)
    }
}
