/*
 * Builds two composable bodies behind one Function2, chosen by variant. Variant 0 draws an "Edit"
 * text whose click handler is an EditAnswerCallback built from the stored EventHelper and activity
 * result launcher. Any other variant draws a stats card showing a MantraStats value as total
 * chants and total time. Both bodies cache their click handler in the composition so it is rebuilt
 * only when its inputs change, and both skip to the group end when the composer reports nothing to
 * redo. The card body emits its layout nodes by hand: a Box node, then a Row node inside it
 * holding two StatItem calls, then a divider Spacer. Each node is started, configured through
 * Updater and closed in nesting order.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_journey.presentation.ActionRunner;
import level.game.feature_mantra_meditation.domain.MantraStats;
import level.game.level_core.data.EventHelper;
import level.game.level_core.extensions.HelperFunctionsKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

public final class MantraUiComposable implements Function2 {
    public final int variant;
    /**
     * Holds an EventHelper for variant 0 and the click callback for other variants.
     */
    public final Object handler;
    /**
     * Holds the ManagedActivityResultLauncher for variant 0 and the MantraStats to display for
     * other variants.
     */
    public final Object data;

    public MantraUiComposable(int variant, Object handler, Object data) {
        this.variant = variant;
        this.handler = handler;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    // "Edit" text button
                    EventHelper eventHelper = (EventHelper) this.handler;
                    ManagedActivityResultLauncher managedActivityResultLauncher =
                            (ManagedActivityResultLauncher) this.data;
                    Composer composer = (Composer) obj;
                    int intValue = ((Integer) obj2).intValue();
                    // Runs the body unless the low two bits of the flags equal 2 and skipping is
                    // allowed. When it skips, skipToGroupEnd leaves the earlier output untouched.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // A new click handler is built and passed to r only when either key
                        // changed or y returned the Composer.Companion.getEmpty() marker. Otherwise the
                        // earlier handler is reused, so the clickable receives the same object
                        // across calls.
                        boolean changed = composer.changedInstance(eventHelper) | composer.changedInstance(managedActivityResultLauncher);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            // The trailing 1 is passed through to EditAnswerCallback as is.
                            remembered = new EditAnswerCallback(eventHelper, managedActivityResultLauncher, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        // The text uses the accent brand color and headlineMedium restyled with
                        // TextUnitKt.c(14). The remembered handler is given to ClickableKt.d on a
                        // bare Modifier.
                        TextKt.c("Edit", ClickableKt.d(Modifier.Companion, false, null, onClick, 15),
                                LevelBrand.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                TextStyle.b(TypeKt.headlineMedium, 0L, TextUnitKt.c(14), null, null, 0L, null, null,
                                0, 0L, null, null, 16777213), composer, 6, 0, 131064);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Clickable stats card with total chants and total time
                    Function0 onClick = (Function0) this.handler;
                    MantraStats mantraStats = (MantraStats) this.data;
                    Composer composer2 = (Composer) obj;
                    int intValue2 = ((Integer) obj2).intValue();
                    if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier fillWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                        float horizontalPadding = 20;
                        Modifier padded = PaddingKt.h(fillWidth, horizontalPadding, 0.0f, 2);
                        // Unlike the Edit button, this key is compared with changed rather than
                        // changedInstance. A new ActionRunner(27, onClick) is stored only when
                        // onClick differs or nothing is stored yet.
                        boolean changed = composer2.changed(onClick);
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ActionRunner(27, onClick);
                            composer2.updateRememberedValue(remembered);
                        }
                        // The remembered handler goes into the outer Box's modifier chain, so it
                        // sits above both the Row and the Spacer.
                        Modifier clickable = ClickableKt.d(padded, false, null, (Function0) remembered, 15);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                        // The group's composite key hash, local map and materialized modifier are
                        // read before the node is started, because they are written onto the node
                        // right after it is created or reused.
                        int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer2, clickable);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        // No node can be emitted without an applier, and invalidApplier ends
                        // composition here.
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        // On first composition (inserting), a new node is created with the
                        // ComposeUiNode constructor. On later compositions the existing node is
                        // reused.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        // The setter functions fetched here for the Box are reused for the Row
                        // node below, so both nodes are configured in the same sequence.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.c(composer2, boxPolicy, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.c(composer2, localMap, setLocalMap);
                        Integer boxedKeyHash = keyHash;
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Updater.a(composer2, boxedKeyHash, setKeyHash);
                        Function1 applyNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        Updater.b(composer2, applyNode);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.c(composer2, boxModifier, setModifier);
                        Modifier rowBase = SizeKt.fillMaxWidth(companion, 1.0f);
                        // The row background uses the theme's surface color with a rounded shape
                        // built from cornerRadius 15. The values 15 and horizontalPadding 20 are
                        // then passed to PaddingKt.j.
                        long surfaceColor = LevelTheme.colors(composer2).surface;
                        float cornerRadius = 15;
                        Modifier rowModifier = PaddingKt.j(
                                BackgroundKt.b(rowBase, surfaceColor, RoundedCornerShapeKt.a(cornerRadius)),
                                0.0f, cornerRadius, horizontalPadding, cornerRadius, 1);
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
                        int rowKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                        if (composer2.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeConstructor);
                        } else {
                            composer2.useNode();
                        }
                        Updater.c(composer2, rowPolicy, setMeasurePolicy);
                        Updater.c(composer2, rowLocalMap, setLocalMap);
                        // Writes the row's key hash and the deactivated-node check through a
                        // shared helper. These are the same two steps done inline for the Box
                        // above.
                        unnamed.ComposeHelpers.setNodeUpdates(rowKeyHash, composer2, setKeyHash, composer2, applyNode);
                        Updater.c(composer2, rowMaterialized, setModifier);
                        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                        // Both StatItem calls receive identical modifier arguments from the row
                        // scope, a drawable resource id, a formatted value and a label. userDone
                        // goes through toKorSame and timeInSeconds through toMinsOrHours.
                        MantraMeditationSelectionScreenKt.StatItem(
                                SizeKt.fillMaxSize(rowScopeInstance.a(companion, 1.0f, true), 1.0f), 2131231974,
                                HelperFunctionsKt.toKorSame(mantraStats.getUserDone()), "Total Chants", composer2,
                                3072);
                        MantraMeditationSelectionScreenKt.StatItem(
                                SizeKt.fillMaxSize(rowScopeInstance.a(companion, 1.0f, true), 1.0f), 2131231066,
                                HelperFunctionsKt.toMinsOrHours(mantraStats.getTimeInSeconds()), "Total Time",
                                composer2, 3072);
                        // Closes the Row node, so the Spacer emitted next is a child of the Box
                        // placed after the Row, not inside it.
                        composer2.endNode();
                        SpacerKt.Spacer(BackgroundKt.b(SizeKt.i(SizeKt.v(companion, 1), 50), LevelTheme.colors(composer2).divider,
                                RectangleShapeKt.getRectangleShape()), composer2, 0);
                        // Closes the Box node, matching the first startReusableNode.
                        composer2.endNode();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
