/*
 * Renders the breathwork list screen. BreathWorkListScreen requests the list once if it is empty,
 * sizes rectangle cards from the screen dimensions, and wraps BreatheworkScreenContent in the
 * shared scaffold. Card taps go straight to navigateToDetails, and every other card action becomes
 * a BreathworkEvents value passed to onEvents. Downloads take a round trip: StartDownload carries
 * a callback, and the availability option handed to that callback is routed to
 * handleDownloadOptions, which shows a premium, remaining-count or limit dialog through the shared
 * LevelContext.
 */
package level.game.feature_breathwork.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelScreenScaffold
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.ScreenBackground
import unnamed.LocalLevelContext

/**
 * Stateless entry point that only reads breathworks and downloadMap from the given state, so
 * updates arrive only as a new state from the caller after onEvents.
 */
@Composable
fun BreathWorkListScreen(
    breathWorkListScreenState: BreathworkScreenState,
    navigateToDetails: (ActivityResponse) -> Unit,
    onEvents: (BreathworkEvents) -> Unit,
    onBack: () -> Unit,
    eventHelper: EventHelper,
) {
    // Keyed on Unit, the effect runs once each time this composable enters composition, not on
    // every recomposition; the emptiness check stops a return to an already filled list from
    // requesting it again.
    LaunchedEffect(key1 = Unit) {
        if (breathWorkListScreenState.breathworks.isEmpty()) {
            onEvents(BreathworkEvents.LoadBreathworkList)
        }
    }
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    // Both sizes come from the shared screen dimensions for the RECTANGLE_CARD type and are passed
    // down as horizontalPadding and verticalPadding, which the content uses as the card width and
    // height.
    val cardWidth = levelContext.screenWidth.getWidthFor(ActivityCardType.RECTANGLE_CARD)
    val cardHeight = levelContext.screenHeight.getHeightFor(ActivityCardType.RECTANGLE_CARD)

    LevelScreenScaffold(
        topSectionColor = ScreenBackground,
        backgroundComposable = { },
        contentColor = Color.White,
        gradiantColorPair = ScreenBackground,
        onBack = onBack,
        navActions = { },
        content = {
            BreatheworkScreenContent(
                state = breathWorkListScreenState,
                typography = typography,
                horizontalPadding = cardWidth,
                verticalPadding = cardHeight,
                onClick = { activityResponse -> navigateToDetails(activityResponse) },
                onAction = { context, onResult, activityResponse ->
                    onEvents(BreathworkEvents.StartDownload(context, onResult, activityResponse))
                },
                eventHelper = eventHelper,
                progressMap = breathWorkListScreenState.downloadMap,
                onSelect = { context, activityResponse ->
                    onEvents(BreathworkEvents.DeleteActivity(context, activityResponse))
                },
                onTimer = { activityResponse -> onEvents(BreathworkEvents.OnParticularFavouriteToggled(activityResponse)) },
                onDone = { context, activityResponse ->
                    onEvents(BreathworkEvents.ShareParticularBreathework(context, activityResponse))
                },
            )
        },
        titleResId = 0,
    )
}

/**
 * Lays out one ActivityCard per breathwork; of the callbacks, onSelect leads to deletion, onTimer
 * to the favourite toggle and onDone to sharing.
 */
@Composable
@JvmName("BreathworkListScreen") // its restart lambda BreathworkListContent.java names it so (Dp params: no mangled name)
fun BreatheworkScreenContent(
    state: BreathworkScreenState,
    typography: Typography,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    onClick: (ActivityResponse) -> Unit,
    onAction: (Context, (DownloadAvailabilityOptions) -> Unit, ActivityResponse) -> Unit,
    eventHelper: EventHelper,
    progressMap: Map<Int, DownloadProgress?>,
    onSelect: (Context, ActivityResponse) -> Unit,
    onTimer: (ActivityResponse) -> Unit,
    onDone: (Context, ActivityResponse) -> Unit,
) {
    // Two contexts are kept: the LevelContext drives the shared dialogs, while the Android Context
    // goes into the events and supplies resource strings.
    val currentContext = LocalLevelContext.current
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground, RectangleShape)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().navigationBarsPadding().background(ScreenBackground, RectangleShape),
            verticalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // Items are tracked by position, since no key lambda is given. A null categoryId
            // becomes 0, and an id missing from progressMap or mapped to null shows as
            // NotDownloaded, so id 7 with no entry gives NotDownloaded. Delete first opens the
            // action dialog and calls onSelect only from its confirm lambda.
            items(state.breathworks) { activityResponse ->
                ActivityCard(
                    onClick = onClick,
                    cardWidth = horizontalPadding,
                    cardHeight = verticalPadding,
                    activity = activityResponse,
                    typography = typography,
                    categoryId = activityResponse.categoryId ?: 0,
                    eventHelper = eventHelper,
                    showOptions = true,
                    onDownloadClicked = { response ->
                        onAction(
                            context,
                            { options -> handleDownloadOptions(options, currentContext, context, response, onAction) },
                            response,
                        )
                    },
                    onDeleteClicked = { response ->
                        currentContext.showActionDialog(true, { onSelect(context, response) })
                    },
                    onFavouriteClicked = { response -> onTimer(response) },
                    onShareClicked = { response -> onDone(context, response) },
                    downloadProgress = progressMap[activityResponse.id] ?: DownloadProgress.NotDownloaded,
                )
            }
        }
    }
}

// Shows the dialog that matches the user's download availability.
private fun handleDownloadOptions(
    it: DownloadAvailabilityOptions,
    currentContext: LevelContext,
    context: Context,
    activityResponse: ActivityResponse,
    onAction: (Context, (DownloadAvailabilityOptions) -> Unit, ActivityResponse) -> Unit,
) {
    // Any option other than the three handled cases falls into the empty else branch and shows
    // nothing.
    when (it) {
        // For a non-premium user the message is set before the premium dialog opens; its last
        // lambda goes to the premium screen and the first does nothing.
        DownloadAvailabilityOptions.NotAPremiumUser -> {
            currentContext.dialogMessage.value = context.getString(2132018797)
            currentContext.showPremiumDialog(
                { },
                true,
                { currentContext.goToPremium() },
            )
        }

        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
            // Confirming sends the download again with an empty callback, so the availability
            // result of that second request opens no further dialog.
            currentContext.showDownloadDialog(
                true,
                { onAction(context, { }, activityResponse) },
            )
            // With count 3 the title reads "3 Activities Left", and the same count sits between
            // two resource strings in the message.
            currentContext.downloadDialogTitle.value = "${it.count} Activities Left"
            currentContext.downloadDialogMessage.value =
                "${context.getString(2132017323)} ${it.count} ${context.getString(2132017183)}"
        }

        is DownloadAvailabilityOptions.LimitExhausted -> {
            val message = "You have downloaded all ${it.count} ${context.getString(2132017533)}"
            // The dismiss lambda hides this same dialog by calling it again with false, null
            // callbacks and an empty message.
            currentContext.showDownloadExhaustedDialog(
                true,
                { },
                { currentContext.showDownloadExhaustedDialog(false, null, null, "") },
                message,
            )
        }

        else -> {}
    }
}
