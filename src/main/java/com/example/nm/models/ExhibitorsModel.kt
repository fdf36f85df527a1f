/*
 * Wraps one page of Exhibitor entries with page numbers and a total count.
 */
package com.example.nm.models

data class ExhibitorsModel(
        var current_page:Int?,
        var data: ArrayList<Exhibitor>,
        var last_page:Int?,
        var total:Int?
)
