/*
 * Serializable payload carrying an integer width and height under a fixed serial name.
 */
package com.ee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ee.UnityAdsBridge.registerHandlers.<anonymous>.Response")
class Response(val width: Int, val height: Int)
