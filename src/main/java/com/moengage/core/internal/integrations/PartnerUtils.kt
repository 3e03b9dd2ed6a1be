/*
 * Starts an SDK instance for a partner integration and records a partner's anonymous id.
 * initializeForPartner registers application callbacks on the instance's controller, then syncs
 * config only when partner integration is enabled, and logs any failure instead of throwing it.
 * trackAnonymousId stores the id against the configured partner and also sets it as that partner's
 * user attribute.
 */
package com.moengage.core.internal.integrations

import android.app.Application
import android.content.Context
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.coreRepository
import com.moengage.core.internal.utils.hasPartnerIntegration
import com.moengage.core.model.IntegrationPartner

private const val TAG = "Core_PartnerUtils"

internal fun initializeForPartner(application: Application, sdkInstance: SdkInstance) {
    try {
        CoreInstanceProvider.getControllerForInstance(sdkInstance)
            .registerApplicationCallbacks(application)

        // Config is synced only for instances with partner integration, using the interval from
        // remote config.
        if (sdkInstance.hasPartnerIntegration()) {
            // sync config for integration
            CoreInstanceProvider.getControllerForInstance(sdkInstance).syncConfig(
                application.applicationContext,
                sdkInstance.remoteConfig.syncInterval
            )
        }
    } catch (t: Throwable) {
        Logger.print(1, t) { "$TAG initialize() : " }
    }
}

@Throws(UnsupportedOperationException::class)
internal fun trackAnonymousId(context: Context, sdkInstance: SdkInstance, anonymousId: String?) {
    val partner = sdkInstance.initConfig.integrationPartner

    // A missing partner or a null or blank id, such as "  ", makes this a no-op. The same check
    // keeps the !! calls below from throwing.
    if (partner != null && anonymousId.isNullOrBlank().not()) {
        sdkInstance.coreRepository(context).storePartnerIntegrationUniqueId(partner, anonymousId!!)
        // Being a when expression, this must cover every IntegrationPartner value, so each partner
        // maps to exactly one attribute name.
        val attributeName = when (partner) {
            IntegrationPartner.SEGMENT -> "USER_ATTRIBUTE_SEGMENT_ID"
            IntegrationPartner.M_PARTICLE -> "USER_ATTRIBUTE_MPARTICLE_ID"
        }
        MoEAnalyticsHelper.setUserAttribute(context, attributeName, anonymousId!!)
    }
}
