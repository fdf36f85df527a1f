/*
 * Holds one brochure's id, title and file value, each nullable; Serializable.
 */
package com.example.nm.models

import java.io.Serializable

data class Brochures(var brochure_id:Int?,var brochure_title:String?,var brochure_file:String?):Serializable
