/*
 * Draws a full-screen Compose alarm screen inside a BoxWithConstraints scope. ReminderAlarmContent
 * holds the texts, clock states and callbacks. Its invoke stacks a background image under a column
 * with the title, the hour:minute am/pm clock, the label, an optional note band and an alarm-clock
 * icon. Snooze, Start and Stop sit at the bottom. Because the clock texts are read through
 * State.value during composition, a change to any of the three states redraws the clock without
 * rebuilding the holder. ReminderAlarmBody is the entry point: it builds the holder from its
 * arguments and immediately invokes it with its own receiver scope.
 */
package level.game.feature_reminder.presentation

import android.content.Context
import android.os.Bundle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_reminder.R
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelSpacer
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SecondaryGrey
import level.game.level_core.ui.dark_blue
import level.game.level_core.ui.dark_purple
import level.game.level_core.ui.red
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

/**
 * Holds the data and callbacks for one rendering of the alarm screen. The title type allows null,
 * but a non-null value is required before invoke runs, because invoke reads it with !!. context
 * and extras are used only as inputs and remember keys for the Snooze and Stop handlers. onStart
 * is wired straight to the Start button.
 */
class ReminderAlarmContent(
    val title: String?,
    val label: String,
    val note: String,
    val hourText: State<String>,
    val minuteText: State<String>,
    val amPmText: State<String>,
    val onStart: () -> Unit,
    // To set up the actions
    val context: Context,
    val extras: Bundle
) {
    /**
     * This is declared as an operator, so an instance can be called like a function, as in
     * ReminderAlarmContent(...)(scope) in ReminderAlarmBody. The caller must pass the scope of an
     * enclosing BoxWithConstraints, because that scope supplies both maxWidth and the Box-level
     * align modifier.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Bringing the scope into receiver position makes Modifier.align on the background image
        // resolve to the box's alignment. It also makes maxWidth readable without qualification.
        with(scope) {
            // Read here, the nested layout scopes cannot reach the constraints scope
            val availableWidth = maxWidth

            // Background image
            Image(
                painter = painterResource(id = 2131230852),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize(1f)
                    .align(Alignment.Center),
                contentScale = ContentScale.FillBounds
            )

            // The 20dp spacing applies only between children that are actually emitted, so
            // omitting the note also removes its gap. For children without a weight, Column hands
            // each one the height still left after the ones above it. As a result, the final
            // fillMaxHeight Box takes whatever remains, and its bottom-aligned column lands at the
            // screen's bottom edge. statusBarsPadding keeps the first spacer and title clear of
            // the status bar.
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .statusBarsPadding()
                    .fillMaxSize(1f),
                content = {
                    LevelSpacer()

                    Text(
                        text = title!!,
                        color = Color.White,
                        style = displayLarge.copy(fontSize = 20.sp),
                    )

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            Box(
                                Modifier
                                    .size(100.dp)
                                    .alignByBaseline()
                                    .clip(RoundedCornerShape(20.dp))
                                    .background(dark_purple, RoundedCornerShape(20.dp)),
                                content = {
                                    Text(
                                        text = hourText.value,
                                        modifier = Modifier.align(Alignment.Center).padding(3.dp),
                                        color = Color.White,
                                        style = displayLarge.copy(fontSize = 65.sp)
                                    )
                                }
                            )

                            Text(
                                text = ":",
                                modifier = Modifier.alignByBaseline(),
                                color = Color.White,
                                style = displayLarge.copy(fontSize = 65.sp)
                            )

                            Box(
                                Modifier
                                    .size(100.dp)
                                    .clip(RoundedCornerShape(20.dp))
                                    .background(dark_blue, RoundedCornerShape(20.dp))
                                    .alignBy(LastBaseline),
                                content = {
                                    Text(
                                        text = minuteText.value,
                                        modifier = Modifier.align(Alignment.Center),
                                        color = Color.White,
                                        style = displayLarge.copy(fontSize = 65.sp)
                                    )
                                }
                            )

                            Text(
                                text = amPmText.value,
                                modifier = Modifier.alignBy(LastBaseline),
                                color = Color.White,
                                style = displayLarge.copy(fontSize = 45.sp)
                            )
                        },
                    )

                    Text(
                        text = label + " Alarm",
                        color = Color.White,
                        fontSize = 20.sp,
                        style = titleMedium
                    )

                    if(note.isNotEmpty()) {
                        // The band is emitted only for a non-empty note. It spans the full width
                        // and has no horizontal padding, so the background runs edge to edge while
                        // the text is centred inside it.
                        Box(
                            Modifier.fillMaxWidth(1f).background(LevelTheme.colors.backgroundSecondary, RectangleShape)
                        ) {
                            // The two centring steps do different jobs. align(Center) positions
                            // the text block within the band, and TextAlign.Center centres each
                            // wrapped line within that block, which matters for multi-line notes.
                            Text(
                                text = note,
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(vertical = 10.dp),
                                color = Color.White,
                                fontSize = 20.sp,
                                textAlign = TextAlign.Center,
                                style = bodySmall
                            )
                        }
                    }

                    Box(
                        Modifier.clip(CircleShape).background(
                            red,
                            CircleShape
                        )
                    ) {
                        // The icon scales with the screen width that was captured from the
                        // constraints scope. For example, a maxWidth of 400dp gives a 100dp image.
                        // The 10dp padding is applied before size, so the red circle ends up 120dp
                        // across.
                        Image(
                            painter = painterResource(R.drawable.alarm_clock),
                            contentDescription = "alarm_clock",
                            modifier = Modifier
                                .padding(10.dp)
                                .size(availableWidth / 4)
                        )
                    }

                    Box(
                        Modifier.fillMaxHeight(1f),
                        content = {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier.align(alignment = Alignment.BottomCenter).navigationBarsPadding(),
                                content = {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                        content = {
                                            Icon(
                                                    painter = painterResource(id = R.drawable.snooze_icon),
                                                    contentDescription = "snooze_icon",
                                                    modifier = Modifier.size(30.dp),
                                                    tint = Color.White,
                                                    )

                                            Text(
                                                text = "Snooze",
                                                modifier = Modifier.clickable(
                                                    onClick = remember(context, extras) {
                                                        // remember keyed on context and extras builds this
                                                        // handler once and reuses it across recompositions
                                                        // of the clock. It is rebuilt only when either key
                                                        // changes. The result is passed as onClick, so it
                                                        // must be callable as () -> Unit. The Snooze handler
                                                        // differs from the Stop handler only in this third
                                                        // argument, 0 here versus 1 there.
                                                        AlarmBroadcastAction(context, extras, 0)
                                                    }
                                                ),
                                                color = Color.White,
                                                fontSize = 20.sp,
                                                style = titleLarge
                                            )
                                        },
                                    )

                                    LevelButton(
                                        modifier = Modifier.fillMaxWidth(1f).padding(
                                            horizontal = 20.dp
                                        ),
                                        text =  "Start " + label,
                                        shape = RoundedCornerShape(20.dp),
                                        onClick = onStart,
                                        backgroundColor = LevelBrand.primary,
                                        textStyle = titleLarge,
                                        border = BorderStroke(
                                            2.dp,
                                            Color.Blue
                                        ),
                                        textColor = Color.White,
                                    )

                                    LevelButton(
                                        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(1f),
                                        text =  "Stop",
                                        shape = RoundedCornerShape(20.dp),
                                        onClick = remember(context, extras) {
                                            // This is the same construction as the Snooze handler,
                                            // with the same keys but 1 as the third argument.
                                            // Start does not go through this path: it calls
                                            // onStart directly.
                                            AlarmBroadcastAction(context, extras, 1)
                                        },
                                        textStyle = titleLarge,
                                        border = BorderStroke(
                                            2.dp,
                                            LevelBrand.primary,
                                            ),
                                        backgroundColor = SecondaryGrey,
                                        textColor = Color.White,
                                    )
                                },
                            )
                        },
                    )
                },
            )
        }
    }
}

/**
 * The alarm screen's body inside ReminderAlarmContent's BoxWithConstraints: the date heads it,
 * the label and message follow the clock, and stopAlarm backs the start button.
 */
@Composable
fun BoxWithConstraintsScope.ReminderAlarmBody(
    date: String,
    alarmLabel: String,
    alarmMessage: String,
    hours: State<String>,
    minutes: State<String>,
    amPm: State<String>,
    stopAlarm: () -> Unit,
    context: Context,
    alarmDetails: Bundle?,
) {
    // Arguments are passed by position, so date becomes the title, alarmLabel the label,
    // alarmMessage the note and stopAlarm the Start button's action. A null alarmDetails is
    // replaced with a new empty Bundle, which meets the non-null extras parameter. A new holder is
    // built on every recomposition of this function and then invoked at once with this scope.
    ReminderAlarmContent(
        date, alarmLabel, alarmMessage, hours, minutes, amPm, stopAlarm, context, alarmDetails ?: Bundle()
    )(this)
}
