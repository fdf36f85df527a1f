/*
 * Stores key/value details for each event in one SQLite table, event_details, where rows are
 * matched by event_id and event_key together. addData works as an upsert: it counts the rows that
 * match both keys, then either updates them or inserts a new row, and it closes the database
 * afterwards. getData returns an open cursor over the value stored under the key event_details for
 * one event, and the caller must close that cursor.
 */
package com.example.nm.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBHelper(context: Context, factory: SQLiteDatabase.CursorFactory?) :
    SQLiteOpenHelper(context, DATABASE_NAME, factory, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase) {
        val CREATE_EVENT_DETAIL_TABLE =
            "CREATE TABLE event_details (`id` INTEGER PRIMARY KEY, `event_id` INTEGER, `event_key` TEXT, `value` TEXT)"
        db.execSQL(CREATE_EVENT_DETAIL_TABLE)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // An upgrade does not migrate data, so every stored row is lost and the table is rebuilt
        // empty.
        db.execSQL("DROP TABLE IF EXISTS event_details")
        onCreate(db)
    }

    fun addData(event_id: Int, event_key: String, value: String) { //save all event details
        val values = ContentValues()
        values.put("event_id", event_id)
        values.put("event_key", event_key)
        values.put("value", value)
        val db = writableDatabase
        val cursor = db.rawQuery(
            "SELECT * FROM event_details WHERE event_id=? AND event_key=?",
            arrayOf(event_id.toString(), event_key)
        )
        // A count above zero selects update. If duplicate rows exist for the same pair, every one
        // of them gets the new value.
        val count = cursor.count
        cursor.close()
        if (count > 0) {
            db.update(
                "event_details",
                values,
                "event_id=? AND event_key=?",
                arrayOf(event_id.toString(), event_key)
            )
        } else {
            db.insert("event_details", null, values)
        }
        db.close()
    }

    fun getData(id: Int): Cursor {
        val db = writableDatabase
        return db.rawQuery(
            "SELECT value FROM event_details WHERE event_key='event_details' AND event_id=$id",
            null
        )
    }

    companion object {
        private const val DATABASE_VERSION = 1
        private const val DATABASE_NAME = "NM_DB"
    }
}
