/*
 * Returns a fixed result chosen by the kind passed to the constructor, through a single Function0.
 * Kinds 0 to 9 read the shared how-it-works list and return Unit. Kind 10 returns that list's size
 * boxed as an Integer, and kind 11 returns Unit directly. Kinds 12 to 28 each return whatever a
 * static serializer factory on a data class gives back. Any other kind, including negative values
 * and anything above 28, reaches the default and returns Day's serializer. Since invoke is typed
 * to return Object, a caller must cast the result to what its own kind yields.
 */
package level.game.level_core.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.AffirmationCategories;
import level.game.level_core.data.ExploreResponse;
import level.game.level_core.data.HistoryResponseItem;
import level.game.level_core.data.IapBannerDataResponse;
import level.game.level_core.data.MultiLanguageResponse;
import level.game.level_core.data.OfflineActivityData;
import level.game.level_core.data.Order;
import level.game.level_core.data.Payment;
import level.game.level_core.data.PlanCollection;
import level.game.level_core.data.PlanItem;
import level.game.level_core.data.RecommendationCategory;
import level.game.level_core.data.SearchResponse;
import level.game.level_core.data.SeriesItems;
import level.game.level_core.data.Subscription;
import level.game.level_core.data.VoiceSearchResponse;
import level.game.level_core.data.WorkoutPlayListData;
import level.game.level_core.data.WorkoutResponse;
import level.game.level_core.domain.Day;

// Generic anonymous object holding a captured parameter; `kind` picks the lambda body executed.
public final class DataSupplierLambda implements Function0 {
    /**
     * Set once in the constructor, so a given instance always takes the same branch on every
     * invoke.
     */
    public final int kind;

    public DataSupplierLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Branches return directly, so no case falls through to the next one.
        switch (this.kind) {
            // Cases 0-9 are no-op actions that only read the shared list.
            case 0:
                {
                    // The local is never read afterwards, and the branch returns the shared Unit
                    // singleton.
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    List items = LevelComposablesKt.howItWorksItems;
                    return Unit.INSTANCE;
                }
            case 10:
                // The int size is autoboxed to Integer. An empty list gives 0, and a null field
                // would throw NullPointerException here.
                return LevelComposablesKt.howItWorksItems.size();
            case 11:
                // Returns Unit without touching the list, unlike kinds 0 to 9.
                return Unit.INSTANCE;
            case 12:
                // From here through kind 28, each branch returns the factory's result directly.
                // Whether a new object is built on each call is up to the factory.
                return AffirmationCategories.categoriesSerializer();
            case 13:
                return ExploreResponse.itemsSerializer();
            case 14:
                return HistoryResponseItem.activitiesSerializer();
            case 15:
                return IapBannerDataResponse.dataListSerializer();
            case 16:
                return MultiLanguageResponse.createChildSerializers();
            case 17:
                return OfflineActivityData.activitiesSerializer();
            case 18:
                return Order.stringMapSerializer();
            case 19:
                return Payment.notesSerializer();
            case 20:
                return PlanCollection.itemsSerializer();
            case 21:
                return PlanItem.createNotesSerializer();
            case 22:
                return RecommendationCategory.activityResponseListSerializer();
            case 23:
                return SearchResponse.activityListSerializer();
            case 24:
                return SeriesItems.childSerializers3();
            case 25:
                return Subscription.notesSerializer();
            case 26:
                return VoiceSearchResponse.recommendationsSerializer();
            case 27:
                return WorkoutPlayListData.listSerializer();
            case 28:
                return WorkoutResponse.createInsideDataSerializer();
            // Any kind outside 0 to 28 lands here, so an unexpected kind yields Day's serializer
            // instead of throwing.
            default:
                return Day.activitiesSerializer();
        }
    }
}
