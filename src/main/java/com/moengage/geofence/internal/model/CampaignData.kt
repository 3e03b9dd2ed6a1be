/*
 * Holds a list of geofence campaigns and prints them in toString.
 */
package com.moengage.geofence.internal.model

internal class CampaignData(
    val campaigns: List<GeoCampaign>
) {
    override fun toString(): String {
        return "CampaignData(campaigns=$campaigns)"
    }
}
