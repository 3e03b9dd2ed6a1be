/*
 * Replays one of two small composables from stored arguments when invoked with a Composer:
 * PremiumContentItem for tag 0 or LevelStepIndicator for tag 1. The two constructors take the same
 * types and differ only in parameter order, and that order alone picks the tag.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

public final class PremiumOrLevelComposableContent implements Function2 {
    public final int type;
    public final int firstNumber;
    public final Typography typography;
    public final Modifier modifier;
    public final int secondNumber;

    public PremiumOrLevelComposableContent(Modifier modifier, Typography typography, int firstNumber, int secondNumber) {
        this.type = 1;
        this.modifier = modifier;
        this.typography = typography;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * In this form secondNumber holds the changed flags, while in the Modifier-first form
     * firstNumber does. Example: (5, t, m, 2) yields PremiumContentItem(5, updateChangedFlags(3),
     * t, composer, m), since 2 | 1 is 3.
     */
    public PremiumOrLevelComposableContent(int firstNumber, Typography typography, Modifier modifier, int secondNumber) {
        this.type = 0;
        this.firstNumber = firstNumber;
        this.typography = typography;
        this.modifier = modifier;
        this.secondNumber = secondNumber;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.type) {
            case 0:
                WorkoutPlannerPremiumScreenKt.PremiumContentItem(this.firstNumber, RecomposeScopeImplKt.updateChangedFlags(this.secondNumber | 1), this.typography, composer, this.modifier);
                return Unit.INSTANCE;
            default:
                // Here firstNumber is the flags word and secondNumber is passed as a plain value.
                LevelComposablesKt.LevelStepIndicator(RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber, this.typography, composer, this.modifier);
                return Unit.INSTANCE;
        }
    }
}
