/*
 * Puts a local store and a remote API behind one object that implements both interfaces, passing
 * most calls straight through to the matching repository. On top of that it builds the two
 * geofence network requests: a fetch that sends the last known location and returns campaign data,
 * and a hit report for one fence transition. Both first check that the SDK, app, geofence module,
 * sync flag and storage/API calls are enabled, reading from remote config and local storage. A
 * successful fetch records the sync time locally, and stored fence identifiers can be read back as
 * a list of geo ids.
 */
package com.moengage.geofence.internal.repository

import com.moengage.core.MoEAppStateHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.model.GeoLocation
import com.moengage.geofence.internal.model.CampaignData
import com.moengage.geofence.internal.model.GeoCampaign
import com.moengage.geofence.internal.model.GeofenceFetchPayload
import com.moengage.geofence.internal.model.GeofenceFetchRequest
import com.moengage.geofence.internal.model.GeofenceHitPayload
import com.moengage.geofence.internal.model.GeofenceHitRequest
import com.moengage.geofence.internal.model.GeofenceIdentifiers
import com.moengage.geofence.internal.repository.local.LocalRepository
import com.moengage.geofence.internal.repository.remote.RemoteRepository

internal class GeofenceRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository, RemoteRepository {

    private val tag = "Geofence_5.0.3_GeofenceRepository"

    // Network calls are allowed only when the SDK, the account and the geofence module are all enabled.
    private fun isModuleEnabled(): Boolean {
        // The geofence sync flag and the storage/API call flag must also be true; the && chain
        // stops at the first false, so the later local reads are skipped.
        return isSdkEnabled() && sdkInstance.remoteConfig.isAppEnabled &&
            sdkInstance.remoteConfig.moduleStatus.isGeofenceEnabled && canSync() &&
            isStorageAndAPICallEnabled()
    }

    override fun baseRequest(): BaseRequest {
        return localRepository.baseRequest()
    }

    /**
     * Returns the locally stored geofence sync flag, which isModuleEnabled requires to be true.
     */
    fun canSync(): Boolean {
        return isGeofenceSyncEnabled()
    }

    override fun clearData() {
        localRepository.clearData()
    }

    override fun clearStoredFenceIdentifiers() {
        localRepository.clearStoredFenceIdentifiers()
    }

    override fun fetchGeofence(request: GeofenceFetchRequest): NetworkResult {
        return remoteRepository.fetchGeofence(request)
    }

    override fun geofenceHit(request: GeofenceHitRequest): NetworkResult {
        return remoteRepository.geofenceHit(request)
    }

    override fun getFenceIdentifiers(): List<GeofenceIdentifiers> {
        return localRepository.getFenceIdentifiers()
    }

    override fun getLastSyncTime(): Long {
        return localRepository.getLastSyncTime()
    }

    override fun getPushId(): String {
        return localRepository.getPushId()
    }

    override fun getQueryParams(): JsonObjectBuilder {
        return localRepository.getQueryParams()
    }

    fun getStoredGeoIds(): List<String> {
        val storedFenceIdentifiers = getFenceIdentifiers()

        if (storedFenceIdentifiers.isEmpty()) {
            return emptyList()
        }

        // The stored order is kept and duplicate geo ids are not removed.
        return storedFenceIdentifiers.map { it.geoId }
    }

    override fun isGeofenceSyncEnabled(): Boolean {
        return localRepository.isGeofenceSyncEnabled()
    }

    override fun isSdkEnabled(): Boolean {
        return localRepository.isSdkEnabled()
    }

    override fun isStorageAndAPICallEnabled(): Boolean {
        return localRepository.isStorageAndAPICallEnabled()
    }

    override fun storeFenceIdentifiers(identifiers: List<GeofenceIdentifiers>) {
        localRepository.storeFenceIdentifiers(identifiers)
    }

    /**
     * Keeps only the geo id and campaign id of each campaign, one identifier per campaign in the
     * same order, and hands the whole list to storeFenceIdentifiers in one call.
     */
    fun storeFencesInfo(campaigns: List<GeoCampaign>) {
        val identifiers = campaigns.map {
            GeofenceIdentifiers(geoId = it.geoId, campaignId = it.campaignId)
        }
        storeFenceIdentifiers(identifiers)
    }

    override fun storeIsGeofenceSyncEnabled(isGeofenceSyncEnabled: Boolean) {
        localRepository.storeIsGeofenceSyncEnabled(isGeofenceSyncEnabled)
    }

    override fun storeLastSyncTime(lastSyncTime: Long) {
        localRepository.storeLastSyncTime(lastSyncTime)
    }

    /**
     * Unlike geofenceHit, failures here reach the caller: NetworkRequestDisabledException when a
     * check in isModuleEnabled fails, NetworkRequestFailedException when the API call returns a
     * failure.
     */
    fun fetchGeofence(lastKnownLocation: GeoLocation): CampaignData {
        if (!isModuleEnabled()) {
            throw NetworkRequestDisabledException("Account/SDK disabled")
        }

        // Coordinates are sent as decimal strings, so a latitude of 12.5 becomes "12.5", together
        // with the current foreground state from GlobalState.
        val request = GeofenceFetchRequest(
            request = baseRequest(),
            payload = GeofenceFetchPayload(
                queryParams = getQueryParams()
                    .putString("lat", lastKnownLocation.latitude.toString())
                    .putString("lng", lastKnownLocation.longitude.toString())
                    .putBoolean(IS_FOREGROUND, GlobalState.isForeground())
                    .build()
            )
        )

        // Resolves to the overload taking a GeofenceFetchRequest, which goes to the remote
        // repository.
        return when (val result = fetchGeofence(request)) {
            is ResultSuccess -> {
                // The sync time is saved before the cast, so it is recorded even if the result
                // data is not CampaignData and the cast throws.
                storeLastSyncTime(currentMillis())
                result.data as CampaignData
            }
            is ResultFailure -> {
                throw NetworkRequestFailedException("API Sync failed")
            }
        }
    }

    /**
     * Reports one fence transition; the caller gets no result, because every throwable, including
     * the disabled-module exception, is caught and logged.
     */
    fun geofenceHit(geoId: String, transitionType: String, isForeground: Boolean) {
        try {
            if (!isModuleEnabled()) {
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }

            // The connection closes after the request when the app is in the background, and the
            // foreground flag comes from the caller rather than from global state as it does in
            // the fetch.
            val request = GeofenceHitRequest(
                request = baseRequest(),
                payload = GeofenceHitPayload(
                    queryParams = getQueryParams()
                        .putString(GEO_ID, geoId)
                        .putString(PUSH_ID, getPushId())
                        .putString("transitionType", transitionType)
                        .putBoolean(IS_FOREGROUND, isForeground)
                        .build()
                ),
                shouldCloseConnectionAfterRequest = MoEAppStateHelper.isAppBackground()
            )

            // The returned NetworkResult is not inspected, so a ResultFailure is neither thrown
            // nor logged.
            geofenceHit(request)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t, message = { "$tag geofenceHit() : " })
        }
    }
}
