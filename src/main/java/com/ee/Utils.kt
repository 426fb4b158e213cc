/*
 * Converts a Boolean to the text "true" or "false".
 */
package com.ee

object Utils {
    fun toString(value: Boolean) = value.toString()
}
