/*
 * Carries out the actions attached to a clicked card. onActionPerformed first reports the click,
 * then runs each action in order; any exception stops the remaining actions and is only logged.
 * Only NAVIGATE actions do anything. Navigation first offers the click to the instance's
 * registered click listener. Unless the listener claims it, an activity is started for a screen
 * class name, a deep link, or a rich landing page opened through MoEActivity. Key-value pairs
 * become string extras for screens and query parameters for links.
 */
package com.moengage.cards.ui.internal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.moe.pushlibrary.activities.MoEActivity
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.action.Action
import com.moengage.cards.core.model.action.NavigationAction
import com.moengage.cards.core.model.enums.ActionType
import com.moengage.cards.core.model.enums.NavigationType
import com.moengage.cards.ui.model.ClickData
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils

internal class ActionHandler(private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_3.1.3_ActionHandler"

    private fun buildUriFromString(action: NavigationAction): Uri {
        // Appending Query Parameters
        val uri = Uri.parse(action.value)
        val kvPair = action.kvPair
        if (!kvPair.isNullOrEmpty()) {
            val builder = uri.buildUpon()
            for ((key, value) in kvPair)
                builder.appendQueryParameter(key, value.toString())
            return builder.build()
        }
        return uri
    }

    /**
     * For SCREENNAME, key value pairs are used as extras,
     * for RICHLANDING and DEEPLINK, key value pairs are added as query parameters.
     */
    private fun executeAction(activity: Activity, action: Action, card: Card) {
        // Any action type other than NAVIGATE falls through and does nothing.
        when (action.actionType) {
            ActionType.NAVIGATE -> navigationAction(activity, action, card)
        }
    }

    private fun navigationAction(activity: Activity, action: Action, card: Card) {
        if (action !is NavigationAction) {
            sdkInstance.logger.log(message = { "$tag navigationAction() : Action is not of type navigation. Aborting." })
            return
        }

        sdkInstance.logger.log(message = { "$tag navigationAction() : Navigation $action" })

        if (action.value.isEmpty()) {
            sdkInstance.logger.log(Logger.ERROR, message = { "$tag navigationAction() : url cannot be empty. Aborting" })
            return
        }

        val clickData = ClickData(CoreUtils.accountMetaForInstance(sdkInstance), card, action)
        val clickListener = CardUiInstanceProvider.getCacheForInstance(sdkInstance).clickListener
        // A listener that returns true claims the click and suppresses the default navigation. A
        // null listener or a false result lets navigation go ahead.
        if (clickListener?.onCardClick(clickData) == true) {
            sdkInstance.logger.log(message = { "$tag navigationAction() : Action handled by the client app, Will not execute the action." })
            return
        }

        val intent = when (action.navigationType) {
            NavigationType.SCREENNAME -> {
                // Class.forName throws if the value is not a loadable class name, and that
                // exception ends in onActionPerformed's catch.
                Intent(activity, Class.forName(action.value)).apply {
                    val extras = Bundle()
                    action.kvPair?.apply {
                        if (this.isNotEmpty()) {
                            for (entry in this)
                                extras.putString(entry.key, entry.value.toString())

                            if (!extras.isEmpty) putExtras(extras)
                        }
                    }
                }
            }
            NavigationType.DEEPLINK -> Intent(
                Intent.ACTION_VIEW,
                CoreUtils.buildEncodedDeepLinkUriFromString(action.value, action.kvPair)
            )
            NavigationType.RICHLANDING -> {
                // Rich landing needs WebView, so when WebView cannot be used the action is dropped
                // with only a log entry.
                if (CoreUtils.canUseWebView(activity.applicationContext).not()) {
                    sdkInstance.logger.log(message = { "$tag navigationAction() : WebView disabled." })
                    return
                } else {
                    Intent(activity, MoEActivity::class.java).apply {
                        // The page URL, with kvPair appended as query parameters, is passed to
                        // MoEActivity under the "gcm_webUrl" extra.
                        putExtra("gcm_webUrl", buildUriFromString(action).toString())
                    }
                }
            }
        }
        intent?.also {
            activity.startActivity(it)
        }
    }

    /**
     * widgetId defaults to -1 and is passed unchanged into the click report.
     */
    fun onActionPerformed(
        activity: Activity,
        actionList: List<Action>,
        card: Card,
        widgetId: Int = -1
    ) {
        try {
            // The click is reported before any action runs, so it is counted even if navigation
            // then fails or the app handles the click itself.
            MoECardHelper.cardClicked(activity, card, widgetId)
            for (action in actionList) {
                executeAction(activity, action, card)
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(Logger.ERROR, e) { "$tag onActionPerformed() : " }
        }
    }
}
