package level.game.level_core.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class that serves many call sites, told apart only by kind. Every kind, including
 * values outside 0 to 28 that fall to default, invokes action once and returns Unit. Kind numbers
 * here do not line up with IndexedNoOpAction's.
 */
public final class IndexedActionRunner implements Function0 {
    public final int kind;
    /**
     * Invoked on every call; a null action throws NullPointerException.
     */
    public final Function0 action;

    public IndexedActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function0 action = this.action;
        // Reading a static field makes the JVM initialize its class on first access. The value
        // read does not change the result, so cases differ only in which class that is.
        switch (kind) {
            case 0:
                StaticProvidableCompositionLocal localActivitySheetController = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                StaticProvidableCompositionLocal localActivitySheetController2 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                StaticProvidableCompositionLocal localActivitySheetController3 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                StaticProvidableCompositionLocal localActivitySheetController4 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                StaticProvidableCompositionLocal localActivitySheetController5 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                StaticProvidableCompositionLocal localActivitySheetController6 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                StaticProvidableCompositionLocal localActivitySheetController7 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                StaticProvidableCompositionLocal localActivitySheetController8 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                StaticProvidableCompositionLocal localActivitySheetController9 = ActivityCardsKt.LocalActivitySheetController;
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                // Kinds 9 and 10 read a List from ActivityDetailsBottomSheetKt instead of the
                // sheet controller.
                List list = ActivityDetailsBottomSheetKt.seriesActionsWhenFavorite;
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                List list2 = ActivityDetailsBottomSheetKt.seriesActionsWhenFavorite;
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 to 17 read no field and just run the action.
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                // From 18 up, and for any unmatched kind, howItWorksItems is read before the
                // action runs.
                List list3 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                List list4 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                List list5 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                List list6 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                List list7 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                List list8 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                List list9 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                List list10 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                List list11 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                List list12 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                List list13 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
            default:
                List list14 = LevelComposablesKt.howItWorksItems;
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
