/*
 * Serves as composable content that takes a Composer and a boxed changed mask. Variants 0 to 3
 * each check shouldExecute, then pass a fixed string, the stored color, TypeKt.titleLarge and
 * fixed numeric arguments to TextKt.c, or else skip the group. The default branch, which variant 4
 * from the two-argument constructor reaches, calls PersonalCoachTitle with the color.
 */
package level.game.feature_body.presentation.screens;

import level.game.feature_personal_coach.ui.PersonalCoachScreenKt;

// Variants 0 to 3 draw a section title in the given color; variant 4 recomposes the personal coach title.
public final class TextLabelRecomposer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Color packed into a long and passed on unchanged. Every branch reads it.
     */
    public final long textColor;

    /**
     * Only variant is kept. marker is never read, and the extra byte parameter gives this
     * constructor a signature distinct from the two-argument one.
     */
    public TextLabelRecomposer(final long textColor, final int variant, final byte marker) {
        super();
        this.variant = variant;
        this.textColor = textColor;
    }

    /**
     * ignoredFlags is never read. Variant is fixed at 4, which no case label matches, so invoke
     * takes the default branch.
     */
    public TextLabelRecomposer(final long textColor, final int ignoredFlags) {
        super();
        this.variant = 4;
        this.textColor = textColor;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object composerObject, final java.lang.Object changedObject) {
        // Cases are listed from 3 down to 0, so variant 0 is the last one. A negative value, or
        // any value above 3, also goes to default.
        switch (this.variant) {
            default: {
                ((Integer)changedObject).intValue();
                // The changed mask is built from the force bit alone, so the caller's changed
                // value, though unboxed, has no effect.
                PersonalCoachScreenKt.PersonalCoachTitle(this.textColor, (androidx.compose.runtime.Composer)composerObject, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
                final int changed = (Integer)changedObject;
                // The first argument is false only when bits 0 to 1 equal 2, which lets the
                // composer skip. For example, 0x2 may skip, while 0x0, 0x1 or 0x3 pass true.
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    final androidx.compose.ui.text.TextStyle titleLarge = level.game.level_resources.theme.TypeKt.titleLarge;
                    // Only the string literal differs between cases 0 to 3; every other argument
                    // to TextKt.c is the same in all four.
                    androidx.compose.material3.TextKt.c("Music", null, this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 0x6, 0x0, 131066);
                } else {
                    // Skipping must still close the group, keeping the composer's slot positions
                    // aligned with the previous composition.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
                final int changed = (Integer)changedObject;
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    final androidx.compose.ui.text.TextStyle titleLarge2 = level.game.level_resources.theme.TypeKt.titleLarge;
                    androidx.compose.material3.TextKt.c("Meditations", null, this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge2, composer, 0x6, 0x0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
                final int changed = (Integer)changedObject;
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    final androidx.compose.ui.text.TextStyle titleLarge3 = level.game.level_resources.theme.TypeKt.titleLarge;
                    androidx.compose.material3.TextKt.c("Gift Swa:aha", null, this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge3, composer, 0x6, 0x0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
                final int changed = (Integer)changedObject;
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    final androidx.compose.ui.text.TextStyle titleLarge4 = level.game.level_resources.theme.TypeKt.titleLarge;
                    androidx.compose.material3.TextKt.c("Workouts", null, this.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleLarge4, composer, 0x6, 0x0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
