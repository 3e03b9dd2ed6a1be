package level.game.level_core.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a no-argument action tagged with an id. The id only picks a switch branch, and every
 * branch does the same work, so the id never changes what runs.
 */
public final class ModeSwitchAction implements Function0 {
    public final int id;
    public final Function0 action;

    public ModeSwitchAction(int id, Function0 action) {
        this.id = id;
        this.action = action;
    }

    /**
     * Runs action exactly once and returns Unit for any id. A null action fails here with a
     * NullPointerException, not when the object is built.
     */
    @Override
    public final Object invoke() {
        int id = this.id;
        Function0 action = this.action;
        // Every branch reads LevelComposablesKt.listItems, which makes sure that class is initialised.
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
            case 20:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            // Ids not listed above, including negative ids and ids above 28, land here and act
            // exactly like cases 0 to 28. Giving one id different behaviour therefore means
            // changing only its own case.
            default:
                {
                    List listItems = LevelComposablesKt.listItems;
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
