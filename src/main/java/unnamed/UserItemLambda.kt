/*
 * Builds one of two lazy list item bodies for a user, chosen by kind. Kind 0 is a single greeting
 * line, and any other kind is a padded column of notice texts. The greeting depends on the device
 * clock's hour and on the user's first name, which falls back to "Buddy" when the name is null.
 * The notice places the user's name and premium_till between texts loaded from string resources,
 * with SmallSpacer2 gaps between them. The LazyItemScope receiver is not used.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.domain.User
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium
import java.util.Calendar

/** List items built from [user]; [kind] 0 is the greeting, any other the subscription cancel notice. */
class UserItemLambda(
    val user: User,
    val kind: Int,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                // Hours 0 to 11 give "Good Morning", 12 to 15 give "Good Afternoon" and 16 to 23
                // give "Good Evening". For example, 15:59 reads "Afternoon" and 16:00 reads
                // "Evening".
                val greeting = if (hourOfDay >= 0 && hourOfDay < 12) {
                    "Good Morning"
                } else if (12 <= hourOfDay && hourOfDay < 16) {
                    "Good Afternoon"
                } else {
                    "Good Evening"
                }
                // First word of the user's name
                val firstName = user.name?.substringBefore(" ", user.name ?: "Buddy") ?: "Buddy"
                // When the name has no space, substringBefore returns its fallback, which is the
                // whole name, so "Sam" stays "Sam" while "Sam Lee" becomes "Sam".
                Text(
                    text = "$greeting, $firstName",
                    modifier = Modifier.padding(start = 20.dp),
                    color = LevelTheme.colors.primaryHeading,
                    style = titleLarge.copy(fontSize = 18.sp),
                )
            }
            else -> {
                Column(modifier = Modifier.padding(horizontal = 15.dp)) {
                    Text(
                        text = "Hey ${user.name ?: "Buddy"},\nIf you have made your mind, you need to know this!",
                        color = LevelTheme.colors.primaryHeading,
                        style = titleMedium,
                    )
                    SmallSpacer2()
                    Text(
                        text = "Cancel Subscription",
                        color = LevelTheme.colors.primaryHeading,
                        style = bodyLarge,
                    )
                    SmallSpacer2()
                    // The value of premium_till sits between two resource strings, with one space
                    // on each side.
                    Text(
                        text = stringResource(2132017327) + " " + user.premium_till + " " + stringResource(2132017328),
                        color = LevelTheme.colors.primaryHeading,
                        lineHeight = 20.sp,
                        style = bodySmall,
                    )
                    SmallSpacer2()
                    Text(
                        text = stringResource(2132017329),
                        color = LevelTheme.colors.primaryHeading,
                        lineHeight = 20.sp,
                        style = bodySmall,
                    )
                    SmallSpacer2()
                    // Here a space precedes premium_till, but none is added between it and the
                    // closing resource string.
                    Text(
                        text = stringResource(2132017330) + " " + user.premium_till + stringResource(2132017331),
                        color = LevelTheme.colors.primaryHeading,
                        lineHeight = 20.sp,
                        style = bodySmall,
                    )
                }
            }
        }
    }
}
