/*
 * Builds no-argument click handlers. Each one logs a single button-click event through
 * EventHelper, with a fixed button name and a fixed screen name, when it is invoked; building a
 * handler logs nothing.
 */
package level.game.feature_reminder.presentation

import level.game.level_core.data.EventHelper

fun reminderButtonClickAction(
    eventHelper: EventHelper
): () -> Unit =
    {
        eventHelper.buttonClickedEvent("Deny", "Reminder Lists")
    }

fun copyReferralCodeClickAction(
    eventHelper: EventHelper
): () -> Unit =
    {
        eventHelper.buttonClickedEvent("Copy Referral Code", "Referral Information")
    }

fun activityOptionsCloseAction(
    eventHelper: EventHelper
): () -> Unit =
    {
        eventHelper.buttonClickedEvent("Close", "Activity Options Bottom Sheet")
    }
