package com.ee

import kotlinx.serialization.Serializable

/**
 * Send mail request.
 */
@Serializable
class SendMailRequest(
    val recipient: String,
    val subject: String,
    val body: String,
)
