package com.ee

import kotlinx.serialization.Serializable

/**
 * Request carrying a host name and a timeout.
 */
@Serializable
class ConnectionRequest(
    val host_name: String,
    val time_out: Float
)
