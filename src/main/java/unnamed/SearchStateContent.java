/*
 * Content lambda that draws the Today screen's LightThemePromo with two remembered Function0
 * actions. One is built once from inputState and reused on later recompositions. The other is
 * rebuilt whenever query changes, so it always captures the current query.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchStateContent implements Function2 {
    public final MutableState expandedState;
    public final MutableState inputState;
    public final String query;
    public final MutableState resultState;

    public SearchStateContent(String query, MutableState inputState, MutableState expandedState, MutableState resultState) {
        this.query = query;
        this.inputState = inputState;
        this.expandedState = expandedState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Static read kept so the screen's file class is initialized first.
        Object sentinel = TodayScreenKt.sentinel;
        // Example: changed 2 makes the first argument false, so the composer may skip; 3 or 0 make
        // it true. intValue & 1 is passed as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object remembered = composer.rememberedValue();
            MutableState mutableState = this.inputState;
            Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
            // On the first composition the slot holds the Empty marker, so the action is created
            // and stored once; later passes get the same instance back.
            if (remembered == empty) {
                remembered = new StateUpdateAction(mutableState, 3);
                composer.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            String str = this.query;
            // changed() is called on every execution, in the same slot order as the remembered
            // reads, which keeps the composer's slot table aligned.
            boolean queryChanged = composer.changed(str);
            Object rememberedAction = composer.rememberedValue();
            // Only query is checked here; a different inputState, expandedState or resultState
            // alone does not rebuild the action.
            if (queryChanged || rememberedAction == empty) {
                rememberedAction = new TopBarLambda(0, str, mutableState, this.expandedState, this.resultState);
                composer.updateRememberedValue(rememberedAction);
            }
            TodayScreenKt.LightThemePromo(function0, (Function0) rememberedAction, composer, 6);
        } else {
            // When nothing needs redrawing, the group is skipped and the earlier output stays as
            // it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
