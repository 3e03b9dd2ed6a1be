/*
 * Draws the page a member sees when moving to cancel: two summary tiles, a grid of per-activity
 * tiles, two buttons pinned to the bottom, and an offer sheet that slides up over them.
 * CancelSubscriptionStatsScreen starts the view model's stats load and sizes the activity tiles
 * from the screen width. It then hands the passed-in state and user to CancelSubscriptionContent,
 * which builds StatsColumn (made of StatTile) and ActivityHistorySection (made of ActivityTile).
 * The continue button and the offer sheet share one remembered boolean: the button sets it, and
 * the sheet receives the same state object so it can clear it. Numbers missing from the state or
 * user are drawn as 0.
 */
@file:JvmName("CancelSubscriptionPageKt")

package level.game.feature_my_subscription.presentation

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.components.LevelButton
import level.game.level_core.components.LevelTemplate
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityHistory
import level.game.level_core.domain.User
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.ActivityBodyTextStyle
import level.game.level_resources.theme.ActivityTitleTextStyle
import level.game.level_resources.theme.ActivityValueTextStyle
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.StatTextStyle
import unnamed.LocalLevelContext

/**
 * One summary row: a circular icon badge on the left and "label: value" in white on the right,
 * over a rounded vertical gradient. The value is printed as a plain integer with no grouping, so
 * 1200 shows as "1200".
 */
@Composable
fun StatTile(
    @DrawableRes icon: Int,
    label: String,
    value: Int,
) {
    // fillMaxWidth(1f) makes the tile span whatever width its parent allows, so StatsColumn's 15
    // dp horizontal padding sets the tile's inset from the screen edges.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .background(
                    shape = RoundedCornerShape(10.dp),
                    brush =
                        Brush.verticalGradient(
                            0.0f to Color(0xFF07039B).copy(alpha = 0.8f),
                            0.99f to Color(0xFF6B6DFA),
                        ),
                ),
    ) {
        Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The translucent black circle sits behind the icon. The 5 dp padding comes after
            // size(40.dp) and clip, so it shrinks the drawn image to a 30 dp area inside the 40 dp
            // circle rather than enlarging the badge.
            Box(modifier = Modifier.background(Color.Black.copy(alpha = 0.3f), CircleShape)) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier =
                        Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .padding(5.dp),
                )
            }

            // Label and value are separate Text calls placed side by side, and the label carries
            // the ": " separator itself, so a streak of 7 reads "Highest Streak: 7".
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(start = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "$label: ", color = Color.White, style = StatTextStyle)
                Text(text = "$value", color = Color.White, style = StatTextStyle)
            }
        }
    }
}

/**
 * Stacks the two summary tiles 10 dp apart. Total activities is drawn first, even though
 * highestStreak is the first parameter.
 */
@Composable
fun StatsColumn(
    highestStreak: Int,
    totalActivities: Int,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.padding(horizontal = 15.dp),
    ) {

        StatTile(
            icon = level.game.level_resources.R.drawable.whatshot,
            label = "Total Activities Completed",
            value = totalActivities,
        )
        StatTile(
            icon = level.game.level_resources.R.drawable.wallet,
            label = "Highest Streak",
            value = highestStreak,
        )
    }
}

