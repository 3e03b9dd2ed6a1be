/*
 * Builds screen bodies in three modes, chosen by the constructor and recorded in kind. Kinds 0 and
 * 1 treat the first invoke argument as a LazyListScope and add rows to it. Kind 0 adds the autopay
 * warning and testimonials, and kind 1 adds a profile detail row when analytics exist. Kind 2
 * treats the first argument as a Composer and composes PaginatedSeeAllScreen directly. The nine
 * fields are shared across modes and hold different types in each, so each branch casts them back
 * to the types its constructor stored.
 */
package level.game.feature_my_subscription.presentation

import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import level.game.feature_profile.events.ProfileState
import level.game.feature_profile.presentation.ProfileDetailItemContent
import level.game.level_core.components.PaginatedSeeAllScreen
import level.game.level_core.components.PaginatedSeeAllState
import level.game.level_core.components.TallSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelColors

class CancelSubscriptionScaffoldContent : Function2<Any?, Any?, Unit> {
    private val kind: Int
    private val eventHelper: Any
    private val userStats: Any
    private val startPadding: Float
    private val endPadding: Float
    private val typography: Any
    private val context: Any
    private val counter: Any
    private val visible: Any

    /**
     * Kind 1: eventHelper holds the ProfileState, userStats the LevelColors, context the
     * item-click callback, counter the back callback and visible the navigate callback.
     */
    constructor(
        profileState: ProfileState,
        colors: LevelColors,
        startPadding: Float,
        endPadding: Float,
        typography: Typography,
        onItemClick: Function1<*, *>,
        onBackClick: Function0<*>,
        onNavigate: Function1<*, *>
    ) {
        this.kind = 1
        this.eventHelper = profileState
        this.userStats = colors
        this.startPadding = startPadding
        this.endPadding = endPadding
        this.typography = typography
        this.context = onItemClick
        this.counter = onBackClick
        this.visible = onNavigate
    }

    /**
     * Kind 2: userStats holds the item list, typography the PaginatedSeeAllState, context the
     * item-click callback, counter the item-content lambda and visible the back callback.
     */
    constructor(
        eventHelper: EventHelper,
        items: List<*>,
        state: PaginatedSeeAllState,
        startPadding: Float,
        endPadding: Float,
        onItemClick: Function1<*, *>,
        itemContent: Function3<*, *, *, *>,
        onBack: Function0<*>,
        changed: Int
    ) {
        this.kind = 2
        this.eventHelper = eventHelper
        this.userStats = items
        this.typography = state
        this.startPadding = startPadding
        this.endPadding = endPadding
        this.context = onItemClick
        this.counter = itemContent
        this.visible = onBack
    }

    /**
     * Kind 0: every field holds the argument of the same name.
     */
    constructor(
        eventHelper: EventHelper,
        userStats: UserStatsUiState,
        typography: Typography,
        startPadding: Float,
        endPadding: Float,
        context: Context,
        counter: MutableIntState,
        visible: MutableState<Boolean>
    ) {
        this.kind = 0
        this.eventHelper = eventHelper
        this.userStats = userStats
        this.typography = typography
        this.startPadding = startPadding
        this.endPadding = endPadding
        this.context = context
        this.counter = counter
        this.visible = visible
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as LazyListScope
                val userStats = userStats as UserStatsUiState
                val typography = typography as Typography
                val counter = counter as MutableIntState
                val visible = visible as MutableState<Boolean>
                // counter is read once, when invoke runs, and the value is passed to
                // TestimonialItemContent as its starting index. A later change to counter reaches
                // that content only if invoke runs again.
                val initialIndex = counter.intValue
                // The handler shares counter and visible with this screen. A click logs an event,
                // stores the clicked index in counter and sets visible to true.
                val onTestimonialClick = TestimonialClickHandler(kind = 0, eventHelper = eventHelper as EventHelper, counter = counter, visible = visible)

                // On API 28 and above, animated images are decoded with ImageDecoderDecoder; below
                // that, GifDecoder is used, because the platform ImageDecoder exists only from API
                // 28.
                val imageLoader = ImageLoader.Builder(context as Context).components {
                    if (Build.VERSION.SDK_INT >= 28) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }.build()

                // The rows come in this order: two spacers, the autopay warning block (stats
                // content with kind 1), a spacer, the testimonials, and a final spacer.
                scope.item { TallSpacer() }
                scope.item { TallSpacer() }
                scope.item { CancelSubscriptionStatsContent(kind = 1, state = userStats).invoke(this, currentComposer, 0) }
                scope.item { TallSpacer() }
                scope.item { TestimonialItemContent(userStats, typography, endPadding, startPadding, onTestimonialClick, initialIndex, 0).invoke(this, currentComposer, 0) }
                scope.item { TallSpacer() }
            }

            1 -> {
                val scope = p1 as LazyListScope
                val profileState = eventHelper as ProfileState
                val colors = userStats as LevelColors
                val typography = typography as Typography
                val onItemClick = context as Function1<*, *>
                val onBackClick = counter as Function0<*>
                val onNavigate = visible as Function1<*, *>
                // The value is copied into a local so the null check can smart-cast it; Kotlin
                // cannot smart-cast a property declared in another module. When it is null, this
                // mode adds no rows at all.
                val profileAnalytics = profileState.profileAnalytics
                if (profileAnalytics != null) {
                    scope.item {
                        ProfileDetailItemContent(
                            profileAnalytics, colors, startPadding, endPadding, profileState, typography,
                            onItemClick, onBackClick, onNavigate
                        ).invoke(this, currentComposer, 0)
                    }
                }
            }

            else -> {
                val eventHelper = eventHelper as EventHelper
                val items = userStats as List<*>
                val state = typography as PaginatedSeeAllState
                val onItemClick = context as Function1<*, *>
                val itemContent = counter as Function3<*, *, *, *>
                val onBack = visible as Function0<*>
                // In this mode invoke acts as a restartable composable body: p1 must be the
                // Composer, not a LazyListScope. The lambda is run with that composer and flags
                // passed through updateChangedFlags.
                val composer = p1 as Composer
                // Recomposes the screen with the composer handed to the restart scope
                val content: @Composable () -> Unit = {
                    PaginatedSeeAllScreen(eventHelper, items, state, startPadding, endPadding, onItemClick, itemContent, onBack)
                }
                (content as Function2<Composer, Int, Unit>).invoke(composer, updateChangedFlags(1))
            }
        }
    }
}
