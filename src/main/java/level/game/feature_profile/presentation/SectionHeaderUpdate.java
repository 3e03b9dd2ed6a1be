/*
 * Compose content lambda that emits one small piece of the contact section per instance, picked by
 * the final kind field. Each branch first tests the changed bits through composer.shouldExecute.
 * When skipping, it calls skipToGroupEnd so the previous output stays; otherwise it emits a Text
 * label or a Box. The colors field supplies every color used, and all three labels share
 * labelTextColor.
 */
package level.game.feature_profile.presentation;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

/**
 * Composable content of the profile detail contact section, chosen by kind:
 * 0 draws a thin divider, 1, 2 and other values draw the "Phone", "Name" and "Email" labels.
 */
public final class SectionHeaderUpdate implements Function2 {
    public final LevelColors colors;
    public final int kind;

    public SectionHeaderUpdate(int kind, LevelColors colors) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            // Java matches case labels by value, not position, so this default catches only values
            // other than 0, 1 and 2; kind 3 or -1 shows Email.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Skipping is possible only when the low two bits of changed equal 2, meaning bit
                // 1 is set and the force bit 0 is clear. Otherwise the label is emitted again.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only the string differs between the three label branches. TypeKt.bodySmall
                    // and labelTextColor are shared.
                    TextKt.c("Email", null, this.colors.labelTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.bodySmall, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.c("Name", null, this.colors.labelTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.bodySmall, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextKt.c("Phone", null, this.colors.labelTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.bodySmall, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Full-width divider line, one unit high
                    BoxKt.Box(BackgroundKt.b(SizeKt.i(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1), Color.c(0.4f, this.colors.dividerColor), RectangleShapeKt.getRectangleShape()), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
