/*
 * Shows and edits a visitor's filter preferences for the event stored under "event_id" in shared
 * preferences. getData loads a Preferences model from the API, and setData turns each form field
 * into a labelled multi-select spinner or numeric input. It also adds an optional Products
 * spinner, and each input is recorded in viewlist by form position. save reads those inputs back
 * in the same order, checks required fields, builds a multipart form and hands it to postData.
 * postData uploads the form, marks flag_preference as 1 and closes the screen on success.
 */
package com.example.nm

import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.example.nm.databinding.ActivityAiFilterBinding
import com.example.nm.lib.MultiSpinner
import com.example.nm.models.Forms
import com.example.nm.models.Message
import com.example.nm.models.Preferences
import com.example.nm.models.SpinnerModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response

/**
 * viewlist and models must come from the same setData call, because save indexes viewlist by the
 * position of each form in models.form.
 */
class AIFilterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAiFilterBinding
    /**
     * Read in onCreate, save and postData, while getData opens the same "sharedPrefFile" store
     * through its own local.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Set only by setData, so save does nothing with the form until a successful load has stored
     * it.
     */
    private var models : Preferences? = null
    private var glo: Global = Global()
    // One entry per form field (null when the field has no input), the product spinner last
    private var viewlist: ArrayList<View?> = ArrayList()

    /**
     * A stored flag_preference of 0 shows tvFlag, and postData writes 1 after a successful save;
     * when the key is missing the default -1 leaves the flag hidden.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAiFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        prefs = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        if (prefs != null) {
            if (prefs!!.getInt("flag_preference",-1) == 0)
                binding.tvFlag.visibility = View.VISIBLE
        }
        binding.appBar.tvTitle.text = "Filter"
        binding.appBar.appBarBackButton.setOnClickListener { finish() }

        getData()

        binding.btApply.setOnClickListener { save() }

        binding.swipeToRefresh.setColorSchemeResources(R.color.appBarColor)
        binding.swipeToRefresh.setOnRefreshListener {
            getData()
        }
    }

    /**
     * Called on create and on every swipe-to-refresh; the refresh indicator is switched on here
     * and off in both callbacks.
     */
    private fun getData() {
        binding.swipeToRefresh.isRefreshing = true
        val prefs = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)

        val eventID = prefs.getInt("event_id", 0)

        // The stored token authorises the request, and the empty-string default stands in when no
        // token has been saved.
        val serv = ApiInterface.createAuth(prefs.getString("token", "")!!)
        serv.getPreferences(eventID)
            .enqueue(object : retrofit2.Callback<Preferences> {
                override fun onResponse(call: Call<Preferences>, response: Response<Preferences>) {
                    binding.swipeToRefresh.isRefreshing = false
                    try {
                        // The first true branch wins: a successful response with a body rebuilds
                        // the form, and a failed one with an error body is passed to
                        // glo.errorMessage with its code; anything else is ignored.
                        when (true) {
                            (response.isSuccessful) -> {
                                when (response.body() != null) {
                                    (true) -> {
                                        response.body()?.let { setData(it) }
                                    }
                                    else -> {}
                                }
                            }
                            (response.errorBody() != null) -> glo.errorMessage(
                                response.code(),
                                response.errorBody()!!.string(),this@AIFilterActivity
                            )
                            else -> {}

                        }
                    } catch (e: Exception) {
                        // Exceptions thrown while building views in setData or reading the error
                        // body land here as a short toast.
                        Toast.makeText(
                            applicationContext,
                            e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }
                // A network failure only stops the refresh indicator and shows no message.
                override fun onFailure(call: Call<Preferences>, t: Throwable) {
                    t.printStackTrace()
                    binding.swipeToRefresh.isRefreshing = false
                }

            })
    }

    private fun setData(models: Preferences) {
        // The container and viewlist are emptied first, so a refresh replaces the views instead of
        // appending, and viewlist index i again matches models.form[i].
        binding.llForFilter.removeAllViews()
        viewlist.clear()
        this.models = models

        models.form?.forEachIndexed { index, form ->
            val l = LinearLayout(this)
            l.gravity = Gravity.CENTER_VERTICAL
            l.orientation = LinearLayout.VERTICAL
            l.setPadding(20,20,20,20)
            val tv = AppCompatTextView(this)
            tv.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
            )
            tv.text = form.field_name
            tv.setPadding(20,20,20,20)
            tv.setTypeface(null,Typeface.BOLD)
            tv.setTextColor(ContextCompat.getColor(this, R.color.black))

            l.addView(tv)

            // Type 20 becomes a multi-select spinner and type 50 a number-only edit text; any
            // other type shows only its label, and a null is kept in viewlist to hold its slot.
            when (form.field_type) {
                20 -> {
                    val ll = LinearLayout(this)
                    ll.setBackgroundResource(R.drawable.all_borders)
                    val itemList = ArrayList<SpinnerModel>()
                    form.form_options?.let {
                        it.forEach { formOptions ->
                            itemList.add(
                                SpinnerModel(
                                    formOptions.form_option_id,
                                    formOptions.form_option_value
                                )
                            )
                        }
                    }

                    // createMultiSpinner appends the spinner to viewlist itself, which is why this
                    // branch adds nothing there.
                    val multiSpinnerSearch: LinearLayout = createMultiSpinner(ArrayList(itemList),form)
                    multiSpinnerSearch.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    )

                    ll.addView(multiSpinnerSearch)
                    l.addView(ll)
                }
                50 -> {
                    val editText = AppCompatEditText(this)
                    editText.setBackgroundResource(R.drawable.all_borders)
                    editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                    )
                    editText.setPadding(20,20,20,20)
                    // The edit text starts with the visitor's saved value when one exists,
                    // otherwise empty.
                    form.visitor_preference?.let { visitor_preference ->
                        visitor_preference.visitor_preference_value?.let { value ->
                            editText.setText(value)
                        }
                    }
                    viewlist.add(editText)
                    l.addView(editText)
                }
                else -> viewlist.add(null)
            }
            binding.llForFilter.addView(l)
        }

        // The Products section is built only for a non-empty product_category, and its spinner
        // becomes the last entry in viewlist.
        models.product_category?.let {
            if (it.isNotEmpty()) {
                val l = LinearLayout(this)
                l.gravity = Gravity.CENTER_VERTICAL
                l.orientation = LinearLayout.VERTICAL
                l.setPadding(20,20,20,20)
                val tv = AppCompatTextView(this)
                tv.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                )
                tv.text = "Products"
                tv.setPadding(20,20,20,20)
                tv.setTypeface(null,Typeface.BOLD)
                tv.setTextColor(ContextCompat.getColor(this, R.color.black))

                val itemList = ArrayList<SpinnerModel>()
                models.product_category!!.let { category ->
                    category.forEach { formOptions ->
                        itemList.add(
                            SpinnerModel(
                                formOptions.product_index_id,
                                formOptions.product_index_name
                            )
                        )
                    }
                }

                // Preselection marks every category that already carries a visitor_id; for
                // example, visitor_id values null, 4, 4 give positions [1, 2].
                val listToSelect = models.product_category!!.mapIndexedNotNull { index, formOptions ->
                    if (formOptions.visitor_id != null) {
                        index
                    } else {
                        null
                    }
                }

                // A null form makes createMultiSpinner take the listToSelect branch rather than
                // the form preference branch.
                val multiSpinnerSearch: LinearLayout = createMultiSpinner(ArrayList(itemList),
                    null, listToSelect)
                multiSpinnerSearch.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f
                )

                val ll = LinearLayout(this)
                ll.setBackgroundResource(R.drawable.all_borders)
                ll.addView(multiSpinnerSearch)

                l.addView(tv)
                l.addView(ll)

                binding.llForFilter.addView(l)
            }
        }

    }

    /**
     * Builds a MultiSpinner from the titles, registers it in viewlist, preselects positions from
     * either the form's saved options or selectedIds, and returns it wrapped in a bordered layout.
     */
    private fun createMultiSpinner(
        arr: ArrayList<SpinnerModel>,
        models: Forms?,
        selectedIds: List<Int>? = null
    ): LinearLayout {
        val multiSpinnerSearch: MultiSpinner
        val itemArray: Array<String?> = arrayOfNulls(arr.size)

        multiSpinnerSearch = MultiSpinner(this, null, "Select")
        multiSpinnerSearch.showHint = true

        for (i in itemArray.indices) itemArray[i] = null
        // Titles keep the order of arr, so spinner position i is arr[i]; save relies on this to
        // map selected positions back to form_options or product_category.
        arr.forEachIndexed { index, spinnerModel ->
            itemArray[index] = spinnerModel.title
        }
        // Adding before setItems keeps viewlist in the same order as the fields being built.
        viewlist.add(multiSpinnerSearch)
        multiSpinnerSearch.setItems(itemArray)

        when (models != null) {
            (true) -> {
                // Each preferred option id is turned into its position in form_options; with
                // option ids [7, 9, 12] and a preferred value of 9, position 1 is selected.
                models.visitor_preference?.let { visitor_preference ->
                    multiSpinnerSearch.setItemSelected(
                        (visitor_preference.prefer_options ?: ArrayList()).mapNotNull { options ->
                            models.form_options?.indexOfFirst {
                                it.form_option_id == options.visitor_prefer_option_value
                            }
                        }
                    )
                }
            }

            else -> {
                // A null or empty list leaves the spinner with nothing selected.
                if (selectedIds != null && selectedIds.isNotEmpty()) {
                    multiSpinnerSearch.setItemSelected(selectedIds)
                }
            }
        }

        // Callers wrap this result in another bordered layout, so the spinner sits inside two
        // bordered containers.
        val ll = LinearLayout(this)
        ll.setBackgroundResource(R.drawable.all_borders)
        ll.addView(multiSpinnerSearch)

        // The height is fixed at 120 pixels.
        multiSpinnerSearch.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120)

        return ll
    }

    /**
     * Every field is checked before returning, so each missing required field shows its own toast;
     * the request is sent only when none failed.
     */
    private fun save() {
        // Without stored prefs the event id falls back to 0, and that value is used for both the
        // form keys and the upload.
        val eventID = prefs?.getInt("event_id",0) ?: 0
        val prefix = "formarray[${eventID}]"
        var isError: Boolean = false
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)


        models?.let { models ->
            models.form?.forEachIndexed { index, form ->
                when(form.field_type) {
                    20 -> {

                        // The cast assumes viewlist still lines up with models.form as setData
                        // built it.
                        val myVal = viewlist[index] as MultiSpinner?
                        val selectedIds = myVal?.let {
                            // Selected positions become option ids; with ids [7, 9, 12] and
                            // positions [0, 2] the result is [7, 12].
                            it.getItemsSelected().map { position ->
                                    form.form_options!!.get(position).form_option_id
                            }.filterNotNull()

                        }

                        val areAnyItemsSelected =
                            if (!selectedIds.isNullOrEmpty()) true else false

                        // Each id is sent as its own part under one repeated key; for event 5 and
                        // exhibitor_form_id 3 that key is formarray[5][3][].
                        selectedIds?.forEach {
                            requestBody.addFormDataPart(
                                "$prefix[${form.exhibitor_form_id}][]",
                                it.toString()
                            )
                        }
                        // A field_required value of 10 makes at least one choice compulsory; parts
                        // already added stay in the builder, but the request is dropped at the
                        // error check.
                        if (form.field_required == 10 && areAnyItemsSelected == false) {
                            Toast.makeText(applicationContext, "Please Choose at least one ${form.field_name}", Toast.LENGTH_SHORT).show()
                            isError = true
                        }
                    }
                    50 -> {
                        // A non-required blank field is still sent, as an empty string under
                        // formarray[event][exhibitor_form_id].
                        val myVal = viewlist[index] as AppCompatEditText?
                        val text = myVal?.text?.toString() ?: ""
                        // Whitespace-only input counts as empty for the required check.
                        if (form.field_required == 10 && text.trim().isEmpty()) {
                            Toast.makeText(applicationContext, "Please Enter ${form.field_name}", Toast.LENGTH_SHORT).show()
                            isError = true
                        } else
                            requestBody.addFormDataPart("$prefix[${form.exhibitor_form_id}]", text)
                    }
                }
            }
        }

        models?.let { models ->
            // setData builds the product spinner only for a non-empty list, so only then is it last.
            models?.product_category?.takeIf { it.isNotEmpty() }?.let { productCategory ->
                val myVal = viewlist.last() as MultiSpinner?
                val prodCatselectedIds = myVal?.let {
                    // Positions map back through the same product_category list that built the
                    // spinner, so its order must not change between load and save.
                    it.getItemsSelected().map { position ->
                        productCategory.get(position).product_index_id
                    }.filterNotNull()
                }

                // Whenever product_category has entries, at least one product must be chosen.
                var isProdValid =
                    if (!prodCatselectedIds.isNullOrEmpty()) true else false

                if (myVal != null) {
                    Log.e(
                        "getItemsSelected",
                        "${myVal.getItemsSelected().toString()} $prodCatselectedIds"
                    )
                }

                // Product ids are sent as repeated pdtarray[] parts, separate from the formarray
                // keys.
                prodCatselectedIds?.forEach {
                    requestBody.addFormDataPart(
                        "pdtarray[]",
                        it.toString()
                    )
                }

                if (isProdValid == false) {
                    Toast.makeText(
                        applicationContext,
                        "Please Choose at least one Product Category",
                        Toast.LENGTH_SHORT
                    ).show()
                    isError = true
                }
            }
        }

        // Any failed check ends the save here without building or sending the request.
        if (isError) return

        val rb = requestBody.build()
        postData(eventID,rb)
    }

    /**
     * Shows the loader during the upload, then on success shows a toast, records flag_preference
     * as 1 and closes the activity.
     */
    private fun postData(
        eventID: Int,
        requestBody: MultipartBody
    ) {
        binding.loader.root.visibility = View.VISIBLE

        val serv = ApiInterface.createAuth(prefs?.getString("token", "")!!)
        serv.updatePreferences(eventID,requestBody)
            .enqueue(object : retrofit2.Callback<Message> {
                override fun onResponse(call: Call<Message>, response: Response<Message>) {
                    binding.loader.root.visibility = View.GONE
                    try {
                        when (true) {
                            (response.isSuccessful) -> {
                                when (response.body() != null) {
                                    (true) -> {
                                        response.body()?.let {
                                            Toast.makeText(
                                                applicationContext,
                                                it.message ?: "Updated Successfully",
                                                Toast.LENGTH_SHORT
                                            ).show()

                                            // commit writes the flag synchronously, so it is
                                            // already stored when finish runs.
                                            prefs?.edit()?.putInt("flag_preference", 1)?.commit()
                                        }
                                    }
                                    else -> {}
                                }
                                // A successful response closes the screen even when its body is
                                // empty and no toast was shown.
                                finish()
                            }

                            (response.errorBody() != null) -> glo.errorMessage(response.code(),response.errorBody()!!.string(),this@AIFilterActivity)
                            else -> {}
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            applicationContext,
                            e.localizedMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }

                // Unlike getData, a failed upload passes the throwable to glo.errorMessage after
                // hiding the loader.
                override fun onFailure(call: Call<Message>, t: Throwable) {
                    t.printStackTrace()
                    binding.loader.root.visibility = View.GONE
                    glo.errorMessage(t,this@AIFilterActivity)
                }

            })
    }
}
