/*
 * Serves as a Compose content body held as a Function2, and the constructor used selects one of
 * three drawing functions. Mode 0 draws DayMealPlanCard, mode 1 draws PlayerHeader and mode 2
 * draws LevelTextField. The firstArg through fourthArg, onAction and typography fields are reused
 * with different types in each mode. Each invoke branch casts them back to its own constructor's
 * types and passes them in the callee's parameter order, not field order.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.data.DayMealPlan;
import level.game.feature_media_player.audio.presentation.CommonComponenetsKt;
import level.game.level_core.components.LevelComposablesKt;

public final class MealPlanScreenComposable implements Function2 {
    /**
     * 0, 1 or 2 depending on the constructor; any value other than 0 or 1 reaches the
     * LevelTextField branch.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Holds a Function0 in modes 0 and 1 and a Function1 in mode 2.
     */
    public final Function onAction;
    public final Object fourthArg;
    public final boolean enabled;
    public final boolean expanded;
    /**
     * Holds Typography in modes 0 and 1 but TextFieldColors in mode 2.
     */
    public final Object typography;

    /**
     * Sets mode 2: firstArg keyboard options, secondArg modifier, thirdArg text, onAction the
     * change callback, fourthArg the composable lambda, typography the colors.
     */
    public MealPlanScreenComposable(KeyboardOptions keyboardOptions, Modifier modifier, String str, Function1 function1, ComposableLambdaImpl composableLambdaImpl, boolean enabled, boolean expanded, TextFieldColors textFieldColors, int i) {
        this.mode = 2;
        this.firstArg = keyboardOptions;
        this.secondArg = modifier;
        this.thirdArg = str;
        this.onAction = function1;
        this.fourthArg = composableLambdaImpl;
        this.enabled = enabled;
        this.expanded = expanded;
        this.typography = textFieldColors;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                Map map = (Map) this.firstArg;
                DayMealPlan dayMealPlan = (DayMealPlan) this.thirdArg;
                Function0 onAction = (Function0) this.onAction;
                Function0 fourthArg = (Function0) this.fourthArg;
                Typography typography = (Typography) this.typography;
                Modifier modifier = (Modifier) this.secondArg;
                // Modes 0 and 1 both start changed flags from 1 rather than from any stored value.
                WorkoutPlannerMainScreenKt.DayMealPlanCard(this.enabled, this.expanded, map, dayMealPlan, onAction, fourthArg, typography, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                String str = (String) this.firstArg;
                String str2 = (String) this.thirdArg;
                String str3 = (String) this.fourthArg;
                Typography typography2 = (Typography) this.typography;
                // In mode 1, secondArg holds a Function1 instead of the Modifier it holds in modes
                // 0 and 2.
                Function1 function = (Function1) this.secondArg;
                Function0 function2 = (Function0) this.onAction;
                // PlayerHeader receives enabled first and expanded sixth, between the typography
                // and the two callbacks.
                CommonComponenetsKt.PlayerHeader(this.enabled, str, str2, str3, typography2, this.expanded, function, function2, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.firstArg;
                Modifier modifier2 = (Modifier) this.secondArg;
                String str4 = (String) this.thirdArg;
                // The Function1 from onAction becomes the text field's fourth argument, right
                // after the current text.
                Function1 function12 = (Function1) this.onAction;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.fourthArg;
                TextFieldColors textFieldColors = (TextFieldColors) this.typography;
                // This branch passes a fixed constant to updateChangedFlags, where the other two
                // branches pass 1.
                LevelComposablesKt.LevelTextField(keyboardOptions, modifier2, str4, function12, composableLambdaImpl, this.enabled, this.expanded, textFieldColors, composer5, RecomposeScopeImplKt.updateChangedFlags(221191));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 0: firstArg map, secondArg modifier, thirdArg day meal plan, onAction and
     * fourthArg the two callbacks.
     */
    public MealPlanScreenComposable(boolean enabled, boolean expanded, Map map, DayMealPlan dayMealPlan, Function0 function0, Function0 function02, Typography typography, Modifier modifier, int i) {
        this.mode = 0;
        this.enabled = enabled;
        this.expanded = expanded;
        this.firstArg = map;
        this.thirdArg = dayMealPlan;
        this.onAction = function0;
        this.fourthArg = function02;
        this.typography = typography;
        this.secondArg = modifier;
    }

    /**
     * Sets mode 1: firstArg, thirdArg and fourthArg hold three strings, secondArg a Function1 and
     * onAction a Function0.
     */
    public MealPlanScreenComposable(boolean enabled, String str, String str2, String str3, Typography typography, boolean expanded, Function1 function1, Function0 function0, int i) {
        this.mode = 1;
        this.enabled = enabled;
        this.firstArg = str;
        this.thirdArg = str2;
        this.fourthArg = str3;
        this.typography = typography;
        this.expanded = expanded;
        this.secondArg = function1;
        this.onAction = function0;
    }
}