// Podsumowanie przy wyjściu
@Composable
fun CancelSubscriptionStatsScreen(
    user: User?,
    onBack: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    state: UserStatsUiState,
    eventHelper: EventHelper,
    onBuyClicked: () -> Unit,
    isPremium: Boolean,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the same view
    // model survives recomposition.
    val viewModel: MySubscriptionViewModel = hiltViewModel()
    val userStatsState by viewModel.statsFlow.collectAsState()
    val context = LocalLevelContext.current
    val density = LocalDensity.current

    // A Unit key makes the effect run once when the screen enters composition and not on
    // recomposition, so stats load once each time the screen is shown.
    LaunchedEffect(Unit) {
        viewModel.loadUserStats()
    }

    // The MutableState object is kept, not just the delegated var, because CancelOfferVisibility
    // needs the object itself to clear it. showDialog reads and writes that same state.
    val showDialogState = remember { mutableStateOf(false) }
    var showDialog by showDialogState

    val typography = MaterialTheme.typography
    // Tile width is 43% of the screen width, and ActivityTile uses it directly as dp. For example, a
    // width of 400 gives a 172 dp wide tile.
    val horizontalPadding = 0.43f * context.screenWidth.value
    // Tile height is 48% of the screen width, also used directly as dp. A width of 400 gives a 192 dp
    // tall tile.
    val widthActivity = context.screenWidth.value * 0.48f
    // The Box lets the sheet overlay the template, and the sheet is declared second so it draws
    // above the page content.
    Box {
        LevelTemplate(
            backgroundColor = LevelTheme.colors.background,
            title = {},
            titleColor = LevelTheme.colors.primary,
            onBackClicked = onCancel,
            content =
                @Composable {
                    CancelSubscriptionContent(
                        typography,
                        state,
                        user,
                        horizontalPadding,
                        widthActivity,
                        // The offer sheet shows only while an offer can be bought; otherwise the
                        // cancel goes straight on, as the sheet's own cancel does.
                        onBuyClicked = {
                            if (state.canPurchaseCancellationOffer && state.discountedProductData != null) {
                                // Setting the flag makes the AnimatedVisibility below slide the
                                // sheet in. It stays visible until something writes false back
                                // into showDialogState.
                                showDialog = true
                            } else {
                                onBack?.invoke()
                            }
                        },
                        onCancel = { onDismiss?.invoke() },
                    )
                },
        )

        // The sheet slides vertically by the screen width (in dp, used as pixels). Entry is a 500 ms linear
        // tween, and exit uses the default animation spec.
        AnimatedVisibility(
            visible = showDialog,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter =
                slideInVertically(
                    animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                    initialOffsetY = { with(density) { context.screenWidth.roundToPx() } },
                ),
            exit = slideOutVertically(targetOffsetY = { with(density) { context.screenWidth.roundToPx() } }),
        ) {
            // The sheet's own dismiss clears showDialogState.
            CancelOfferVisibility(
                state = state,
                eventHelper = eventHelper,
                onConfirm = { onBack?.invoke() },
                onCancel = onBuyClicked,
                showCancelSubscriptionOfferBottomSheet = showDialogState,
                index = 1,
            ).invoke(this, currentComposer, 0)
        }
    }
}

/**
 * Lays out four fixed tiles in the order Meditation, Music, Workout, Sleep, showing count 0 and xp
 * 0 for any absent total. horizontalPadding becomes each tile's width and widthActivity its
 * height, through ActivityTile's topPadding and bottomPadding. Example: on a 400 dp screen the row
 * has 370 dp after 15 dp on each side. Two 172 dp tiles take 344 dp, leaving 26 dp between them
 * under SpaceBetween. A third tile would need 516 dp, so the tiles wrap into two rows of two, 15
 * dp apart.
 */
@Composable
fun ActivityHistorySection(
    history: ActivityHistory,
    horizontalPadding: Float,
    widthActivity: Float
) {
    // The one value serves as both the side padding and the vertical gap between wrapped rows.
    val activityPadding = 15f
    FlowRow(
        modifier = Modifier
            .padding(horizontal = activityPadding.dp)
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.spacedBy(activityPadding.dp)
    ) {
        // These labels double as keys. ActivityTile picks its icon by matching these exact
        // strings, so renaming one here removes that tile's icon.
        listOf(
            "Meditation" to history.meditation,
            "Music" to history.music,
            "Workout" to history.workout,
            "Sleep" to history.sleep
        ).forEach { (type, total) ->
            ActivityTile(
                label = type,
                count = total?.count ?: 0,
                topPadding = horizontalPadding,
                bottomPadding = widthActivity,
                xp = total?.xp ?: 0,
                textColor = LevelTheme.colors.primary
            )
        }
    }
}

/**
 * A fixed-size rounded card showing the label, a circular icon, then a "Count:" line and an "Xp:"
 * line. Despite their names, topPadding is the card's width and bottomPadding its height, both in
 * dp.
 */
