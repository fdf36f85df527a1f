/*
 * Holds shared constants: an intent extra key and a maximum image size.
 */
package com.example.nm

class CNTS {
    companion object{

        const val INTENT_ACTION_TYPE = "_action_type"
        const val ImageMaxSize = 1200f

    }
}
