/*
 * Builds one composition pass of the diary editing screen. A full-size root box holds a sparkle
 * image, a column with the diary editor above a bottom control bar, and, when the state asks for
 * it, a permission dialog drawn over the rest. All inputs come through the constructor; invoke
 * reads the DiaryState to choose between the recording strip and the DiaryEditActions row, and to
 * decide whether the dialog is shown. Swipe, launch, dismiss, cancel and allow handlers receive
 * onDiaryUpdate, the context, the state, the launcher or the permission helper, and each is
 * rebuilt only when one of the values it depends on changes. Every layout node repeats the same
 * block of Composer calls, and the order of those blocks sets the nesting.
 */
package level.game.feature_diary.presentation;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import actions.IndexedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_create_playlist.presentation.IndexedCallback;
import level.game.feature_diary.domain.DiaryEditData;
import level.game.feature_diary.events.DiaryState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.RuntimePermissionHelper;
import level.game.level_core.extensions.HelperFunctionsKt;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelBrand;
import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

import unnamed.ComposeHelpers;

/**
 * A Function2 taking a Composer and an Integer of change flags and returning Unit. No field
 * changes after construction, so each call renders from the same captured values.
 */
public final class DiaryEditScreenContent implements Function2 {
    /**
     * Supplies the editor data, the recording flag, the dialog flag and the request type for every
     * branch of invoke.
     */
    public final DiaryState $diaryState;
    public final LevelColors $colors;
    /**
     * Given to the editor, the header, the actions row and every dialog and swipe handler.
     */
    public final Function1 $onDiaryUpdate;
    public final Typography $typography;
    public final Function1 $onEvent;
    public final RuntimePermissionHelper $permissionHelper;
    public final ManagedActivityResultLauncher $permissionLauncher;
    /**
     * The fields from here through $isReadOnly are only forwarded, unchanged, to DiaryEditActions.
     */
    public final String $title;
    public final boolean $isEditable;
    public final String $hint;
    public final String $description;
    public final String $summary;
    public final String $tag;
    public final String $note;
    public final boolean $isReadOnly;
    /**
     * Declared as State, although the constructor receives a MutableState; invoke only reads it,
     * to decide whether the header is shown.
     */
    public final State $isCollapsed$delegate;
    /**
     * Used only as an input to the swipe handler built in the recording branch.
     */
    public final Context $context;
    /**
     * Read only to produce the timer text in the recording strip.
     */
    public final MutableLongState $elapsedTime$delegate;

