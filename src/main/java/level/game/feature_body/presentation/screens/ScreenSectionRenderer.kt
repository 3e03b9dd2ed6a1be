/*
 * Renders one of several screen sections, picked by an integer kind: workout grids, coach rows,
 * gift-subscription screens, series and singles previews, newly added activities, activity totals
 * and search results. Each instance holds three untyped payload slots and two padding values. The
 * constructors place their typed arguments into those slots in the order that the matching branch
 * of Content later casts them back. Compose calls invoke with a composer and change flags, invoke
 * runs Content, and Content switches on kind. A payload whose runtime type differs from what its
 * branch casts to fails with a ClassCastException during composition.
 */
@file:Suppress("UNCHECKED_CAST")

package level.game.feature_body.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.feature_coaches.presentation.CoachRow
import level.game.feature_coaches.presentation.CoachSection
import level.game.feature_gift_a_subscription.data.Coupon
import level.game.feature_gift_a_subscription.presenation.screens.CustomizedMessageSection
import level.game.feature_gift_a_subscription.presenation.screens.GiftCardTile
import level.game.feature_gift_a_subscription.presenation.screens.TemplatePagerSection
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_mind.presentation.screens.ActivityClickHandler
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_profile.presentation.ActivityCard
import level.game.level_core.components.ActivityListCard
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.RowSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.ShimmerCardGrid
import level.game.level_core.components.ShimmerHeader
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.CoachListItem
import level.game.level_core.domain.ActivityHistory
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.MeditationColor
import level.game.level_core.ui.MusicColor
import level.game.level_core.ui.SleepColor
import level.game.level_core.ui.WorkoutColor
import level.game.level_resources.theme.ButtonTextStyle
import level.game.level_resources.theme.SectionTitleStyle

/**
 * Which slot a value lands in matters more than which constructor stores it. For each kind,
 * Content reads primary, tertiary and secondary with fixed types, so a new kind needs both a
 * branch and a constructor or caller that fills the slots to match.
 */
