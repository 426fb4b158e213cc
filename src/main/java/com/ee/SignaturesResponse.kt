/*
 * Serializable response holding a list of signature strings.
 */
package com.ee

import kotlinx.serialization.Serializable

@Serializable
class SignaturesResponse(val signatures: List<String>)
