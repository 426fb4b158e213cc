/*
 * Serializable request carrying a single algorithm name as a string.
 */
package com.ee

import kotlinx.serialization.Serializable

@Serializable
class AlgorithmRequest(val algorithm: String)
