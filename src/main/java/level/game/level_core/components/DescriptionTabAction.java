/*
 * Packs three button actions into one no-argument function chosen by mode. Modes 0 and 1 come from
 * the four-argument constructor, which stores a CoroutineScope and a PagerState. Their branches
 * start a coroutine object built from count and the pager state. The three-argument constructor
 * fixes mode at 2 and stores a Context and a count callback for the bead counter. target and
 * payload are typed Object and are cast back in invoke according to mode.
 */
package level.game.level_core.components;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DescriptionTabAction implements Function0 {
    public final int mode;
    public final Object target;
    public final Object payload;
    public final int count;

    /**
     * Always sets mode 2, which invoke handles in its default branch.
     */
    public DescriptionTabAction(int count, Context context, Function1 onCountChange) {
        this.mode = 2;
        this.count = count;
        this.payload = onCountChange;
        this.target = context;
    }

    /**
     * Only modes 0 and 1 have branches that cast payload to CoroutineScope and target to
     * PagerState. The default branch casts them to Function1 and Context instead.
     */
    public DescriptionTabAction(CoroutineScope coroutineScope, PagerState pagerState, int count, int mode) {
        this.mode = mode;
        this.payload = coroutineScope;
        this.target = pagerState;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        Object payload = this.payload;
        int count = this.count;
        switch (mode) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) payload;
                PagerState pagerState = (PagerState) target;
                List tabItems = LevelComposablesKt.howItWorksItems;
                BuildersKt.c(coroutineScope, null, null, new LevelComposablesKt$ActivityDescriptionTabs$3$1$1$1$2$1$1(count, pagerState, null), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope sheetScope = (CoroutineScope) payload;
                PagerState sheetPagerState = (PagerState) target;
                List sheetItems = LevelComposablesKt.howItWorksItems;
                BuildersKt.c(sheetScope, null, null, new LevelComposablesKt$DescriptionBottomSheetWithTabs$2$3$1$1$1$1(count, sheetPagerState, null), 3);
                return Unit.INSTANCE;
            default:
                Function1 onCountChange = (Function1) payload;
                Context context = (Context) target;
                List beadItems = LevelComposablesKt.howItWorksItems;
                // Raises the bead count by one, up to a maximum of 1188
                if (count < 1188) {
                    // For example, count 5 sends 6 to onCountChange, while count 1188 or more
                    // shows the toast instead. The callback therefore never receives a value above
                    // 1188.
                    onCountChange.invoke(Integer.valueOf(count + 1));
                } else {
                    Toast.makeText(context, "Bead count cannot be greater than 1188", 0).show();
                }
                return Unit.INSTANCE;
        }
    }
}
