/*
 * Renders one lazy-list item whose content is chosen by an integer code, casting the untyped data
 * and handler to the types that code expects. Code 0 draws nothing and only fires the ad callback
 * when the ad count changes. Code 1 shows a shimmer while loading, else a coach stats header. Code
 * 2 shows a coach card built from the applied "coach" filter, and any other code shows an
 * empty-results panel with a reset button. The casts throw at runtime if the code does not match
 * the data and handler passed with it.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_media_player.audio.presentation.AudioPlayerCallback
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SectionShimmer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.CoachStats
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.headingStyle
import level.game.level_resources.theme.labelStyle

/**
 * Instances are themselves LazyItemScope extension functions, so one can be handed straight to a
 * lazy list's item builder; ContentType decides how data and eventHandler are cast.
 */
class MindScreenItemContent(
    val ContentType: Int,
    val data: Any,
    val eventHandler: Function<*>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
    ) {
        when (ContentType) {
            0 -> {
                val state = data as MeditationMainScreenStates
                val onAdIndexChange = eventHandler as AudioPlayerCallback
                val ads = state.ads
                val adCount = ads.size

                // Keyed on the count, so the effect restarts only when the number of ads changes.
                // With 3 ads the callback fires once. If the count drops to 1, the effect restarts
                // but does nothing.
                LaunchedEffect(adCount) {
                    if (adCount > 1) {
                        onAdIndexChange()
                    }
                }
            }

            1 -> {
                val state = data as FilterState
                val onFollowToggle = eventHandler as (CoachStats?) -> Unit
                val coachDetail = state.coachStats
                if (state.isLoading) {
                    SectionShimmer()
                } else {
                    // A null coachDetail still renders: text becomes empty, both flags false and
                    // listeners 0. Only the integer 1 counts as liked or followed, so 0, 2 or null
                    // all read as false.
                    CoachStatsHeader(
                        name = coachDetail?.name.orEmpty(),
                        description = coachDetail?.description.orEmpty(),
                        iLiking = coachDetail?.likedCoach == 1,
                        iFollowing = coachDetail?.isFollowed == 1,
                        totalListeners = coachDetail?.monthlyListeners ?: 0,
                        onFollowToggle = onFollowToggle,
                        iCurrentLevel = coachDetail?.activityType?.toString().orEmpty()
                    )
                }
            }

            2 -> {
                val state = data as FilterState
                val onFilterAction = eventHandler as Function2<*, *, *>
                // A missing "coach" entry gives a null image URL and empty name and description
                // rather than skipping the card.
                val imageUrl = state.appliedFilters["coach"]?.thumbnailUrl
                val name = state.appliedFilters["coach"]?.name.orEmpty()
                val description = state.appliedFilters["coach"]?.description.orEmpty()
                // Remembered so the card keeps the same click handler across recompositions until
                // the handler or the state instance changes.
                val onClick = remember(onFilterAction, state, "coach") {
                    FilterStateAction(onFilterAction, state, 3)
                }
                CoachCard(
                    imageUrl = imageUrl,
                    name = name,
                    description = description,
                    onClick
                )
            }

            else -> {
                // Reached for every ContentType other than 0, 1 and 2.
                val coachData = data as EventHelper
                val onAppliedFilterSelected = eventHandler as (Any) -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LevelTheme.colors.background, RectangleShape)
                        .padding(start = 20.dp, top = 50.dp, end = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(2131231612),
                        contentDescription = "No Results",
                        modifier = Modifier
                            .size(50.dp)
                    )
                    SmallSpacer()
                    Text(
                        "No Results Found",
                        color = LevelTheme.colors.textPrimary,
                        style = headingStyle.copy(
                            fontSize = 16.sp
                        )
                    )
                    SmallSpacer()
                    // The embedded newline forces the break after "your", and center alignment
                    // keeps both lines centered.
                    Text(
                        "We couldn't find content that matches your\nselection. Try removing some filters",
                        color = LevelTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp,
                        style = bodyStyle
                    )
                    SmallSpacer()
                    BorderedButton(
                        Modifier,
                        onClick = remember(coachData, onAppliedFilterSelected) {
                            EventHelperAction(coachData, onAppliedFilterSelected, 1)
                        },
                        text = "Reset Filters",
                        shape = RoundedCornerShape(20.dp),
                        containerColor = LevelTheme.colors.background,
                        contentColor = LevelTheme.colors.textPrimary,
                        textStyle = labelStyle,
                        border = BorderStroke(1.5.dp, LevelBrand.brush),
                        elevation = 2.dp
                    )
                }
            }
        }
    }
}