class ScreenSectionRenderer(
    /** Section payload whose meaning depends on [kind]. */
    @JvmField val primary: Any?,
    @JvmField val horizontalPadding: Float,
    @JvmField val verticalPadding: Float,
    /** Section payload whose meaning depends on [kind]. */
    @JvmField val tertiary: Any?,
    /** Callback or typography, depending on [kind]. */
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Builds the all-coaches section (kind 1): typography goes to primary, the coach list state to
     * tertiary and the click callback to secondary.
     */
    constructor(
        horizontalPadding: Float,
        verticalPadding: Float,
        typography: Typography,
        onAction: Function2<*, *, *>,
        coaches: MutableState<*>,
    ) : this(typography, horizontalPadding, verticalPadding, coaches, onAction, 1)

    /**
     * Takes the payloads in primary, tertiary order and only reorders them into the main
     * constructor; the caller chooses kind.
     */
    constructor(
        primary: Any?,
        tertiary: Any?,
        horizontalPadding: Float,
        verticalPadding: Float,
        secondary: Any?,
        kind: Int,
    ) : this(primary, horizontalPadding, verticalPadding, tertiary, secondary, kind)

    /**
     * Same slot layout as the constructor above, with the callback typed as a two-argument
     * function and stored in secondary.
     */
    constructor(
        primary: Any?,
        tertiary: Any?,
        onAction: Function2<*, *, *>,
        horizontalPadding: Float,
        verticalPadding: Float,
        kind: Int,
    ) : this(primary, horizontalPadding, verticalPadding, tertiary, onAction, kind)

    /**
     * Places the handler in tertiary and the callback in secondary, the slots from which the
     * series and singles branches cast back ActivityClickHandler and the see-all callback.
     */
    constructor(
        primary: Any?,
        onAction: Function2<*, *, *>,
        activityClickHandler: ActivityClickHandler,
        horizontalPadding: Float,
        verticalPadding: Float,
        kind: Int,
    ) : this(primary, horizontalPadding, verticalPadding, activityClickHandler, onAction, kind)

    /**
     * Builds a search result row: the query goes to primary, the results to tertiary and the click
     * callback to secondary. Kind 9 matches no numbered branch in Content, so it reaches the else
     * branch.
     */
    constructor(
        activities: List<*>,
        onClick: Function1<*, *>,
        horizontalPadding: Float,
        verticalPadding: Float,
        query: String,
    ) : this(query, horizontalPadding, verticalPadding, activities, onClick, 9)

    // Runs the section content with the composer and change flags supplied by the caller.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Content is wrapped in a composable lambda so it can run through the runtime's
        // ComposableLambda entry with the caller's composer (p2) and change flags (p3); p1 is
        // passed as the lambda's argument, but Content never reads it.
        val content: @Composable (Any?) -> Unit = { Content() }
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        // Function3 must return a value, so Unit is returned once composition of the section is
        // done.
        return Unit
    }

    /**
     * Shows the four activity categories in a fixed order: Meditation, Workout, Music, Sleep. A
     * null history or a null category entry shows a count and XP of 0. Each card's click passes
     * its category name to the callback held in secondary. Used only by kind 8.
     */
    @Composable
    private fun ActivityTotalsRow() {
        val typography = primary as Typography
        val history = tertiary as ActivityHistory?
        val onCategoryClick = secondary as (String) -> Unit
        ActivityCard(
            typography,
            "Meditation",
            history?.meditation?.count ?: 0,
            MeditationColor,
            horizontalPadding,
            verticalPadding,
            history?.meditation?.xp ?: 0,
            { onCategoryClick("Meditation") }
        )
        ActivityCard(
            typography,
            "Workout",
            history?.workout?.count ?: 0,
            WorkoutColor,
            horizontalPadding,
            verticalPadding,
            history?.workout?.xp ?: 0,
            { onCategoryClick("Workout") }
        )
        ActivityCard(
            typography,
            "Music",
            history?.music?.count ?: 0,
            MusicColor,
            horizontalPadding,
            verticalPadding,
            history?.music?.xp ?: 0,
            { onCategoryClick("Music") }
        )
        ActivityCard(
            typography,
            "Sleep",
            history?.sleep?.count ?: 0,
            SleepColor,
            horizontalPadding,
            verticalPadding,
            history?.sleep?.xp ?: 0,
            { onCategoryClick("Sleep") }
        )
    }

    /**
     * Dispatches on kind; each branch casts the three payload slots to the types its section needs
     * before emitting any UI.
     */
    @Composable
    private fun Content() {
        val modifier = Modifier
        when (kind) {
            // Workout grid for one level or category; primary is the selection string, tertiary
            // the body screen state and secondary the click callback.
            0 -> {
                val day = primary as String
                val step = tertiary as BodyMainScreenState
                val onAction = secondary as (String, ActivityResponse) -> Unit
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .background(LevelTheme.colors.backgroundColor)
                ) {
                    // "Beginner" and "Intermediate" match exactly, with case counted. Any other
                    // value is compared case-insensitively against the allWorkouts categories, and
                    // an unknown category yields an empty list, so the section draws nothing.
                    val activityList = when {
                        day == "Beginner" -> step.beginnerWorkouts
                        day == "Intermediate" -> step.intermediateWorkouts
                        else -> step.allWorkouts.firstOrNull { it.category.equals(day, ignoreCase = true) }?.workouts
                            ?: emptyList()
                    }

                    if (activityList.isNotEmpty()) {
                        Column(
                            modifier = modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp)
                        ) {
                            // Workouts are laid out two per row; 5 workouts give rows of 2, 2 and
                            // 1, each followed by a small spacer.
                            activityList.chunked(2).forEach { rowItems ->
                                Row(
                                    modifier = modifier
                                        .fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    // Each card reports the selection string together with the
                                    // clicked activity, and shares the row width equally through
                                    // weight(1f).
                                    rowItems.forEach { activity ->
                                        ActivityListCard(
                                            onClick = {
                                                onAction(day, it)
                                            },
                                            horizontalPadding = horizontalPadding,
                                            verticalPadding = verticalPadding,
                                            activity = activity,
                                            modifier = modifier.weight(1f),
                                            screenName = "Body",
                                            categoryTitle = day,
                                        )
                                    }
                                    // A lone card in the last row is paired with a weighted
                                    // spacer, so it keeps half the row width instead of stretching
                                    // across it.
                                    if (rowItems.size == 1) {
                                        Spacer(modifier.weight(1f))
                                    }
                                }
                                SmallSpacer2()
                            }
                        }
                        LargeSpacer()
                    }
                }
            }
            // Lists every coach in one row. Tertiary holds observable state, so reading value here
            // recomposes the section whenever the list changes.
            1 -> {
                val typography = primary as Typography
                val onAction = secondary as (Any?, Any?) -> Unit
                val coachesAll = tertiary as MutableState<List<CoachListItem>>
                // Each coach is shown once, in the order of first appearance.
                val coaches = coachesAll.value.distinctBy { it.id }
                CoachRow(
                    modifier.fillMaxWidth(),
                    Color.i,
                    coaches,
                    "All Coaches",
                    horizontalPadding,
                    verticalPadding,
                    typography,
                    onAction
                )
            }
            // Primary is a map entry whose key is the block title and whose value is that block's
            // coaches.
            2 -> {
                val block = primary as Map.Entry<String, List<CoachListItem>>
                val typography = tertiary as Typography
                val onAction = secondary as (Any?, Any?) -> Unit
                val isFollow = block.key.contains("follow", ignoreCase = true)
                // Non-empty blocks whose title mentions neither "follow" nor "trending" become a
                // CoachRow. Non-empty "follow" or "trending" blocks become a CoachSection. An
                // empty block draws nothing on either path. For example, "Explore" with 3 coaches
                // gives a row, "Following" with 2 gives a section, and "Trending" with 0 gives
                // nothing.
                if (!isFollow && !block.key.contains("trending", ignoreCase = true) || block.value.isEmpty()) {
                    if (block.value.isNotEmpty()) {
                        // A title containing "explore" in any letter case gets a random order;
                        // other blocks keep their list order.
                        val coaches = if (block.key.contains("explore", ignoreCase = true)) {
                            // The explore order is kept as saved coach ids and mapped back to the coaches.
                            val coachIds = rememberSaveable(block.key, block.value.size) {
                                // The order is saved as id strings. Because rememberSaveable is
                                // keyed on the title and the list size, the shuffle survives
                                // recomposition and saved-state restore, and is redone only when
                                // either key changes.
                                mutableStateOf(block.value.map { it.id.toString() }.shuffled())
                            }
                            // Maps the saved ids back to the current coaches; mapNotNull drops any
                            // id with no matching coach in the current list.
                            remember(block.value, coachIds.value) {
                                coachIds.value.mapNotNull { id ->
                                    block.value.firstOrNull { it.id.toString() == id }
                                }
                            }
                        } else {
                            block.value
                        }
                        CoachRow(
                            modifier.fillMaxWidth(),
                            LevelTheme.colors.surfaceColor,
                            coaches,
                            block.key,
                            horizontalPadding,
                            verticalPadding,
                            typography,
                            onAction
                        )
                    }
                } else {
                    // Non-empty follow and trending blocks use CoachSection, followed by a small
                    // gap.
                    Column(modifier = modifier) {
                        CoachSection(
                            Color.i,
                            block.value,
                            block.key,
                            horizontalPadding,
                            verticalPadding,
                            typography,
                            onAction
                        )
                        SmallSpacer2()
                    }
                }
            }
            // Gift-subscription editor: a template pager, a 20 dp gap, then the message editor
            // seeded from tempBodyText. Each message change goes to the same onAction that the
            // pager uses.
            3 -> {
                val giftASubscriptionState = primary as GiftASubscriptionState
                val onAction = tertiary as (Any?) -> Unit
                val typography = secondary as Typography
                TemplatePagerSection(
                    giftASubscriptionState = giftASubscriptionState,
                    onAction = onAction,
                    horizontalPadding = horizontalPadding,
                    verticalPadding = verticalPadding,
                    typography = typography
                )
                Spacer(modifier.height(20.dp))
                CustomizedMessageSection(
                    typography = typography,
                    message = giftASubscriptionState.tempBodyText,
                    onAction = { message -> onAction(message) }
                )
                // The three stacked bottom spacers add their combined height below the message
                // section.
                BottomSpacer()
                BottomSpacer()
                BottomSpacer()
            }
            // Shows one tile per coupon, numbered from 1, so index 0 shows as 1. A click passes
            // that coupon, read back from giftCards by index, to onAction.
            4 -> {
                val giftCards = primary as List<Coupon>
                val onAction = tertiary as (Coupon) -> Unit
                val typography = secondary as Typography
                giftCards.forEachIndexed { index, coupon ->
                    GiftCardTile(
                        index = index + 1,
                        horizontalPadding = horizontalPadding,
                        verticalPadding = verticalPadding,
                        redeemed = coupon.redeemed,
                        onAction = { onAction(giftCards[index]) },
                        typography = typography
                    )
                }
            }
            // Series preview with at most four items, in two rows of two. The See All button
            // appears only when there are more than four: 7 series show 4 cards plus the button,
            // while exactly 4 show no button.
            5 -> {
                val filterState = primary as FilterState
                val onSeeAll = secondary as (Any?, Any?) -> Unit
                val activityClickHandler = tertiary as ActivityClickHandler
                val series = filterState.seriesData
                if (series.isNotEmpty()) {
                    Column(
                        modifier = modifier
                            .padding(horizontal = 20.dp)
                    ) {
                        Text(
                            text = "Series",
                            color = LevelTheme.colors.textColor,
                            style = SectionTitleStyle
                        )
                        SmallSpacer2()
                        series.take(4).chunked(2).forEach { rowItems ->
                            Row(
                                modifier = modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                rowItems.forEach { activity ->
                                    ActivityListCard(
                                        onClick = {
                                            activityClickHandler.invoke(it)
                                        },
                                        horizontalPadding = horizontalPadding,
                                        verticalPadding = verticalPadding,
                                        activity = activity,
                                        screenName = "Coach Details",
                                        categoryTitle = "Series"
                                    )
                                }
                                // With an odd count the last row holds one card, and this spacer
                                // fills the other half.
                                if (rowItems.size < 2) {
                                    Spacer(modifier.weight(1f))
                                }
                            }
                            RowSpacer()
                        }
                        SectionSpacer()
                        if (series.size > 4) {
                            // See All passes the "Series" title and the whole series list, not
                            // only the four cards shown.
                            LevelButton(
                                modifier.fillMaxWidth().padding(top = 20.dp),
                                RoundedCornerShape(15),
                                { onSeeAll("Series", filterState.seriesData) },
                                LevelTheme.colors.backgroundColor,
                                8.dp,
                                "See All",
                                LevelTheme.colors.textColor,
                                false,
                                ButtonTextStyle,
                                BorderStroke(1.dp, LevelTheme.colors.textColor.copy(alpha = 0.75f))
                            )
                            SmallSpacer2()
                        }
                    }
                }
            }
            // Same layout as the series preview, for single activities. Here the See All button
            // has no top padding and is followed by a LargeSpacer.
            6 -> {
                val singles = primary as List<ActivityResponse>
                val onSeeAll = secondary as (Any?, Any?) -> Unit
                val activityClickHandler = tertiary as ActivityClickHandler
                if (singles.isNotEmpty()) {
                    Column(
                        modifier = modifier
                            .padding(horizontal = 20.dp)
                    ) {
                        Text(
                            text = "Singles",
                            color = LevelTheme.colors.textColor,
                            style = SectionTitleStyle
                        )
                        SmallSpacer2()
                        singles.take(4).chunked(2).forEach { rowItems ->
                            Row(
                                modifier = modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                rowItems.forEach { activity ->
                                    ActivityListCard(
                                        onClick = {
                                            activityClickHandler.invoke(it)
                                        },
                                        horizontalPadding = horizontalPadding,
                                        verticalPadding = verticalPadding,
                                        activity = activity,
                                        screenName = "Coach Details",
                                        categoryTitle = "Single"
                                    )
                                }
                                if (rowItems.size < 2) {
                                    Spacer(modifier.weight(1f))
                                }
                            }
                            RowSpacer()
                        }
                        SectionSpacer()
                        // With 5 or more singles, only the first 4 are shown, and the button hands
                        // all of them to onSeeAll.
                        if (singles.size > 4) {
                            LevelButton(
                                modifier.fillMaxWidth(),
                                RoundedCornerShape(15),
                                { onSeeAll("Singles", singles) },
                                LevelTheme.colors.backgroundColor,
                                8.dp,
                                "See All",
                                LevelTheme.colors.textColor,
                                false,
                                ButtonTextStyle,
                                BorderStroke(1.dp, LevelTheme.colors.textColor.copy(alpha = 0.75f))
                            )
                            LargeSpacer()
                        }
                    }
                }
            }
            // Newly added grid. While primary is empty, a shimmer header and card grid stand in
            // for content. Otherwise the cards come from tertiary, two per row with 20 dp between
            // rows, and each click reports the activity together with the "Newly Added" tag.
            7 -> {
                val newlyAdded = primary as List<ActivityResponse>
                val allNewlyAdded = tertiary as List<ActivityResponse>
                val onAction = secondary as (ActivityResponse, String) -> Unit
                if (newlyAdded.isEmpty()) {
                    ShimmerHeader()
                    SmallSpacer2()
                    ShimmerCardGrid(0)
                } else {
                    Column(
                        modifier = modifier
                            .padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        allNewlyAdded.chunked(2).forEach { rowItems ->
                            Row(
                                modifier = modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                rowItems.forEach { activity ->
                                    ActivityListCard(
                                        onClick = {
                                            onAction(it, "Newly Added")
                                        },
                                        horizontalPadding = horizontalPadding,
                                        verticalPadding = verticalPadding,
                                        activity = activity,
                                        screenName = "Newly Added"
                                    )
                                }
                                // Keeps a single trailing card at half width, as in the other
                                // grids.
                                if (rowItems.size < 2) {
                                    Spacer(modifier.weight(1f))
                                }
                            }
                        }
                    }
                }
            }
            // Activity totals cards, drawn by ActivityTotalsRow from the same slots.
            8 -> ActivityTotalsRow()
            else -> {
                // Search result row for kind 9 and any other unmatched kind. All results go into
                // one row without chunking, and the query is used as each card's category title.
                val activities = tertiary as List<ActivityResponse>
                val onClick = secondary as (ActivityResponse) -> Unit
                val query = primary as String
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    activities.forEach { activity ->
                        ActivityListCard(
                            onClick = onClick,
                            horizontalPadding = horizontalPadding,
                            verticalPadding = verticalPadding,
                            activity = activity,
                            screenName = "Search",
                            categoryTitle = query
                        )
                    }
                    // With one result, the spacer keeps that card at half width; with none, it
                    // fills the empty row.
                    if (activities.size < 2) {
                        Spacer(modifier.weight(1f))
                    }
                }
            }
        }
    }
}
