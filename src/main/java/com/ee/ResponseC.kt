/*
 * Serializable payload carrying an ad ID and whether that ad was rewarded.
 */
package com.ee

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ee.UnityAdsBridge.onUnityAdsFinish.<anonymous>.ResponseC")
class ResponseC(val ad_id:String, val rewarded:Boolean)
