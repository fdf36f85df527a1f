/*
 * Shows the profile of one visitor or delegate, picked by the "_type" extra (10 or 30) and the
 * "_id" extra, and offers notes, save-to-contacts, email, dial and photo actions for it. onCreate
 * first sets up the menu from Global.DELEGATES_ARRAY and the click listeners, then starts one
 * asynchronous Retrofit fetch for that type. The callback fills the screen through setVisitorData
 * or setDelegateData. Those setters also store the response in visitor or model, the shared state
 * that the contacts and email listeners read, so those actions only work once the fetch has
 * arrived. For a delegate, setDelegateData passes its programmes to addSessions, which builds one
 * collapsible section through bindSessions.
 */
package com.example.nm

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.example.nm.databinding.ActivityDelegateDetailsBinding
import com.example.nm.databinding.RowAssociatedSessionsBinding
import com.example.nm.models.Delegates
import com.example.nm.models.ProgramSchedule
import com.example.nm.models.Visitor
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelegateDetailsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before anything reads it; every view in this class is reached through
     * it.
     */
    private lateinit var binding: ActivityDelegateDetailsBinding
    /**
     * Holds the delegate from the last delegate fetch. It stays null for visitors and until that
     * response arrives, so the type-30 contact and email actions do nothing until then.
     */
    private var model: Delegates? = null
    /**
     * Holds the visitor from the last visitor fetch. It stays null for delegates and until that
     * response arrives, so the type-10 contact and email actions do nothing until then.
     */
    private var visitor: Visitor? = null
    /**
     * Used only by getVisitorData to report HTTP and transport errors.
     */
    private val glo = Global()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDelegateDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing type defaults to -1, which falls through to the "Unknown Type" toast at the
        // end of onCreate. A missing id becomes 0 and is still sent to the server for types 10 and
        // 30.
        val type = intent.getIntExtra("_type", -1)
        val id = intent.getIntExtra("_id", 0)
        binding.appBar.appBarBackButton.setOnClickListener { finish() }

        // Each permission string makes its matching menu item visible. Strings not handled here
        // are ignored, and a repeated string only sets the same visibility and listener again.
        // Items not named keep their layout visibility.
        for (menuPermission in Global.DELEGATES_ARRAY) {
            when (menuPermission) {
                "chat" -> {
                    // Chat and video are only made visible here; this class attaches no click
                    // listener to them.
                    binding.menus.llChat.visibility = VISIBLE
                }
                "notes" -> {
                    binding.menus.llNotes.visibility = VISIBLE
                    binding.menus.llNotes.setOnClickListener {
                        // 10 = visitor, 30 = delegate
                        val noteType =
                            if (type == 10) 10 else 30

                        // The id is passed through unchanged; only the type is mapped to one of
                        // the two note types.
                        startActivity(Intent(this, NotesActivity::class.java).apply {
                            putExtra("_id", id)
                            putExtra("_type", noteType)
                        })
                    }
                }
                "video" -> {
                    binding.menus.llVideoCall.visibility = VISIBLE
                }
                "b2b" -> {
                    binding.menus.llB2b.visibility = VISIBLE
                    binding.menus.llB2b.setOnClickListener {
                    }
                }
                "contacts" -> {
                    binding.menus.llContacts.visibility = VISIBLE
                    binding.menus.llContacts.setOnClickListener {

                        // Before the fetch completes, model and visitor are still null, so a tap
                        // does nothing. A type other than 10 or 30 also does nothing.
                        when (type) {
                            10 -> {
                                if (visitor != null) {
                                    val intent =
                                        Intent(
                                            ContactsContract.Intents.Insert.ACTION,
                                            ContactsContract.Contacts.CONTENT_URI
                                        )
                                    // Only an email or a phone number sets this flag. A name or
                                    // company alone still leads to the "No Data to add" toast. For
                                    // example, a visitor with a name and an address but a null
                                    // email and phone is never handed to the contacts app.
                                    var contact = false
                                    visitor!!.visitor_name?.let {
                                        intent.putExtra(ContactsContract.Intents.Insert.NAME, it)
                                    }

                                    // The company comes from the first address entry. The
                                    // isNullOrEmpty check keeps it[0] from running on an empty
                                    // list.
                                    if (!visitor!!.address.isNullOrEmpty()) {
                                        visitor!!.address?.let {
                                            intent.putExtra(
                                                ContactsContract.Intents.Insert.COMPANY,
                                                it[0].company_name
                                            )
                                        }
                                    }
                                    visitor!!.visitor_email?.let {
                                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, it)
                                        intent.putExtra(
                                            ContactsContract.Intents.Insert.EMAIL_TYPE,
                                            CommonDataKinds.Email.TYPE_WORK
                                        )
                                        contact = true
                                    }
                                    visitor!!.visitor_phone?.let {
                                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, it)
                                        intent.putExtra(
                                            ContactsContract.Intents.Insert.PHONE_TYPE,
                                            CommonDataKinds.Phone.TYPE_WORK
                                        )
                                        contact = true
                                    }

                                    if (contact) {
                                        startActivity(intent)
                                    } else {
                                        Toast.makeText(
                                            applicationContext,
                                            "No Data to add",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                            30 -> {
                                if (model != null) {
                                    val intent =
                                        Intent(
                                            ContactsContract.Intents.Insert.ACTION,
                                            ContactsContract.Contacts.CONTENT_URI
                                        )
                                    var contact = false
                                    // The contact is named after the delegate, joined as on the
                                    // profile; the company fills the company field.
                                    intent.putExtra(
                                        ContactsContract.Intents.Insert.NAME,
                                        arrayOf(model!!.delegate_first_name, model!!.delegate_middle_name, model!!.delegate_last_name)
                                            .filterNotNull().joinToString(" ")
                                    )
                                    // A null company leaves the field out of the insert form. As
                                    // with the visitor, only the email and phone below decide
                                    // whether the form opens.
                                    model!!.delegate_company?.let {
                                        intent.putExtra(
                                            ContactsContract.Intents.Insert.COMPANY,
                                            it
                                        )
                                    }
                                    model!!.delegate_email?.let {
                                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, it)
                                        intent.putExtra(
                                            ContactsContract.Intents.Insert.EMAIL_TYPE,
                                            CommonDataKinds.Email.TYPE_WORK
                                        )
                                        contact = true
                                    }
                                    model!!.delegate_phone?.let {
                                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, it)
                                        intent.putExtra(
                                            ContactsContract.Intents.Insert.PHONE_TYPE,
                                            CommonDataKinds.Phone.TYPE_WORK
                                        )
                                        contact = true
                                    }

                                    if (contact) {
                                        startActivity(intent)
                                    } else {
                                        Toast.makeText(
                                            applicationContext,
                                            "No Data to add",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The address comes from the fetched object for the current type, not from the text view.
        // A null, empty or whitespace-only address does nothing, and so does a tap before the
        // fetch completes.
        binding.tvEmail.setOnClickListener {
            var email: String? = null
            if (type == 10) {
                if (visitor?.visitor_email != null && visitor?.visitor_email?.trim() != "") email =
                    visitor!!.visitor_email
            }
            if (type == 30) {
                if (model?.delegate_email != null && model?.delegate_email?.trim() != "") email =
                    model?.delegate_email
            }
            if (email != null) {
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                // ACTION_SENDTO with a mailto: URI targets email apps. The subject is prefilled
                // with the literal text "Subject".
                emailIntent.data = Uri.parse("mailto:$email")
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject")

               startActivity(Intent.createChooser(emailIntent, "Send Email"))
            }
        }
        // Unlike email, the number is read from the text that tvPhoneNo currently shows, so it
        // dials whatever that view holds. Blank text is skipped.
        binding.tvPhoneNo.setOnClickListener {
            if (binding.tvPhoneNo.text.trim() != "") {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + binding.tvPhoneNo.text)
                startActivity(intent)
            }
        }

        // This uses the "photo" and "name" extras of the launching intent, not the fetched photo,
        // so the viewer opens only when the caller passed a photo. The same URL is sent as both
        // the full image and the thumbnail.
        binding.speakerImage.setOnClickListener(View.OnClickListener {
            var photo = intent.getStringExtra("photo")
            if (photo != null) {
                var name = intent.getStringExtra("name")
                val photoIntent = Intent(this, PhotoActivity::class.java)
                photoIntent.putExtra("photo", photo)
                photoIntent.putExtra("thumb", photo)
                photoIntent.putExtra("name", name)
                this.startActivity(photoIntent)
            }
        })
        Log.e("type", type.toString())
        // Only one fetch runs per onCreate. After the unknown-type toast, the screen stays
        // unfilled.
        when (type) {
            10 -> {
                getVisitorData(id)
            }
            30 -> {
                getDelegateData(id)
            }
            else -> {
                Toast.makeText(applicationContext, "Unknown Type", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Reads the event id (0 if never stored) and the auth token (an empty string if missing, so
     * the !! does not fail for an absent key), then enqueues the visitor request. Retrofit on
     * Android runs these callbacks on the main thread, which lets them update views directly.
     */
    private fun getVisitorData(id: Int) {
        val prefs = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val eventId = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
            .getInt("event_id", 0)
        val token =
            prefs.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)
        val call = apiInterface.getVisitorData(eventId, id)
        call.enqueue(object : Callback<Visitor> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<Visitor>, response: Response<Visitor>) {
                try {
                    // A body means success. With no body, an error body goes to the shared error
                    // handler and then closes the screen. With neither, the screen stays empty.
                    val model = response.body()
                    if (model != null) setVisitorData(model)
                    else {
                        if (response.errorBody() != null) {
                            glo.errorMessage(
                                response.code(),
                                response.errorBody()!!.string(),
                                this@DelegateDetailsActivity
                            )
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown while filling the views, for example by setVisitorData,
                    // is shown as a toast instead of escaping the callback.
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Visitor>, t: Throwable) {
                // Transport failures also go to the shared handler but, unlike HTTP errors, do not
                // close the activity.
                glo.errorMessage(t, this@DelegateDetailsActivity)

            }

        })
    }

    /**
     * Stores the visitor, then shows or hides each profile row depending on whether its field is
     * present. Storing the visitor first is what turns on the contacts and email actions for type
     * 10.
     */
    @SuppressLint("SetTextI18n")
    private fun setVisitorData(model: Visitor) {
        visitor = model

        binding.appBar.tvTitle.text = model.visitor_name
        binding.speakerDetailsName.text = model.visitor_name
        // Company and location both come from the first address entry. If the list is null or
        // empty, neither row's visibility is changed, so both keep their layout state.
        if (!model.address.isNullOrEmpty()) {
            val companyName = model.address?.get(0)?.company_name
            if (companyName != null) {
                binding.tvCompanyName.text = companyName
                binding.tvCompanyName.visibility = VISIBLE
            } else binding.tvCompanyName.visibility = GONE
        }
        // Glide loads the photo URL into the header image. With no URL, the placeholder person
        // icon is set instead.
        model.visitor_photo?.let {
            Glide.with(this)
                .load(it)
                .into(binding.speakerImage)
        } ?: binding.speakerImage.setImageResource(R.drawable.ic_baseline_person_24)

        // The phone and mail rows are hidden when their field is null. An empty string still shows
        // the row; the dial listener then skips it because the text is blank.
        model.visitor_phone?.let {
            binding.tvPhoneNo.text = it
            binding.phone.visibility = VISIBLE
        } ?: run {
            binding.phone.visibility = GONE
        }
        model.visitor_email?.let {
            binding.tvEmail.text = it
            binding.mail.visibility = VISIBLE
        } ?: run {
            binding.mail.visibility = GONE
        }
        if (!model.address.isNullOrEmpty()) {
            val country = model.address?.get(0)?.country
            if (country != null) {
                binding.tvLocation.text = country
                binding.location.visibility = VISIBLE
            } else binding.location.visibility = GONE
        }

    }

    /**
     * Builds one vertical block per schedule entry (bold title, date and time line, description)
     * and stacks all of them into llForTexts of a single inflated session row. bindSessions then
     * wires that row and attaches it. An empty list still produces a section, with no entries.
     */
    private fun addSessions(models: ArrayList<ProgramSchedule>) {
        val session = RowAssociatedSessionsBinding.inflate(layoutInflater)
        models.forEach {
            LinearLayout(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(10, 10, 10, 10)

                var textView = AppCompatTextView(this@DelegateDetailsActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                    setTypeface(typeface, Typeface.BOLD)
                    setTextColor(
                        ContextCompat.getColor(
                            this@DelegateDetailsActivity,
                            R.color.appBarColor
                        )
                    )
                    setPadding(10, 10, 10, 10)
                    text = it.program_schedule_title
                }
                addView(textView)
                textView = AppCompatTextView(this@DelegateDetailsActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.black))
                    setPadding(10, 0, 10, 10)
                    // The day and the time range are parsed separately: the day from
                    // program_schedule_date, the times from ISO-style timestamps read as GMT. The
                    // output formatters have no time zone set, so times show in the device's
                    // default zone. For example, a start ending "T09:30:00.000Z" and an end ending
                    // "T11:00:00.000Z" on a GMT device give "9:30 AM - 11:00 AM". The day is shown
                    // as "dd MMM yyyy" with an English month abbreviation.
                    val inFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    // A null date, start or end hits !! and throws. Because this runs inside the
                    // network callback, the catch in onResponse turns that into a toast.
                    val date = inFormat.parse(it.program_schedule_date!!)
                    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    parser.timeZone = TimeZone.getTimeZone("GMT")
                    val startTime = parser.parse(it.program_schedule_start!!)
                    val endTime = parser.parse(it.program_schedule_end!!)
                    val formatter = SimpleDateFormat("h:mm a",Locale.ENGLISH)
                    val startTimeConverted = formatter.format(startTime!!)
                    val formatter2 = SimpleDateFormat("h:mm a",Locale.ENGLISH)
                    val endTimeConverted = formatter2.format(endTime!!)
                    val formatter3 = SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH)
                    val dateConverted = formatter3.format(date!!)
                    text = "$dateConverted, $startTimeConverted - $endTimeConverted"
                }
                addView(textView)
                textView = AppCompatTextView(this@DelegateDetailsActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                    setTextColor(
                        ContextCompat.getColor(
                            this@DelegateDetailsActivity,
                            R.color.darkGray
                        )
                    )
                    setPadding(10, 10, 10, 10)
                    text = it.program_schedule_description
                }
                addView(textView)
                // Tapping an entry opens the session screen keyed by that entry's
                // program_schedule_parent_id.
                setOnClickListener { _ ->
                    startActivity(
                        Intent(
                            this@DelegateDetailsActivity,
                            SessionDetailsActivity::class.java
                        )
                            .apply {
                                putExtra(
                                    "_id", it.program_schedule_parent_id
                                )
                            }
                    )
                }

            }.also {
                // Each entry block goes into the shared llForTexts, so every entry collapses and
                // expands together under one heading.
                session.llForTexts.addView(it)
            }
        }
        bindSessions(session)
    }

    /**
     * Makes the heading row toggle the entry list, then appends the whole section to layoutItems.
     * Each tap reads the current visibility, so the toggle works whichever state the layout starts
     * in.
     */
    private fun bindSessions(session: RowAssociatedSessionsBinding) {
        session.llhead.setOnClickListener {
            if (session.llForTexts.visibility == GONE) {
                // Only expanding is animated: the transition on the card animates the list
                // appearing. Collapsing hides it at once.
                TransitionManager.beginDelayedTransition(
                    session.exhibitorDetailsCardView,
                    AutoTransition()
                )
                session.llForTexts.visibility = VISIBLE
                session.tvHeading.setTextColor(
                    ContextCompat.getColor(
                        this@DelegateDetailsActivity,
                        R.color.darkPrimary
                    )
                )
                // Open state shows a down arrow and a darkPrimary heading; closed state shows a
                // right arrow and a gray heading.
                session.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
            } else {
                session.llForTexts.visibility = GONE
                session.tvHeading.setTextColor(
                    ContextCompat.getColor(
                        this@DelegateDetailsActivity,
                        R.color.gray
                    )
                )
                session.expandmoreButton.setImageResource(R.drawable.ic_baseline_keyboard_arrow_right_24)
            }
        }
        // Each call appends a new section, so calling this twice adds two sections.
        binding.layoutItems.addView(session.root)
    }

    /**
     * Same setup as getVisitorData, but using the delegate endpoint. Only a successful response
     * with a body fills the screen. Error responses leave the screen as it is without a message,
     * and network failures are only printed.
     */
    private fun getDelegateData(id: Int) {
        val prefs = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val eventId = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
            .getInt("event_id", 0)
        val token =
            prefs.getString("token", "")!!
        val apiInterface = ApiInterface.createAuth(token)
        val call = apiInterface.getSpeakerData(eventId, id)
        call.enqueue(object : Callback<Delegates> {
            override fun onResponse(call: Call<Delegates>, response: Response<Delegates>) {
                try {
                    if (response.isSuccessful) {
                        val model = response.body()
                        if (model != null) setDelegateData(model)
                    }
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, e.localizedMessage, Toast.LENGTH_SHORT)
                        .show()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Delegates>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Stores the delegate, then shows each optional field only when it is present and hides its
     * row otherwise. The name joins the non-null name parts with single spaces: first "X", a null
     * middle and last "Y" give "X Y". Storing the model first is what turns on the contacts and
     * email actions for type 30.
     */
    @SuppressLint("SetTextI18n")
    private fun setDelegateData(m: Delegates) {
        model = m
        val name = arrayOf(m.delegate_first_name, m.delegate_middle_name, m.delegate_last_name)
            .filterNotNull().joinToString(" ")

        binding.appBar.tvTitle.text = name
        binding.speakerDetailsName.text = name
        m.delegate_designation?.let {
            binding.tvDesignation.text = it
            binding.tvDesignation.visibility = VISIBLE
        } ?: run {
            binding.tvDesignation.visibility = GONE
        }

        m.delegate_company?.let {
            binding.tvCompanyName.text = it
            binding.tvCompanyName.visibility = VISIBLE
        } ?: run {
            binding.tvCompanyName.visibility = GONE
        }
        m.delegate_photo?.let {
            Glide.with(this)
                .load(it)
                .into(binding.speakerImage)
        } ?: binding.speakerImage.setImageResource(R.drawable.ic_baseline_person_24)

        m.delegate_phone?.let {
            binding.tvPhoneNo.text = it
            binding.phone.visibility = VISIBLE
        } ?: run {
            binding.phone.visibility = GONE
        }
        m.delegate_email?.let {
            binding.tvEmail.text = it
            binding.mail.visibility = VISIBLE
        } ?: run {
            binding.mail.visibility = GONE
        }
        // The location row shows the country code exactly as stored, with no conversion to a
        // country name.
        m.delegate_country_code?.let {
            it.also { binding.tvLocation.text = it }
            binding.location.visibility = VISIBLE
        } ?: run {
            binding.location.visibility = GONE
        }

        // Sessions are added only when programmes is non-null. A non-null but empty list still
        // adds an empty section.
        m.programmes?.let { addSessions(it) }

    }

}
