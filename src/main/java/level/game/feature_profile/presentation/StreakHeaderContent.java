/*
 * Keeps the three texts, int value, size and click action of a StreakAndLeagueKtKt.HallOfFameCard
 * call, and repeats that call with whatever Composer invoke receives.
 */
package level.game.feature_profile.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StreakHeaderContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final int value;
    public final float size;
    public final Function0 action;
    public final int changed;

    public StreakHeaderContent(String firstText, String secondText, String thirdText, int value, float size, Function0 action, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.value = value;
        this.size = size;
        this.action = action;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed word has its lowest bit set, which Compose reads as forcing
        // recomposition, before updateChangedFlags adjusts it; the changed value given to invoke
        // is unused.
        StreakAndLeagueKtKt.HallOfFameCard(this.firstText, this.secondText, this.thirdText, this.value, this.size, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