    /**
     * Parameters map one-to-one onto the fields, in declaration order.
     */
    public DiaryEditScreenContent(
            DiaryState diaryState,
            LevelColors colors,
            Function1 onDiaryUpdate,
            Typography typography,
            Function1 onEvent,
            RuntimePermissionHelper permissionHelper,
            ManagedActivityResultLauncher permissionLauncher,
            String title,
            boolean isEditable,
            String hint,
            String description,
            String summary,
            String tag,
            String note,
            boolean isReadOnly,
            MutableState isCollapsedState,
            Context context,
            MutableLongState elapsedTimeState) {
        this.$diaryState = diaryState;
        this.$colors = colors;
        this.$onDiaryUpdate = onDiaryUpdate;
        this.$typography = typography;
        this.$onEvent = onEvent;
        this.$permissionHelper = permissionHelper;
        this.$permissionLauncher = permissionLauncher;
        this.$title = title;
        this.$isEditable = isEditable;
        this.$hint = hint;
        this.$description = description;
        this.$summary = summary;
        this.$tag = tag;
        this.$note = note;
        this.$isReadOnly = isReadOnly;
        this.$isCollapsed$delegate = isCollapsedState;
        this.$context = context;
        this.$elapsedTime$delegate = elapsedTimeState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        DiaryState diaryState = this.$diaryState;
        PermissionType requestType = diaryState.requestType;
        DiaryEditData diaryDetailData = diaryState.diaryDetailData;
        Composer $composer = (Composer) object;
        // Example: a flag value of 6 gives 6 & 3 = 2, so the second argument below is false, and 6
        // & 1 = 0 is the first; a value of 3 gives true and 1.
        int $dirty = (Integer) object2;
        // Everything down to the matching else is the rendering path; when this check fails, only
        // F() is called and no node is built.
        if ($composer.q($dirty & 1, ($dirty & 3) != 2)) {
            // One modifier companion is shared as the start of every modifier chain in this
            // method.
            Modifier.Companion modifierCompanion = Modifier.Companion.a;
            Modifier rootModifier = SizeKt.e(modifierCompanion, 1.0F);
            BiasAlignment topStart = Alignment.Companion.a;
            MeasurePolicy rootPolicy = BoxKt.d(topStart, false);
            int rootHash = Long.hashCode($composer.m());
            PersistentCompositionLocalMap rootLocals = $composer.o();
            Modifier rootMaterialized = ComposedModifierKt.c($composer, rootModifier);
            Function0 constructor = ComposeUiNode.Companion.b;
            // If j() returns null, ComposablesKt.b() is called, and throw null then raises a
            // NullPointerException should that call return; the same guard precedes every node
            // below.
            if ($composer.j() == null) {
                ComposablesKt.b();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(constructor);
            } else {
                $composer.p();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.c($composer, rootPolicy, setMeasurePolicy);
            Function2 setCompositionLocals = ComposeUiNode.Companion.e;
            Updater.c($composer, rootLocals, setCompositionLocals);
            // For the root node, the hash and init block go through Updater.a and Updater.b
            // directly; later nodes pass the same hash, setter and init block through
            // ComposeHelpers.setNodeUpdates.
            Integer rootHashBoxed = rootHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
            Updater.a($composer, rootHashBoxed, setCompositeKeyHash);
            Function1 initBlock = ComposeUiNode.Companion.h;
            Updater.b($composer, initBlock);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c($composer, rootMaterialized, setModifier);

            // The sparkle box is the first child of the root, so every later child is placed after
            // it and drawn over it.
            Modifier sparkleFill = SizeKt.e(modifierCompanion, 1.0F);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            BiasAlignment center = Alignment.Companion.e;
            Modifier sparkleModifier = boxScope.e(sparkleFill, center);
            MeasurePolicy sparklePolicy = BoxKt.d(center, false);
            int sparkleHash = Long.hashCode($composer.m());
            PersistentCompositionLocalMap sparkleLocals = $composer.o();
            Modifier sparkleMaterialized = ComposedModifierKt.c($composer, sparkleModifier);
            if ($composer.j() == null) {
                ComposablesKt.b();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(constructor);
            } else {
                $composer.p();
            }
            Updater.c($composer, sparklePolicy, setMeasurePolicy);
            Updater.c($composer, sparkleLocals, setCompositionLocals);
            ComposeHelpers.setNodeUpdates(sparkleHash, $composer, setCompositeKeyHash, $composer, initBlock);
            Updater.c($composer, sparkleMaterialized, setModifier);
            // The drawable is chosen by a resource id fixed in code, and it is tinted with the
            // accent colour from the captured LevelColors.
            Painter sparklePainter = PainterResources_androidKt.a(2131232107, $composer, 0);
            LevelColors colors = this.$colors;
            ImageKt.a(sparklePainter, "Sparkle decoration", null, null, null, 0.3F,
                    ColorFilter.Companion.a(Color.c(0.3F, colors.accent)), $composer, 196664, 28);
            $composer.s();

            // The outer column stacks the editor box and the control bar box with top arrangement
            // and horizontal centring.
            Modifier columnFill = SizeKt.e(modifierCompanion, 1.0F);
            Arrangement.Vertical top = Arrangement.c;
            BiasAlignment.Horizontal centerHorizontally = Alignment.Companion.m;
            ColumnMeasurePolicy columnPolicy = ColumnKt.a(top, centerHorizontally, $composer, 0);
            int columnHash = Long.hashCode($composer.m());
            PersistentCompositionLocalMap columnLocals = $composer.o();
            Modifier columnMaterialized = ComposedModifierKt.c($composer, columnFill);
            if ($composer.j() == null) {
                ComposablesKt.b();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(constructor);
            } else {
                $composer.p();
            }
            Updater.c($composer, columnPolicy, setMeasurePolicy);
            Updater.c($composer, columnLocals, setCompositionLocals);
            ComposeHelpers.setNodeUpdates(columnHash, $composer, setCompositeKeyHash, $composer, initBlock);
            Updater.c($composer, columnMaterialized, setModifier);

            // The editor box is given a 1.0F weight with true in ColumnScope; only this child of
            // the column is weighted.
            Modifier editorModifier = ColumnScopeInstance.a.a(SizeKt.g(modifierCompanion, 1.0F), 1.0F, true);
            MeasurePolicy editorPolicy = BoxKt.d(topStart, false);
            int editorHash = Long.hashCode($composer.m());
            PersistentCompositionLocalMap editorLocals = $composer.o();
            Modifier editorMaterialized = ComposedModifierKt.c($composer, editorModifier);
            if ($composer.j() == null) {
                ComposablesKt.b();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(constructor);
            } else {
                $composer.p();
            }
            Updater.c($composer, editorPolicy, setMeasurePolicy);
            Updater.c($composer, editorLocals, setCompositionLocals);
            ComposeHelpers.setNodeUpdates(editorHash, $composer, setCompositeKeyHash, $composer, initBlock);
            Updater.c($composer, editorMaterialized, setModifier);
            DiaryEditData diaryData = diaryState.diaryDetailData;
            Function1 onDiaryUpdate = this.$onDiaryUpdate;
            Typography typography = this.$typography;
            // The editor receives the data straight from the state each pass, so edits show up
            // once the caller supplies a new DiaryState.
            DiaryEditScreenKt.DiaryEditUI(diaryData, onDiaryUpdate, typography, this.$onEvent, $composer, 0);
            $composer.s();

            // The bar box holds the header, the actions or recording strip, and nothing else.
            Modifier barModifier = WindowInsetsPadding_androidKt.b(
                    WindowInsetsPadding_androidKt.a(SizeKt.g(modifierCompanion, 1.0F)));
            MeasurePolicy barPolicy = BoxKt.d(topStart, false);
            int barHash = Long.hashCode($composer.m());
            PersistentCompositionLocalMap barLocals = $composer.o();
            Modifier barMaterialized = ComposedModifierKt.c($composer, barModifier);
            if ($composer.j() == null) {
                ComposablesKt.b();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(constructor);
            } else {
                $composer.p();
            }
            Updater.c($composer, barPolicy, setMeasurePolicy);
            Updater.c($composer, barLocals, setCompositionLocals);
            ComposeHelpers.setNodeUpdates(barHash, $composer, setCompositeKeyHash, $composer, initBlock);
            Updater.c($composer, barMaterialized, setModifier);

            // The controls column sits at the bottom of the bar box, padded on all sides, with its
            // children spaced by the same padding value.
            Modifier controlsFill = SizeKt.g(modifierCompanion, 1.0F);
            // The value 20 is reused as the controls padding, their spacing, the recording strip
            // corner radius, the scrim padding and the size of the move icon, so changing it
            // changes all of these.
            float padding = 20;
            Modifier controlsModifier = boxScope.e(PaddingKt.f(controlsFill, padding), Alignment.Companion.h);
            ColumnMeasurePolicy controlsPolicy = ColumnKt.a(Arrangement.i(padding), centerHorizontally, $composer, 6);
            int controlsHash = Long.hashCode($composer.m());
            PersistentCompositionLocalMap controlsLocals = $composer.o();
            Modifier controlsMaterialized = ComposedModifierKt.c($composer, controlsModifier);
            if ($composer.j() == null) {
                ComposablesKt.b();
                throw null;
            }
            $composer.D();
            if ($composer.f()) {
                $composer.E(constructor);
            } else {
                $composer.p();
            }
            Updater.c($composer, controlsPolicy, setMeasurePolicy);
            Updater.c($composer, controlsLocals, setCompositionLocals);
            ComposeHelpers.setNodeUpdates(controlsHash, $composer, setCompositeKeyHash, $composer, initBlock);
            Updater.c($composer, controlsMaterialized, setModifier);
            // The header is shown only while the collapsed state reads false.
            if (!(Boolean) this.$isCollapsed$delegate.getValue()) {
                $composer.N(1780013675);
                DiaryEditScreenKt.DiaryEditHeader(diaryDetailData, onDiaryUpdate, $composer, 0);
            } else {
                $composer.N(1767907679);
            }
            // Both branches above call N with their own key, so this H closes whichever one ran;
            // the same pairing applies to the recording and dialog conditionals.
            $composer.H();
            boolean isRecording = diaryState.isRecording;
            RuntimePermissionHelper permissionHelper = this.$permissionHelper;
            Composer$Companion$Empty$1 empty = Composer.Companion.a;
            // While recording, a rounded strip showing the elapsed time and a swipe row replaces
            // the DiaryEditActions row.
            if (isRecording) {
                $composer.N(1780458556);
                Modifier recordingBackground = BackgroundKt.b(
                        ClipKt.a(SizeKt.g(modifierCompanion, 1.0F), RoundedCornerShapeKt.a(padding)),
                        ColorsKt.recordingBarColor, RoundedCornerShapeKt.a(padding));
                float spacing = 10;
                Modifier recordingModifier = PaddingKt.g(recordingBackground, spacing, 2);
                Arrangement.HorizontalOrVertical start = Arrangement.g;
                BiasAlignment.Vertical centerVertically = Alignment.Companion.k;
                RowMeasurePolicy recordingPolicy = RowKt.a(start, centerVertically, $composer, 54);
                int recordingHash = Long.hashCode($composer.m());
                PersistentCompositionLocalMap recordingLocals = $composer.o();
                Modifier recordingMaterialized = ComposedModifierKt.c($composer, recordingModifier);
                if ($composer.j() == null) {
                    ComposablesKt.b();
                    throw null;
                }
                $composer.D();
                if ($composer.f()) {
                    $composer.E(constructor);
                } else {
                    $composer.p();
                }
                Updater.c($composer, recordingPolicy, setMeasurePolicy);
                Updater.c($composer, recordingLocals, setCompositionLocals);
                ComposeHelpers.setNodeUpdates(recordingHash, $composer, setCompositeKeyHash, $composer, initBlock);
                Updater.c($composer, recordingMaterialized, setModifier);
                Modifier marqueeModifier = BasicMarqueeKt.a(modifierCompanion, 63);
                // formatTime turns the elapsed-time state into the text shown in the strip; the
                // text is drawn in Color.f with the caption style.
                String formatTime = HelperFunctionsKt.formatTime(this.$elapsedTime$delegate.b());
                TextStyle textStyle = TypeKt.captionTextStyle;
                int colorStableFlag = Color.k;
                long contentColor = Color.f;
                TextKt.c(formatTime, marqueeModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1,
                        0, null, textStyle, $composer, 432, 24576, 114680);
                Unit unit = Unit.INSTANCE;
                // The swipe handler is rebuilt when onDiaryUpdate or the context changes, or when
                // y() returns the Empty marker, as it does the first time; otherwise the earlier
                // object from y() is reused.
                boolean updateChanged = $composer.M(onDiaryUpdate);
                Context context = this.$context;
                boolean swipeInvalid = updateChanged | $composer.A(context);
                Object swipeHandler = $composer.y();
                if (swipeInvalid || swipeHandler == empty) {
                    swipeHandler = new DiaryEditScreenKt$DiaryEditScreen$11$1$2$2$1$1$1$1(context, onDiaryUpdate);
                    $composer.r(swipeHandler);
                }
                // The handler is attached with Unit as its key argument, and the row gets vertical
                // padding of spacing.
                Modifier swipeModifier = PaddingKt.h(SuspendingPointerInputFilterKt.b(modifierCompanion, unit,
                        (PointerInputEventHandler) swipeHandler), 0.0F, spacing, 1);
                RowMeasurePolicy swipePolicy = RowKt.a(Arrangement.i(spacing), centerVertically, $composer, 54);
                int swipeHash = Long.hashCode($composer.m());
                PersistentCompositionLocalMap swipeLocals = $composer.o();
                Modifier swipeMaterialized = ComposedModifierKt.c($composer, swipeModifier);
                if ($composer.j() == null) {
                    ComposablesKt.b();
                    throw null;
                }
                $composer.D();
                if ($composer.f()) {
                    $composer.E(constructor);
                } else {
                    $composer.p();
                }
                Updater.c($composer, swipePolicy, setMeasurePolicy);
                Updater.c($composer, swipeLocals, setCompositionLocals);
                ComposeHelpers.setNodeUpdates(swipeHash, $composer, setCompositeKeyHash, $composer, initBlock);
                Updater.c($composer, swipeMaterialized, setModifier);
                // The swipe row's fixed content is a spacer, the swipe icon, the prompt text and
                // the move icon.
                LevelComposablesKt.SmallSpacer4($composer, 0);
                IconKt.a(PainterResources_androidKt.a(2131231302, $composer, 0), "Swipe Icon",
                        SizeKt.q(modifierCompanion, 25), contentColor, $composer, 3512, 0);
                TextKt.c("Swipe left to finish", null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, textStyle, $composer, 390, 0, 131066);
                IconKt.a(PainterResources_androidKt.a(2131231060, $composer, 0), "Move",
                        SizeKt.q(modifierCompanion, padding), contentColor, $composer, 3512, 0);
                // These two s() calls pair with the D() calls that opened the swipe row and the
                // recording strip.
                $composer.s();
                $composer.s();
                $composer.H();
            } else {
                // Outside recording, the actions row gets the prompt id and diary type from the
                // editor data, with fallbacks for missing values.
                $composer.N(1784383125);
                // Example: a null editor data gives a prompt id of 0.
                int defaultPromptId = diaryDetailData != null ? diaryDetailData.getPromptId() : 0;
                String diaryType;
                // A null editor data and a null diary type both end up as the empty string, so
                // DiaryEditActions never receives null here.
                if (diaryDetailData == null || (diaryType = diaryDetailData.getDiaryType()) == null) {
                    diaryType = "";
                }
                ManagedActivityResultLauncher permissionLauncher = this.$permissionLauncher;
                boolean launcherChanged = $composer.A(permissionLauncher);
                Object launchAction = $composer.y();
                // The launch action depends only on the launcher, so a new ContextAudioAction is
                // built only when the launcher changes or on first use.
                if (launcherChanged || launchAction == empty) {
                    launchAction = new ContextAudioAction(permissionLauncher, 0);
                    $composer.r(launchAction);
                }
                Function0 onLaunch = (Function0) launchAction;
                // The permission helper's $stable value, shifted left by three bits, is passed as
                // the change flags for the DiaryEditActions call.
                int $i$f$DiaryEditActions = RuntimePermissionHelper.$stable << 3;
                // Forwards the whole state, the helper, the two defaults, the callbacks and all
                // the captured text and flag fields.
                DiaryEditScreenKt.DiaryEditActions(diaryState, permissionHelper, defaultPromptId, diaryType,
                        onDiaryUpdate, typography, onLaunch, this.$title, this.$isEditable, this.$hint,
                        this.$description, this.$summary, this.$tag, this.$note, this.$isReadOnly, $composer,
                        $i$f$DiaryEditActions);
                $composer.H();
            }
            // These three s() calls pair with the D() calls for the controls column, the bar box
            // and the outer column, so the dialog below opens as the next child of the root box.
            $composer.s();
            $composer.s();
            $composer.s();
            // The dialog is drawn last, so it sits over the editor and the bar.
            if (diaryState.showRequestDialog) {
                $composer.N(1216420461);
                // The scrim fills the root with the background colour through Color.c at 0.6F,
                // with horizontal padding set to the shared value.
                Modifier scrimModifier = PaddingKt.h(BackgroundKt.b(SizeKt.e(modifierCompanion, 1.0F),
                        Color.c(0.6F, colors.background), RectangleShapeKt.a), padding, 0.0F, 2);
                // The dismiss action on the scrim is rebuilt when onDiaryUpdate or diaryState
                // changes; it is SafeNavigateConfigLambda with index 0, while Cancel uses the same
                // class with index 1.
                boolean dismissInvalid = $composer.M(onDiaryUpdate) | $composer.A(diaryState);
                Object dismissAction = $composer.y();
                if (dismissInvalid || dismissAction == empty) {
                    dismissAction = new SafeNavigateConfigLambda(onDiaryUpdate, diaryState, 0);
                    $composer.r(dismissAction);
                }
                // Clicking the scrim runs the dismiss action.
                Modifier scrimClickable = ClickableKt.d(scrimModifier, false, null, (Function0) dismissAction, 15);
                MeasurePolicy scrimPolicy = BoxKt.d(center, false);
                int scrimHash = Long.hashCode($composer.m());
                PersistentCompositionLocalMap scrimLocals = $composer.o();
                Modifier scrimMaterialized = ComposedModifierKt.c($composer, scrimClickable);
                if ($composer.j() == null) {
                    ComposablesKt.b();
                    throw null;
                }
                $composer.D();
                if ($composer.f()) {
                    $composer.E(constructor);
                } else {
                    $composer.p();
                }
                Updater.c($composer, scrimPolicy, setMeasurePolicy);
                Updater.c($composer, scrimLocals, setCompositionLocals);
                ComposeHelpers.setNodeUpdates(scrimHash, $composer, setCompositeKeyHash, $composer, initBlock);
                Updater.c($composer, scrimMaterialized, setModifier);
                Modifier cardFill = SizeKt.g(modifierCompanion, 1.0F);
                float cornerRadius = 15;
                Modifier cardModifier = PaddingKt.f(BackgroundKt.b(ClipKt.a(cardFill, RoundedCornerShapeKt.a(cornerRadius)),
                        colors.surface, RoundedCornerShapeKt.a(cornerRadius)), padding);
                // The card's handler is built only when y() returns the Empty marker, since no
                // dependency is checked; the IndexedCallback(8) is kept from then on.
                Object cardAction = $composer.y();
                if (cardAction == empty) {
                    cardAction = new IndexedCallback(8);
                    $composer.r(cardAction);
                }
                // The card is clickable with its own handler, separate from the scrim's dismiss
                // action.
                Modifier cardClickable = ClickableKt.d(cardModifier, false, null, (Function0) cardAction, 15);
                ColumnMeasurePolicy cardPolicy = ColumnKt.a(Arrangement.i(10), Alignment.Companion.n, $composer, 54);
                int cardHash = Long.hashCode($composer.m());
                PersistentCompositionLocalMap cardLocals = $composer.o();
                Modifier cardMaterialized = ComposedModifierKt.c($composer, cardClickable);
                if ($composer.j() == null) {
                    ComposablesKt.b();
                    throw null;
                }
                $composer.D();
                if ($composer.f()) {
                    $composer.E(constructor);
                } else {
                    $composer.p();
                }
                Updater.c($composer, cardPolicy, setMeasurePolicy);
                Updater.c($composer, cardLocals, setCompositionLocals);
                ComposeHelpers.setNodeUpdates(cardHash, $composer, setCompositeKeyHash, $composer, initBlock);
                Updater.c($composer, cardMaterialized, setModifier);
                // Only IMAGE is tested, so any other request type shows the audio wording.
                PermissionType imageType = PermissionType.IMAGE;
                // Example: requestType IMAGE gives "Add Images"; any other value gives "Add
                // Audios".
                String dialogTitle = requestType == imageType ? "Add Images" : "Add Audios";
                TextStyle titleStyle = TypeKt.titleTextStyle;
                TextKt.c(dialogTitle, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, $composer, 0, 0, 131066);
                // The message follows the same IMAGE test as the title, so the two always agree.
                String dialogMessage = requestType == imageType ? "Please allow access to your gallery."
                        : "Please allow access to your microphone.";
                TextStyle bodyStyle = TypeKt.bodyTextStyle;
                TextKt.c(dialogMessage, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodyStyle, $composer, 0, 0, 131066);
                LevelComposablesKt.SmallSpacer2($composer, 0);
                Modifier cancelModifier = SizeKt.g(modifierCompanion, 1.0F);
                // Cancel is rebuilt when onDiaryUpdate or diaryState changes, like the scrim
                // dismiss, and is given index 1.
                boolean cancelInvalid = $composer.M(onDiaryUpdate) | $composer.A(diaryState);
                Object cancelAction = $composer.y();
                if (cancelInvalid || cancelAction == empty) {
                    cancelAction = new SafeNavigateConfigLambda(onDiaryUpdate, diaryState, 1);
                    $composer.r(cancelAction);
                }
                Function0 onCancel = (Function0) cancelAction;
                long backgroundColor = colors.background;
                long textColor = colors.textPrimary;
                long brandColor = LevelBrand.primary;
                // Cancel uses the background fill, the primary text colour and a one-unit border
                // in the brand colour.
                LevelComposablesKt.LevelButton(cancelModifier, null, onCancel, backgroundColor, 0.0F, "Cancel", textColor,
                        false, bodyStyle, BorderStrokeKt.a(1, brandColor), null, null, null, null, $composer, 196614, 0,
                        31058);
                Modifier allowModifier = SizeKt.g(modifierCompanion, 1.0F);
                // The allow action captures the state, the helper and onDiaryUpdate, and is
                // rebuilt when any of the three changes.
                boolean allowInvalid = $composer.A(diaryState) | $composer.A(permissionHelper) | $composer.M(onDiaryUpdate);
                Object allowAction = $composer.y();
                if (allowInvalid || allowAction == empty) {
                    allowAction = new IndexedAction(diaryState, 12, permissionHelper, onDiaryUpdate);
                    $composer.r(allowAction);
                }
                Function0 onAllow = (Function0) allowAction;
                int colorStableFlag = Color.k;
                // Allow is filled with the brand colour and has a zero-width border.
                LevelComposablesKt.LevelButton(allowModifier, null, onAllow, brandColor, 0.0F, "Allow", 0L, false,
                        bodyStyle, BorderStrokeKt.a(0, Color.i), null, null, null, null, $composer, 196614, 6, 31186);
                // These two s() calls pair with the D() calls that opened the dialog card and the
                // scrim.
                $composer.s();
                $composer.s();
            } else {
                $composer.N(1198415816);
            }
            $composer.H();
            // This s() pairs with the D() call for the root box opened at the start of the
            // rendering path.
            $composer.s();
        } else {
            // Reached only when the check on the change flags fails; no layout call is made on
            // this path.
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
