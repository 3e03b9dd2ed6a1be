/*
 * Holds the arguments for one of two composable bodies and renders that body when Compose invokes
 * it with a Composer and an Integer of changed flags. Kind 0, set by the first constructor, emits
 * a full-width column node and, inside it, a lazy list whose content is a remembered
 * FilterListContent built from the filter state, event emitter and callback handler. Kind 1
 * forwards its states, Function3 and Function0 to TechniqueListScreen. The fields are shared
 * between the kinds, so each branch casts them back to the types its constructor stored.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_media_player.audio.presentation.ScreenEventEmitter;
import level.game.feature_mind.presentation.states.FilterState;
import level.game.feature_mind.presentation.states.MeditationMainScreenStates;
import level.game.level_core.ui.ColorsKt;

public final class FilterPanelLambda implements Function2 {
    public final int kind;
    /**
     * Holds a FilterState for kind 0 and a MeditationMainScreenStates for kind 1; invoke casts it
     * by kind, so a mismatch fails with ClassCastException.
     */
    public final Object filterState;
    /**
     * Declared as kotlin.Function, which both the ScreenEventEmitter of kind 0 and the Function3
     * of kind 1 satisfy.
     */
    public final Function audioCallback;
    public final Function onDismiss;

    public FilterPanelLambda(FilterState filterState, ScreenEventEmitter screenEventEmitter,
            FilterCallbackHandler filterCallbackHandler) {
        kind = 0;
        this.filterState = filterState;
        this.audioCallback = screenEventEmitter;
        this.onDismiss = filterCallbackHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    FilterState filterState = (FilterState) this.filterState;
                    ScreenEventEmitter audioCallback = (ScreenEventEmitter) this.audioCallback;
                    FilterCallbackHandler onDismiss = (FilterCallbackHandler) this.onDismiss;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The body runs only when shouldExecute returns true. Its first argument is
                    // false only when the low two bits of changed equal 2; for example, changed =
                    // 6 gives 6 & 3 = 2. On a skip, skipToGroupEnd keeps the group structure
                    // intact.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // zIndex(3) is applied to the bare Modifier first, then
                        // fillMaxWidth(1.0F), and the result goes to BackgroundKt.b together with
                        // the panel colour and a rectangle shape.
                        Modifier background = BackgroundKt.b(SizeKt.fillMaxWidth(ZIndexModifierKt.zIndex(Modifier.Companion, 3.0F), 1.0F), ColorsKt.panelBackground, RectangleShapeKt.getRectangleShape());
                        // The same 20 feeds both the column modifier and the list's content
                        // padding, so changing it shifts both together.
                        float padding = 20;
                        Modifier paddedModifier = PaddingKt.j(background, 0.0F, padding, 0.0F, 10, 5);
                        ColumnMeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap map = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Emitting a node needs an applier; when there is none, invalidApplier is
                        // called and the throw ensures the method never reaches node creation.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // On the first composition getInserting is true and a fresh node is made
                        // from the ComposeUiNode constructor; on later passes the existing node is
                        // reused.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.c(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.c(composer, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Updater.a(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        Updater.c(composer, columnModifier, ComposeUiNode.Companion.getSetModifier());
                        Arrangement.SpacedAligned spacing = Arrangement.i(15);
                        PaddingValuesImpl contentPadding = PaddingKt.b(padding, 0.0F, padding, 0.0F, 10);
                        // The non-short-circuit | makes all three changed checks run on every
                        // pass, which keeps each check's slot in step; || could skip the later
                        // checks.
                        boolean changedAny = composer.changedInstance(filterState) | composer.changed(audioCallback) | composer.changed(onDismiss);
                        Object content = composer.rememberedValue();
                        // FilterListContent is rebuilt only when an input changed or nothing has
                        // been remembered yet, so recompositions with the same inputs reuse the
                        // same Function1 instance.
                        if (changedAny || content == Composer.Companion.getEmpty()) {
                            content = new FilterListContent(filterState, audioCallback, onDismiss, 0);
                            composer.updateRememberedValue(content);
                        }
                        LazyDslKt.c(null, null, contentPadding, spacing, null, null, false, null, (Function1) content,
                                composer, 24960, 491);
                        // Closes the node opened by startReusableNode; the lazy list emitted
                        // before this call is that column's child.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 1 ignores the value of the incoming changed argument, although the
                    // Integer cast still fails on a non-Integer, and always passes
                    // updateChangedFlags(9).
                    MeditationMainScreenStates states = (MeditationMainScreenStates) this.filterState;
                    Function3 audioCallback = (Function3) this.audioCallback;
                    Function0 onDismiss = (Function0) this.onDismiss;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    TechniqueListScreenKt.TechniqueListScreen(states, audioCallback, onDismiss, composer,
                            RecomposeScopeImplKt.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
        }
    }

    public FilterPanelLambda(MeditationMainScreenStates meditationMainScreenStates, Function3 function3,
            Function0 function0, int flags) {
        kind = 1;
        this.filterState = meditationMainScreenStates;
        this.audioCallback = function3;
        this.onDismiss = function0;
    }
}
