/*
 * Serves as a Compose content lambda that draws the captured string in a style chosen by mode.
 * Some modes forward to a named composable from another screen module and pass fresh changed
 * flags. The rest call the Material 3 text function directly, but only when the composer reports
 * that the body must run; otherwise they skip the group. Colours come from a fixed white constant
 * or from theme colours read through the composer, and the modes differ in text style, colour,
 * modifier and alignment.
 */
package level.game.feature_astro.presentation;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;
import level.game.feature_my_subscription.presentation.CancelTrailScreenKt;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_support.presentation.IssueDetailScreenKt;
import level.game.level_core.payments.AlternateBillingInfoBottomSheetKt;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;
import level.game.ui.WhatsNewScreenKt;

// Renders one of several text composables for the captured string, chosen by mode
public final class TextComposable implements Function2<Object, Object, Object> {
    public final int mode;
    /**
     * The text to draw; mode 13 passes it through StringsKt.o0 first, and mode 3 swaps in a fixed
     * title when it is empty.
     */
    public final String str;

    public TextComposable(String str, int mode) {
        this.mode = mode;
        this.str = str;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The runtime passes the composer and the changed flags as Objects, so both are cast here;
        // a second argument that is not an Integer throws before any branch runs.
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        int flag = (Integer) changed;
        kotlin.Unit unitInstance = kotlin.Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // The delegating modes (0, 7, 9, 12, 14 and 15) ignore the incoming flags and pass
                // their own constant through updateChangedFlags (1, or 7 for mode 12), leaving the
                // skip decision to the callee.
                AstroMainPageKt.AstroHeading(str, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitInstance;
            }
            case 1: {
                float dimension = LevelPlayerScreenKt.baseDimension;
                // The composer decides from the low bits of the incoming flags whether this body
                // must run; when it must not, skipToGroupEnd keeps the composition in step without
                // drawing anything.
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    long white = Color.f;
                    TextStyle style = TextStyle.b(TypeKt.getBodySmall(), 0L, TextUnitKt.c(14), FontWeight.g, null, 0L,
                            null, null, 0, 0L, null, null, 16777209);
                    TextKt.c(str, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            c, 384, 0, 131066);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 2: {
                float dimension = LevelPlayerScreenKt.baseDimension;
                // Mode 2 makes the same calls as mode 1, so either mode draws identical white text
                // in the same style.
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    long white = Color.f;
                    TextStyle style = TextStyle.b(TypeKt.getBodySmall(), 0L, TextUnitKt.c(14), FontWeight.g, null, 0L,
                            null, null, 0, 0L, null, null, 16777209);
                    TextKt.c(str, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            c, 384, 0, 131066);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 3: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    // Only an empty string is replaced: for example, "" draws All Meditations,
                    // while " " draws the single space unchanged.
                    String text = str.length() == 0 ? "All Meditations" : str;
                    TextStyle style = TypeKt.getTitleMedium();
                    long white = Color.f;
                    // Modes 3 and 4 pass Modifier.Companion explicitly, while modes 1, 2 and 6
                    // pass null in the modifier position.
                    TextKt.c(text, Modifier.Companion, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, c, 432, 0, 131064);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 4: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    TextStyle style = TypeKt.getTitleMedium();
                    long white = Color.f;
                    TextKt.c(str, Modifier.Companion, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, style, c, 432, 0, 131064);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 5: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    TextStyle textStyle = TypeKt.getTitleMedium();
                    // The red colour is read from the theme through the composer on each run;
                    // modes 5 and 11 and the default branch make identical calls, so any mode
                    // without its own case, such as 16 or -1, draws this red title.
                    long red = LevelTheme.getColors(c).red;
                    TextKt.c(str, Modifier.Companion, red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, textStyle, c, 48, 0, 131064);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 6: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    TextStyle style = TypeKt.getTitleLarge();
                    long white = Color.f;
                    TextKt.c(str, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            c, 384, 0, 131066);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 7: {
                // Forwards straight to CancelTrailText without checking the incoming flags, so
                // that composable alone decides whether to skip.
                CancelTrailScreenKt.CancelTrailText(str, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitInstance;
            }
            case 8: {
                List items = PerformanceScreenKt.performanceItems;
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    TextStyle style = TypeKt.getTitleMedium();
                    long white = Color.f;
                    // Mode 8 is the only branch that supplies an alignment, and its final argument
                    // to the text call differs from the other plain-text branches accordingly.
                    TextAlign align = new TextAlign(3);
                    TextKt.c(str, null, white, 0L, null, null, null, 0L, null, align, 0L, 0, false, 0, 0, null, style,
                            c, 384, 0, 130042);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 9: {
                IssueDetailScreenKt.IssueDetailText(str, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitInstance;
            }
            case 10: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    TextStyle style = TypeKt.getBodySmall();
                    // Mode 10 takes the theme's secondaryText colour with the small body style, so
                    // its colour follows the current theme rather than the fixed white.
                    long color = LevelTheme.getColors(c).secondaryText;
                    TextKt.c(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                            c, 0, 0, 131066);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 11: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    TextStyle textStyle = TypeKt.getTitleMedium();
                    long red = LevelTheme.getColors(c).red;
                    TextKt.c(str, Modifier.Companion, red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, textStyle, c, 48, 0, 131064);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 12: {
                AlternateBillingInfoBottomSheetKt.BillingInfoText(str, c, RecomposeScopeImplKt.updateChangedFlags(7));
                return unitInstance;
            }
            case 13: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    // Mode 13 converts the StringsKt.o0 result back to a String before drawing it
                    // in the large title style in theme red.
                    String text = StringsKt.o0(str).toString();
                    TextStyle style = TypeKt.getTitleLarge();
                    long red = LevelTheme.getColors(c).red;
                    TextKt.c(text, Modifier.Companion, red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, style, c, 48, 0, 131064);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
            case 14: {
                WhatsNewScreenKt.WhatsNewHeading(str, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitInstance;
            }
            case 15: {
                WhatsNewScreenKt.WhatsNewEntry(str, c, RecomposeScopeImplKt.updateChangedFlags(1));
                return unitInstance;
            }
            // Reached by every mode above 15 or below 0, which therefore draw the same red medium
            // title as modes 5 and 11.
            default: {
                if (c.shouldExecute((flag & 3) != 2, flag & 1)) {
                    TextStyle textStyle = TypeKt.getTitleMedium();
                    long red = LevelTheme.getColors(c).red;
                    TextKt.c(str, Modifier.Companion, red, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, textStyle, c, 48, 0, 131064);
                } else {
                    c.skipToGroupEnd();
                }
                return unitInstance;
            }
        }
    }

    public TextComposable(String str, int changed, int mode) {
        this.mode = mode;
        this.str = str;
    }
}
