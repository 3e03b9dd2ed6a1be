/*
 * Gathers several Compose content functions, each taking a Composer and a changed mask, behind one
 * Function2 that captures a click action and a disabled flag. Cases 0, 1, 3 and the default call
 * another composable with those two values and a mask built from 1. Case 2 draws a full-width play
 * button itself, remembering its click wrapper per action and choosing its last color by the
 * disabled flag.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_mantra_meditation.presentation.AddCustomMantraKt;
import level.game.feature_mantra_meditation.presentation.MantraMeditationSelectionScreenKt;
import level.game.feature_media_player.audio.presentation.SelfMeditationPlayerKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelTheme;

public final class ButtonContentLambda implements Function2 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    /**
     * Click handler for the target composable; case 2 wraps it before it reaches the button.
     */
    public final Function0 $action;
    /**
     * Only case 2 acts on it, where true switches the button's last color to LevelBrand.red; other
     * cases pass it on unchanged.
     */
    public final boolean $disabled;

    /**
     * Fixes classId at 2, so instances built here always draw the play button.
     */
    public ButtonContentLambda(Function0 action, boolean disabled) {
        this.classId = 2;
        this.$action = action;
        this.$disabled = disabled;
    }

    public ButtonContentLambda(Function0 action, boolean disabled, int flags, int classId) {
        this.classId = classId;
        this.$action = action;
        this.$disabled = disabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The mask comes from 1 alone and ignores the incoming changed value, so the
                // called composable gets the same mask on every call.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TodayScreenKt.showQuickTip(flags, composer, this.$action, this.$disabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TodayScreenKt.showQuickTip(flags, composer, this.$action, this.$disabled);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // A low bit pair equal to 2 tells Compose the inputs are unchanged, so
                // shouldExecute may skip the body unless bit 0 forces it. Example: changed 2 gives
                // false and 0 and can skip; changed 3 or 0 always draws.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    Function0 action = this.$action;
                    // A new wrapper is built only when action differs from the last pass or
                    // nothing is stored yet, so recompositions that keep the action reuse the same
                    // onClick instance.
                    boolean actionChanged = composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    if (actionChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new level.game.feature_journey.presentation.ActionRunner(5, action);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    long textColor = LevelTheme.colors(composer).textColor;
                    long surfaceColor = LevelTheme.colors(composer).surfaceColor;
                    long level_red;
                    // Each branch opens its own replace group with a distinct key so Compose keeps
                    // the two color paths apart.
                    if (this.$disabled) {
                        composer.startReplaceGroup(-658857544);
                        composer.endReplaceGroup();
                        level_red = LevelBrand.red;
                    } else {
                        composer.startReplaceGroup(-658856426);
                        level_red = LevelTheme.colors(composer).accentColor;
                        composer.endReplaceGroup();
                    }
                    AddCustomMantraKt.IconTextButton(modifier, R.drawable.ic_mantra_play, "Play Example", onClick, textColor, surfaceColor, level_red, composer, 390);
                } else {
                    // Skipping still has to move the composer past this group, or the slot table
                    // loses its place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                MantraMeditationSelectionScreenKt.ActionButton(flags, composer, this.$action, this.$disabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Any classId outside 0 to 3, negatives included, lands here.
                SelfMeditationPlayerKt.activityCountDownTimer(flags, composer, this.$action, this.$disabled);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as the other four-argument constructor, taking disabled before action.
     */
    public ButtonContentLambda(boolean disabled, Function0 action, int flags, int classId) {
        this.classId = classId;
        this.$disabled = disabled;
        this.$action = action;
    }
}
