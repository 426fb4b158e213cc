/*
 * Holds one shared, mutable Activity reference that callers set and read.
 */
package com.ee

import android.app.Activity

class PluginManager {
    var activity: Activity? = null

    companion object {
        private val instance = PluginManager()

        fun getInstance() = instance
    }
}
