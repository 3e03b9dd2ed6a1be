package level.game.feature_astro.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.ui.ColorsKt;

/**
 * One class for three composable bodies. The constructor sets the variant and decides what type
 * each Object field holds.
 */
public final class AstroTabContent implements Function2 {
    // Selects which composable body invoke() runs.
    public final int variant;
    public final List $items;
    /**
     * A MutableIntState in variant 2, and a Function1 in variants 0 and 1.
     */
    public final Object $selectedTabIndex;
    /**
     * An EventHelper in variant 2, the challenges List in variant 1, and a Function1 in variant 0.
     */
    public final Object $eventHelper;

    /**
     * Always variant 2: a tab row whose titles come from items.
     */
    public AstroTabContent(List items, MutableIntState selectedTabIndex, EventHelper eventHelper) {
        this.variant = 2;
        this.$items = items;
        this.$selectedTabIndex = selectedTabIndex;
        this.$eventHelper = eventHelper;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Function1 onBubbleClick = (Function1) this.$selectedTabIndex;
                Function1 onEvent = (Function1) this.$eventHelper;
                Composer composer = (Composer) composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                AstroMainPageKt.showAstroBubbles(this.$items, onBubbleClick, onEvent, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                List challenges = (List) this.$eventHelper;
                Function1 onClick = (Function1) this.$selectedTabIndex;
                Composer composer = (Composer) composerArg;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AstroMainPageKt.showOpportunitiesAndChallenges(this.$items, challenges, onClick, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                MutableIntState selectedTabIndex = (MutableIntState) this.$selectedTabIndex;
                EventHelper eventHelper = (EventHelper) this.$eventHelper;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Every element of items is cast to String, so a non-String throws
                    // ClassCastException. An empty list emits no tabs. The size is read once, so
                    // the list must not change while this loop runs.
                    List tabs = this.$items;
                    int size = ((Collection) tabs).size();
                    for (int index = 0; index < size; index++) {
                        String title = (String) tabs.get(index);
                        Modifier wrapModifier = SizeKt.wrapContentSize$default(Modifier.Companion, null, false, 3, null);
                        RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, wrapModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // Opens the row for this tab. composer.endNode() at the end of the same
                        // iteration closes it, so each iteration emits exactly one bracketed row.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.c(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        Updater.c(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        // Exactly one tab is selected when the state holds an index inside the
                        // list; for example, 1 with three titles selects the second tab. An index
                        // outside 0..size-1 selects none.
                        boolean selected = index == selectedTabIndex.d();
                        // composer.changed(index) ties each cached click action to its own tab position.
                        // Without it, one tab could reuse another tab's action.
                        boolean inputsChanged = composer.changed(selectedTabIndex) | composer.changed(index) | composer.changedInstance(eventHelper);
                        Object onClick = composer.rememberedValue();
                        if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                            AstroSelectionAction astroSelectionAction = new AstroSelectionAction(selectedTabIndex, index, eventHelper);
                            composer.updateRememberedValue(astroSelectionAction);
                            onClick = astroSelectionAction;
                        }
                        TabKt.b(selected, (Function0) onClick, null, false, ComposableLambdaKt.rememberComposableLambda(-549267994, true, new AstroTabText(index, selectedTabIndex, title), composer, 0), ColorsKt.tabContentColor, ColorsKt.tabContentColor, composer, 24576, 300);
                        composer.endNode();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always variant 1: items go with the challenges list and a click callback.
     */
    public AstroTabContent(List items, List challenges, Function1 onClick, int changed) {
        this.variant = 1;
        this.$items = items;
        this.$eventHelper = challenges;
        this.$selectedTabIndex = onClick;
    }

    /**
     * Always variant 0: items go with a bubble-click callback and an event callback.
     */
    public AstroTabContent(List items, Function1 onBubbleClick, Function1 onEvent, int changed) {
        this.variant = 0;
        this.$items = items;
        this.$selectedTabIndex = onBubbleClick;
        this.$eventHelper = onEvent;
    }
}
