/*
 * Advances a step counter on each call and, on the call that brings it to exactly 2, runs a
 * transition: it may start a scroll coroutine on the shared LazyListState, may call onNavigate,
 * and always calls onNextStep with 36. The two variants differ only in which coroutine body they
 * launch. TodayScreenState is read when the action runs, not when it is built.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_today.presentation.states.TodayScreenState;

public final class PageAdvanceAction implements Function0 {
    public final int variant;
    public final TodayScreenState state;
    public final CoroutineScope scope;
    public final Function0 onNavigate;
    public final Function1 onNextStep;
    public final MutableIntState stepCounter;
    public final LazyListState listState;

    public PageAdvanceAction(TodayScreenState todayScreenState, CoroutineScope coroutineScope, Function0 function0, Function1 function1, MutableIntState mutableIntState, LazyListState lazyListState, int variant) {
        this.variant = variant;
        this.state = todayScreenState;
        this.scope = coroutineScope;
        this.onNavigate = function0;
        this.onNextStep = function1;
        this.stepCounter = mutableIntState;
        this.listState = lazyListState;
    }

    @Override
    public final Object invoke() {
        MutableIntState stepCounter = this.stepCounter;
        TodayScreenState state = this.state;
        switch (this.variant) {
            case 0:
                {
                    Object ignored = TodayScreenKt.sentinel;
                    stepCounter.setIntValue(stepCounter.getIntValue() + 1);
                    // Example: counter 0 becomes 1 and nothing else happens; 1 becomes 2 and the
                    // block runs; 2 becomes 3 and it is skipped, so the block runs again only if
                    // something else lowers the counter below 2.
                    if (stepCounter.getIntValue() == 2) {
                        // The explore message is cast to Collection; the scroll starts only when
                        // it has at least one element.
                        if (!((Collection) state.getExploreData().getMessage()).isEmpty()) {
                            // Null context and start with mask 3 take launch's defaults; launch
                            // does not wait for the coroutine, so the calls below do not wait for
                            // the scroll.
                            BuildersKt.launch$default(this.scope, null, null, new TodayScreenKt$UI$7$1$1$10$1$1$1(this.listState, null), 3, null);
                        }
                        // Navigation is skipped while hasPendingEdit is set, yet onNextStep still
                        // runs in both cases.
                        if (!state.hasPendingEdit) {
                            this.onNavigate.invoke();
                        }
                        this.onNextStep.invoke(36);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object ignored = TodayScreenKt.sentinel;
                    stepCounter.setIntValue(stepCounter.getIntValue() + 1);
                    if (stepCounter.getIntValue() == 2) {
                        if (!((Collection) state.getExploreData().getMessage()).isEmpty()) {
                            BuildersKt.launch$default(this.scope, null, null, new TodayScreenKt$UI$7$1$1$9$1$1$1(this.listState, null), 3, null);
                        }
                        if (!state.hasPendingEdit) {
                            this.onNavigate.invoke();
                        }
                        this.onNextStep.invoke(36);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
