package com.ee

import kotlinx.serialization.Serializable

/**
 * Safe area response.
 */
@Serializable
class SafeInsetResponse(
    val left: Int,
    val right: Int,
    val top: Int,
    val bottom: Int,
)
