/*
 * Draws one of fifteen pieces of Compose UI, chosen by variant, and drives each with the single
 * stored callback. Thirteen cases only forward the callback to a screen or section composable.
 * Cases 1 and 10 build their own layout: each checks composer.shouldExecute, wraps the callback in
 * an object cached in the composer's remembered slot, and attaches that object to a clickable
 * modifier. Case 10 also emits a row layout node directly, with startReusableNode and endNode
 * bracketing its text and icon.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_affirmation.presentation.AffirmationMainScreenKt;
import level.game.feature_affirmation.presentation.AffirmationScollScreenKt;
import level.game.feature_astro.presentation.AstroReportSeeAllKt;
import level.game.feature_free_trial.presentation.components.OnboardingFirstActivityRewardRevealScreenKt;
import level.game.feature_free_trial.presentation.components.OnboardingFirstActivityRewardRevealedSuccessScreenKt;
import level.game.feature_gift_a_subscription.presenation.GiftInfoBottomSheetKt;
import level.game.feature_mantra_meditation.presentation.AddCustomMantraKt;
import level.game.feature_mantra_meditation.presentation.CallbackInvoker;
import level.game.feature_mantra_meditation.presentation.DigiMalaIntroKt;
import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt;
import level.game.feature_mind.presentation.screens.TechniqueFilterScreenKt;
import level.game.feature_server_failure.presentation.ServerFailureScreenKt;
import level.game.feature_sleep.presentation.AllSleepScreenKt;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

// Composable lambdas taking a single callback; variant selects the content.
public final class ComposableScreenLambda2 implements Function2 {
    /**
     * Values 0 to 13 select their own case, and any other value falls to the default,
     * AllSleepScreenKt.NoResultsContent.
     */
    public final int variant;
    /**
     * Every case receives this callback. Cases 1 and 10 wrap it before it reaches a click
     * modifier, and the rest pass it on as is.
     */
    public final Function0 callback;

    /**
     * Stores the same two fields as the three-argument constructor, but with variant first.
     */
    public ComposableScreenLambda2(int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Read once before the switch. Cases 1 and 10 compare the slot from composer.rememberedValue() against
        // this value.
        Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
        // Base modifier for the layouts built in cases 1 and 10.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Function0 callback = this.callback;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is read, but a fixed updateChangedFlags(1) is passed. The same
                // holds for every forwarding case except case 7.
                TodayScreenKt.ShortcutPickerHeader(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                Object sharedState = TodayScreenKt.sharedState;
                // Content is emitted only when this check passes; otherwise composer.skipToGroupEnd() runs and
                // nothing is drawn in this call.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Full-width modifier, padded through PaddingKt.h, that carries the clickable
                    // added below.
                    Modifier modifier = PaddingKt.h(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 5, 1);
                    // Compares the callback with the one recorded in the composer at this
                    // position, which drives whether the wrapper is rebuilt.
                    boolean changed = composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    // The wrapper is rebuilt only when composer.changed(callback) is true or the slot
                    // still holds the Empty value. Otherwise the object returned by composer.rememberedValue()
                    // is reused.
                    if (changed || remembered == empty) {
                        // The wrapper stored here is what the clickable receives. Recompositions
                        // with an unchanged callback hand it the same object again.
                        remembered = new NoArgCallbackRunner(14, callback);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier clickableModifier = ClickableKt.d(modifier, false, null, (Function0) remembered, 15);
                    // Copy of titleLarge with a size of 16 from TextUnitKt.c(16) and weight
                    // FontWeight.i, with its other properties passed as defaults.
                    TextStyle style = TextStyle.b(TypeKt.titleLarge, 0L, TextUnitKt.c(16), FontWeight.i, null, 0L, null, null, 0, 0L, null, null, 16777209);
                    // The label text is fixed, and its color comes from LevelTheme's textPrimary
                    // for the current composer.
                    TextKt.c("Edit Shortcuts", clickableModifier, LevelTheme.getColors(composer).textPrimary, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, style, composer, 6, 0, 130040);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingFirstActivityRewardRevealScreenKt.OnboardingFirstActivityRewardRevealScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingFirstActivityRewardRevealedSuccessScreenKt.OnboardingFirstActivityRewardRevealedSuccessScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AffirmationMainScreenKt.AffirmationMainScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AffirmationScollScreenKt.showRetryMessage(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroReportSeeAllKt.ReportsHeader(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 7 passes updateChangedFlags(7) instead of 1, unlike the other forwarding
                // cases.
                GiftInfoBottomSheetKt.giftInfoBottomSheet(callback, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AddCustomMantraKt.RecordingUI(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DigiMalaIntroKt.DigiMalaIntro(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Row policy that spaces children through Arrangement.i(5) and centers them
                    // vertically, and that is installed on the node below.
                    RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.i(5), Alignment.Companion.getCenterVertically(), composer, 54);
                    // Long.hashCode folds the composer's long key hash into the int that Updater.a
                    // sets on the node.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
                    // Materialized from the bare Modifier.Companion, so the row gets no size,
                    // padding or click of its own.
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    // Used only when the composer is inserting; on later compositions the existing
                    // node is reused.
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // When composer.getApplier() is null, ComposablesKt.invalidApplier() runs first; if it returns, the
                    // throw after it raises a NullPointerException.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // Opened here and closed by composer.endNode() after the icon; both calls must stay
                    // on every path through this block.
                    composer.startReusableNode();
                    // createNode builds a fresh node on first insertion, and useNode reuses the
                    // node already in the tree otherwise.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These Updater calls must run after the node is created or reused and before
                    // the children below. They set its measure policy, locals, key hash,
                    // deactivation check and modifier.
                    Updater.c(composer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.c(composer, compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.a(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The text size is passed as the explicit fontSize argument of 18, on top of
                    // the titleLarge style.
                    long fontSize = TextUnitKt.c(18);
                    TextStyle titleStyle = TypeKt.titleLarge;
                    TextKt.c(" Digi Mala", null, LevelTheme.getColors(composer).textPrimary, 0L, null, null, null, 0L, null, null, fontSize, 0, false, 0, 0, null, titleStyle, composer, 6, 48, 129018);
                    // Info icon loaded from resources, drawn after the text, so it sits to its
                    // right in the row.
                    Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_info, composer, 0);
                    long iconTint = LevelTheme.getColors(composer).textPrimary;
                    // Icon sized to 20 and then shifted through OffsetKt.c with -2.
                    Modifier iconModifier = OffsetKt.c(SizeKt.q(modifierCompanion, 20), 0.0f, -2, 1);
                    boolean changed = composer.changed(callback);
                    Object remembered = composer.rememberedValue();
                    // Same remember rule as in case 1, but the callback is wrapped as
                    // CallbackInvoker(2, callback).
                    if (changed || remembered == empty) {
                        remembered = new CallbackInvoker(2, callback);
                        composer.updateRememberedValue(remembered);
                    }
                    // The icon has an empty content description, and only the icon is clickable,
                    // not the text or the row.
                    IconKt.a(painter, "", ClickableKt.d(iconModifier, false, null, (Function0) remembered, 15), iconTint, composer, 56, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LevelPlayerScreenKt.PlayerHeader(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TechniqueFilterScreenKt.TechniqueFilterScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ServerFailureScreenKt.ServerFailureScreen(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reached for variant 13 is not here; only values outside 0 to 13 land here.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                AllSleepScreenKt.NoResultsContent(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The argument order is callback, changed, variant, and the changed value is not stored.
     */
    public ComposableScreenLambda2(Function0 callback, int changed, int variant) {
        this.variant = variant;
        this.callback = callback;
    }
}
