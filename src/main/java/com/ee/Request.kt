/*
 * Serializable payload pairing a game ID with a test-mode flag, under a fixed serial name.
 */
package com.ee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ee.UnityAdsBridge.registerHandlers.<anonymous>.Request")
class Request(val gameId : String , val testModeEnabled: Boolean)
