/*
 * Holds favorite-dependent action lists for series and individual activities, plus a composable
 * that shows one activity's actions sheet over a dimmed full-screen scrim. ActivityDetailsSheet
 * starts hidden and turns visible in a one-time effect, so the sheet slides up from the bottom. It
 * hands BottomSheetContent isFavorite wrapped as State, together with every callback. The scrim
 * and the sheet share one interaction source, and tapping the scrim calls onDismiss.
 */
package level.game.level_core.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color


import level.game.level_core.domain.ActivityResponse

/**
 * Each favorite list differs from its not-favorite twin only in the first entry, RemoveFromFav
 * instead of AddToFavorites, so the caller picks a list by the current favorite flag.
 */
val seriesActionsWhenFavorite: List<ActivityBottomSheetActions> = listOf(
        ActivityBottomSheetActions.RemoveFromFav,
        ActivityBottomSheetActions.ShareSeries,
        ActivityBottomSheetActions.ViewAll,
        ActivityBottomSheetActions.Reminder,
        ActivityBottomSheetActions.RatingSeries
    )
val seriesActionsWhenNotFavorite: List<ActivityBottomSheetActions> = listOf(
        ActivityBottomSheetActions.AddToFavorites,
        ActivityBottomSheetActions.ShareSeries,
        ActivityBottomSheetActions.ViewAll,
        ActivityBottomSheetActions.Reminder,
        ActivityBottomSheetActions.RatingSeries
    )

// Individual Activity Item Actions
val individualActionsWhenFavorite = arrayListOf(
        ActivityBottomSheetActions.RemoveFromFav,
        ActivityBottomSheetActions.AddToPlaylist,
        ActivityBottomSheetActions.ShareIndividual,
        ActivityBottomSheetActions.Reminder,
        ActivityBottomSheetActions.RatingIndividual
    )
/**
 * The individual lists are mutable top-level ArrayLists, unlike the read-only series lists, so any
 * change to them is seen by every caller.
 */
val individualActionsWhenNotFavorite = arrayListOf(
        ActivityBottomSheetActions.AddToFavorites,
        ActivityBottomSheetActions.AddToPlaylist,
        ActivityBottomSheetActions.ShareIndividual,
        ActivityBottomSheetActions.Reminder,
        ActivityBottomSheetActions.RatingIndividual
    )

@Composable
fun ActivityDetailsSheet(
    activity: ActivityResponse,
    onDismiss: () -> Unit,
    onFavoriteToggle: () -> Unit,
    onShare: () -> Unit,
    onViewSeries: () -> Unit,
    navigateToReminder: () -> Unit,
    navigateToRatingPage: () -> Unit,
    onAddToPlaylist : () -> Unit = {},
    isFavorite: Boolean = false,
) {
    // Starting false gives AnimatedVisibility a false-to-true change to animate; starting true
    // would show the sheet without the slide.
    var visible by remember { mutableStateOf(false) }
    // The Unit key runs this once per entry into composition, so recomposition does not replay the
    // slide.
    LaunchedEffect(Unit) {
        visible = true
    }
    // BottomSheetContent takes isFavorite as a State. The wrapper is rebuilt, reading isFavorite
    // again, whenever activity or isFavorite changes.
    val favoriteState = remember(activity, isFavorite) { derivedStateOf { isFavorite } }
    // Passing null as indication keeps a scrim tap from drawing a ripple; the same source also
    // goes to BottomSheetContent.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onDismiss
            )
            .background(Color.Black.copy(alpha = 0.4f)),
        contentAlignment = Alignment.TopStart
    ) {
        // With initialOffsetY = { it }, a 600px-tall sheet starts 600px below its resting spot and
        // rises linearly over 500 ms.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }, animationSpec = tween(500, easing = LinearEasing)),
            exit = slideOutVertically(),
        ) {
            BottomSheetContent(
                interactionSource = source,
                activity = activity,
                onDismiss = onDismiss,
                isFavorite = favoriteState,
                onFavoriteToggle = onFavoriteToggle,
                onShare = onShare,
                onViewSeries = onViewSeries,
                navigateToReminder = navigateToReminder,
                navigateToRatingPage = navigateToRatingPage,
                navigateToPlaylist = onAddToPlaylist
            )
        }
    }
}
