/*
 * Shows a chat-style screen that plays a timed typing sequence and then offers a community join
 * action. CommunityChatsScreen holds the sequence state (loading flag, step count and finished
 * flag) and runs it from a single LaunchedEffect. CommunityHeader draws the tappable banner at the
 * top. MessageLoadingBox draws the animated "typing" bubble whenever the loading flag is true. A
 * scripted run ends by scrolling the content and calling showDialog, while the instant path jumps
 * straight to the finished state and does neither.
 */
package level.game.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.actions.SwitchedAction
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.chatBackground
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleMedium
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

/**
 * Draws a dark banner row with a back icon, an image and two lines of text, then a divider under
 * it.
 */
@Composable
fun CommunityHeader(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    enabled: Boolean,
    showDialog: () -> Unit,
    typography: Typography
) {

    val context = LocalContext.current


    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column {
            // The whole row is the click target. Its action is remembered on eventHelper, enabled,
            // showDialog and context, so a new SwitchedAction is built only when one of those
            // changes. It is then wrapped in a lambda that invokes it and returns Unit, to match
            // the onClick type.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable(
                        onClick = remember(eventHelper, enabled, showDialog, context) {
                            SwitchedAction(4, eventHelper, showDialog, context, enabled)
                        }.let { action -> { action(); Unit } }
                    )
                    .background(Color(0xFF373243), RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .fillMaxWidth()
            ) {
                // The back icon has its own bounceClick handler, which calls onBack separately
                // from the row's click action.
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = "",
                    modifier = Modifier
                        .size(35.dp)
                        .bounceClick(
                            onClick = { onBack() }
                        ),
                    tint = Color.White
                )
                Image(
                    painter = painterResource(id = 2131231029),
                    contentDescription = "",
                    modifier = Modifier.size(60.dp)
                )
                Spacer(modifier = Modifier.width(10.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Text(
                        text = "Level Exclusive Community",
                        color = Color.White,
                        style = titleMedium
                    )
                    Text(
                        text = "tap here to join",
                        color = Color.White,
                        style = labelLarge
                    )
                }
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 2.dp,
                color = Color(0xFF40394F)
            )
        }
    }
}

/**
 * Runs the typing sequence over a fixed list of messages. The header is fed levelContext.isPremium
 * as its enabled flag and onFinished as its showDialog callback.
 */
@Composable
fun CommunityChatsScreen(
    eventHelper: EventHelper,
    onBack: () -> Unit,
    user: User,
    instant: Boolean,
    showDialog: () -> Unit,
    onFinished: () -> Unit
) {

    val context = LocalContext.current
    val levelContext: LevelContext = LocalLevelContext.current

    // Starts as true so the typing bubble shows on the first frame. The effect below flips this
    // flag instead of setting it, so its on/off pattern depends on this starting value.
    val isLoading = remember { mutableStateOf(true) }
    val name = remember(user.name) { derivedStateOf { user.name } }
    val action = remember { derivedStateOf<(() -> Unit)?> { null } }
    // Sequence is finished
    var finished = remember { mutableStateOf(false) }
    var count = remember { mutableIntStateOf(0) }
    val typography = MaterialTheme.typography
    val listState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Rebuilt on every recomposition with the same five strings, which are always rendered in
    // full.
    val messages = mutableListOf<String>()
    // The greeting falls back to "Buddy" when name.value is null.
    val tapMessage =
        "Hey ${name.value ?: "Buddy"}\u00A0\uD83D\uDE42\nYou’ve been ghosting\nus and it hurts \n(You know) \uD83E\uDD72"
    val missedActivitiesMessage =
        "You’re not completing the activities on the app even after buying the subscription.\n\uD83D\uDE2D\u00A0"
    val subscriptionMessage =
        "The subscription which you bought with your hard-earned, Sleepless night, early morning waking up money. \uD83D\uDC40\u00A0"
    val lowStreakMessage =
        "You invested in yourself and it feels bad to see you break your streak.\n\uD83D\uDE41\uD83D\uDE41\uD83D\uDE41\u00A0\u00A0"
    messages += tapMessage
    messages += missedActivitiesMessage
    messages += subscriptionMessage
    messages += lowStreakMessage
    messages += "Don’t Worry!\nWe have the solution.\uD83E\uDD17"

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(chatBackground, RectangleShape)
    ) {
        // Keyed on Unit, so the effect starts once when the screen enters composition and is
        // cancelled if the screen leaves. Recomposition does not restart it.
        LaunchedEffect(Unit) {
            if (instant) {
                finished.value = true
                count.intValue = 5
                isLoading.value = false
            } else if (count.intValue != 5) {
                // Steps 1 to 4 each hide the bubble for 500 ms and then show it for 2000 ms, which
                // is 10 s in total. Step 5 only sets count to 5.
                for (i in 1..5) {
                    count.intValue = i
                    if (i <= 4) {
                        isLoading.value = !isLoading.value
                        delay(500)
                        isLoading.value = !isLoading.value
                        delay(2000)
                    }
                }

                finished.value = true
                // After the loop the bubble is showing, so this toggle hides it. Then a 1 s pause
                // follows before the scroll.
                isLoading.value = !isLoading.value
                delay(1000)
                // The scroll runs in its own coroutine, so showDialog is called right away without
                // waiting for the 1000 ms animation. The distance is the numeric dp value of
                // maxHeight minus 60, used as pixels; for example, a maxHeight of 700.dp scrolls
                // 640 px.
                scope.launch {
                    listState.animateScrollBy(
                        value = maxHeight.value - 60,
                        animationSpec = tween(
                            durationMillis = 1000,
                            easing = FastOutSlowInEasing
                        )
                    )
                }
                showDialog()
            }
        }

        // Stacks the header, every message and, last, the optional typing bubble inside 10 dp of
        // padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp)
        ) {
            // A member joins the chat in WhatsApp; anyone else gets the join action.
            CommunityHeader(eventHelper, onBack, levelContext.isPremium.value, onFinished, typography)
            messages.forEach {
                Text(
                    text = it,
                    style = typography.bodyMedium,
                )
            }
            // The bubble sits under the last message only while isLoading is true.
            if (isLoading.value) MessageLoadingBox(typography)
        }
    }
}

/**
 * Shows "typing" followed by a dot count that cycles every 500 ms: ".", "..", "...", then none.
 */
@Composable
fun MessageLoadingBox(typography: Typography) {
    val count = remember { mutableIntStateOf(0) }
    val valueText = remember { mutableStateOf(".") }
    // Keyed on count, so each increment cancels this effect and starts it again, which forms the
    // 500 ms loop. For example, count goes 3 → 0, the text becomes "typing " and the effect
    // relaunches with key 0.
    LaunchedEffect(key1 = count.intValue) {
        delay(500)
        count.intValue =
            (count.intValue + 1) % 4 // Increment count and loop back to 0 after reaching 3
        valueText.value =
            ".".repeat(count.intValue) // Construct the text with repetitive dots based on count
    }
    Column(
        modifier = Modifier
            .padding(top = 10.dp, end = 20.dp, bottom = 10.dp)
            .widthIn(max = 250.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(BUBBLE_COLOR, RectangleShape)
    ) {
        Text(
            text = "typing ${valueText.value}",
            modifier = Modifier.padding(10.dp),
            color = LevelTheme.colors.brandSurface,
            lineHeight = 17.sp,
            style = labelLarge
        )
    }
}

/**
 * Light green fill used behind the typing bubble.
 */
val BUBBLE_COLOR = Color(0xFFDEF7C7)
