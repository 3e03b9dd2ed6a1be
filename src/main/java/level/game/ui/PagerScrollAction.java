/*
 * Captures a page number, a PagerState and a CoroutineScope so that invoke() can hand a new
 * WhatsNewScreenKt$BannerView$2$2$1$1$1$1, built from the page and pager state, to BuildersKt.c
 * together with the scope, and then return Unit.
 */
package level.game.ui;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollAction implements Function0 {
    public final PagerState pagerState;
    public final CoroutineScope scope;
    public final int page;

    public PagerScrollAction(int page, PagerState pagerState, CoroutineScope scope) {
        this.scope = scope;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.scope, null, null, new WhatsNewScreenKt$BannerView$2$2$1$1$1$1(this.page, this.pagerState, null), 3);
        return Unit.INSTANCE;
    }
}
