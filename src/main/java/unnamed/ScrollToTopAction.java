/*
 * Handles a click in three steps: it bumps a shared counter, starts a coroutine with the list
 * state when the today state has banner ads, and then reports the click through a callback. The
 * coroutine is only launched, not awaited, so the callback runs without waiting for it.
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

public final class ScrollToTopAction implements Function0 {
    public final TodayScreenState $state;
    public final CoroutineScope $scope;
    public final Function1 $onClick;
    public final MutableIntState $animationTrigger;
    public final LazyListState $listState;

    public ScrollToTopAction(TodayScreenState todayScreenState, CoroutineScope coroutineScope, Function1 function1, MutableIntState mutableIntState, LazyListState lazyListState) {
        this.$state = todayScreenState;
        this.$scope = coroutineScope;
        this.$onClick = function1;
        this.$animationTrigger = mutableIntState;
        this.$listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object debugUtil = TodayScreenKt.DEBUG_UTIL;
        MutableIntState animationTrigger = this.$animationTrigger;
        // Increments by one on every call, so 3 becomes 4 and anything reading this state sees a
        // new value each time.
        animationTrigger.setIntValue(animationTrigger.getIntValue() + 1);
        if (!((Collection) this.$state.getTodayBannerItemAd()).isEmpty()) {
            BuildersKt.launch$default(this.$scope, null, null, new TodayScreenKt$UI$7$1$1$1$1$2$1$1(this.$listState, null), 3, null);
        }
        // Runs whether or not the coroutine was launched, always with the fixed argument 36.
        this.$onClick.invoke(36);
        return Unit.INSTANCE;
    }
}
