/*
 * Holds the captured arguments of one of seven Compose content bodies and, when the composer
 * invokes it with a changed-flags mask, emits the body picked by $r8$classId. Ids 0, 1 and 4 build
 * their layout nodes inline: a clickable box around a banner, a column with a top spacer over a
 * lazy list, and a clickable row nesting a box and a padded row around an image. Ids 2, 3, 5 and
 * every other id forward the captured values to a screen composable with a freshly built changed
 * mask. The two Object fields change meaning with the id and are cast back in invoke.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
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
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import level.game.feature_mind.presentation.states.MeditationMainScreenStates;
import level.game.feature_post_activity.data.Statistics;
import level.game.feature_post_activity.presentation.PostActivityScreenKt;
import level.game.feature_today.presentation.components.TodayBannerComponentsKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.components.ModeSwitchAction;
import level.game.level_core.ui.LevelTheme;
import level.game.level_core.yearly_wrap.dto.MostPlayedActivity;
import level.game.level_core.yearly_wrap.screens.MostPopularActivityKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenBuilderLambda implements Function2 {
    /**
     * Selects the switch arm in invoke; any id outside 0 to 5 falls to the default arm, which
     * expects a MostPlayedActivity and a Typography.
     */
    public final int $r8$classId;
    /**
     * Float used by every arm: divided by three for the banner modifier in id 0, a remember key
     * for the lazy-list content in id 1, passed to SizeKt.q for the image in id 4, and forwarded
     * unchanged in the other arms.
     */
    public final float $bottomPadding;
    /**
     * $daysList and $exerciseSet hold the other two captured values; their types depend on the id
     * and are recovered by unchecked casts, so arguments that do not match the id fail with
     * ClassCastException inside invoke, not at construction.
     */
    public final Object $daysList;
    public final Object $exerciseSet;

    /**
     * The caller supplies the id; for id 0 $daysList must be a Function0 and for id 1 a
     * MeditationMainScreenStates, while $exerciseSet is the Function1 both arms use.
     */
    public ScreenBuilderLambda(float bottomPadding, Function1 exerciseSet, Object daysList, int classId) {
        this.$r8$classId = classId;
        this.$bottomPadding = bottomPadding;
        this.$exerciseSet = exerciseSet;
        this.$daysList = daysList;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
        Modifier.Companion companion = Modifier.Companion;
        // Each class id selects one composable body.
        switch (this.$r8$classId) {
            case 0:
                Function1 clickHandler = (Function1) this.$exerciseSet;
                Function0 secondaryAction = (Function0) this.$daysList;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                Object placeholder = TodayScreenKt.placeholder;
                // The low two bits equal 2 only when the caller reports no changed inputs; then
                // shouldExecute may return false and skipToGroupEnd keeps the earlier output,
                // otherwise the whole body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // With a $bottomPadding of 90, the value handed to SizeKt.i is 30.
                    Modifier sizeModifier = SizeKt.i(companion, this.$bottomPadding / 3);
                    // The IndexedEventInvoker is rebuilt only when clickHandler changes or the
                    // slot is still empty, so recompositions reuse one click object.
                    // rememberedValue and updateRememberedValue must stay paired in this order so
                    // both address the same slot.
                    boolean clickChanged = composer.changed(clickHandler);
                    Object clickAction = composer.rememberedValue();
                    if (clickChanged || clickAction == empty) {
                        clickAction = new IndexedEventInvoker(7, clickHandler);
                        composer.updateRememberedValue(clickAction);
                    }
                    Modifier clickableModifier = ClickableKt.d(sizeModifier, false, null, (Function0) clickAction, 15);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomCenter(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Emitting a node needs an applier; without one invalidApplier is called
                    // before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // On first composition getInserting is true and createNode builds a fresh
                    // node; on later passes useNode moves onto the node already in the tree.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash and modifier are handed to
                    // the node through the matching ComposeUiNode setters, with the modifier last.
                    Updater.c(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.a(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The banner content is held by the composer under a fixed key and wraps both
                    // clickHandler and secondaryAction.
                    ComposableLambdaImpl bannerContent = ComposableLambdaKt.rememberComposableLambda(1175546746, true, new ComposeLambdaDispatcher(1, clickHandler, secondaryAction), composer, 0);
                    long bannerColor = LevelTheme.colors(composer).bannerColor;
                    boolean dismissChanged = composer.changed(clickHandler);
                    Object dismissAction = composer.rememberedValue();
                    // A second remembered slot, rebuilt on the same clickHandler change, holds an
                    // IndexedEventInvoker built with 8; it goes to TodayBanner with the theme's
                    // banner color and two empty strings.
                    if (dismissChanged || dismissAction == empty) {
                        dismissAction = new IndexedEventInvoker(8, clickHandler);
                        composer.updateRememberedValue(dismissAction);
                    }
                    TodayBannerComponentsKt.TodayBanner(null, "", "", bannerContent, bannerColor, (Function0) dismissAction, composer, 3504);
                    // Closes the box node opened above; everything TodayBanner emits becomes its
                    // child.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Function1 onItemClick = (Function1) this.$exerciseSet;
                MeditationMainScreenStates meditationStates = (MeditationMainScreenStates) this.$daysList;
                Composer listComposer = (Composer) composerArg;
                int listFlags = (Integer) flagsArg;
                if (listComposer.shouldExecute((listFlags & 3) != 2, listFlags & 1)) {
                    // A full-width column with top arrangement and start alignment; TopSpacer
                    // becomes its first child and the lazy list its second.
                    Modifier fillModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), listComposer, 0);
                    int columnKeyHash = Long.hashCode(listComposer.getCompositeKeyHashCode());
                    PersistentCompositionLocalMap columnLocalMap = listComposer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(listComposer, fillModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 columnNodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (listComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                        throw null;
                    }
                    listComposer.startReusableNode();
                    if (listComposer.getInserting()) {
                        listComposer.createNode(columnNodeFactory);
                    } else {
                        listComposer.useNode();
                    }
                    Updater.c(listComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.c(listComposer, columnLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Updater.a(listComposer, columnKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    Updater.b(listComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    Updater.c(listComposer, columnModifier, ComposeUiNode.Companion.getSetModifier());
                    LevelComposablesKt.TopSpacer(listComposer, 0);
                    Modifier listModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                    PaddingValuesImpl contentPadding = PaddingKt.a(20, 2);
                    Arrangement.SpacedAligned spacing = Arrangement.i(10);
                    // Bitwise | keeps every changed call running on each pass, so each input's
                    // slot is read and updated; a short-circuit || would skip later calls and
                    // leave their slots out of step. changedInstance compares meditationStates by
                    // identity.
                    boolean listInputsChanged = listComposer.changed(this.$bottomPadding) | listComposer.changed(onItemClick) | listComposer.changedInstance(meditationStates);
                    Object listContent = listComposer.rememberedValue();
                    if (listInputsChanged || listContent == Composer.Companion.getEmpty()) {
                        // The list content builder captures the states, the float and the click
                        // handler, so a change to any of them rebuilds it.
                        listContent = new androidx.compose.foundation.gestures.o(meditationStates, this.$bottomPadding, onItemClick, 4);
                        listComposer.updateRememberedValue(listContent);
                    }
                    LazyDslKt.c(listModifier, null, contentPadding, spacing, null, null, false, null, (Function1) listContent, listComposer, 24966, 490);
                    // Closes the column opened above, after both of its children were emitted.
                    listComposer.endNode();
                } else {
                    listComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Statistics statistics = (Statistics) this.$daysList;
                Function1 onStatisticsAction = (Function1) this.$exerciseSet;
                // The caller's mask is unboxed, so a null flagsArg throws NullPointerException,
                // but it is not forwarded; RenderStats gets a mask from updateChangedFlags
                // instead.
                Composer statsComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PostActivityScreenKt.RenderStats(statistics, onStatisticsAction, this.$bottomPadding, statsComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                List moods = (List) this.$daysList;
                Function1 onMoodAction = (Function1) this.$exerciseSet;
                // Same forwarding shape as id 2, with the mood list in place of the statistics.
                Composer moodComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                PostActivityScreenKt.RenderMood(moods, onMoodAction, this.$bottomPadding, moodComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Painter painter = (Painter) this.$exerciseSet;
                Function0 onIconClick = (Function0) this.$daysList;
                Composer iconComposer = (Composer) composerArg;
                int iconFlags = (Integer) flagsArg;
                List defaultItems = LevelComposablesKt.defaultItems;
                // Both branches of the painter test open one replace group and the shared
                // endReplaceGroup after the if closes it, so a null painter leaves an empty group
                // and emits no nodes.
                if (iconComposer.shouldExecute((iconFlags & 3) != 2, iconFlags & 1)) {
                    if (painter != null) {
                        iconComposer.startReplaceGroup(-442211253);
                        // The outer row takes 16% of the available width and centers its children
                        // on both axes.
                        Modifier rowSizeModifier = SizeKt.fillMaxWidth(companion, 0.16f);
                        // The ModeSwitchAction built with 15 around onIconClick is remembered and
                        // rebuilt only when onIconClick changes.
                        boolean iconClickChanged = iconComposer.changed(onIconClick);
                        Object iconClick = iconComposer.rememberedValue();
                        if (iconClickChanged || iconClick == Composer.Companion.getEmpty()) {
                            iconClick = new ModeSwitchAction(15, onIconClick);
                            iconComposer.updateRememberedValue(iconClick);
                        }
                        Modifier rowModifier = ClickableKt.d(rowSizeModifier, false, null, (Function0) iconClick, 15);
                        Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
                        BiasAlignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, iconComposer, 54);
                        int rowKeyHash = Long.hashCode(iconComposer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap rowLocalMap = iconComposer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(iconComposer, rowModifier);
                        ComposeUiNode.Companion.getClass();
                        // The same ComposeUiNode constructor creates all three nested nodes, so it
                        // is fetched once.
                        Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (iconComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        iconComposer.startReusableNode();
                        if (iconComposer.getInserting()) {
                            iconComposer.createNode(rowNodeFactory);
                        } else {
                            iconComposer.useNode();
                        }
                        // The setters are kept in locals because the box and the inner row below
                        // reuse them.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.c(iconComposer, rowPolicy, setMeasurePolicy);
                        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.c(iconComposer, rowLocalMap, setLocalMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        Updater.a(iconComposer, rowKeyHash, setKeyHash);
                        Function1 applyModifierUpdates = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        Updater.b(iconComposer, applyModifierUpdates);
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.c(iconComposer, rowMaterialized, setModifier);
                        // A full-width box aligned top start, opened before the row's endNode so
                        // it becomes the row's child.
                        Modifier boxModifier = SizeKt.fillMaxWidth(companion, 1.0f);
                        MeasurePolicy innerBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int boxKeyHash = Long.hashCode(iconComposer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap boxLocalMap = iconComposer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materializeModifier(iconComposer, boxModifier);
                        if (iconComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        iconComposer.startReusableNode();
                        if (iconComposer.getInserting()) {
                            iconComposer.createNode(rowNodeFactory);
                        } else {
                            iconComposer.useNode();
                        }
                        Updater.c(iconComposer, innerBoxPolicy, setMeasurePolicy);
                        Updater.c(iconComposer, boxLocalMap, setLocalMap);
                        // ComposeHelpers.setNodeUpdates receives the same key hash and updaters
                        // that the outer row passes to Updater.a and Updater.b.
                        ComposeHelpers.setNodeUpdates(boxKeyHash, iconComposer, setKeyHash, iconComposer, applyModifierUpdates);
                        Updater.c(iconComposer, boxMaterialized, setModifier);
                        // The inner row is full width, with 10 passed to PaddingKt.j, and reuses
                        // the outer row's centered arrangement.
                        Modifier paddedModifier = PaddingKt.j(SizeKt.fillMaxWidth(companion, 1.0f), 10, 0.0f, 0.0f, 0.0f, 14);
                        RowMeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, iconComposer, 54);
                        int innerRowKeyHash = Long.hashCode(iconComposer.getCompositeKeyHashCode());
                        PersistentCompositionLocalMap innerRowLocalMap = iconComposer.getCurrentCompositionLocalMap();
                        Modifier innerRowMaterialized = ComposedModifierKt.materializeModifier(iconComposer, paddedModifier);
                        if (iconComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                            throw null;
                        }
                        iconComposer.startReusableNode();
                        if (iconComposer.getInserting()) {
                            iconComposer.createNode(rowNodeFactory);
                        } else {
                            iconComposer.useNode();
                        }
                        Updater.c(iconComposer, innerRowPolicy, setMeasurePolicy);
                        Updater.c(iconComposer, innerRowLocalMap, setLocalMap);
                        ComposeHelpers.setNodeUpdates(innerRowKeyHash, iconComposer, setKeyHash, iconComposer, applyModifierUpdates);
                        Updater.c(iconComposer, innerRowMaterialized, setModifier);
                        iconComposer.startReplaceGroup(1032635195);
                        iconComposer.endReplaceGroup();
                        if (painter != null) {
                            iconComposer.startReplaceGroup(1032796241);
                            // The image has no content description.
                            ImageKt.Image(painter, null, SizeKt.q(companion, this.$bottomPadding), null, null, 0.0f, null, iconComposer, 56, 120);
                            iconComposer.endReplaceGroup();
                        } else {
                            iconComposer.startReplaceGroup(948450449);
                            iconComposer.endReplaceGroup();
                        }
                        // The three endNode calls close the inner row, the box and the outer row
                        // in that order, one for each startReusableNode above.
                        iconComposer.endNode();
                        iconComposer.endNode();
                        iconComposer.endNode();
                    } else {
                        iconComposer.startReplaceGroup(-525636934);
                    }
                    iconComposer.endReplaceGroup();
                } else {
                    iconComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                // Forwards the label, the float and onLabelClick to HeaderBar; the caller's mask
                // is unboxed and replaced by one from updateChangedFlags.
                String label = (String) this.$exerciseSet;
                Function0 onLabelClick = (Function0) this.$daysList;
                Composer labelComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int labelFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                LevelComposablesKt.HeaderBar(label, this.$bottomPadding, onLabelClick, labelComposer, labelFlags);
                return Unit.INSTANCE;
            default:
                // Reached for id 6 and any id not matched above. The casts throw if the object was
                // built for another arm.
                MostPlayedActivity mostPlayedActivity = (MostPlayedActivity) this.$exerciseSet;
                Typography typography = (Typography) this.$daysList;
                Composer wrapComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int wrapFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                // Here the float is the first argument, ahead of the activity and the typography.
                MostPopularActivityKt.MostPopularActivity(this.$bottomPadding, mostPlayedActivity, typography, wrapComposer, wrapFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes id 6, which lands in the default arm; flags is not stored.
     */
    public ScreenBuilderLambda(float bottomPadding, MostPlayedActivity mostPlayedActivity, Typography typography, int flags) {
        this.$r8$classId = 6;
        this.$bottomPadding = bottomPadding;
        this.$exerciseSet = mostPlayedActivity;
        this.$daysList = typography;
    }

    /**
     * Fixes id 5 for the HeaderBar arm; flags is not stored.
     */
    public ScreenBuilderLambda(String label, float bottomPadding, Function0 onLabelClick, int flags) {
        this.$r8$classId = 5;
        this.$exerciseSet = label;
        this.$bottomPadding = bottomPadding;
        this.$daysList = onLabelClick;
    }

    /**
     * Fixes id 4. A null painter is allowed and makes that arm emit only an empty group.
     */
    public ScreenBuilderLambda(Painter painter, Function0 onIconClick, float bottomPadding) {
        this.$r8$classId = 4;
        this.$exerciseSet = painter;
        this.$daysList = onIconClick;
        this.$bottomPadding = bottomPadding;
    }

    /**
     * Like the first constructor, with the id from the caller and flags not stored. For ids 2 and
     * 3, invoke expects a Statistics or a List in $daysList and a Function1 in $exerciseSet.
     */
    public ScreenBuilderLambda(Object daysList, Function1 exerciseSet, float bottomPadding, int flags, int classId) {
        this.$r8$classId = classId;
        this.$daysList = daysList;
        this.$exerciseSet = exerciseSet;
        this.$bottomPadding = bottomPadding;
    }
}
