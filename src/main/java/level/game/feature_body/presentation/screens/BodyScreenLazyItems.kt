/*
 * Builds small composable pieces for the body screens' scrolling lists. Each function captures its
 * arguments and returns a lambda, to be run later as lazy list item content or, for
 * HowItWorksItem, as AnimatedVisibility content. The functions themselves draw nothing. The
 * returned lambdas read the captured state and size values only when they are composed, and they
 * pass those values on to the shared banner, avatar and card components.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.R
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_create_playlist.presentation.UserPlaylistScreenState
import level.game.feature_mind.presentation.screens.CoachAvatar
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.components.ImageBackground
import level.game.level_core.components.ImageTitleCard
import level.game.level_core.ui.BannerBackgroundColor
import level.game.level_core.ui.LevelTheme

/**
 * Draws the body banner from the bundled background drawable and banner colour, layered with the
 * URL of the currently selected category's banner.
 */
fun BodyScreenLazyItems(
    mainScreenState: BodyMainScreenState,
    maxHeight: Float,
): @Composable LazyItemScope.() -> Unit = {
    Box(Modifier) {
        ImageBackground(
            R.drawable.explore_snackbar_bg,
            BannerBackgroundColor,
            maxHeight,
            categoryImageUrl = mainScreenState.selectedCategoryBanner,
        )
    }
}

fun UserPlaylistBannerItem(
    state: UserPlaylistScreenState,
    maxHeight: Float,
): @Composable LazyItemScope.() -> Unit = {
    Box(Modifier) {
        // The banner is only drawn once the playlist has an image
        if (state.bannerImage.isNotEmpty()) {
            // Unlike the body banner, no drawable resource is supplied here. The playlist image
            // URL and the theme's banner colour are the only sources.
            ImageBackground(
                0,
                LevelTheme.colors.bannerBackground,
                maxHeight,
                categoryImageUrl = state.bannerImage,
            )
        }
    }
}

fun CoachesItems(
    filterState: FilterState,
    maxHeight: Float,
): @Composable LazyItemScope.() -> Unit = {
    CoachAvatar(
        isLoading = filterState.coachLoading,
        coachImage = filterState.coachStats?.coachImage ?: "",
        maxHeight = maxHeight,
    )
}

fun StartYourJourneyItem(
    maxWidth: Float,
    onClick: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier =
            Modifier
                .width((maxWidth / 5).dp),
    ) {
        ImageTitleCard(
            onClickStarItemPart3 = {
                onClick.invoke("Coaches")
            },
            profileImage = "android.resource://level.game/${R.drawable.body_coach}",
            title = "Coaches",
        )
    }
}

fun HowItWorksItem(
    contentHeight: Float,
    content: @Composable () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier =
            Modifier
                .statusBarsPadding(),
    ) {
        // The spacer pushes the content down by contentHeight dp below the status-bar padding. For
        // example, 120 starts the content 120.dp under the inset.
        Column {
            Spacer(Modifier.height(contentHeight.dp))
            content.invoke()
        }
    }
}
