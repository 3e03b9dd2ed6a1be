package level.game.level_core.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that has no effect beyond class loading and always returns Unit. Negative or large
 * kinds fall to default with the same result.
 */
public final class IndexedNoOpAction implements Function0 {
    /**
     * Fixed at construction; it only picks which static field is read.
     */
    public final int kind;

    public IndexedNoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each case reads a static field and drops the value. The only effect is initializing the
        // owning class if that has not yet happened.
        switch (this.kind) {
            // Kinds 0 to 7 read LocalActivitySheetController.
            case 0:
                StaticProvidableCompositionLocal localActivitySheetController = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 1:
                StaticProvidableCompositionLocal localActivitySheetController2 = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 2:
                StaticProvidableCompositionLocal localActivitySheetController3 = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 3:
                StaticProvidableCompositionLocal localActivitySheetController4 = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 4:
                StaticProvidableCompositionLocal localActivitySheetController5 = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 5:
                StaticProvidableCompositionLocal localActivitySheetController6 = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 6:
                StaticProvidableCompositionLocal localActivitySheetController7 = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 7:
                StaticProvidableCompositionLocal localActivitySheetController8 = ActivityCardsKt.LocalActivitySheetController;
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 to 10 use ActivityDetailsBottomSheetKt, one kind earlier than in
                // IndexedActionRunner, where 8 still reads the sheet controller.
                List list0 = ActivityDetailsBottomSheetKt.seriesActionsWhenFavorite;
                return Unit.INSTANCE;
            case 9:
                List list = ActivityDetailsBottomSheetKt.seriesActionsWhenFavorite;
                return Unit.INSTANCE;
            case 10:
                List list2 = ActivityDetailsBottomSheetKt.seriesActionsWhenFavorite;
                return Unit.INSTANCE;
            case 11:
                // Unlike in IndexedActionRunner, kinds 11 to 17 here read howItWorksItems, so the
                // same kind number touches different classes in the two classes.
                List list3 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 12:
                List list4 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 13:
                List list5 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 14:
                List list6 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 15:
                List list7 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 16:
                List list8 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 17:
                List list9 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 18:
                List list10 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 19:
                List list11 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 20:
                List list12 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 21:
                List list13 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 22:
                List list14 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 23:
                List list15 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 24:
                List list16 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 25:
                List list17 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 26:
                List list18 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 27:
                List list19 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            case 28:
                List list20 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
            default:
                List list21 = LevelComposablesKt.howItWorksItems;
                return Unit.INSTANCE;
        }
    }
}
