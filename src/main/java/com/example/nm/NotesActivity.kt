/*
 * Shows and edits one note, identified by an id and a type from the launching intent plus an event
 * id kept in shared preferences. On creation it fetches the note and fills the text field from the
 * response's "title" field, and it fetches again on pull-to-refresh. Saving sends the edited text
 * with the same event id, type and id, shows the server's message and closes the screen. Both
 * requests run asynchronously through Retrofit callbacks, and each callback turns its own progress
 * indicator back off.
 */
package com.example.nm

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.nm.databinding.ActivityNotesBinding

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appBar.tvTitle.text = "Notes"
        binding.appBar.appBarBackButton.setOnClickListener {
            finish()
        }
        // Missing extras default to 0, and that value is sent to the server unchanged.
        val id = intent.getIntExtra("_id", 0)
        val type = intent.getIntExtra("_type", 0)
        getNote(id, type)
        // Arguments go in the order text, type, id to match saveNote's signature, which differs
        // from getNote's id-first order.
        binding.btSave.setOnClickListener {
            saveNote(binding.etNotes.text.toString(), type, id)
        }
        binding.swipeToRefresh.setOnRefreshListener {
            getNote(id, type)
        }
    }

    private fun getNote(id: Int, type: Int) {
        val sharedPreferences = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        // The spinner is switched on here for the first load too, not only for a swipe, so both
        // callbacks must reset it.
        binding.swipeToRefresh.isRefreshing = true
        val api = ApiInterface.createAuth(sharedPreferences.getString("token", "")!!)
        api.getNotes(eventId, id, type).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    binding.swipeToRefresh.isRefreshing = false
                    // An absent or null "title" leaves the text field as it is, so a refresh never
                    // clears text the user has typed.
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = JSONObject(response.body()!!.string())
                        if (!responseBody.isNull("title")) {
                            val title = responseBody.getString("title")
                            binding.etNotes.setText(title)
                        }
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

            // A network failure only stops the spinner and shows no message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                binding.swipeToRefresh.isRefreshing = false
            }
        })
    }

    private fun saveNote(text: String, type: Int, id: Int) {
        val sharedPreferences = getSharedPreferences("sharedPrefFile", MODE_PRIVATE)
        val eventId = sharedPreferences.getInt("event_id", 0)
        Log.e("vvvv", "$eventId,$type, $id")
        // The loader stays visible until one of the callbacks below hides it.
        binding.loader.root.visibility = View.VISIBLE
        val api = ApiInterface.createAuth(sharedPreferences.getString("token", "")!!)
        api.saveNotes(eventId, text, type, id).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    binding.loader.root.visibility = View.GONE
                    // Only the presence of a body is checked, because Retrofit supplies a body
                    // only for successful responses; any other status falls through to the
                    // errorBody branch.
                    if (response.body() != null) {
                        val responseBody = JSONObject(response.body()!!.string())
                        Log.e("saveNote", responseBody.toString())
                        // If "message" is missing, getString throws and control goes to the catch
                        // block, so the activity stays open.
                        val message = responseBody.getString("message")
                        Toast.makeText(
                            applicationContext,
                            message,
                            Toast.LENGTH_SHORT
                        ).show()
                        // The screen closes only after the reply has been parsed and its message
                        // shown.
                        finish()
                    } else if (response.errorBody() != null) {
                        Global().errorMessage(
                            response.code(),
                            response.errorBody()!!.string(),
                            applicationContext
                        )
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

            // As with the fetch, a network failure just hides the loader and leaves the user on
            // the screen.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                binding.loader.root.visibility = View.GONE
            }
        })
    }
}
