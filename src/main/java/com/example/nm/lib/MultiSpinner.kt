/*
 * A spinner that opens a multi-choice dialog instead of a dropdown, and shows the chosen entries
 * as one comma-joined line. entries and selected are parallel arrays. setItems resets every flag
 * to false, and setItemSelected rebuilds the flags from a list of indices, so setItems must come
 * first. Each toggle in the dialog writes to selected, OK passes the array to the listener, and
 * every dismissal redraws the text through setData.
 */
package com.example.nm.lib

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import com.example.nm.R

class MultiSpinner(context: Context, attrs: AttributeSet?, private var title: String?,private var disable : Boolean = false) :
    AppCompatSpinner(context, attrs) {
    private var entries: Array<String?> = arrayOf()
    private var selected: BooleanArray = BooleanArray(0)
    private val mOnMultiChoiceClickListener =
        DialogInterface.OnMultiChoiceClickListener { dialog, which, isChecked ->
            // when disabled, revert the user's toggle so the selection stays unchanged
            if(disable){
                (dialog as AlertDialog).listView.setItemChecked(which,!isChecked)
                // The flag is set to the reverted value as well, so selected keeps matching what
                // the dialog shows.
                selected[which] = !isChecked
           }else {
                selected[which] = isChecked
        }
        }
    private val mOnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            setData()
            listener?.onItemsSelected(selected)
            dialog.dismiss()
        }

    private var listener: MultiSpinnerListener? = null

    var showHint = false

    fun interface MultiSpinnerListener {
        fun onItemsSelected(selected: BooleanArray)
    }
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiSpinner)
        try {

        } finally {
            a.recycle()
        }

    }

    private fun setData() {
        val spinnerBuffer = StringBuffer()
        // For example, entries [A,B,C] with selected [true,false,true] yields "A,C".
        val z = entries.filterIndexed { index, _ ->
            selected[index]
        }
        // If nothing is chosen and showHint is off, the spinner shows an empty string.
        if(z.isEmpty() && showHint){
            spinnerBuffer.append(title)
        }else{
            spinnerBuffer.append(z.joinToString(","))
        }
        // The adapter holds only this one string, so the spinner always displays a single line.
        val strings = arrayOf(spinnerBuffer.toString())
        val adapter = ArrayAdapter(
            this.context,
            android.R.layout.simple_spinner_item, strings
        )
        this@MultiSpinner.adapter = adapter
    }

    override fun performClick(): Boolean {
        val builder = AlertDialog.Builder(this.context).setTitle(title)
            .setMultiChoiceItems(entries, selected, mOnMultiChoiceClickListener)
            .setPositiveButton(android.R.string.ok, mOnClickListener)
            .setOnDismissListener {
                // Closing with back or an outside tap also redraws the text, but only OK notifies
                // the listener.
                this@MultiSpinner.setData()
            }
        builder.show()
        return true
    }

    fun setMultiSpinnerListener(multiSpinnerListener: MultiSpinnerListener?) {
        listener = multiSpinnerListener
    }

    fun setItems(items: Array<String?>){
        entries = items
        selected = BooleanArray(items.size)
        if(showHint) {
            setData()
        }
    }

    fun setItemSelected(items : List<Int>, all: Boolean = false){
        selected = BooleanArray(entries.size)
        if(all) selected.fill(true,0,entries.size)
        items.forEach {
            // Indices out of range are ignored. With three entries, items [1,5] selects only index
            // 1.
            if(selected.size>it && it>-1){
                selected[it] = true
            }
        }
        setData()
    }

    fun getItemsSelected() : List<Int>{
        // Returns the chosen indices in ascending order.
        return selected.withIndex().filter { it.value }.map { it.index }
    }
}
