/*
 * One class replays either of two composables, and the constructor used decides which. The
 * nine-argument constructor that begins with a String sets kind 1, and invoke then calls
 * LevelComposablesKt.LeagueLeaderBoard. The one that begins with a List sets kind 0, and invoke
 * calls StreakAndLeagueKt.StreakFreeze. Both constructors share the untyped fields leading,
 * trailing and callback, which invoke casts back to the types that constructor stored. In both
 * paths changedFlags is OR-ed with 1 and passed through updateChangedFlags.
 */
package level.game.feature_profile.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

/**
 * kind is set only by the constructors, so the casts in each branch always match what was stored.
 */
public final class StreakAndLeagueSectionLambda implements Function2 {
    public StreakAndLeagueSectionLambda(String title, int rowCount, int columnCount, Typography typography, List items,
                                        Function1 leading, Function1 trailing, Function2 callback, int changedFlags) {
        // In this form leading and trailing hold Function1 values and callback holds a Function2.
        this.kind = 1;
        this.title = title;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.typography = typography;
        this.items = items;
        this.leading = leading;
        this.trailing = trailing;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * The parameter order differs from the other constructor: items comes first and title last.
     * Here leading and trailing are Lists and callback is a Function0.
     */
    public StreakAndLeagueSectionLambda(List items, List leading, Typography typography, Function0 callback, List trailing,
                                        int rowCount, int columnCount, String title, int changedFlags) {
        this.kind = 0;
        this.items = items;
        this.leading = leading;
        this.typography = typography;
        this.callback = callback;
        this.trailing = trailing;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    // These casts succeed only because kind 0 is set solely by the List-first
                    // constructor. With mismatched field contents they would throw
                    // ClassCastException.
                    List leadingItems = (List) this.leading;
                    Function0 function0 = (Function0) this.callback;
                    List trailingItems = (List) this.trailing;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // OR-ing sets the lowest bit. For example, changedFlags 2 becomes 3 before
                    // updateChangedFlags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    StreakAndLeagueKt.StreakFreeze(this.items, leadingItems, this.typography, function0, trailingItems, this.rowCount, this.columnCount, this.title, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch covers kind 1, the only other value the constructors set,
                    // so leading and trailing cast to Function1 and callback to Function2.
                    Function1 function1 = (Function1) this.leading;
                    Function1 function12 = (Function1) this.trailing;
                    Function2 function2 = (Function2) this.callback;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    LevelComposablesKt.LeagueLeaderBoard(this.title, this.rowCount, this.columnCount, this.typography, this.items, function1, function12, function2, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    // Selects which constructor was used and therefore which composable is invoked.
    public final int kind;
    public final String title;
    public final int rowCount;
    public final int columnCount;
    public final Typography typography;
    public final List items;
    /**
     * Declared as Object because the two constructors store different types here: a List for kind
     * 0 and a Function1 for kind 1. trailing works the same way.
     */
    public final Object leading;
    public final Object trailing;
    /**
     * Declared as the common Function type because kind 0 stores a Function0 and kind 1 stores a
     * Function2.
     */
    public final Function callback;
    public final int changedFlags;
}
