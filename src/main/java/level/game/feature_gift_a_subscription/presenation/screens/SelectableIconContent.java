/*
 * Composes one of several small pieces of UI chosen by selected, with isActive switching the
 * string, resource, description, tint or size that each branch hands to TextKt, IconKt or
 * AnimatedContentKt. Cases 0 and 1 pass strings, cases 2 and 5 share the same pair of painter
 * resources, case 3 passes isActive on, and case 4 uses a repeat icon. Cases 6 and 7 switch
 * between track and seek icons, and case 8 and the default use CheckKt or CloseKt vectors. Every
 * branch casts its arguments to a Composer and change flags, runs only when shouldExecute allows,
 * and otherwise calls skipToGroupEnd.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_media_player.audio.presentation.ComposableSingletons$CommonComponenetsKt;
import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

public final class SelectableIconContent implements Function2 {

    /**
     * Picks the branch in invoke; 0 to 8 have their own cases, and every other value, negatives
     * included, falls to the default.
     */
    public final int selected;
    /**
     * Flips each branch between its two looks; invoke copies it into a local once at the start.
     */
    public final boolean isActive;

    public SelectableIconContent(boolean active, int selected) {
        this.selected = selected;
        this.isActive = active;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Painter resource used by cases 2 and 5 for the inactive state.
        int outlineIcon = 2131231885;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Stays false, so every condition that falls back to it reduces to whether the low two
        // bits of changed differ from 2.
        boolean fallback = false;
        boolean isActive = this.isActive;
        switch (this.selected) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                int screenConstant = GiftPurchaseSuccessfulScreenKt.successScreenConstant;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // For example, isActive false gives "Purchase Successful"; both strings use
                    // the same title style.
                    String title = !isActive ? "Purchase Successful" : "Order Details";
                    TextStyle style = TypeKt.titleTextStyle;
                    TextKt.c(title, null, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    long letterSpacing = TextUnitKt.c(0);
                    TextStyle style = TypeKt.labelTextStyle;
                    long textColor;
                    // The colour comes from LevelTheme.colors, which reads the composer, so each
                    // branch sits in its own replace group with a distinct key; the single
                    // endReplaceGroup below closes whichever was opened.
                    if (isActive) {
                        composer.startReplaceGroup(-1979647561);
                        textColor = LevelTheme.colors(composer).activeContent;
                    } else {
                        composer.startReplaceGroup(-1979646350);
                        textColor = LevelTheme.colors(composer).inactiveContent;
                    }
                    composer.endReplaceGroup();
                    TextKt.c("Practice Mode", null, textColor, 0L, null, null, null, letterSpacing, null, null, 0L, 0,
                            false, 0, 0, null, style, composer, 100663302, 0, 130810);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    Modifier modifier = SizeKt.q(modifierCompanion, 18);
                    Painter painter = PainterResources_androidKt.a(isActive ? 2131231195 : outlineIcon, composer, 0);
                    long tint;
                    // The active branch reads nothing from the composer, so its group opens and
                    // closes at once; the inactive branch keeps the LevelTheme.colors call inside
                    // its group, and each start must stay paired with one end.
                    if (isActive) {
                        composer.startReplaceGroup(-184014197);
                        composer.endReplaceGroup();
                        tint = ColorsKt.favoriteTint;
                    } else {
                        composer.startReplaceGroup(-184012986);
                        tint = LevelTheme.colors(composer).inactiveContent;
                        composer.endReplaceGroup();
                    }
                    IconKt.a(painter, null, modifier, tint, composer, 440, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // Nothing here depends on isActive beyond passing it on, together with the
                    // label "follow_label".
                    AnimatedContentKt.b(isActive, null, null, null, "follow_label", null,
                            ComposableSingletons$CommonComponenetsKt.a, composer, 1597440, 46);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                float trackIconSize = LevelPlayerScreenKt.trackIconSize;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The resource swaps with isActive, but the description "repeat" and the size
                    // LevelPlayerScreenKt.repeatIconSize stay the same in both states.
                    Painter painter = PainterResources_androidKt.a(isActive ? 2131232061 : 2131231880, composer, 0);
                    long tint = isActive ? Color.f : Color.c(0.8F, Color.f);
                    IconKt.a(painter, "repeat", SizeKt.q(modifierCompanion, LevelPlayerScreenKt.repeatIconSize), tint,
                            composer, 440, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                float trackIconSize = LevelPlayerScreenKt.trackIconSize;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Uses the same two resources as case 2, but at size 26, with the description
                    // "favorite", and with Color.f rather than the theme's inactive colour when
                    // not active.
                    Painter painter = PainterResources_androidKt.a(isActive ? 2131231195 : outlineIcon, composer, 0);
                    long tint = isActive ? ColorsKt.favoriteTint : Color.f;
                    IconKt.a(painter, "favorite", SizeKt.q(modifierCompanion, 26), tint, composer, 440, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                float trackIconSize = LevelPlayerScreenKt.trackIconSize;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // isActive turns a seek-back control into a previous-track one: the painter,
                    // the description ("previous_track" versus "seek_back_10") and the size
                    // (trackIconSize versus seekIconSize) switch together, so changing one alone
                    // leaves them mismatched.
                    Painter painter = PainterResources_androidKt.a(isActive ? 2131231648 : 2131231307, composer, 0);
                    String description = isActive ? "previous_track" : "seek_back_10";
                    long tint = Color.f;
                    IconKt.a(painter, description, SizeKt.q(modifierCompanion,
                            isActive ? LevelPlayerScreenKt.trackIconSize : LevelPlayerScreenKt.seekIconSize), tint,
                            composer, 3080, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                float trackIconSize = LevelPlayerScreenKt.trackIconSize;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Mirrors case 6 for the forward direction, with "next_track" and
                    // "seek_forward_10".
                    Painter painter = PainterResources_androidKt.a(isActive ? 2131231647 : 2131231306, composer, 0);
                    String description = isActive ? "next_track" : "seek_forward_10";
                    long tint = Color.f;
                    IconKt.a(painter, description, SizeKt.q(modifierCompanion,
                            isActive ? LevelPlayerScreenKt.trackIconSize : LevelPlayerScreenKt.seekIconSize), tint,
                            composer, 3080, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    // Both vectors get an empty content description; the active check uses
                    // LevelBrand.primary, and each branch has its own group key.
                    if (isActive) {
                        composer.startReplaceGroup(1172014599);
                        IconKt.b(CheckKt.a(), "", null, LevelBrand.primary, composer, 48, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1172249610);
                        IconKt.b(CloseKt.a(), "", null, Color.c(0.7F, Color.d), composer, 3120, 4);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for 9 and any other unlisted value; it matches case 8 except that the check
            // uses ColorsKt.checkTint and its own group keys.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                List defaultItems = LevelComposablesKt.defaultItems;
                if (composer.shouldExecute((changed & 3) != 2 ? true : fallback, changed & 1)) {
                    if (isActive) {
                        composer.startReplaceGroup(1124411410);
                        IconKt.b(CheckKt.a(), "", null, ColorsKt.checkTint, composer, 3120, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1124661580);
                        IconKt.b(CloseKt.a(), "", null, Color.c(0.7F, Color.d), composer, 3120, 4);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
