/*
 * Replays one of four screens from different features with arguments captured at construction.
 * Each constructor fixes kind and stores its arguments into shared fields typed as Object or
 * Function. The invoke branch for that kind casts every field back to the exact type its
 * constructor stored. Kind 0 draws the astro recommendations section, 1 the workout category
 * content, 2 the mantra list, and 3 the journal post-activity screen. Because every field is final
 * and set only by the constructor that also sets kind, each cast in invoke matches the stored
 * type.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_astro.domain.Bubble;
import level.game.feature_body.presentation.screens.WorkoutCategoryDetailsScreenKt;
import level.game.feature_body.presentation.states.BodyMainScreenState;
import level.game.feature_mantra_meditation.presentation.MantraListScreenKt;
import level.game.feature_mantra_meditation.presentation.MantraScreenState;
import level.game.feature_post_activity.presentation.JournalPostActivityScreenKt;
import level.game.feature_post_activity.presentation.PostActivityState;
import level.game.feature_post_activity.presentation.PostActivityViewModel;
import level.game.level_core.data.EventHelper;

public final class ScreenContentWrapper implements Function2 {
    /**
     * Set only by the constructors (0 to 3) and read only by invoke, which sends anything other
     * than 0 to 2 to the journal screen.
     */
    public final int kind;
    /**
     * The main subject of the screen: a Bubble for kind 0, a category title for 1, a
     * MantraScreenState for 2, and a PostActivityState for 3.
     */
    public final Object content;
    public final Function0 onBack;
    public final Function1 onChange;
    public final Object extra;
    public final Function onSelect;
    public final EventHelper eventHelper;
    /**
     * Holds a Function3 for kinds 0 and 1 and a Function1 for kind 2. For kind 3 it holds the
     * PostActivityViewModel.
     */
    public final Object contentSlot;
    public final Function actionA;
    public final Function actionB;
    /**
     * Holds a Function3, Function2, or Function1 for kinds 0 to 2. For kind 3 it holds a plain
     * String.
     */
    public final Object extraText;
    /**
     * A Map for kinds 0 and 1, a Function1 for kind 2, and a Function0 for kind 3.
     */
    public final Object itemMap;
    public final Object extraMap;
    public final Function0 onDismiss;
    /**
     * Changed mask from the original call. Each branch derives its flags from it and ignores the
     * Int passed to invoke.
     */
    public final int flags;

    /**
     * Kind 0, recommendations section. The parameter order matches the order of
     * RecommendationsSection's arguments, and that order must be kept when a parameter is added.
     */
    public ScreenContentWrapper(Bubble bubble, Function0 onBack, Function0 onDismiss, EventHelper eventHelper, Function3 contentSlot, Map itemMap, Function3 extraText, Function0 extra, Map extraMap, Function1 onChange, Function1 onSelect, Function2 actionA, Function2 actionB, int flags) {
        this.kind = 0;
        this.content = bubble;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.eventHelper = eventHelper;
        this.contentSlot = contentSlot;
        this.itemMap = itemMap;
        this.extraText = extraText;
        this.extra = extra;
        this.extraMap = extraMap;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.actionA = actionA;
        this.actionB = actionB;
        this.flags = flags;
    }

    /**
     * Kind 1, workout category content. The parameters are in the same order as
     * categoryScreenContent's arguments.
     */
    public ScreenContentWrapper(String categoryTitle, Function0 onBack, Function1 onChange, BodyMainScreenState bodyMainScreenState, Function1 onSelect, EventHelper eventHelper, Function3 contentSlot, Function2 actionA, Function2 actionB, Function2 extraText, Map itemMap, Map extraMap, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.content = categoryTitle;
        this.onBack = onBack;
        this.onChange = onChange;
        this.extra = bodyMainScreenState;
        this.onSelect = onSelect;
        this.eventHelper = eventHelper;
        this.contentSlot = contentSlot;
        this.actionA = actionA;
        this.actionB = actionB;
        this.extraText = extraText;
        this.itemMap = itemMap;
        this.extraMap = extraMap;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    /**
     * Kind 2, mantra list. Here extra, contentSlot, extraText, itemMap, extraMap and actionB all
     * hold Function1 callbacks, and actionA holds a Function2.
     */
    public ScreenContentWrapper(MantraScreenState mantraScreenState, Function1 onChange, Function0 onBack, Function2 actionA, EventHelper eventHelper, Function1 onSelect, Function1 extra, Function0 onDismiss, Function1 contentSlot, Function1 extraText, Function1 itemMap, Function1 extraMap, Function1 actionB, int flags) {
        this.kind = 2;
        this.content = mantraScreenState;
        this.onChange = onChange;
        this.onBack = onBack;
        this.actionA = actionA;
        this.eventHelper = eventHelper;
        this.onSelect = onSelect;
        this.extra = extra;
        this.onDismiss = onDismiss;
        this.contentSlot = contentSlot;
        this.extraText = extraText;
        this.itemMap = itemMap;
        this.extraMap = extraMap;
        this.actionB = actionB;
        this.flags = flags;
    }

    /**
     * Kind 3, journal post-activity screen. The view model goes into contentSlot and the String
     * into extraText. Seven Function0 callbacks fill extra, itemMap, extraMap, onSelect, actionA
     * and actionB.
     */
    public ScreenContentWrapper(PostActivityState postActivityState, Function1 onChange, PostActivityViewModel postActivityViewModel, Function0 onBack, EventHelper eventHelper, Function0 onDismiss, String extraText, Function0 extra, Function0 itemMap, Function0 extraMap, Function0 onSelect, Function0 actionA, Function0 actionB, int flags) {
        this.kind = 3;
        this.content = postActivityState;
        this.onChange = onChange;
        this.contentSlot = postActivityViewModel;
        this.onBack = onBack;
        this.eventHelper = eventHelper;
        this.onDismiss = onDismiss;
        this.extraText = extraText;
        this.extra = extra;
        this.itemMap = itemMap;
        this.extraMap = extraMap;
        this.onSelect = onSelect;
        this.actionA = actionA;
        this.actionB = actionB;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The branch must match the constructor that set kind, since each branch casts fields to
        // that constructor's parameter types.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting the lowest bit of the captured mask and running updateChangedFlags gives
                // the flags for re-running the section.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Bubble bubble = (Bubble) this.content;
                Function0 onBack = this.onBack;
                // Arguments come back in constructor order, with each generic field cast to the
                // type the kind-0 constructor stored. A null field passes the cast unchanged.
                AstroStoriesScreenKt.RecommendationsSection(bubble, onBack, this.onDismiss, this.eventHelper, (Function3) this.contentSlot, (Map) this.itemMap, (Function3) this.extraText, (Function0) this.extra, (Map) this.extraMap, this.onChange, (Function1) this.onSelect, (Function2) this.actionA, (Function2) this.actionB, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // For kind 1, content carries the category title string, not a state object.
                String categoryTitle = (String) this.content;
                Function0 onBack2 = this.onBack;
                Function1 onChange = this.onChange;
                // For kind 1, the body screen state is kept in extra.
                BodyMainScreenState bodyMainScreenState = (BodyMainScreenState) this.extra;
                Function1 onSelect = (Function1) this.onSelect;
                Function2 actionA = (Function2) this.actionA;
                Function2 actionB = (Function2) this.actionB;
                // extraText is cast to Function2 here, while kind 0 cast the same field to
                // Function3. The type depends only on which constructor ran.
                WorkoutCategoryDetailsScreenKt.categoryScreenContent(categoryTitle, onBack2, onChange, bodyMainScreenState, onSelect, this.eventHelper, (Function3) this.contentSlot, actionA, actionB, (Function2) this.extraText, (Map) this.itemMap, (Map) this.extraMap, this.onDismiss, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // For kind 2, content carries the mantra screen state.
                MantraScreenState mantraScreenState = (MantraScreenState) this.content;
                Function0 onBack3 = this.onBack;
                EventHelper eventHelper = this.eventHelper;
                Function1 onMantraSelect = (Function1) this.onSelect;
                // Six of the generic fields are cast to Function1 and actionA to Function2, in the
                // mantra constructor's order.
                MantraListScreenKt.MantraListScreen(mantraScreenState, this.onChange, onBack3, (Function2) this.actionA, eventHelper, onMantraSelect, (Function1) this.extra, this.onDismiss, (Function1) this.contentSlot, (Function1) this.extraText, (Function1) this.itemMap, (Function1) this.extraMap, (Function1) this.actionB, composer3, changed3);
                return Unit.INSTANCE;
            // Reached only by kind 3 instances, since the constructors set no other value.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // contentSlot is cast to the view model and extraText to String. The remaining
                // generic fields are cast to Function0, and the flags are computed inline.
                JournalPostActivityScreenKt.JournalPostActivityScreen((PostActivityState) this.content, this.onChange, (PostActivityViewModel) this.contentSlot, this.onBack, this.eventHelper, this.onDismiss, (String) this.extraText, (Function0) this.extra, (Function0) this.itemMap, (Function0) this.extraMap, (Function0) this.onSelect, (Function0) this.actionA, (Function0) this.actionB, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
