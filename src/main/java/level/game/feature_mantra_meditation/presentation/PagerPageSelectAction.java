package level.game.feature_mantra_meditation.presentation;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerPageSelectAction implements Function0 {
    public final PagerState pagerState;
    public final int page;
    public final Function1 onPageClick;
    public final CoroutineScope scope;

    public PagerPageSelectAction(PagerState pagerState, int page, Function1 onPageClick, CoroutineScope coroutineScope) {
        this.pagerState = pagerState;
        this.page = page;
        this.onPageClick = onPageClick;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A tap on the page already shown is reported; any other page is scrolled to
        if (this.pagerState.l() == this.page) {
            // The argument is null, so the callback must accept a null value.
            this.onPageClick.invoke(null);
            return Unit.INSTANCE;
        }
        // The coroutine block gets this page and pagerState; onPageClick is not called on this
        // path.
        BuildersKt.launch$default(this.scope, null, null, new MantraMeditationSelectionScreenKt$ChooseMantraSection$1$5$2$1$1$1$1$1(this.page, this.pagerState, null), 3, null);
        return Unit.INSTANCE;
    }
}
