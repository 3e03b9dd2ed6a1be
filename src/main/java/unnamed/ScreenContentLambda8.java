/*
 * Holds the captured arguments of one of six Compose content bodies and emits the one picked by
 * $r8$classId when the composer invokes it. Id 0 builds a clickable box around a Today banner that
 * shows the current league rank. Id 1 emits a full-width LevelButton whose click handler is
 * remembered against its three inputs. Ids 2 to 5 forward the captured values, with a rebuilt
 * changed mask, to showBubble, WeightProgressHeader, BackButtonWithBorder and AffirmationCard.
 * Each constructor fixes its id, and the Object fields are cast back to the types that arm needs.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.ui.actions.UiActionRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import level.game.feature_astro.domain.Bubble;
import level.game.feature_astro.presentation.AstroMainPageKt;
import level.game.feature_body.presentation.screens.WorkoutPlannerWeightScreenKt;
import level.game.feature_music.presentation.CategoriesListScreenKt;
import level.game.feature_post_activity.data.Affirmations;
import level.game.feature_post_activity.presentation.PostActivityScreenKt;
import level.game.feature_today.presentation.components.TodayBannerComponentsKt;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.domain.LeagueStats;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelTheme;
import level.game.level_resources.theme.TypeKt;

public final class ScreenContentLambda8 implements Function2 {
    /**
     * Constructors set only 0 to 5; id 5 is served by the default arm.
     */
    public final int $r8$classId;
    public final float $bottomPadding;
    /**
     * $onActivityClick, $onLeagueClick and $uiState hold different types per id, for id 3 a title,
     * a Modifier and a Typography, and are recovered by unchecked casts in invoke.
     */
    public final Object $onActivityClick;
    public final Object $onLeagueClick;
    public final Object $uiState;

    /**
     * Fixes id 0; the state supplies the league data shown in the banner.
     */
    public ScreenContentLambda8(float bottomPadding, Function1 onActivityClick, TodayScreenState uiState, Function0 onLeagueClick) {
        this.$r8$classId = 0;
        this.$bottomPadding = bottomPadding;
        this.$onActivityClick = onActivityClick;
        this.$uiState = uiState;
        this.$onLeagueClick = onLeagueClick;
    }

    /**
     * Fixes id 4; flags is not stored.
     */
    public ScreenContentLambda8(float bottomPadding, Typography typography, UiActionRouter uiActionRouter, String label, int flags) {
        this.$r8$classId = 4;
        this.$bottomPadding = bottomPadding;
        this.$onActivityClick = typography;
        this.$uiState = uiActionRouter;
        this.$onLeagueClick = label;
    }

    /**
     * Fixes id 5, handled by the default arm; flags is not stored.
     */
    public ScreenContentLambda8(Affirmations affirmations, Function1 onAction, float bottomPadding, Function0 onDone, int flags) {
        this.$r8$classId = 5;
        this.$uiState = affirmations;
        this.$onActivityClick = onAction;
        this.$bottomPadding = bottomPadding;
        this.$onLeagueClick = onDone;
    }

    /**
     * Fixes id 2; flags is not stored.
     */
    public ScreenContentLambda8(Bubble bubble, Function1 onBubbleClick, Function1 onBubbleAction, float bottomPadding, int flags) {
        this.$r8$classId = 2;
        this.$uiState = bubble;
        this.$onActivityClick = onBubbleClick;
        this.$onLeagueClick = onBubbleAction;
        this.$bottomPadding = bottomPadding;
    }

    /**
     * Fixes id 1; the Function4 lands in $onLeagueClick and the Function1 in $onActivityClick.
     */
    public ScreenContentLambda8(float bottomPadding, ActivityResponse activityResponse, Function4 onStart, Function1 onSelect) {
        this.$r8$classId = 1;
        this.$bottomPadding = bottomPadding;
        this.$uiState = activityResponse;
        this.$onLeagueClick = onStart;
        this.$onActivityClick = onSelect;
    }

    /**
     * Fixes id 3; flags is not stored.
     */
    public ScreenContentLambda8(String title, float bottomPadding, Typography typography, Modifier modifier, int flags) {
        this.$r8$classId = 3;
        this.$onActivityClick = title;
        this.$bottomPadding = bottomPadding;
        this.$uiState = typography;
        this.$onLeagueClick = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
        Modifier.Companion companion = Modifier.Companion;
        // Each class id selects one composable body.
        switch (this.$r8$classId) {
            case 0:
                Function1 onActivityClick = (Function1) this.$onActivityClick;
                TodayScreenState uiState = (TodayScreenState) this.$uiState;
                // uiState is dereferenced here on every invocation, even when the body is then
                // skipped.
                LeagueStats leagueStats = uiState.currentUserLeagueData;
                Function0 onLeagueClick = (Function0) this.$onLeagueClick;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                Object placeholder = TodayScreenKt.placeholder;
                // The body is skipped only when the low two bits report no changed inputs and
                // shouldExecute allows it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier sizeModifier = SizeKt.i(companion, this.$bottomPadding / 3);
                    // The IndexedEventInvoker built with 4 is rebuilt only when onActivityClick
                    // changes or the slot is empty, so recompositions keep one click object.
                    boolean activityClickChanged = composer.changed(onActivityClick);
                    Object activityClick = composer.rememberedValue();
                    if (activityClickChanged || activityClick == empty) {
                        activityClick = new IndexedEventInvoker(4, onActivityClick);
                        composer.updateRememberedValue(activityClick);
                    }
                    Modifier clickableModifier = ClickableKt.d(sizeModifier, false, null, (Function0) activityClick, 15);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Emitting the box node needs an applier; without one invalidApplier is called
                    // first.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // createNode builds the box on first composition; later passes reuse the
                    // existing node through useNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.c(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.a(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // A rank of 5 gives the label "Rank" and the value "5"; a rank of 0 or below
                    // gives "League" and an empty value, because rankValue is nulled and then
                    // replaced by "" before String.valueOf.
                    String rankLabel = leagueStats.getCurrentRank() > 0 ? "Rank" : "League";
                    int currentRank = leagueStats.getCurrentRank();
                    Object rankValue = Integer.valueOf(currentRank);
                    if (currentRank <= 0) {
                        rankValue = null;
                    }
                    if (rankValue == null) {
                        rankValue = "";
                    }
                    // The icon body captures the whole uiState, not only its league data, and is
                    // held under a fixed key.
                    ComposableLambdaImpl rankIcon = ComposableLambdaKt.rememberComposableLambda(1876622663, true, new ComposeLambdaDispatcher2(uiState, 1), composer, 0);
                    long bannerColor = LevelTheme.colors(composer).bannerColor;
                    // The league click has its own remembered slot, rebuilt only when
                    // onLeagueClick changes.
                    boolean leagueClickChanged = composer.changed(onLeagueClick);
                    Object leagueClick = composer.rememberedValue();
                    if (leagueClickChanged || leagueClick == empty) {
                        leagueClick = new NoArgCallbackRunner(13, onLeagueClick);
                        composer.updateRememberedValue(leagueClick);
                    }
                    TodayBannerComponentsKt.TodayBanner(null, rankLabel, String.valueOf(rankValue), rankIcon, bannerColor, (Function0) leagueClick, composer, 3072);
                    // Closes the box node; everything TodayBanner emits is its child.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ActivityResponse activityResponse = (ActivityResponse) this.$uiState;
                Function4 onStart = (Function4) this.$onLeagueClick;
                Function1 onSelect = (Function1) this.$onActivityClick;
                Composer buttonComposer = (Composer) composerArg;
                int buttonFlags = (Integer) flagsArg;
                Object buttonPlaceholder = TodayScreenKt.placeholder;
                if (buttonComposer.shouldExecute((buttonFlags & 3) != 2, buttonFlags & 1)) {
                    // The styling is fixed: ColorsKt.buttonBackground, a border built by
                    // BorderStrokeKt.a with 0 and Color.i, TypeKt.bodyMedium text and Color.f as
                    // content color.
                    long background = ColorsKt.buttonBackground;
                    BorderStroke border = BorderStrokeKt.a(0, Color.i);
                    TextStyle textStyle = TypeKt.bodyMedium;
                    long contentColor = Color.f;
                    // A full-width modifier with $bottomPadding passed to PaddingKt.h.
                    Modifier buttonModifier = PaddingKt.h(SizeKt.fillMaxWidth(companion, 1.0f), this.$bottomPadding, 0.0f, 2);
                    // Bitwise | keeps all three changed calls running each pass so their slots
                    // stay aligned; changedInstance compares activityResponse by identity.
                    boolean inputsChanged = buttonComposer.changedInstance(activityResponse) | buttonComposer.changed(onStart) | buttonComposer.changed(onSelect);
                    Object clickAction = buttonComposer.rememberedValue();
                    if (inputsChanged || clickAction == empty) {
                        clickAction = new ActivityClickHandler(activityResponse, onStart, onSelect, 3);
                        buttonComposer.updateRememberedValue(clickAction);
                    }
                    // The button text is empty; its content comes from TodayScreen's stored body
                    // and a StartButtonContent over activityResponse held under a fixed key. This
                    // arm opens no node itself, so it has no endNode.
                    LevelComposablesKt.LevelButton(buttonModifier, null, (Function0) clickAction, background, 0.0f, "", contentColor, false, textStyle, border, null, TodayScreen.INSTANCE.getTodayScreenLambda9(), ComposableLambdaKt.rememberComposableLambda(1462313483, true, new StartButtonContent(1, activityResponse), buttonComposer, 0), null, buttonComposer, 12779526, 3462, 18770);
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Bubble bubble = (Bubble) this.$uiState;
                Function1 onBubbleClick = (Function1) this.$onActivityClick;
                Function1 onBubbleAction = (Function1) this.$onLeagueClick;
                Composer bubbleComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // The incoming mask is unboxed, so a null throws, and then dropped; showBubble
                // gets a mask from updateChangedFlags instead.
                int bubbleFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AstroMainPageKt.showBubble(bubble, onBubbleClick, onBubbleAction, this.$bottomPadding, bubbleComposer, bubbleFlags);
                return Unit.INSTANCE;
            case 3:
                String title = (String) this.$onActivityClick;
                Typography typography = (Typography) this.$uiState;
                Modifier modifier = (Modifier) this.$onLeagueClick;
                Composer headerComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Same forwarding shape, with the Modifier from $onLeagueClick passed after the
                // typography.
                int headerFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                WorkoutPlannerWeightScreenKt.WeightProgressHeader(title, this.$bottomPadding, typography, modifier, headerComposer, headerFlags);
                return Unit.INSTANCE;
            case 4:
                Typography categoriesTypography = (Typography) this.$onActivityClick;
                UiActionRouter uiActionRouter = (UiActionRouter) this.$uiState;
                String label = (String) this.$onLeagueClick;
                Composer categoriesComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int categoriesFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                // For BackButtonWithBorder the float goes first, ahead of the typography, router
                // and label.
                CategoriesListScreenKt.BackButtonWithBorder(this.$bottomPadding, categoriesTypography, uiActionRouter, label, categoriesComposer, categoriesFlags);
                return Unit.INSTANCE;
            default:
                // Reached for id 5 from the Affirmations constructor; the Function0 becomes
                // AffirmationCard's fourth argument, after the float.
                Affirmations affirmations = (Affirmations) this.$uiState;
                Function1 onAffirmationAction = (Function1) this.$onActivityClick;
                Function0 onAffirmationDone = (Function0) this.$onLeagueClick;
                Composer affirmationComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int affirmationFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PostActivityScreenKt.AffirmationCard(affirmations, onAffirmationAction, this.$bottomPadding, onAffirmationDone, affirmationComposer, affirmationFlags);
                return Unit.INSTANCE;
        }
    }
}
