package com.moengage.inbox.ui

import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.internal.InboxUiInstanceProvider
import com.moengage.inbox.ui.listener.OnMessageClickListener

/**
 * Sets custom components for the Inbox screen: the [InboxAdapter] and the
 * [OnMessageClickListener] used for an SDK instance.
 *
 * **/
class MoEInboxUiHelper private constructor() {

    /**
     * Registers the [inboxAdapter] for the default instance. Takes no action if there is no
     * default instance.
     *
     * **/
    fun setInboxAdapter(inboxAdapter: InboxAdapter?) {
        val defaultInstance = SdkInstanceManager.getDefaultInstance() ?: return
        setInboxAdapter(inboxAdapter, defaultInstance)
    }

    /**
     * Registers the [listener] for the default instance. Takes no action if there is no
     * default instance.
     *
     * **/
    fun setOnMessageClickListener(listener: OnMessageClickListener?) {
        val defaultInstance = SdkInstanceManager.getDefaultInstance() ?: return
        setOnMessageClickListener(listener, defaultInstance)
    }

    /**
     * Registers [inboxAdapter] for the specified [appId] MoEngage account. If an account for the
     * provided [appId] is not present then this method will take no action.
     *
     * **/
    fun setInboxAdapter(inboxAdapter: InboxAdapter?, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        setInboxAdapter(inboxAdapter, sdkInstance)
    }

    /**
     * Registers [listener] for the specified [appId] MoEngage account. If an account for the
     * provided [appId] is not present then this method will take no action.
     *
     * **/
    fun setOnMessageClickListener(appId: String, listener: OnMessageClickListener?) {
        // Here appId comes first, unlike setInboxAdapter(inboxAdapter, appId).
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        setOnMessageClickListener(listener, sdkInstance)
    }

    /**
     * The adapter is stored in the cache looked up for this instance, so registering for one app
     * id leaves other instances untouched. A null value is passed on unchanged.
     */
    private fun setInboxAdapter(inboxAdapter: InboxAdapter?, sdkInstance: SdkInstance) {
        InboxUiInstanceProvider.getCacheForInstance(sdkInstance).setAdapter(inboxAdapter)
    }

    private fun setOnMessageClickListener(listener: OnMessageClickListener?, sdkInstance: SdkInstance) {
        InboxUiInstanceProvider.getCacheForInstance(sdkInstance).setClickListener(listener)
    }

    /**
     * The constructor is private, so getInstance() is the only way to obtain the helper, and every
     * caller shares one object.
     */
    companion object {
        private var instance: MoEInboxUiHelper? = null

        @JvmStatic
        fun getInstance(): MoEInboxUiHelper {
            // The outer check skips the lock once the helper exists. The inner check stops two
            // racing first callers from each creating their own helper.
            return instance ?: synchronized(MoEInboxUiHelper::class.java) {
                val helper = instance ?: MoEInboxUiHelper()
                instance = helper
                helper
            }
        }
    }
}
