/*
 * Composes the journey screen as a Function2 over a Composer and changed flags. A full-size root
 * box holds a background image or plain colour, then an overlay, and, once the journey state is
 * not loading, a clickable content box. Inside that box come an optional header with back and
 * audio controls and an item list, then the day path from JourneyPathScreenKt.JourneyDaysList,
 * then a bottom-aligned popup whose visibility follows popupVisibleState. Each callback is kept
 * with rememberedValue and updateRememberedValue and rebuilt only when the values it is checked
 * against change. Each startReusableNode is paired with an endNode and each startReplaceGroup with
 * an endReplaceGroup, so the nesting of these calls must stay balanced.
 */
package level.game.feature_journey.presentation;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import coil.compose.SingletonAsyncImageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.JourneyResponse;
import level.game.level_core.extensions.BackgroundAudioPlayer;
import level.game.level_core.ui.ColorsKt;
import level.game.level_resources.theme.TypeKt;

import unnamed.ComposeHelpers;
import unnamed.LevelContextLambda;
import unnamed.MultiActionFunction1;
import unnamed.StateUpdateAction;

/**
 * All inputs are final fields, so changing any of them means building a new instance for the next
 * composition.
 */
public final class JourneyScreenContent implements Function2 {
    public final JourneyResponse journeyResponse;
    public final JourneyState journeyState;
    public final Function1 onEvent;
    public final SnackbarHostState snackbarHostState;
    /**
     * Decides whether the header column, with back arrow, title, audio button, list and divider,
     * is composed. It is also captured by the path-event callback and passed to JourneyDaysList.
     */
    public final boolean showTopBar;
    public final Density density;
    public final LevelContext levelContext;
    public final LazyListState listState;
    public final EventHelper eventHelper;
    public final Function0 onJourneyAction;
    /**
     * Captured with density by the callback given to the header's onGloballyPositioned. Its value
     * is read after the header group and passed to JourneyDaysList as the header height.
     */
    public final MutableState headerHeightState;
    public final Function0 onListAction;
    public final List items;
    public final Function2 onItemClick;
    public final BackgroundAudioPlayer audioPlayer;
    public final Function0 onBackClick;
    /**
     * Read to choose between two drawable ids for the audio button image. The value is cast to
     * Boolean, so it must hold a non-null Boolean.
     */
    public final MutableState isPlayingState;
    /**
     * Its Boolean value goes to JourneyDaysList. A StateUpdateAction built from it is passed to
     * the same call as the following argument.
     */
    public final MutableState overlayState;
    /**
     * Its Boolean value is the first argument of the animated-visibility call for the popup. It is
     * also captured by the path-event callback and by the popup content.
     */
    public final MutableState popupVisibleState;
    public final Typography typography;
    public final Function0 onPopupAction;

