/*
 * Wires analytics for in-app messages in two ways. As a deferred handler, once an analytics
 * connector becomes available it registers a listener on it and passes on event names that were
 * queued on the proxy handle. As a success listener, it combines a task's string result with a
 * stored in-app message into a campaign analytics record and hands the record's bytes to the
 * logger. The three Object fields are cast differently on each path, so the constructor arguments
 * must match the path the instance is used on.
 */
package com.google.firebase.inappmessaging.internal;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.CampaignAnalytics;
import com.google.firebase.inappmessaging.DismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.RenderErrorReason;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.HashSet;

public final class MetricsLogCallback
implements Deferred.DeferredHandler,
OnSuccessListener {
    /**
     * Selects the onSuccess path: 1 logs a render error and any other value logs a dismissal;
     * handle never reads it.
     */
    public final int mode;
    /**
     * Cast per path: target is a proxy connector handle or a metrics logger client, message is a
     * string or an in-app message, and listener is a connector listener or a dismiss or error
     * enum.
     */
    public final Object target;
    public final Object message;
    public final Object listener;

    public MetricsLogCallback(Object target, int mode, Object message, Object listener) {
        this.mode = mode;
        this.target = target;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void handle(Provider provider) {
        ProxyAnalyticsConnector.ProxyAnalyticsConnectorHandle proxyAnalyticsConnectorHandle = (ProxyAnalyticsConnector.ProxyAnalyticsConnectorHandle)this.target;
        String string = (String)this.message;
        AnalyticsConnector.AnalyticsConnectorListener analyticsConnectorListener = (AnalyticsConnector.AnalyticsConnectorListener)this.listener;
        // If b already holds the shared value c, nothing is registered and the queued names are
        // not flushed.
        if (proxyAnalyticsConnectorHandle.b == ProxyAnalyticsConnector.ProxyAnalyticsConnectorHandle.c) return;
        AnalyticsConnector.AnalyticsConnectorHandle analyticsConnectorHandle = ((AnalyticsConnector)provider.get()).registerAnalyticsConnectorListener(string, analyticsConnectorListener);
        // b is set before the lock is taken, and the pending set a is then drained into this newly
        // registered handle.
        proxyAnalyticsConnectorHandle.b = analyticsConnectorHandle;
        synchronized (proxyAnalyticsConnectorHandle) {
            // With no queued names there is nothing to pass on, so the set is left as it is.
            if (proxyAnalyticsConnectorHandle.a.isEmpty()) return;
            analyticsConnectorHandle.registerEventNames(proxyAnalyticsConnectorHandle.a);
            // Swapping in a new set means each queued name is handed over once; names queued later
            // start in the fresh set.
            proxyAnalyticsConnectorHandle.a = new HashSet<String>();
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Case 1 has no body and breaks out of the switch into the error-reason code after it;
        // every other mode runs default and returns.
        switch (this.mode) {
            default: {
                MetricsLoggerClient metricsLoggerClient = (MetricsLoggerClient)this.target;
                InAppMessage inAppMessage = (InAppMessage)this.message;
                FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType inAppMessagingDismissType = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType)this.listener;
                String string = (String)object;
                com.google.gson.internal.d logger = metricsLoggerClient.a;
                DismissType dismissType = (DismissType)MetricsLoggerClient.i.get(inAppMessagingDismissType);
                // Both paths build the same base record from the message and the task's string
                // result and differ only in the field set next.
                CampaignAnalytics.Builder builder = metricsLoggerClient.a(inAppMessage, string);
                builder.j(dismissType);
                // The built record is serialized to protobuf bytes before it is passed to
                // logger.d.
                logger.d(builder.build().toByteArray());
                return;
            }
            case 1: 
        }
        MetricsLoggerClient metricsLoggerClient = (MetricsLoggerClient)this.target;
        InAppMessage inAppMessage = (InAppMessage)this.message;
        FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason inAppMessagingErrorReason = (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason)this.listener;
        String string = (String)object;
        com.google.gson.internal.d logger = metricsLoggerClient.a;
        // Same steps as the dismiss path, except the static map h gives a RenderErrorReason, which
        // is set with o.
        RenderErrorReason renderErrorReason = (RenderErrorReason)MetricsLoggerClient.h.get(inAppMessagingErrorReason);
        CampaignAnalytics.Builder builder = metricsLoggerClient.a(inAppMessage, string);
        builder.o(renderErrorReason);
        logger.d(builder.build().toByteArray());
    }
}
