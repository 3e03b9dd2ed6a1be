/*
 * Adds the reminder list's rows to a LazyListScope in a fixed order. The order is a top spacer, a
 * header, the what's-next tab, then either one row per reminder or an empty card, and last a
 * footer. topSpacing sets only the first spacer's height, while bottomSpacing is passed into each
 * reminder row.
 */
package level.game.feature_reminder.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Typography
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import level.game.level_core.data.EventHelper

@Suppress("SpellCheckingInspection")
fun LazyListScope.reminderScreenContent(
    onBack: () -> Unit,
    state: SetReminderScreenState,
    navigateToSetAReminderScreen: () -> Unit,
    onEvents: (event: SetReminderEvents) -> Unit,
    typography: Typography,
    topSpacing: Dp,
    bottomSpacing: Dp,
    navigateToEdit: () -> Unit,
    eventHelper: EventHelper
) {
    item { Spacer(modifier = Modifier.height(topSpacing)) }

    // The header appears only when at least one reminder exists, so an empty list goes straight
    // from the spacer to the tab.
    if (state.reminders.isNotEmpty()) {
        item {
            ReminderListHeader()
        }
    }
    item { WhatsNextTab() }

    if (state.reminders.isNotEmpty()) {
        val reminders = state.reminders
        // Keying rows by alarmId ties each row's state to its reminder across reorders and
        // removals. LazyList keys must be unique, so two reminders sharing an alarmId would fail
        // here.
        items(
            items = reminders,
            key = { it.alarmId }
        ) { reminder ->
            reminderItemContent(
                reminder = reminder,
                state = state,
                onEvents = onEvents,
                typography = typography,
                bottomSpacing = bottomSpacing,
                navigateToEdit = navigateToEdit,
                eventHelper = eventHelper
            )
        }
    } else {
        // With no reminders, this single card replaces every reminder row.
        item { ReminderItemEmptyCard() }
    }

    item { ReminderItemFooter() }
}
