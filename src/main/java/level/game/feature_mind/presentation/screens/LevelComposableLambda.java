/*
 * Packages the same five values for one of two composables. The constructor that takes the
 * Modifier first sets kind 0, and invoke then renders FilterScreenKt.FilterChip. The constructor
 * that starts with two strings sets kind 1, and invoke then renders LevelComposablesKt.PromoCard.
 * Both branches pass the flags first, then the composer, the modifier, the two strings, the click
 * callback and the enabled flag. Both ignore the incoming changed value and use
 * updateChangedFlags(1) instead.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

public final class LevelComposableLambda implements Function2 {

    public final int kind;

    public final Modifier modifier;
    public final boolean enabled;
    public final String text;
    public final String contentDescription;
    public final Function0 onClick;

    public LevelComposableLambda(Modifier modifier, boolean enabled, String str, String str2, Function0 function0, int i) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = str;
        this.contentDescription = str2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    FilterScreenKt.FilterChip(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, text,
                            this.contentDescription, onClick, enabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    LevelComposablesKt.PromoCard(RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier, text,
                            this.contentDescription, onClick, enabled);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Takes its parameters in a different order from the first constructor, so callers must place
     * the strings and the Modifier in the right positions; kind 1 routes invoke to PromoCard.
     */
    public LevelComposableLambda(String str, String str2, Function0 function0, Modifier modifier, boolean enabled, int i) {
        this.kind = 1;
        this.text = str;
        this.contentDescription = str2;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
    }
}
