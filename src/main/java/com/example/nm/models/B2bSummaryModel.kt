/*
 * Pairs a non-null B2bSummary list with nullable current_page and last_page numbers.
 */
package com.example.nm.models

import java.util.ArrayList

data class B2bSummaryModel(var current_page: Int?, var data: ArrayList<B2bSummary>, var last_page: Int?)
