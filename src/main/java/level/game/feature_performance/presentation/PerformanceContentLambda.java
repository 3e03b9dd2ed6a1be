/*
 * Draws one step of a four-step performance walkthrough, chosen by mode: 0 the overview in a box,
 * 1 a share button when the percent change is positive, 2 the details in a box, and any other
 * value a column with the league ranking. Each branch reads the current step from the shared
 * MutableState. It sets its container's alpha to 1 only when that step equals its own number (1,
 * 2, 3 or 4), and to 0 otherwise. Every branch runs the same sequence: a skip check, building a
 * modifier and measure policy, creating or reusing a layout node, applying its settings, emitting
 * children, and ending the node.
 */
package level.game.feature_performance.presentation;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_performance.events.PerformanceState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.domain.LeagueResponse;
import level.game.level_core.domain.Stats;
import level.game.level_core.ui.ColorsKt;
import level.game.level_resources.theme.TypeKt;

public final class PerformanceContentLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 is the overview box, 1 the share-button box, 2 the details
     * box, and anything else the league column. The second constructor fixes it at 1.
     */
    public final int mode;
    /**
     * Holds the walkthrough's current step. It is only read here, through
     * PerformanceScreenKt.currentStep, and each branch compares the result with its own step
     * number.
     */
    public final MutableState stepState;
    /**
     * Supplies progressStats to mode 1, and showLeagueIntro and leagueData to the league column.
     * The overview and details branches pass it straight to their composables.
     */
    public final PerformanceState performanceState;

    /**
     * Takes the step state first, then the performance state, then the mode. The other constructor
     * takes the two states in the reverse order.
     */
    public PerformanceContentLambda(MutableState mutableState, PerformanceState performanceState, int mode) {
        this.mode = mode;
        this.stepState = mutableState;
        this.performanceState = performanceState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int mode = this.mode;
        // Top-start alignment for the three box branches. The column branch uses start alignment
        // instead.
        BiasAlignment contentAlignment = Alignment.Companion.getTopStart();
        Modifier.Companion companion = Modifier.Companion;
        MutableState mutableState = this.stepState;
        PerformanceState performanceState = this.performanceState;
        // Every step is always composed; only the current step is made visible through its alpha.
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) changedObject).intValue();
                List leaderboard = PerformanceScreenKt.defaultLeaderboard;
                // With mask 2 the first argument is false, so the whole body is skipped whenever
                // the composer allows skipping. Masks such as 0, 1 or 3 make it true and the body
                // runs. The lowest bit is passed along as well.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // currentStep 1 gives alpha 1.0. Steps 0, 2, 3, 4 or any other value give 0.0.
                    // Alpha only affects drawing, so the hidden box is still measured and placed.
                    Modifier boxModifier = AlphaKt.alpha(companion, PerformanceScreenKt.currentStep(mutableState) != 1 ? 0.0f : 1.0f);
                    // Box measure policy for top-start content. false keeps the incoming minimum
                    // constraints from being passed to the children.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                    // The composer's long key hash is folded to an int with Long.hashCode before
                    // it is stored on the node.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap map = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed modifier elements in this composer, so the node
                    // receives a plain modifier chain.
                    Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // Layout nodes can only be emitted through an applier. Without one,
                    // invalidApplier raises an error.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // On first composition a new node is created from the constructor. On later
                    // passes the existing node at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.c(composer, map, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.c(composer, composedModifier, ComposeUiNode.Companion.getSetModifier());
                    // Mask 0 gives PerformanceOverview no hint about whether performanceState
                    // changed.
                    PerformanceScreenKt.PerformanceOverview(performanceState, composer, 0);
                    // Closes the node opened by startReusableNode, so the overview is the box's
                    // only child.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                int changed2 = ((Integer) changedObject).intValue();
                List leaderboard2 = PerformanceScreenKt.defaultLeaderboard;
                // Same skip check as mode 0.
                if (!composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The share button appears only for a positive change. 0.5f shows it, while
                    // 0.0f, a negative value or NaN (any comparison with NaN is false) leave an
                    // empty group.
                    if (performanceState.progressStats.getPercentChange() > 0.0f) {
                        // Each outcome uses its own group key, so switching between them replaces
                        // the slots rather than reusing the wrong ones. The single endReplaceGroup
                        // below closes whichever group was opened.
                        composer2.startReplaceGroup(763293934);
                        // The box is visible only at step 2.
                        Modifier boxModifier2 = AlphaKt.alpha(companion, PerformanceScreenKt.currentStep(mutableState) == 2 ? 1.0f : 0.0f);
                        MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                        int hashCode2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap map2 = composer2.getCurrentCompositionLocalMap();
                        Modifier composedModifier2 = ComposedModifierKt.materializeModifier(composer2, boxModifier2);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor2);
                        } else {
                            composer2.useNode();
                        }
                        Updater.c(composer2, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.c(composer2, map2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Updater.a(composer2, hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        Updater.b(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        Updater.c(composer2, composedModifier2, ComposeUiNode.Companion.getSetModifier());
                        RoundedCornerShape shape = RoundedCornerShapeKt.a(20);
                        Modifier buttonModifier = SizeKt.fillMaxWidth(PaddingKt.h(companion, 20, 0.0f, 2), 1.0f);
                        TextStyle textStyle = TypeKt.ButtonTextStyle;
                        BorderStroke borderStroke = BorderStrokeKt.a(0, Color.i);
                        // The click action is created only when y() returns the
                        // Composer.Companion.getEmpty() marker, and is then stored through r(). Later
                        // passes reuse that same instance.
                        Object remembered = composer2.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (remembered == empty) {
                            remembered = new level.game.feature_onboarding.presentation.DispatchingAction(23);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The remembered action is the click handler. The button and the spacer
                        // after it are both children of the alpha box, so they hide together
                        // whenever the step is not 2.
                        LevelComposablesKt.LevelButton(buttonModifier, shape, (Function0) remembered, ColorsKt.AccentColor, 0.0f, "Share your progress", 0L, false, textStyle, borderStroke, null, null, null, null, composer2, 196998, 6, 31184);
                        LevelComposablesKt.BottomSpacer(composer2, 0);
                        composer2.endNode();
                    } else {
                        composer2.startReplaceGroup(608741357);
                    }
                    composer2.endReplaceGroup();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerObject;
                int changed3 = ((Integer) changedObject).intValue();
                List leaderboard3 = PerformanceScreenKt.defaultLeaderboard;
                if (!composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    // The box is visible only at step 3; for example, step 4 gives alpha 0.0.
                    Modifier boxModifier3 = AlphaKt.alpha(companion, PerformanceScreenKt.currentStep(mutableState) != 3 ? 0.0f : 1.0f);
                    MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
                    int hashCode3 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap map3 = composer3.getCurrentCompositionLocalMap();
                    Modifier composedModifier3 = ComposedModifierKt.materializeModifier(composer3, boxModifier3);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor3 = ComposeUiNode.Companion.getConstructor();
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor3);
                    } else {
                        composer3.useNode();
                    }
                    Updater.c(composer3, measurePolicy3, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.c(composer3, map3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.a(composer3, hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.b(composer3, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.c(composer3, composedModifier3, ComposeUiNode.Companion.getSetModifier());
                    // Mask 0, as in the overview branch.
                    PerformanceScreenKt.PerformanceDetails(performanceState, composer3, 0);
                    composer3.endNode();
                }
                return Unit.INSTANCE;
            // Any mode outside 0 to 2 lands here and draws the league column.
            default:
                Composer composer4 = (Composer) composerObject;
                int changed4 = ((Integer) changedObject).intValue();
                List leaderboard4 = PerformanceScreenKt.defaultLeaderboard;
                if (!composer4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    Arrangement.SpacedAligned spacing = Arrangement.i(20);
                    // The alpha is set on the column itself, so the title and the league content
                    // below it appear only at step 4.
                    Modifier columnModifier = AlphaKt.alpha(companion, PerformanceScreenKt.currentStep(mutableState) != 4 ? 0.0f : 1.0f);
                    // Column policy with fixed spacing between children and children aligned to
                    // the start.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer4, 6);
                    int hashCode4 = Long.hashCode(composer4.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap map4 = composer4.getCurrentCompositionLocalMap();
                    Modifier composedModifier4 = ComposedModifierKt.materializeModifier(composer4, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor4 = ComposeUiNode.Companion.getConstructor();
                    if (composer4.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(constructor4);
                    } else {
                        composer4.useNode();
                    }
                    Updater.c(composer4, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.c(composer4, map4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.a(composer4, hashCode4, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.b(composer4, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.c(composer4, composedModifier4, ComposeUiNode.Companion.getSetModifier());
                    Modifier titleModifier = PaddingKt.h(companion, 20, 0.0f, 2);
                    TextStyle titleMedium = TypeKt.TitleTextStyle;
                    TextKt.c("Your league ranking", titleModifier, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium, composer4, 438, 0, 131064);
                    // showLeagueIntro picks between the intro progress and the rank card, each
                    // under its own group key.
                    boolean showLeagueIntro = performanceState.showLeagueIntro;
                    LeagueResponse leagueData = performanceState.leagueData;
                    if (showLeagueIntro) {
                        composer4.startReplaceGroup(1285422066);
                        // A null leagueData gives LeagueIntroProgress(0, 0). Otherwise the
                        // remaining and total activity counts are passed, in that order.
                        LevelComposablesKt.LeagueIntroProgress(leagueData != null ? leagueData.getRemainingActivities() : 0, leagueData != null ? leagueData.getTotalActivities() : 0, composer4, 0);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(1285718178);
                        Stats stats = null;
                        // A null leagueData or a null stats list leaves stats null, so
                        // LeagueRankCard receives no current entry.
                        List<Stats> stats2 = leagueData != null ? leagueData.getStats() : null;
                        if (stats2 != null) {
                            // The entry flagged as current is the user's own league standing.
                            for (Stats candidate : stats2) {
                                // The first entry with its current flag set wins. Later flagged
                                // entries are ignored, and if none is flagged, stats stays null.
                                if (candidate.getCurrent()) {
                                    stats = candidate;
                                    break;
                                }
                            }
                        }
                        // The rank falls back to 0 when leagueData is null. The two nulls and the
                        // trailing ints are passed unchanged.
                        PerformanceScreenKt.LeagueRankCard(stats, leagueData != null ? leagueData.getCurrentRank() : 0, null, null, composer4, Stats.$stable, 12);
                        composer4.endReplaceGroup();
                    }
                    // Closes the column node after both the title and the league content have been
                    // emitted.
                    composer4.endNode();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds the share-button branch (mode 1).
     */
    public PerformanceContentLambda(PerformanceState performanceState, MutableState mutableState) {
        this.mode = 1;
        this.performanceState = performanceState;
        this.stepState = mutableState;
    }
}
