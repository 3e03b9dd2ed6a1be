/*
 * Content block for a BoxWithConstraints that wires a scroll-driven effect and a Scaffold for the
 * community chats screen. It reads boxScope.g() as maxHeight and remembers an effect block built
 * from that value and the scroll inputs. It then runs the block through EffectsKt.e, keyed on
 * Unit. The Scaffold gets CommunityChatsTopBar and CommunityChatsScreenBody. The body receives the
 * same isScrollingState, currentPage and isPendingBottomScroll objects the effect block captures,
 * so both see the same values.
 */
package level.game.ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * Holds sixteen captured values. The MutableState and MutableIntState instances are shared by
 * reference between the effect block and the screen body.
 */
class CommunityChatsContent(
    val scrollEnabled: Boolean,
    val scope: CoroutineScope,
    val scrollState: ScrollState,
    val scrollAction: () -> Unit,
    val isScrollingState: MutableState<Boolean>,
    val currentPage: MutableIntState,
    val isPendingBottomScroll: MutableState<Boolean>,
    val eventHelper: EventHelper,
    val topBarAction: () -> Unit,
    val levelContext: LevelContext,
    val sharedAction: () -> Unit,
    val typography: Typography,
    val chats: List<*>,
    val primaryState: State<*>,
    val secondaryState: State<*>,
    val context: Context
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(
        boxScope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the low two bits of changed are unset, the result of composer.M(boxScope) chooses
        // whether 4 or 2 is OR'ed into dirty.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.M(boxScope)) 4 else 2
        }
        // composer.q gets dirty's lowest bit and whether dirty masked by 0x13 differs from 18.
        // When it returns false, the body is skipped and composer.F() runs instead.
        if (composer.q(dirty and 1, (dirty and 0x13) != 18)) {
            val maxHeight = boxScope.g()
            val scrollEnabled1 = scrollEnabled
            val scope1 = scope
            val scrollState1 = scrollState
            val scrollAction1 = scrollAction
            // Kotlin's infix or on Boolean does not short-circuit, so all five composer checks run
            // on every pass even after one is true. A change in scrollEnabled, scope, scrollState,
            // maxHeight or scrollAction rebuilds the effect block. The three shared states are
            // captured but never trigger a rebuild.
            val effectDeps = composer.b(scrollEnabled1) or
                    composer.A(scope1) or
                    composer.M(scrollState1) or
                    composer.c(maxHeight) or
                    composer.M(scrollAction1)
            var effectKey1 = composer.rememberedValue()
            if (effectDeps || effectKey1 == Composer.Empty) {
                effectKey1 = `WhatsAppCommunityScreenKt$CommunityChatsScreen$4$1$1`(
                    scrollEnabled1,
                    scope1,
                    scrollAction1,
                    isScrollingState,
                    currentPage,
                    isPendingBottomScroll,
                    scrollState1,
                    maxHeight,
                    null
                )
                composer.updateRememberedValue(effectKey1)
            }
            EffectsKt.e(composer, Unit, effectKey1 as Function2<CoroutineScope, Continuation<Unit>, Any?>)
            // The Scaffold receives a modifier from WindowInsetsPadding_androidKt.c, the top-bar
            // lambda, the body lambda and two trailing integers. The arguments in between are null
            // or zero.
            ScaffoldKt.a(
                WindowInsetsPadding_androidKt.c(Modifier.Companion),
                ComposableLambdaKt.c(
                    2010969804, composer,
                    CommunityChatsTopBar(eventHelper, topBarAction, levelContext, sharedAction, typography)
                ),
                null,
                null,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdaKt.c(
                    155778913, composer,
                    CommunityChatsScreenBody(
                        maxHeight,
                        isScrollingState,
                        scrollState1,
                        chats,
                        primaryState,
                        currentPage,
                        secondaryState,
                        isPendingBottomScroll,
                        typography,
                        eventHelper,
                        levelContext,
                        sharedAction,
                        context
                    )
                ),
                composer,
                805306416,
                508
            )
        } else {
            composer.F()
        }
    }
}
