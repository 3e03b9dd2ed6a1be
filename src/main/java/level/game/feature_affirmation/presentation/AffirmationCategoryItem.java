/*
 * Draws one tappable category chip for an affirmation: a Row node holding an icon, a spacer and
 * the affirmation's category text, built on a RoundedCornerShape of radius 10. The click handler
 * is a CategoryClickAction kept in the composer's remembered slot and rebuilt only when the
 * EventHelper or onClick instance changes; it also carries the timer and expanded states.
 * invoke(Object, Object) unboxes its arguments and delegates to the typed invoke.
 */
package level.game.feature_affirmation.presentation;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_affirmation.data.Affirmation;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.ui.ColorsKt;
import level.game.level_resources.theme.TypeKt;

public final class AffirmationCategoryItem implements Function2{
  public final EventHelper eventHelper;
  public final Function0 onClick;
  public final MutableLongState timeState;
  public final MutableState expandedState;
  public final Affirmation affirmation;

  public AffirmationCategoryItem(EventHelper eventHelper, Function0 onClick, MutableLongState timeState, MutableState expandedState, Affirmation affirmation) {
    this.eventHelper = eventHelper;
    this.onClick = onClick;
    this.timeState = timeState;
    this.expandedState = expandedState;
    this.affirmation = affirmation;
  }

  @Override
  public final Object invoke(Object composerValue, Object changedValue) {
    this.invoke((Composer)composerValue, (Integer)changedValue);
    return Unit.INSTANCE;
  }

  public final void invoke(Composer composer, int changed) {
    // With changed = 2, (2 & 3) != 2 is false, which lets the composer skip the body and run
    // skipToGroupEnd instead. With changed = 0 it passes true, reporting changed parameters.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      float cornerRadius = 10;
      RoundedCornerShape shape = RoundedCornerShapeKt.a(cornerRadius);
      long accent = ColorsKt.accentColor;
      long borderColor = Color.c(0.2F, accent);
      Modifier.Companion companion = Modifier.Companion;
      Modifier bordered = BorderKt.b(1, borderColor, companion, shape);
      EventHelper helper = this.eventHelper;
      boolean helperChanged = composer.changedInstance(helper);
      Function0 click = this.onClick;
      // Uses | instead of || so both changed checks run on every pass; each check reads and
      // updates the composer's stored value for its own slot, and short-circuiting would leave the
      // second slot unvisited.
      boolean invalid = helperChanged | composer.changed(click);
      Object remembered = composer.rememberedValue();
      // Remembered click handler, recreated when the helper or callback changes
      if (invalid || remembered == Composer.Companion.getEmpty()) {
        // timeState and expandedState are not part of the invalidation test, so a new state object
        // alone does not rebuild the action.
        CategoryClickAction action = new CategoryClickAction(helper, click, this.timeState, expandedState, 1);
        composer.updateRememberedValue(action);
        remembered = action;
      }
      Modifier clickable = ClickableKt.d(bordered, false, null, (Function0) remembered, 15);
      float horizontalPadding = 20;
      // The 10 used for the corner radius is also the second value passed to PaddingKt.g, and the
      // 20 is reused later as the icon size.
      Modifier padded = PaddingKt.g(clickable, horizontalPadding, cornerRadius);
      // Inline Row: category icon, spacer and category name
      RowMeasurePolicy policy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
      int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
      PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
      ComposeUiNode.Companion.getClass();
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      // Control cannot continue past this branch: if invalidApplier returns, throw null raises a
      // NullPointerException.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composer.startReusableNode();
      // While inserting, a new node is made from the ComposeUiNode constructor; on recomposition
      // the existing node is reused instead.
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      // The measure policy, composition locals, key hash and materialized modifier read above are
      // written to the node, each through its ComposeUiNode setter.
      Updater.c(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
      Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      Updater.a(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
      Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
      Updater.c(composer, materialized, ComposeUiNode.Companion.getSetModifier());
      Modifier iconModifier = SizeKt.q(companion, horizontalPadding);
      ImageKt.Image(PainterResources_androidKt.painterResource(2131230846, composer, 0), "", iconModifier, null, null, 0.0F, null,
          composer, 440, 120);
      // Everything emitted between the node start and endNode becomes a child of this Row, so the
      // icon, spacer and text must stay inside that span.
      LevelComposablesKt.HorizontalSpacer(composer, 0);
      TextKt.c(affirmation.getCategory(), null, accent, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
          TypeKt.labelTextStyle, composer, 0, 24960, 110586);
      // Closes the node opened by startReusableNode; the start and end calls must stay paired or
      // the composer's group structure breaks.
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
  }
}
