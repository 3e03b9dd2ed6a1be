/*
 * Shows an astro report card, a workout planner card, a playlist premium sheet, a playlist cover
 * with an add button, or a subscription section, picked by an int tag on one Function3 object.
 * AstroPresentationLambda stores a float size and three untyped slots. Its secondary constructors
 * fill the slots in the order that the matching branch casts them back. invoke wraps the chosen
 * composable so that the caller's Composer and change flags reach it. The private composables
 * below read the float as a dp size and build their click handlers with remember.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import callbacks.CallbackLambda
import level.game.feature_astro.domain.Report
import level.game.feature_body.presentation.screens.WorkoutPlannerCard
import level.game.feature_create_playlist.presentation.PlaylistCallbackLambda
import level.game.feature_create_playlist.presentation.UserPlaylistScreenState
import level.game.feature_create_playlist.presentation.allPlaylistsLambda4
import level.game.feature_payments.presentation.SubscriptionDetailsSection
import level.game.level_core.components.ImageBackground
import level.game.level_core.components.PremiumFeatureBottomSheet
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.TextSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.SubsDetail
import level.game.level_core.domain.User
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.HeadingTextStyle
import unnamed.StateCallbackLambda

/**
 * `$monthName` carries the size for every branch: card width, dp size, bottom padding or cover
 * size. The three Any? slots are cast per branch, so the slot order in a constructor call must
 * match the casts in invoke, or a ClassCastException is thrown during composition.
 */
