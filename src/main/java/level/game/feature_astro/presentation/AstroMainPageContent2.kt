/*
 * Restarts one of three astro composables through a single class. Each secondary constructor packs
 * its arguments into the shared untyped fields and fixes the variant. The body then casts those
 * fields back in the order its composable takes them, so a field's meaning depends on the variant,
 * and a constructor and its branch in body must change together. The body is wrapped once per
 * instance in a composable lambda whose key is offset by the variant.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_astro.domain.HoroscopeCategory
import level.game.feature_astro.events.AstroEvent
import level.game.feature_astro.events.AstroState
import level.game.feature_media_player.audio.presentation.AudioPlayerStates
import level.game.feature_media_player.audio.presentation.SelfMeditationPlayerScreen
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

@Suppress("UNCHECKED_CAST")
class AstroMainPageContent2 private constructor(
    // Selects the composable to restart: 0 main page, 1 profile story, other self meditation player
    @JvmField val variant: Int,
    @JvmField val `$changed`: Int,
    @JvmField val `$value`: Any?,
    @JvmField val `$eventHelper`: EventHelper,
    @JvmField val `$onEvent`: Function1<*, *>,
    @JvmField val `$firstAction`: Function0<*>,
    @JvmField val `$secondAction`: Function0<*>,
    @JvmField val `$extra`: Any?,
    @JvmField val `$callback`: Function<*>?,
    @JvmField val `$argument`: Any?,
    @JvmField val `$$changed`: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 1: the items go to $value, the third and fourth actions to $extra and $callback, and
     * onItem to $argument.
     */
    constructor(
        changed: Int, items: List<*>, eventHelper: EventHelper, onEvent: Function1<*, *>, firstAction: Function0<*>,
        secondAction: Function0<*>, thirdAction: Function0<*>, fourthAction: Function0<*>, onItem: Function1<*, *>,
        changedFlags: Int
    ) : this(1, changed, items, eventHelper, onEvent, firstAction, secondAction, thirdAction, fourthAction, onItem, changedFlags)

    /**
     * Variant 0: astroState goes to $extra, content to $callback and onPageVisit to $argument;
     * changedFlags is kept in $$changed, which body never reads.
     */
    constructor(
        currentPage: String, eventHelper: EventHelper, onEvent: Function1<*, *>, astroState: AstroState,
        firstAction: Function0<*>, secondAction: Function0<*>, onPageVisit: Function1<*, *>, content: Function3<*, *, *, *>,
        changed: Int, changedFlags: Int
    ) : this(0, changed, currentPage, eventHelper, onEvent, firstAction, secondAction, astroState, content, onPageVisit, changedFlags)

    /**
     * Variant 2: onBack is stored as the first action and playerState in $argument, so body's
     * player call takes them back out of those slots.
     */
    constructor(
        onBack: Function0<*>, playerState: AudioPlayerStates, onEvent: Function1<*, *>, secondAction: Function0<*>,
        activityResponse: ActivityResponse?, categoryName: String, eventHelper: EventHelper, changed: Int,
        initialContent: Function0<*>, changedFlags: Int
    ) : this(2, changed, categoryName, eventHelper, onEvent, onBack, secondAction, activityResponse, initialContent, playerState, changedFlags)

    private val body: @Composable () -> Unit = {
        when (variant) {
            // Each cast must match what the constructor stored; a value of another type fails with
            // a ClassCastException during composition.
            0 -> showAstroMainPage(
                `$value` as String,
                `$eventHelper`,
                `$onEvent` as (String) -> Unit,
                `$extra` as AstroState,
                `$firstAction` as () -> Unit,
                `$secondAction` as () -> Unit,
                `$argument` as (Any) -> Unit,
                `$callback` as (Int, ActivityResponse, HoroscopeCategory) -> Unit,
                `$changed`
            )
            // The profile story takes changed as its first argument, unlike the other two, which
            // take it near the end.
            1 -> AstroProfileStoryContent(
                `$changed`,
                `$value` as List<StoryItem>,
                `$eventHelper`,
                `$onEvent` as (AstroEvent) -> Unit,
                `$firstAction` as () -> Unit,
                `$secondAction` as () -> Unit,
                `$extra` as () -> Unit,
                `$callback` as () -> Unit,
                `$argument` as (Boolean) -> Unit
            )
            else -> SelfMeditationPlayerScreen(
                `$firstAction` as () -> Unit,
                `$argument` as AudioPlayerStates,
                `$onEvent` as (UIEvents) -> Unit,
                `$secondAction` as () -> Unit,
                `$extra` as ActivityResponse?,
                `$value` as String,
                `$eventHelper`,
                `$changed`,
                `$callback` as () -> Unit
            )
        }
    }

    private val content = composableLambdaInstance(-1907392110 + variant, true, body)

    /**
     * These are the caller's composer and flags; the restarted composable itself receives the
     * changed value stored at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
