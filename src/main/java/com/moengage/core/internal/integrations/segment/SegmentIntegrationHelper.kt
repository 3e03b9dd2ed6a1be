/*
 * Routes calls from the Segment integration to the matching SDK instance. Each public method logs
 * its inputs and passes its work to execute. execute looks up the instance by workspace id, or
 * takes the instance registered for Segment when the id is null, and then runs the action. If no
 * instance is found, the call is dropped with a log line. If the action throws, the error goes to
 * that instance's logger. Event and attribute tracking go through SegmentTrackingHandler, and
 * identity and logout calls go to the analytics and core helpers.
 */
package com.moengage.core.internal.integrations.segment

import android.app.Application
import android.content.Context
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.integrations.MoEIntegrationHelper
import com.moengage.core.internal.integrations.initializeForPartner
import com.moengage.core.internal.integrations.trackAnonymousId as trackPartnerAnonymousId
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.IntegrationPartner
import org.json.JSONObject

internal class SegmentIntegrationHelper(private val context: Context) {

    private val tag = "Core_SegmentIntegrationHelper"

    /**
     * One handler is shared by calls for every workspace.
     */
    private val trackingHandler = SegmentTrackingHandler()

    fun initialize(application: Application, workspaceId: String?, integrationMeta: IntegrationMeta) {
        Logger.print { "$tag initialize() : Workspace Id: $integrationMeta" }
        execute(workspaceId) {
            // initializeForPartner catches its own errors, so the integration metadata below is
            // still added if callback registration or the config sync fails.
            initializeForPartner(application, it)
            MoEIntegrationHelper.addIntegrationMeta(integrationMeta, it.instanceMeta.instanceId)
        }
    }

    fun setAlias(alias: String, workspaceId: String?) {
        Logger.print { "$tag setAlias() : Alias : $alias, WorkspaceId: $workspaceId" }
        execute(workspaceId) {
            MoEAnalyticsHelper.setAlias(context, alias, it.instanceMeta.instanceId)
        }
    }

    fun setUniqueId(uniqueId: Any, workspaceId: String?) {
        Logger.print { "$tag setUniqueId() : UniqueId: $uniqueId, workspaceId: $workspaceId" }
        execute(workspaceId) {
            MoEAnalyticsHelper.setUniqueId(context, uniqueId, it.instanceMeta.instanceId)
        }
    }

    fun logout(workspaceId: String?) {
        Logger.print { "$tag logout() : WorkspaceId: $workspaceId" }
        execute(workspaceId) {
            MoECoreHelper.logoutUser(context, it.instanceMeta.instanceId)
        }
    }

    fun identifyUser(identity: String, workspaceId: String?) {
        Logger.print { "$tag identifyUser() : Identity: $identity, workspaceId: $workspaceId" }
        execute(workspaceId) {
            MoEAnalyticsHelper.identifyUser(context, identity, it.instanceMeta.instanceId)
        }
    }

    fun trackAnonymousId(anonymousId: String, workspaceId: String?) {
        Logger.print { "$tag trackAnonymousId() : AnonymousId: $anonymousId, workspaceId: $workspaceId" }
        execute(workspaceId) {
            // This is the PartnerUtils trackAnonymousId under an alias. It stores nothing unless
            // this instance's init config names an integration partner.
            trackPartnerAnonymousId(context, it, anonymousId)
        }
    }

    fun trackUserAttributes(userAttributes: Map<String, Any>, workspaceId: String?) {
        Logger.print { "$tag trackUserAttributes() : user attributes $userAttributes, workspaceId: $workspaceId" }
        execute(workspaceId) {
            trackingHandler.trackUserAttribute(context, it, userAttributes)
        }
    }

    fun trackUserAttribute(name: String, value: Any, workspaceId: String?) {
        Logger.print { "$tag trackUserAttribute() : Name: $name, value: $value, workspaceId: $workspaceId" }
        execute(workspaceId) {
            // A single pair is wrapped in a map so both attribute methods go through the same
            // handler call.
            trackingHandler.trackUserAttribute(context, it, mapOf(name to value))
        }
    }

    fun trackEvent(eventName: String, properties: JSONObject, workspaceId: String?) {
        Logger.print { "$tag trackEvent() : EventName: $eventName, properties: $properties, workspaceId: $workspaceId" }
        execute(workspaceId) {
            trackingHandler.trackEvent(context, eventName, properties, it)
        }
    }

    /**
     * Being inline, the action runs in place on the caller's thread, with no queue between the
     * lookup and the work.
     */
    internal inline fun execute(workspaceId: String?, action: (instance: SdkInstance) -> Unit) {
        val instance = getSdkInstance(workspaceId)
        if (instance != null) {
            // Any Throwable from the action is caught here, so a failing call never reaches the
            // integration that made it.
            try {
                action(instance)
            } catch (t: Throwable) {
                instance.logger.log(1, t) { "$tag execute() : " }
            }
        } else {
            // No instance logger exists on this path, so the static Logger is used.
            Logger.print {
                "$tag execute() : Cannot perform operation before initialization. InstanceId: $workspaceId"
            }
        }
    }

    private fun getSdkInstance(workspaceId: String?): SdkInstance? {
        // A given id selects that workspace's instance. A null id, for example, falls back to the
        // instance registered for IntegrationPartner.SEGMENT.
        return if (workspaceId != null) {
            SdkInstanceManager.getSdkInstance(workspaceId)
        } else {
            SdkInstanceManager.getInstanceForIntegrationPartner(IntegrationPartner.SEGMENT)
        }
    }
}
