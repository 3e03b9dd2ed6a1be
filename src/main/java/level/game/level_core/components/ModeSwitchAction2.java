package level.game.level_core.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a no-argument action tagged with an id. Every id runs action once and returns Unit; ids
 * differ only in whether LevelComposablesKt.listItems is read first.
 */
public final class ModeSwitchAction2 implements Function0 {
    public final int id;
    public final Function0 action;

    public ModeSwitchAction2(int id, Function0 action) {
        this.id = id;
        this.action = action;
    }

    /**
     * A null action fails here with a NullPointerException, not at construction.
     */
    @Override
    public final Object invoke() {
        int id = this.id;
        Function0 action = this.action;
        // Branches 0 to 19 read LevelComposablesKt.listItems, which makes sure that class is initialised.
        switch (id) {
            case 0:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            // From 20 upward, and for any id outside 0 to 28 including negatives, action runs
            // without touching LevelComposablesKt. That class may therefore still be uninitialised
            // when action starts, and moving an id across this boundary changes that.
            case 20:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
