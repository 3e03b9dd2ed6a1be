/*
 * Packs three composable bodies into one Function2, and the constructor that built the object
 * decides which one runs. The constructor taking a PagerState sets variant 2, which draws one
 * pager indicator circle. The five-argument constructor sets variant 1, which draws an InfoRow,
 * and the four-argument Modifier constructor sets variant 0, which draws a ValueStat. The fields
 * target, number, primaryArg and secondaryArg are shared slots whose type depends on the variant,
 * and invoke casts them back to match.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MainScaffoldContent implements Function2 {
    public final int variant;
    public final Object target;
    /**
     * Holds the page index for variant 2, the iconRes value for variant 1 and the changed bitmask
     * for variant 0.
     */
    public final int number;
    public final Object primaryArg;
    public final Object secondaryArg;

    public MainScaffoldContent(PagerState pagerState, int page, Function1 onPageSelected,
            CoroutineScope coroutineScope) {
        this.variant = 2;
        this.target = pagerState;
        this.number = page;
        this.primaryArg = onPageSelected;
        this.secondaryArg = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.target;
                    String value = (String) this.primaryArg;
                    String label = (String) this.secondaryArg;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Variant 0 forwards its stored changed mask, with the lowest bit set, as the
                    // flags.
                    MantraInsightsKt.ValueStat(modifier, value, label, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.target;
                    String value = (String) this.primaryArg;
                    String label = (String) this.secondaryArg;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Variant 1 uses the fixed mask 3073 rather than a stored one, and passes
                    // number as InfoRow's second argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
                    MantraMeditationSelectionScreenKt.InfoRow(modifier, this.number, value, label, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PagerState pagerState = (PagerState) this.target;
                    Function1 onPageSelected = (Function1) this.primaryArg;
                    CoroutineScope coroutineScope = (CoroutineScope) this.secondaryArg;
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    // selected stays true only when the current page equals this page. Otherwise it
                    // is cleared before the indicator is drawn.
                    boolean selected = true;
                    // The body runs unless the low two bits of the incoming flags equal 2 and the
                    // composer allows skipping. When it skips, skipToGroupEnd keeps the previous
                    // output.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Example: with currentPage 3, the indicator built for page 3 gets
                        // selected true and the one for page 2 gets false.
                        int currentPage = pagerState.getCurrentPage();
                        int page = this.number;
                        if (currentPage != page) {
                            selected = false;
                        }
                        // A change in any of the four keys, or an empty slot on first composition,
                        // produces a new PagerPageSelectAction stored in the composition.
                        // Otherwise the stored action is reused, so MantraSelectionCircle receives
                        // the same click handler across recompositions.
                        boolean changed = composer.changed(pagerState) | composer.changed(page) | composer.changed(onPageSelected)
                                | composer.changedInstance(coroutineScope);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new PagerPageSelectAction(pagerState, page, onPageSelected, coroutineScope);
                            composer.updateRememberedValue(remembered);
                        }
                        // The selected state and the remembered action go to the circle with flags
                        // 0.
                        MantraMeditationSelectionScreenKt.MantraSelectionCircle(selected, (Function0) remembered, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public MainScaffoldContent(Modifier modifier, int iconRes, String value, String label, int changed) {
        this.variant = 1;
        this.target = modifier;
        this.number = iconRes;
        this.primaryArg = value;
        this.secondaryArg = label;
    }

    public MainScaffoldContent(Modifier modifier, String value, String label, int changed) {
        this.variant = 0;
        this.target = modifier;
        this.primaryArg = value;
        this.secondaryArg = label;
        this.number = changed;
    }
}
