/*
 * Reports whether a lazy list has scrolled past a fraction of a given size. Kind 0 uses 90% of
 * size and any other kind uses 35%. Scrolling past the first item always counts.
 */
package level.game.feature_astro.presentation;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ScrolledPastThreshold implements Function0 {
    public final int kind;
    /**
     * Compared against the first item's scroll offset, which LazyListState gives in pixels, so
     * size must be in pixels too.
     */
    public final float size;
    public final LazyListState listState;

    public ScrolledPastThreshold(float size, LazyListState listState, int kind) {
        this.kind = kind;
        this.size = size;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Truncates toward zero. With size 200 the threshold is (int) 180.0 = 180, so an
                // offset of 190 returns true and 180 returns false.
                int threshold = (int) (this.size * 0.9f);
                LazyListState lazyListState = this.listState;
                // Any first visible index above 0 returns true whatever the offset, so the
                // threshold only matters while item 0 is at the top.
                return Boolean.valueOf(lazyListState.getFirstVisibleItemIndex() > 0 || lazyListState.getFirstVisibleItemScrollOffset() > threshold);
            default:
                // With size 200 the threshold is (int) 70.0 = 70, so a much smaller scroll
                // triggers it than in kind 0.
                int threshold2 = (int) (this.size * 0.35f);
                LazyListState lazyListState2 = this.listState;
                return Boolean.valueOf(lazyListState2.getFirstVisibleItemIndex() > 0 || lazyListState2.getFirstVisibleItemScrollOffset() > threshold2);
        }
    }
}
