/*
 * Defers a MeditationDescription call with two strings and a Typography until it is invoked as a
 * Function2 of composer and flags.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TypographyTextComposable implements Function2 {
    public final String primaryText;
    public final Typography typography;
    public final String secondaryText;

    /**
     * The changed argument is not stored, so invoke always passes updateChangedFlags(1), whatever
     * value was given here.
     */
    public TypographyTextComposable(String primaryText, Typography typography, String secondaryText, int changed) {
        this.primaryText = primaryText;
        this.typography = typography;
        this.secondaryText = secondaryText;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).getClass();
        // The flags argument is only cast and dereferenced, so a null or a non-Integer throws;
        // otherwise it is unused.
        CommonComponenetsKt.MeditationDescription(this.primaryText, this.typography, this.secondaryText, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
