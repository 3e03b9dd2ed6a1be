/*
 * Draws several profile pieces and one layout measure step through a single composable function
 * object taking three untyped arguments. The constructor fixes two floats, a payload and
 * sectionIndex. Each call to invoke then runs only the branch chosen by that index, casting the
 * payload and the arguments it uses to the types that branch expects. Most branches treat the two
 * floats as a width and a height in dp. The measure branch instead uses them as a vertical
 * translation and a shadow elevation in pixels. Callers must pair the index with matching payload
 * and argument types, or a cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_my_subscription.presentation.ActivityHistorySection
import level.game.feature_my_subscription.presentation.ActivityTotalItem
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.VerticalSpacer2
import level.game.level_core.components.tallSpacer
import level.game.level_core.domain.ActivityHistory
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.MeditationColor
import level.game.level_core.ui.MusicColor
import level.game.level_core.ui.SleepColor
import level.game.level_core.ui.TitleTextColor
import level.game.level_core.ui.WorkoutColor
import level.game.level_core.yearly_wrap.dto.MostPlayedActivity
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleMedium

// Shared body for several lambdas; sectionIndex selects which one runs.
class ProfileSectionLambda(
    val firstSize: Float,
    val secondSize: Float,
    val payload: Any?,
    val sectionIndex: Int
) : @Composable (Any?, Any?, Any?) -> Any? {

    /**
     * Takes the same four values with the payload first and forwards them to the primary
     * constructor, so both orders build an identical object.
     */
    constructor(payload: Any?, firstSize: Float, secondSize: Float, sectionIndex: Int) :
        this(firstSize, secondSize, payload, sectionIndex)

    /**
     * The suppression covers the casts to function types below, which the runtime cannot check
     * beyond the raw function class.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The when is the return value. The measure branch yields the MeasureResult from layout,
        // the history branch forces Unit, and the other branches yield whatever their last
        // composable call returns.
        return when (sectionIndex) {
            0 -> {
                // onEvent is not called here directly; it is passed to the two remembered click
                // callbacks below, keyed 12 and 13 so the two targets stay distinct.
                val onEvent = payload as Function1<*, *>
                val scope = p1 as AnimatedVisibilityScope
                // The outer Box holds two children that overlap: the card first and then the
                // image, which is drawn on top of it.
                Box(
                    // BoxScopeInstance is internal to Compose, and the file-level suppression lets
                    // this line reach it. The align only takes effect when this Box is placed as a
                    // direct child of a Box.
                    modifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomEnd) }
                        .padding(
                            start = 20.dp,
                            top = 0.dp,
                            end = 0.dp,
                            bottom = 15.dp
                        )
                ) {
                    // Modifier order matters here. The card takes firstSize by secondSize dp, and
                    // the 20 dp end padding comes next, so clip, clickable, border and background
                    // all act on the inset area. For example, firstSize 160 leaves a 140 dp wide
                    // card, and the last 20 dp neither draws nor takes clicks. The ripple is
                    // clipped to 20 dp corners, while border and background use 25 dp.
                    Box(
                        modifier = Modifier
                            .size(
                                width = firstSize.dp,
                                height = secondSize.dp
                            )
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 20.dp,
                                bottom = 0.dp
                            )
                            .clip(
                                RoundedCornerShape(20.dp)
                            )
                            .clickable(
                                onClick = remember(onEvent) { CallbackLambda(12, onEvent) } as () -> Unit
                            )
                            .border(
                                1.dp,
                                CardBorderColor,
                                RoundedCornerShape(25.dp)
                            )
                            .background(
                                LevelTheme.colors.cardBackground,
                                RoundedCornerShape(25.dp)
                            )
                    ) {
                        // The Row is centred in the card, and its spacers push the text right,
                        // leaving room for the image that overlaps the card's start edge.
                        Row(
                            modifier = Modifier.align(Alignment.Center),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            tallSpacer()
                            VerticalSpacer2()
                            // The newline splits the label into two lines, and lineHeight 15 sp
                            // keeps the 12 sp lines close together.
                            Text(
                                text = "Personal\n Coach",
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = 15.dp,
                                    bottom = 0.dp
                                ),
                                color = LevelTheme.colors.textPrimary,
                                lineHeight = 15.sp,
                                style = titleMedium.copy(fontSize = 12.sp)
                            )
                        }
                    }
                    // The image is aligned to the outer Box's start, shifted 5 dp left by offset,
                    // and fixed at 55 dp. Because it is composed after the card, it sits above it
                    // and takes its own clicks with key 13.
                    Image(
                        painter = painterResource(id = 2131231316),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 20.dp,
                                bottom = 0.dp
                            )
                            .offset(x = (-5).dp)
                            .clickable(
                                onClick = remember(onEvent) { CallbackLambda(13, onEvent) } as () -> Unit
                            )
                            .align(Alignment.CenterStart)
                            .size(55.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
            1 -> {
                val shape = payload as Shape
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The child is measured with the incoming constraints unchanged, and the layout
                // reports exactly the child's size, so the graphics layer never alters the space
                // this node takes.
                val placeable = measurable.measure(constraints)
                scope.layout(placeable.width, placeable.height) {
                    // The layer values are in pixels and affect drawing only. firstSize 8 draws
                    // the child 8 px lower while siblings keep their places, secondSize sets the
                    // shadow depth, and clip true cuts the content to shape.
                    placeable.placeWithLayer(0, 0) {
                        translationY = firstSize
                        shadowElevation = secondSize
                        this.shape = shape
                        clip = true
                    }
                }
            }
            2 -> {
                val state = payload as UserStatsUiState
                val scope = p1 as LazyItemScope
                // When userStats is null, nothing is emitted for this item. The trailing Unit
                // makes the branch result Unit in both cases instead of the let result or null.
                state.userStats?.let { userStats ->
                    ActivityHistorySection(
                        userStats.activityHistory,
                        firstSize.dp,
                        secondSize.dp
                    )
                }
                Unit
            }
            3 -> {
                val history = payload as ActivityHistory?
                val scope = p1 as FlowRowScope
                // Four totals are emitted in a fixed order: meditation, workout, music, sleep. A
                // null history or a null category shows count 0 and xp 0, so all four tiles always
                // appear.
                ActivityTotalItem(
                    "Meditation",
                    history?.meditation?.count ?: 0,
                    firstSize.dp,
                    secondSize.dp,
                    history?.meditation?.xp ?: 0,
                    MeditationColor,
                    null
                )
                ActivityTotalItem(
                    "Workout",
                    history?.workout?.count ?: 0,
                    firstSize.dp,
                    secondSize.dp,
                    history?.workout?.xp ?: 0,
                    WorkoutColor,
                    null
                )
                ActivityTotalItem(
                    "Music",
                    history?.music?.count ?: 0,
                    firstSize.dp,
                    secondSize.dp,
                    history?.music?.xp ?: 0,
                    MusicColor,
                    null
                )
                ActivityTotalItem(
                    "Sleep",
                    history?.sleep?.count ?: 0,
                    firstSize.dp,
                    secondSize.dp,
                    history?.sleep?.xp ?: 0,
                    SleepColor,
                    null
                )
            }
            else -> {
                // Any sectionIndex other than 0 to 3, including negative values, reaches this
                // branch.
                val results = payload as MostPlayedActivity
                val scope = p1 as AnimatedVisibilityScope
                Column {
                    Box {
                        // The thumbnail is clipped and bordered with the same 15 dp radius, so the
                        // 2 dp accent border follows the rounded corners, and it is sized
                        // firstSize by secondSize dp.
                        results.thumbnailUrl.loadImageForThisUrl(
                            Modifier
                                .clip(RoundedCornerShape(15.dp))
                                .border(2.dp, AccentColor, RoundedCornerShape(15.dp)),
                            firstSize.dp,
                            secondSize.dp
                        )
                    }
                    SmallSpacer()
                    Text(
                        text = results.name,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = TitleTextColor,
                        style = bodySmall.copy(
                            fontSize = 24.sp,
                            fontFamily = FontFamily(Font(resId = 2131296276))
                        )
                    )
                    SmallSpacer()
                    // The coach line appears only when coachName is neither "0" nor empty;
                    // otherwise the play count follows the name after just the two spacers.
                    if (results.coachName != "0" && results.coachName.isNotEmpty()) {
                        Text(
                            text = "By " + results.coachName,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = TitleTextColor,
                            style = bodySmall.copy(
                                fontSize = 24.sp,
                                fontFamily = FontFamily(Font(resId = 2131296276))
                            )
                        )
                    }
                    SmallSpacer2()
                    // frequency is concatenated as is, so a frequency of 7 reads "Played 7 Times".
                    Text(
                        text = "Played " + results.frequency + " Times",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = AccentColor,
                        style = bodySmall.copy(
                            fontSize = 24.sp,
                            fontFamily = FontFamily(Font(resId = 2131296276))
                        )
                    )
                }
            }
        }
    }
}
