/*
 * Emits one Row layout node per string in the list held by $selectedTab, each sized to wrap its
 * content. For each tab it compares the loop index with $selectedIndex to get a selected flag. It
 * remembers an EventTrackingAction built from $eventHelper, the tab string and $onTabClick. It
 * then passes these, with an AstroTabText label lambda and the theme content color, to TabKt.b
 * inside that node. When the composer allows skipping, no tabs are emitted.
 */
package level.game.feature_history.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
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

import level.game.feature_astro.presentation.AstroTabText;
import level.game.level_core.data.EventHelper;
import level.game.level_core.ui.LevelTheme;

public final class HistoryTabRow implements Function2 {
  public final MutableIntState $selectedIndex;
  public final MutableState $selectedTab;
  public final Function1 $onTabClick;
  public final EventHelper $eventHelper;

  public HistoryTabRow(MutableState selectedTab, EventHelper eventHelper, Function1 onTabClick, MutableIntState selectedIndex) {
    this.$selectedTab = selectedTab;
    this.$eventHelper = eventHelper;
    this.$onTabClick = onTabClick;
    this.$selectedIndex = selectedIndex;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer) composerObj;
    int intValue = ((Number) changedObj).intValue();
    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
      // The list is read from state during composition, so this lambda recomposes when the list
      // changes. An empty list emits no nodes.
      List tabs = (List) this.$selectedTab.getValue();
      int size = ((Collection) tabs).size();
      for (int index = 0; index < size; index++) {
        String str = (String) tabs.get(index);
        // Each tab is placed inside its own Row node
        Modifier modifier = SizeKt.wrapContentSize$default(Modifier.Companion, null, false, 3, null);
        RowMeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
        // Folds the composer's 64-bit composite key hash into an int for the node being set up
        // below.
        int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // A node can only be emitted when an applier is present; otherwise invalidApplier is
        // called and the branch ends by throwing.
        if (composer.getApplier() == null) {
          ComposablesKt.invalidApplier();
          throw null;
        }
        composer.startReusableNode();
        // On first composition a new node is created from ComposeUiNode's constructor; on later
        // compositions the existing node at this position is reused.
        if (composer.getInserting()) {
          composer.createNode(nodeFactory);
        } else {
          composer.useNode();
        }
        Updater.c(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        Updater.c(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
        MutableIntState mutableIntState = this.$selectedIndex;
        // Only the tab whose index equals the int from $selectedIndex.d() gets true. For example,
        // with tabs [A, B, C] and that value 1, only B is selected.
        boolean selected = index == mutableIntState.d();
        EventHelper eventHelper = this.$eventHelper;
        // Uses | so every check records its value. The click handler is rebuilt when the event
        // helper, the tab string or $onTabClick differs from the previous composition at this
        // position.
        boolean changed = composer.changedInstance(eventHelper) | composer.changed(str);
        Function1 onTabClick = this.$onTabClick;
        changed = changed | composer.changed(onTabClick);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
          remembered = new EventTrackingAction(eventHelper, str, onTabClick);
          composer.updateRememberedValue(remembered);
        }
        TabKt.b(selected, (Function0) remembered, null, false, ComposableLambdaKt.rememberComposableLambda(129799659, true, new AstroTabText(index, str, mutableIntState, 3), composer, 0), LevelTheme.colors(composer).contentColor, LevelTheme.colors(composer).contentColor, composer, 24576, 300);
        // Closes the node started by startReusableNode in this iteration, keeping starts and ends
        // balanced at one pair per tab.
        composer.endNode();
      }
    } else {
      // Skipping keeps every previously emitted tab node as it was.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
