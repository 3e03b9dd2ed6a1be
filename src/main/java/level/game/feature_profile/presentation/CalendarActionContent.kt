/*
 * Implements a two-argument callback whose meaning depends on kind. Kind 0 draws a clickable
 * left-chevron icon. Any other kind reports a calendar month change as a profile event. Both paths
 * report to the same onClick: Unit for an icon tap, and a CalendarMonthChanged event for a month
 * change.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.YearMonth
import level.game.feature_profile.R
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.ui.LevelTheme

class CalendarActionContent(
    private val kind: Int,
    private val onClick: (Any) -> Unit,
) : (Any, Any) -> Unit {

    /**
     * The arguments are untyped, so a caller that passes values that don't fit its kind gets a
     * ClassCastException from the casts below.
     */
    override fun invoke(invited: Any, reminders: Any) {
        when (kind) {
            0 -> {
                // Kind 0 is a composable body: its two arguments are the Composer and the changed flags.
                val body: @Composable () -> Unit = {
                    Icon(
                        painterResource(R.drawable.ic_chevron_left),
                        contentDescription = "",
                        tint = LevelTheme.colors.iconTint,
                        modifier = Modifier
                            .size(30.dp)
                            .clickable { onClick(Unit) }
                    )
                }
                (body as ComposableLambda).invoke(invited as Composer, reminders as Int)
            }

            else -> {
                // Any kind other than 0 expects a YearMonth and a set of dates. The set is
                // forwarded with the month as it is.
                val month = invited as YearMonth
                val lessonStateMap = reminders as Set<LocalDate>
                onClick(
                    ProfileEvents.CalendarMonthChanged(
                        month,
                        lessonStateMap
                    )
                )
            }
        }
    }
}