@Composable
@JvmName("ActivityTile")
fun ActivityTile(
    label: String,
    count: Int,
    topPadding: Float,
    bottomPadding: Float,
    xp: Int,
    textColor: Color,
    typography: Typography = MaterialTheme.typography
) {
    val colors = LevelTheme.colors
    val shape = RoundedCornerShape(20.dp)

    // Background and border use the same 20 dp corner radius, so the outline follows the fill. The
    // width and height come straight from the two Float arguments.
    Box(
        modifier = Modifier
            .background(colors.surface, shape)
            .border(2.dp, colors.border, RoundedCornerShape(20.dp))
            .width(topPadding.dp)
            .height(bottomPadding.dp),
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = label,
                color = textColor,
                style = ActivityTitleTextStyle,
            )

            // The icon is chosen by an exact, case-sensitive label match, and an unknown label
            // leaves this clipped Box empty. Each image is 70 dp plus 10 dp padding on each side,
            // so 90 dp across. Only Meditation has a blue background, applied before the padding,
            // so the whole 90 dp circle is blue.
            Box(modifier = Modifier.clip(CircleShape)) {
                if (label == "Meditation") {
                    Image(
                        painter = painterResource(level.game.level_resources.R.drawable.meditation),
                        contentDescription = "",
                        modifier = Modifier.background(Color.Blue).padding(10.dp).size(70.dp).align(Alignment.Center),
                    )
                }
                if (label == "Music") {
                    Image(
                        painter = painterResource(level.game.level_resources.R.drawable.musical_notes),
                        contentDescription = "",
                        modifier = Modifier.padding(10.dp).size(70.dp).align(Alignment.Center),
                    )
                }
                if (label == "Workout") {
                    Image(
                        painter = painterResource(level.game.level_resources.R.drawable.dumbbell),
                        contentDescription = "",
                        modifier = Modifier.padding(10.dp).size(70.dp).align(Alignment.Center),
                    )
                }
                if (label == "Sleep") {
                    Image(
                        painter = painterResource(level.game.level_resources.R.drawable.sleep),
                        contentDescription = "",
                        modifier = Modifier.padding(10.dp).size(70.dp).align(Alignment.Center),
                    )
                }
            }

            // The "Count: " prefix takes the title span style and the number takes the value
            // style, both layered over ActivityBodyTextStyle. A count of 5 reads "Count: 5".
            Text(
                text =
                    buildAnnotatedString {
                        withStyle(ActivityTitleTextStyle.toSpanStyle()) { append("Count: ") }
                        withStyle(ActivityValueTextStyle.toSpanStyle()) { append(count.toString()) }
                    },
                color = textColor,
                style = ActivityBodyTextStyle,
            )
            // Built the same way as the count line, so an xp of 120 reads "Xp: 120".
            Text(
                text =
                    buildAnnotatedString {
                        withStyle(ActivityTitleTextStyle.toSpanStyle()) { append("Xp: ") }
                        withStyle(ActivityValueTextStyle.toSpanStyle()) { append(xp.toString()) }
                    },
                color = textColor,
                style = ActivityBodyTextStyle,
            )
        }
    }
}

/**
 * A scrolling stats list with two buttons laid over the bottom of the same Box. "Keep my plan"
 * calls onCancel, and "Continue to cancel membership" calls onBuyClicked. In
 * CancelSubscriptionStatsScreen these map to onDismiss and to the offer-sheet check.
 */
@Composable
fun CancelSubscriptionContent(
    typography: Typography,
    state: UserStatsUiState,
    user: User?,
    horizontalPadding: Float,
    widthActivity: Float,
    onBuyClicked: () -> Unit,
    onCancel: () -> Unit
) {
    val colors = LevelTheme.colors

    Box(Modifier.fillMaxSize().background(colors.background)) {
        // The 180 dp bottom padding keeps the list's last items from sitting under the button
        // column, which is drawn over the bottom of the list.
        LazyColumn(modifier = Modifier.padding(bottom = 180.dp).fillMaxSize().background(colors.background)) {
            item {
                // user_highest_streak is text. toIntOrNull turns "12" into 12, and a null user, a
                // null field or non-numeric text such as "12x" all fall back to 0.
                StatsColumn(highestStreak = user?.user_highest_streak?.toIntOrNull() ?: 0, totalActivities = state.userStats?.totalActivities ?: 0)
            }
            // The history item is added only when both userStats and activityHistory are non-null.
            // Otherwise the list holds just the summary tiles.
            state.userStats?.activityHistory?.let { history ->
                item {
                    ActivityHistorySection(history, horizontalPadding, widthActivity)
                }
            }
        }

        // Aligned to the bottom of the Box, with its own background so list content behind it is
        // hidden. statusBarsPadding adds the status bar height as top padding above the buttons.
        Column(
            modifier = Modifier
                .background(colors.background)
                .align(Alignment.BottomCenter)
                .statusBarsPadding()
                .padding(bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            LevelButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                onClick = onCancel,
                backgroundColor = LevelBrand.primary,
                text = "Keep my plan",
                textColor = Color.White,
                textStyle = ButtonTextStyle,
                border = BorderStroke(2.dp, Color.Blue),
            )
            LevelButton(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                onClick = onBuyClicked,
                backgroundColor = colors.background,
                text = "Continue to cancel membership",
                textColor = colors.primary,
                textStyle = ButtonTextStyle,
                border = BorderStroke(2.dp, LevelBrand.primary),
            )
        }
    }
}
