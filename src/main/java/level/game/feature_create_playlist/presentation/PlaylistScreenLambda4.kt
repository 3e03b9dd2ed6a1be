/*
 * Puts two unrelated composable bodies behind one Function2, so a single class can serve as either
 * callback. The constructor that is used sets kind, and invoke branches on it. The other arguments
 * sit in shared untyped slots and are cast back to their real types when invoke runs. Kind 0 takes
 * the Composer and calls the playlist screen again with the captured inputs. Kind 1 takes a
 * LazyListScope and adds one profile detail item when user data is present.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import level.game.feature_profile.events.ProfileState
import level.game.feature_profile.presentation.ProfileDetailItem
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ProfileAnalyticsResponse

// Shared lambda: kind 0 recomposes the user playlist screen, kind 1 fills the profile scaffold list.
@Suppress("UNCHECKED_CAST")
class PlaylistScreenLambda4 private constructor(
    private val kind: Int,
    private val scale: Float,
    private val state: Any,
    private val eventHelper: EventHelper,
    private val playlistState: Any,
    private val onPlaylistSelect: Function1<*, *>,
    private val scope: Any,
    private val listState: Any,
    private val onAction: Function<*>,
    private val onBack: Function0<*>,
    private val typography: Any,
    private val onDismiss: Function<*>,
    private val enabled: Boolean,
    private val index: Int,
    private val onConfirm: Function<*>
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the kind 1 variant. The slots are typed as Any or as loose function types, so each
     * cast in invoke must match the type given here, or it throws ClassCastException.
     */
    constructor(
        scale: Float,
        state: ProfileState,
        eventHelper: EventHelper,
        playlistState: MutableIntState,
        onPlaylistSelect: Function1<*, *>,
        scope: CoroutineScope,
        listState: LazyListState,
        onAction: Function1<*, *>,
        onBack: Function0<*>,
        typography: Typography,
        onDismiss: Function1<*, *>,
        enabled: Boolean,
        index: Int,
        onConfirm: Function1<*, *>
    ) : this(
        1, scale, state, eventHelper, playlistState, onPlaylistSelect, scope, listState,
        onAction, onBack, typography, onDismiss, enabled, index, onConfirm
    )

    /**
     * Builds the kind 0 variant, which reuses the slots with other meanings. The text goes into
     * state and the screen state into playlistState. The five zero-argument callbacks go into
     * scope, listState, onAction, typography and onDismiss.
     */
    constructor(
        text: String,
        screenState: UserPlaylistScreenState,
        enabled: Boolean,
        onBack: Function0<*>,
        onConfirm: Function2<*, *, *>,
        scope: Function0<*>,
        listState: Function0<*>,
        onAction: Function0<*>,
        typography: Function0<*>,
        onDismiss: Function0<*>,
        onPlaylistSelect: Function1<*, *>,
        eventHelper: EventHelper,
        scale: Float,
        changed: Int,
        index: Int
    ) : this(
        0, scale, text, eventHelper, screenState, onPlaylistSelect, scope, listState,
        onAction, onBack, typography, onDismiss, enabled, index, onConfirm
    )

    /**
     * p1 is the Composer for kind 0 and the LazyListScope for kind 1. Neither branch reads p2.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        // Every kind other than 0 takes the profile branch, and only the first secondary
        // constructor produces such a kind.
        when (kind) {
            0 -> {
                val text = state as String
                val screenState = playlistState as UserPlaylistScreenState
                val confirm = onConfirm as Function2<*, *, *>
                val first = scope as Function0<*>
                val second = listState as Function0<*>
                val third = onAction as Function0<*>
                val fourth = typography as Function0<*>
                val fifth = onDismiss as Function0<*>
                val composer = p1 as Composer
                // The constant 1 and index both pass through updateChangedFlags before they become
                // the last two arguments.
                UserPlaylistScreen(
                    text, screenState, enabled, onBack, confirm, first, second, third, fourth, fifth,
                    onPlaylistSelect, eventHelper, scale, composer,
                    updateChangedFlags(1), updateChangedFlags(index)
                )
            }
            else -> {
                val profileState = state as ProfileState
                val currentPlaylistState = playlistState as MutableIntState
                val currentScope = scope as CoroutineScope
                val currentListState = listState as LazyListState
                val currentOnAction = onAction as Function1<*, *>
                val currentTypography = typography as Typography
                val currentOnDismiss = onDismiss as Function1<*, *>
                val currentOnConfirm = onConfirm as Function1<*, *>
                val lazyListScope = p1 as LazyListScope
                // Both values grow linearly with scale; for example, a scale of 100f gives 42f and
                // 49f.
                val searchAreaHeight = scale * 0.42f
                val searchFieldWidthFraction = scale * 0.49f
                val data: ProfileAnalyticsResponse? = profileState.userDetails
                // When userDetails or its userData is null, this call adds no item to the list.
                if (data != null && data.userData != null) {
                    val content = ProfileDetailItem(
                        profileState,
                        eventHelper,
                        currentPlaylistState,
                        onPlaylistSelect,
                        currentScope,
                        currentListState,
                        currentOnAction,
                        onBack,
                        searchAreaHeight,
                        searchFieldWidthFraction,
                        data,
                        currentTypography,
                        currentOnDismiss,
                        enabled,
                        index,
                        currentOnConfirm
                    )
                    // Wraps the item content in a tracked composable lambda with a fixed key. The
                    // cast gives it the LazyItemScope receiver that item expects.
                    lazyListScope.item(
                        content = composableLambdaInstance(84537570, true, content)
                            as @Composable LazyItemScope.() -> Unit
                    )
                }
            }
        }
    }
}