class AstroPresentationLambda(
    val `$monthName`: Float,
    val kind: Int,
    val `$mood`: Any?,
    val `$activity`: Any?,
    val `$navigateToPayment`: Any?
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 4 has no branch of its own and lands in the else branch, with typography, user and
     * subsDetail going to `$mood`, `$activity` and `$navigateToPayment`.
     */
    constructor(typography: Typography, size: Float, user: User, subsDetail: SubsDetail) :
        this(size, 4, typography, user, subsDetail)

    /**
     * Stores eventHelper first and typography second, the reverse of this constructor's parameter
     * order, to match the casts in the WorkoutPlannerCard branch.
     */
    constructor(typography: Typography, onClick: Function0<*>, eventHelper: EventHelper, size: Float) :
        this(size, 1, eventHelper, typography, onClick)

    /**
     * Kinds 0 and 2 have no secondary constructor and can only be built through the primary one.
     */
    constructor(state: UserPlaylistScreenState, size: Float, eventHelper: EventHelper, onAddClick: Function2<*, *, *>) :
        this(size, 3, eventHelper, state, onAddClick)

    /**
     * p2 must be the current Composer and p3 an Int of change flags; p1 is forwarded as the lambda
     * argument, which the content ignores.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // A composable lambda compiles to Function3<scope, Composer, changed flags, Unit>,
        // so the content is built as one and run with the arguments given here.
        val content: @Composable (Any?) -> Unit = { _ ->
            when (kind) {
                // The size is passed as a raw Float here because ReportCard converts it to dp
                // itself, while branches 1 and else convert before the call.
                0 -> ReportCard(
                    `$mood` as EventHelper,
                    `$activity` as Report,
                    `$navigateToPayment` as (Report) -> Unit,
                    `$monthName`
                )
                1 -> WorkoutPlannerCard(
                    `$activity` as Typography,
                    `$navigateToPayment` as () -> Unit,
                    `$mood` as EventHelper,
                    `$monthName`.dp
                )
                // Here `$monthName` becomes the sheet's bottom padding, not a card size.
                2 -> PlaylistPremiumSheet(
                    `$mood` as Typography,
                    `$activity` as () -> Unit,
                    `$navigateToPayment` as MutableState<Any?>,
                    `$monthName`
                )
                3 -> PlaylistCoverItem(
                    `$mood` as EventHelper,
                    `$activity` as UserPlaylistScreenState,
                    `$navigateToPayment` as Function2<*, *, *>,
                    `$monthName`
                )
                else -> SubscriptionDetailsSection(
                    `$mood` as Typography,
                    `$monthName`.dp,
                    `$activity` as User,
                    `$navigateToPayment` as SubsDetail
                )
            }
        }
        // Invoked through ComposableLambda: a cast to a function type of arity 3 fails its arity
        // check on ComposableLambdaImpl at run time.
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
    }
}

/**
 * Draws a bordered card with the report image, title and subtitle, plus a corner badge chosen from
 * the report's locked and type fields.
 */
@Composable
private fun ReportCard(
    eventHelper: EventHelper,
    report: Report,
    onReportClick: (Report) -> Unit,
    cardSize: Float
) {
    // Keyed on all three inputs, so the handler is rebuilt only when one of them changes; the
    // trailing 0 tags it as the card handler, apart from the image handler built with 1 below.
    val onCardClick = remember(eventHelper, report, onReportClick) {
        ReportCallbackLambda(eventHelper, report, onReportClick, 0)
    }
    // The height is cardSize plus 10, so a 150 card is 150dp wide and 160dp tall.
    Box(
        modifier = Modifier
            .width(cardSize.dp)
            .height((10 + cardSize).dp)
            .clickable(onClick = onCardClick)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .border(1.dp, PrimaryTextColor.copy(alpha = 0.2f), RoundedCornerShape(20.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With cardSize 150 the image is 60dp square.
            val imageSize = cardSize * 0.4f
            val onImageClick = remember(eventHelper, report, onReportClick) {
                ReportCallbackLambda(eventHelper, report, onReportClick, 1)
            }
            report.imageUrl.loadImageForThisUrl(
                Modifier,
                imageSize.dp,
                imageSize.dp,
                onImageClick,
                0.dp,
                ContentScale.Crop,
                null
            )
            SmallSpacer()
            Text(
                text = report.title,
                color = PrimaryTextColor,
                style = HeadingTextStyle.copy(fontSize = 16.sp)
            )
            TextSpacer()
            Text(
                text = report.subtitle,
                color = PrimaryTextColor.copy(alpha = 0.5f),
                style = BodyTextStyle.copy(fontSize = 10.sp)
            )
        }
        // The badge is a later child of the Box, so it draws over the bordered column. Any state
        // other than locked 1, or locked 0 with type "paid", gets the free badge, including locked
        // 0 with another type and locked values outside 0 and 1.
        if (report.locked == 1) {
            // The padding comes after size in the chain, so it is taken out of the 50dp box and
            // not added around it.
            Image(
                painter = painterResource(2131231382),
                contentDescription = "Locked",
                modifier = Modifier
                    .size(50.dp, 50.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 20.dp)
            )
        } else if (report.locked == 0 && report.type == "paid") {
            // Unlocked paid reports show no badge.
        } else {
            Image(
                painter = painterResource(2131231335),
                contentDescription = "Free",
                modifier = Modifier
                    .size(50.dp, 50.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = 20.dp, end = 20.dp)
            )
        }
    }
}

/**
 * Shows the premium bottom sheet for playlists, wiring the primary button to onPrimaryClick and
 * the dismiss action to sheetState.
 */
@Composable
private fun PlaylistPremiumSheet(
    typography: Typography,
    onPrimaryClick: () -> Unit,
    sheetState: MutableState<Any?>,
    bottomPadding: Float
) {
    // The sheet title and the feature title read the same string resource, so both show the same
    // text.
    val sheetTitle = stringResource(2132018439)
    val modifier = Modifier.padding(bottom = bottomPadding.dp)
    val featureTitle = stringResource(2132018439)
    val featureDescription = stringResource(2132018437)
    val onPrimary = remember(onPrimaryClick) { CallbackLambda(29, onPrimaryClick) }
    // Remembered with no key, so the handler stays bound to the sheetState passed on the first
    // composition.
    val onDismiss = remember { StateCallbackLambda(sheetState, 15) }
    PremiumFeatureBottomSheet(
        sheetTitle,
        allPlaylistsLambda4,
        modifier,
        typography,
        onPrimary,
        onDismiss,
        featureTitle,
        featureDescription,
        Color(0xFF391ECB)
    )
}

/**
 * Draws the playlist cover from the first playlist entry's inside image, with a circular add
 * button over its bottom end.
 */
@Composable
private fun PlaylistCoverItem(
    eventHelper: EventHelper,
    state: UserPlaylistScreenState,
    onAddClick: Function2<*, *, *>,
    coverSize: Float
) {
    // Children stack in order: the cover background first, then the add button aligned over it.
    Box {
        val backgroundColor = LevelTheme.colors.background
        // Cover falls back to an empty url when the playlist has no first activity image.
        val insideImage = state.playlistData?.playlist?.firstOrNull()?.insideImage ?: ""
        ImageBackground(0, backgroundColor, coverSize.dp, imageUrl = insideImage)
        // Rebuilt only when eventHelper, state or onAddClick changes, so recompositions with the
        // same inputs reuse one handler.
        val onClick = remember(eventHelper, state, onAddClick) {
            PlaylistCallbackLambda(eventHelper, 7, state, onAddClick)
        }
        Box(
            modifier = Modifier
                .padding(end = 20.dp)
                .align(Alignment.BottomEnd)
                .border(1.5.dp, LevelTheme.colors.accent, CircleShape)
                .background(LevelTheme.colors.background, CircleShape)
                .bounceClick(onClick = onClick)
        ) {
            // A 50dp icon with 13dp padding on each side leaves 24dp for the glyph; the empty
            // content description gives screen readers no label.
            Icon(
                painterResource(2131231966),
                "",
                Modifier
                    .size(50.dp)
                    .padding(13.dp),
                tint = LevelTheme.colors.accent
            )
        }
    }
}
