package level.game.feature_self_meditation.presentation;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Click action that hands page and pagerState to the ChooseMusicSection coroutine block. It
 * returns Unit at once and does not wait for that block.
 */
public final class ScrollToPageAction implements Function0 {
    public final CoroutineScope scope;
    public final int page;
    public final PagerState pagerState;

    public ScrollToPageAction(int i, PagerState pagerState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.pagerState = pagerState;
        this.page = i;
    }

    @Override
    public final Object invoke() {
        List list = SelfMeditationSelectionScreenKt.meditationSteps;
        // Passes scope, two nulls and a trailing 3 to BuildersKt.c, along with a new block built
        // from page and pagerState.
        BuildersKt.launch$default(this.scope, null, null, new SelfMeditationSelectionScreenKt$ChooseMusicSection$1$3$2$1$1$1$1(this.page, this.pagerState, null), 3, null);
        return Unit.INSTANCE;
    }
}
