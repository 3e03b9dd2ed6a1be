/*
 * Serves as Compose content that takes a Composer and a boxed changed mask. When the composer says
 * the group must run, it calls BackIconButton with a modifier from PaddingKt.j, a zero long, and
 * the stored Function0 and long. Otherwise it skips the group. Variant 0 and every other value
 * follow the same path.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import level.game.level_core.components.BackButtonKt;

// Composable content that draws a padded back button; both variants draw the same button.
public final class BackButtonRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * Passed unchanged to BackIconButton as its third argument. The constructor takes it last but
     * stores it before androidBaseContext2.
     */
    public final kotlin.jvm.functions.Function0 androidBaseContext;
    /**
     * Passed unchanged to BackIconButton as its fourth argument, right after androidBaseContext.
     */
    public final long androidBaseContext2;
    public final int variant;

    public BackButtonRecomposer(final int variant, final long androidBaseContext2, final kotlin.jvm.functions.Function0 androidBaseContext) {
        super();
        this.variant = variant;
        this.androidBaseContext = androidBaseContext;
        this.androidBaseContext2 = androidBaseContext2;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object composerObject, final java.lang.Object changedObject) {
        switch (this.variant) {
            case 0: {
                final Composer composer = (Composer)composerObject;
                final int changed = (Integer)changedObject;
                // The first argument is false only when bits 0 to 1 of changed equal 2, meaning no
                // parameter changed, which lets the composer skip. For example, a changed value of
                // 0x2 may skip, while 0x0, 0x1 or 0x3 pass true.
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    BackButtonKt.BackIconButton(
                            PaddingKt.j(Modifier.Companion, 15, 0.0f, 5, 0.0f, 10),
                            0L,
                            this.androidBaseContext,
                            this.androidBaseContext2,
                            composer,
                            0x6);
                } else {
                    // Skipping must still close the group so the composer's slot positions stay
                    // aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)composerObject;
                final int changed = (Integer)changedObject;
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    BackButtonKt.BackIconButton(
                            PaddingKt.j(Modifier.Companion, 15, 0.0f, 5, 0.0f, 10),
                            0L,
                            this.androidBaseContext,
                            this.androidBaseContext2,
                            composer,
                            0x6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
