/*
 * Holds the arguments for one of two composable calls and makes that call on invoke, with classId
 * choosing which. The String-and-Modifier constructor sets classId 0 for the ListDetailsScreenKt
 * call, and the EventHelper constructor sets 1 for the SettingsScreenKt call. Most slots are
 * shared and typed Object or Function, so each slot means something different in each branch and
 * invoke casts it back. A value that does not fit its branch throws ClassCastException. Both
 * branches set the lowest bit of changed before updateChangedFlags.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_settings.ui.SettingsScreenKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.User;

public final class ScreenContentLambda implements Function2 {
    // 0: list details content, 1: settings screen
    public final int classId;
    public final String text;
    public final float size;
    /**
     * A String in branch 0 and an EventHelper in branch 1.
     */
    public final Object first;
    /**
     * A String in branch 0 and a NavHostController in branch 1.
     */
    public final Object second;
    /**
     * A Modifier in branch 0 and the onSecondAction Function0 in branch 1.
     */
    public final Object third;
    public final boolean flag;
    /**
     * A String in branch 0 and the onFirstAction Function0 in branch 1.
     */
    public final Object fourth;
    /**
     * Typed as the shared supertype kotlin.Function, so it can hold the Function1 of branch 0 or
     * the onThirdAction Function0 of branch 1.
     */
    public final Function callback;
    /**
     * A String in branch 0 and a User in branch 1.
     */
    public final Object extra;
    public final Typography typography;
    public final int changed;

    public ScreenContentLambda(String text, float size, String first, String second, Modifier modifier, boolean flag, String fourth, Function1 callback, String extra, Typography typography, int changed) {
        this.classId = 0;
        this.text = text;
        this.size = size;
        this.first = first;
        this.second = second;
        this.third = modifier;
        this.flag = flag;
        this.fourth = fourth;
        this.callback = callback;
        this.extra = extra;
        this.typography = typography;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any classId other than 0 takes the settings branch. The two constructors only ever set
        // it to 0 or 1.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ListDetailsScreenKt.c(this.text, this.size, (String) this.first, (String) this.second, (Modifier) this.third, this.flag, (String) this.fourth, (Function1) this.callback, (String) this.extra, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The arguments go out in an order unlike the slot names: fourth comes before
                // size, extra comes after text, and third and callback come last. This matches the
                // order the second constructor takes them.
                SettingsScreenKt.c((EventHelper) this.first, (NavHostController) this.second, (Function0) this.fourth, this.size, this.typography, this.text, (User) this.extra, this.flag, (Function0) this.third, (Function0) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(EventHelper eventHelper, NavHostController navHostController, Function0 onFirstAction, float size, Typography typography, String text, User user, boolean flag, Function0 onSecondAction, Function0 onThirdAction, int changed) {
        this.classId = 1;
        this.first = eventHelper;
        this.second = navHostController;
        this.fourth = onFirstAction;
        this.size = size;
        this.typography = typography;
        this.text = text;
        this.extra = user;
        this.flag = flag;
        this.third = onSecondAction;
        this.callback = onThirdAction;
        this.changed = changed;
    }
}