    /**
     * Stores all 21 references as given, without checks. invoke dereferences journeyResponse,
     * journeyState, audioPlayer and the state holders directly, so a null there fails at
     * composition time.
     */
    public JourneyScreenContent(JourneyResponse journeyResponse, JourneyState journeyState, Function1 onEvent, SnackbarHostState snackbarHostState, boolean showTopBar, Density density, LevelContext levelContext, LazyListState listState, EventHelper eventHelper, Function0 onJourneyAction, MutableState headerHeightState, Function0 onListAction, List items, Function2 onItemClick, BackgroundAudioPlayer audioPlayer, Function0 onBackClick, MutableState isPlayingState, MutableState overlayState, MutableState popupVisibleState, Typography typography, Function0 onPopupAction) {
        this.journeyResponse = journeyResponse;
        this.journeyState = journeyState;
        this.onEvent = onEvent;
        this.snackbarHostState = snackbarHostState;
        this.showTopBar = showTopBar;
        this.density = density;
        this.levelContext = levelContext;
        this.listState = listState;
        this.eventHelper = eventHelper;
        this.onJourneyAction = onJourneyAction;
        this.headerHeightState = headerHeightState;
        this.onListAction = onListAction;
        this.items = items;
        this.onItemClick = onItemClick;
        this.audioPlayer = audioPlayer;
        this.onBackClick = onBackClick;
        this.isPlayingState = isPlayingState;
        this.overlayState = overlayState;
        this.popupVisibleState = popupVisibleState;
        this.typography = typography;
        this.onPopupAction = onPopupAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Cast and unboxed directly, so anything but a non-null Integer throws here.
        int changed = (Integer) changedObject;
        // Only the low two bits of changed are checked here. Unless they equal 2, the body is
        // composed. When they equal 2, the else branch at the end calls composer.skipToGroupEnd() and nothing
        // below runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The root box fills the whole screen. boxAlignment (top start) is reused for the
            // content box and the audio button box.
            Modifier rootModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            BiasAlignment boxAlignment = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            // Hash, composition locals and materialized modifier are all taken before
            // startReusableNode. Every nested node below repeats this order.
            int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            // One factory is shared by every node below. It is used only while getInserting() is
            // true, that is, when the node is first created; on later compositions useNode reuses
            // the node already at this position.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // If composer.getApplier() is null, ComposablesKt.invalidApplier() is called. Should it return, throw null
            // raises a NullPointerException, so no node is started. The same guard comes before
            // every node below.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These setters are fetched once and reused for every nested node. Each node passes
            // its measure policy, locals, key hash and modifier to them in that order.
            Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.c(composer, rootPolicy, measurePolicySetter);
            Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.c(composer, rootLocals, localMapSetter);
            Integer rootHashValue = rootHash;
            Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.a(composer, rootHashValue, hashSetter);
            Function1 attachAction = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Updater.b(composer, attachAction);
            Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
            Updater.c(composer, rootMaterialized, modifierSetter);
            JourneyResponse journeyResponse = this.journeyResponse;
            // getBgImage() is dereferenced directly, so it must not be null. A URL of length 0
            // takes the plain-colour branch, and any longer one, for example length 12, takes the
            // image branch.
            int bgImageLength = journeyResponse.getBgImage().length();
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            if (bgImageLength > 0) {
                // Each branch opens a group under its own integer key, and both close at the
                // shared composer.endReplaceGroup(). The image branch and the plain-colour branch therefore
                // never share stored values.
                composer.startReplaceGroup(131920871);
                SingletonAsyncImageKt.a(journeyResponse.getBgImage(), "Journey Background", SizeKt.fillMaxSize(modifierCompanion, 1.0f), ContentScale.Companion.getCrop(), composer, 1573296);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(132232142);
                BoxKt.Box(BackgroundKt.b(SizeKt.fillMaxSize(modifierCompanion, 1.0f), ColorsKt.defaultBackgroundColor, rectangleShape), composer, 0);
                composer.endReplaceGroup();
            }
            Modifier overlayModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
            // The graphics-layer block captures nothing, so it is created only when
            // rememberedValue returns the Empty sentinel, on first composition, and reused
            // afterwards.
            Object overlayLayerBlock = composer.rememberedValue();
            // The Empty sentinel is what rememberedValue returns for a slot never written. Every
            // remember check below compares against it.
            Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
            if (overlayLayerBlock == empty) {
                overlayLayerBlock = new level.game.feature_free_trial.presentation.FreeTrialScreenLambda(18);
                composer.updateRememberedValue(overlayLayerBlock);
            }
            LevelComposablesKt.BackgroundOverlay(GraphicsLayerModifierKt.graphicsLayer(overlayModifier, (Function1) overlayLayerBlock), composer, 6);
            JourneyState journeyState = this.journeyState;
            // While loading, only the background and overlay are composed. The else branch opens
            // an empty group under its own key, so the shared endReplaceGroup still has a group to
            // close.
            if (!journeyState.isLoading()) {
                composer.startReplaceGroup(133624910);
                Modifier contentModifier = BackgroundKt.b(SizeKt.fillMaxSize(modifierCompanion, 1.0f), Color.c(0.2f, ColorsKt.scrimColor), rectangleShape);
                // The content click callback is rebuilt when journeyState is a different instance
                // or onEvent changed. snackbarHostState is captured but not checked, so a new host
                // alone keeps the old callback.
                boolean stateChanged = composer.changedInstance(journeyState);
                Function1 onEvent = this.onEvent;
                // Non-short-circuit | makes composer.changed(onEvent) run on every composition.
                // Each changed call uses its own remembered slot, so skipping one would shift the
                // slots that later checks read.
                boolean contentClickChanged = stateChanged | composer.changed(onEvent);
                Object contentClick = composer.rememberedValue();
                if (contentClickChanged || contentClick == empty) {
                    contentClick = new JourneyContentClickAction(journeyState, this.snackbarHostState, onEvent);
                    composer.updateRememberedValue(contentClick);
                }
                Modifier clickableContent = ClickableKt.b(contentModifier, null, null, false, null, (Function0) contentClick, 28);
                MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int contentHash = Long.hashCode(composer.getCompositeKeyHashCode());
                PersistentCompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, clickableContent);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.c(composer, contentPolicy, measurePolicySetter);
                Updater.c(composer, contentLocals, localMapSetter);
                ComposeHelpers.updateCompositeKeyHash(contentHash, composer, hashSetter, composer, attachAction);
                Updater.c(composer, contentMaterialized, modifierSetter);
                // Locals taken from the fields are used both inside the header group and by the
                // path and popup code after it.
                boolean showTopBar = this.showTopBar;
                EventHelper eventHelper = this.eventHelper;
                State headerHeightState = this.headerHeightState;
                // With showTopBar false, an empty group is opened under a different key and the
                // whole header, list and divider are left out.
                if (showTopBar) {
                    composer.startReplaceGroup(634575133);
                    Modifier headerBackground = BackgroundKt.b(modifierCompanion, Color.i, rectangleShape);
                    Density density = this.density;
                    // Only density is checked. headerHeightState is captured too, but a different
                    // state object alone does not rebuild the positioned callback.
                    boolean densityChanged = composer.changed(density);
                    Object positionedBlock = composer.rememberedValue();
                    if (densityChanged || positionedBlock == empty) {
                        positionedBlock = new MultiActionFunction1(19, density, headerHeightState);
                        composer.updateRememberedValue(positionedBlock);
                    }
                    Modifier headerModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(headerBackground, (Function1) positionedBlock);
                    // The header column stacks its children from the top, aligned at the start.
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.c(composer, columnPolicy, measurePolicySetter);
                    Updater.c(composer, columnLocals, localMapSetter);
                    ComposeHelpers.updateCompositeKeyHash(columnHash, composer, hashSetter, composer, attachAction);
                    Updater.c(composer, columnMaterialized, modifierSetter);
                    Modifier rowModifier = PaddingKt.j(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 15, 60, 5, 0.0f, 8);
                    Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
                    BiasAlignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlignment, composer, 48);
                    int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.c(composer, rowPolicy, measurePolicySetter);
                    Updater.c(composer, rowLocals, localMapSetter);
                    ComposeHelpers.updateCompositeKeyHash(rowHash, composer, hashSetter, composer, attachAction);
                    Updater.c(composer, rowMaterialized, modifierSetter);
                    Painter backPainter = PainterResources_androidKt.painterResource(2131230882, composer, 0);
                    long iconTint = Color.f;
                    BackgroundAudioPlayer audioPlayer = this.audioPlayer;
                    // The back callback is rebuilt when audioPlayer is another instance or
                    // onBackClick changed. Id 0 is passed, and AudioReleaseAction runs the same
                    // steps for every id.
                    boolean playerChanged = composer.changedInstance(audioPlayer);
                    Function0 onBackClick = this.onBackClick;
                    boolean backChanged = playerChanged | composer.changed(onBackClick);
                    Object backClick = composer.rememberedValue();
                    if (backChanged || backClick == empty) {
                        backClick = new AudioReleaseAction(audioPlayer, onBackClick, 0);
                        composer.updateRememberedValue(backClick);
                    }
                    IconKt.a(backPainter, "Back Arrow", SizeKt.q(ClickableKt.d(modifierCompanion, false, null, (Function0) backClick, 15), 18), iconTint, composer, 3128, 0);
                    LevelComposablesKt.TitleStartSpacer(composer, 0);
                    // The title "My Journey" receives the same iconTint value as the back arrow,
                    // with the titleLarge text style.
                    TextKt.c("My Journey", null, iconTint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleLarge, composer, 390, 0, 131066);
                    SpacerKt.Spacer(SizeKt.fillMaxWidth(RowScopeInstance.INSTANCE.a(modifierCompanion, 1.0f, true), 1.0f), composer, 0);
                    Modifier audioButtonModifier = PaddingKt.f(BackgroundKt.b(ClipKt.clip(SizeKt.q(modifierCompanion, 40), RoundedCornerShapeKt.a), Color.c(0.5f, ColorsKt.iconBackgroundColor), rectangleShape), 8);
                    // The audio click callback is checked against four inputs: audioPlayer,
                    // eventHelper and journeyResponse by instance, and onEvent by equality. All
                    // four checks run each time because | does not short-circuit.
                    boolean audioChanged = composer.changedInstance(audioPlayer) | composer.changedInstance(eventHelper) | composer.changedInstance(journeyResponse) | composer.changed(onEvent);
                    Object audioClick = composer.rememberedValue();
                    if (audioChanged || audioClick == empty) {
                        audioClick = new JourneyAudioAction(audioPlayer, eventHelper, journeyResponse, onEvent);
                        composer.updateRememberedValue(audioClick);
                    }
                    Modifier clickableAudioButton = ClickableKt.d(audioButtonModifier, false, null, (Function0) audioClick, 15);
                    MeasurePolicy audioPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                    int audioHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap audioLocals = composer.getCurrentCompositionLocalMap();
                    Modifier audioMaterialized = ComposedModifierKt.materializeModifier(composer, clickableAudioButton);
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.c(composer, audioPolicy, measurePolicySetter);
                    Updater.c(composer, audioLocals, localMapSetter);
                    ComposeHelpers.updateCompositeKeyHash(audioHash, composer, hashSetter, composer, attachAction);
                    Updater.c(composer, audioMaterialized, modifierSetter);
                    Modifier iconModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0f);
                    // When isPlayingState holds false the first drawable id is used, and when it
                    // holds true the second. Reading the state here makes this composition depend
                    // on it, so a change of the value recomposes it.
                    ImageKt.Image(PainterResources_androidKt.painterResource(!((Boolean) this.isPlayingState.getValue()).booleanValue() ? 2131231607 : 2131231606, composer, 0), "Icon For playing and not playing", iconModifier, null, null, 0.0f, null, composer, 440, 120);
                    // Closes the audio button box.
                    composer.endNode();
                    LevelComposablesKt.RowEndSpacer(composer, 0);
                    // Closes the header row. The column stays open for the spacer, list and
                    // divider that follow.
                    composer.endNode();
                    LevelComposablesKt.HeaderBottomSpacer(composer, 0);
                    PaddingValuesImpl listPadding = PaddingKt.a(20, 2);
                    Arrangement.SpacedAligned listSpacing = Arrangement.i(10);
                    boolean helperChanged = composer.changedInstance(eventHelper) | composer.changedInstance(journeyResponse);
                    Function0 onListAction = this.onListAction;
                    boolean listActionChanged = helperChanged | composer.changed(onListAction);
                    List items = this.items;
                    // The list content builder is rebuilt when any of six captured values changes:
                    // eventHelper, journeyResponse, onListAction, items, journeyState or
                    // onItemClick.
                    boolean itemsChanged = listActionChanged | composer.changedInstance(items) | composer.changedInstance(journeyState);
                    Function2 onItemClick = this.onItemClick;
                    boolean listChanged = itemsChanged | composer.changed(onItemClick);
                    Object listContent = composer.rememberedValue();
                    if (listChanged || listContent == empty) {
                        listContent = new level.game.feature_affirmation.presentation.LazyListContentBuilder(items, eventHelper, journeyResponse, onListAction, journeyState, onItemClick);
                        composer.updateRememberedValue(listContent);
                    }
                    LazyDslKt.c(null, null, listPadding, listSpacing, verticalAlignment, null, false, null, (Function1) listContent, composer, 221568, 459);
                    LevelComposablesKt.ListBottomSpacer(composer, 0);
                    SpacerKt.Spacer(BackgroundKt.b(SizeKt.i(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 3), ColorsKt.dividerColor, rectangleShape), composer, 0);
                    // Closes the header column opened under showTopBar.
                    composer.endNode();
                } else {
                    composer.startReplaceGroup(618756980);
                }
                // Shared close for whichever of the two header groups was opened.
                composer.endReplaceGroup();
                // Read even when showTopBar is false, in which case no header was positioned this
                // time and the state keeps its earlier value.
                float headerHeight = ((Dp) headerHeightState.getValue()).a;
                boolean journeyStarted = journeyState.isJourneyStarted;
                boolean journeyCompleted = journeyState.isJourneyCompleted;
                MutableState overlayState = this.overlayState;
                // Cast to Boolean and unboxed, so a null value throws a NullPointerException.
                boolean overlayVisible = (Boolean) overlayState.getValue();
                LevelContext levelContext = this.levelContext;
                // The path-event callback is rebuilt on a change of levelContext, showTopBar or
                // onEvent. popupVisibleState is captured as well but not checked.
                boolean pathEventChanged = composer.changedInstance(levelContext) | composer.changed(showTopBar) | composer.changed(onEvent);
                Object pathEvent = composer.rememberedValue();
                State popupVisibleState = this.popupVisibleState;
                if (pathEventChanged || pathEvent == empty) {
                    pathEvent = new androidx.compose.foundation.text.selection.c(2, levelContext, onEvent, popupVisibleState, showTopBar);
                    composer.updateRememberedValue(pathEvent);
                }
                Function1 onPathEvent = (Function1) pathEvent;
                // The journey action callback is rebuilt when eventHelper, journeyResponse or
                // onJourneyAction changes. It is built with id 0.
                boolean journeyHelperChanged = composer.changedInstance(eventHelper) | composer.changedInstance(journeyResponse);
                Function0 onJourneyAction = this.onJourneyAction;
                boolean journeyActionChanged = journeyHelperChanged | composer.changed(onJourneyAction);
                Object journeyAction = composer.rememberedValue();
                if (journeyActionChanged || journeyAction == empty) {
                    journeyAction = new JourneyEventAction(eventHelper, journeyResponse, onJourneyAction, 0);
                    composer.updateRememberedValue(journeyAction);
                }
                Function0 onJourneyActionClick = (Function0) journeyAction;
                // Created once with no change checks, so it keeps the overlayState it captured
                // first, even if a later instance holds a different state object.
                Object overlayDismiss = composer.rememberedValue();
                if (overlayDismiss == empty) {
                    overlayDismiss = new StateUpdateAction(overlayState, 27);
                    composer.updateRememberedValue(overlayDismiss);
                }
                Function0 onOverlayDismiss = (Function0) overlayDismiss;
                // JourneyResponse.$stable is shifted left by 3 and ORed with 0x30000000. For
                // example, a $stable of 0 gives 0x30000000, and a $stable of 1 gives 0x30000008.
                int responseFlags = JourneyResponse.$stable << 3 | 0x30000000;
                int helperFlags = EventHelper.$stable;
                JourneyPathScreenKt.JourneyDaysList(onPathEvent, journeyResponse, this.listState, onJourneyActionClick, showTopBar, headerHeight, journeyStarted, journeyCompleted, overlayVisible, onOverlayDismiss, eventHelper, composer, responseFlags, helperFlags);
                BiasAlignment popupAlignment = Alignment.Companion.getBottomCenter();
                // The popup is aligned to the bottom centre of the content box it sits in.
                Modifier popupModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, popupAlignment);
                boolean popupVisible = (Boolean) popupVisibleState.getValue();
                CubicBezierEasing easing = EasingKt.b;
                // The tween lasts 500 milliseconds with a delay of 0 before it starts.
                TweenSpec tweenSpec = new TweenSpec(500, 0, easing);
                boolean enterChanged = composer.changedInstance(levelContext);
                Object enterOffset = composer.rememberedValue();
                // The enter offset callback is built with 9 and the exit one with 8. Each is
                // rebuilt only when levelContext is a different instance.
                if (enterChanged || enterOffset == empty) {
                    enterOffset = new LevelContextLambda(levelContext, 9);
                    composer.updateRememberedValue(enterOffset);
                }
                EnterTransition enterTransition = EnterExitTransitionKt.slideInHorizontally(tweenSpec, (Function1) enterOffset);
                boolean exitChanged = composer.changedInstance(levelContext);
                Object exitOffset = composer.rememberedValue();
                if (exitChanged || exitOffset == empty) {
                    exitOffset = new LevelContextLambda(levelContext, 8);
                    composer.updateRememberedValue(exitOffset);
                }
                // The popup content lambda is remembered under key 164238966 with tracking on. It
                // captures typography, onPopupAction and popupVisibleState, and its instance is
                // built again on each composition.
                AnimatedVisibilityKt.b(popupVisible, popupModifier, enterTransition, EnterExitTransitionKt.slideOutHorizontally$default(null, (Function1) exitOffset, 1, null), null, ComposableLambdaKt.rememberComposableLambda(164238966, true, new JourneyItemComposable(this.typography, 0, this.onPopupAction, popupVisibleState), composer, 0), composer, 196608, 16);
                // Closes the content box opened when the state is not loading.
                composer.endNode();
            } else {
                composer.startReplaceGroup(118492508);
            }
            // Closes the loading group, whichever of its two branches was opened.
            composer.endReplaceGroup();
            // Closes the root box, the last node still open.
            composer.endNode();
        } else {
            // Reached when the low two bits of changed equal 2. The stored group is skipped whole,
            // so no callback is rebuilt and no state is read.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned on both paths, whether the body was composed or skipped.
        return Unit.INSTANCE;
    }
}
