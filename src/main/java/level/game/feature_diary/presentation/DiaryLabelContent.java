/*
 * Fixed-text composable content for the diary screens, selected by kind and invoked by Compose
 * with a Composer and a changed-flags int. Kinds 0 to 5 read a color from the LevelColors in value
 * and pass a literal string, that color and a TypeKt style to TextKt.c. Any other kind reads its
 * color from a State instead. Each branch first asks the composer whether to run and, if not,
 * skips to the end of its group. Kind 4 also emits its own row node around two TextKt.c calls.
 */
package level.game.feature_diary.presentation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

public final class DiaryLabelContent implements Function2 {
  public final int kind;
  /**
   * Holds a LevelColors for kinds 0 to 5 and a State whose value is a Color for every other kind.
   * A mismatch throws ClassCastException in invoke.
   */
  public final Object value;

  public DiaryLabelContent(Object value, int kind) {
    super();
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    int changed = ((Number)changedArg).intValue();
    switch(this.kind) {
      case 0: {
        // With changed equal to 2, the low two bits equal 2, so the first argument is false. With
        // changed equal to 3, the first argument is true and changed & 1 is 1. When shouldExecute
        // returns false, skipToGroupEnd replaces the body.
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        TextStyle style = TypeKt.titleLarge;
        TextKt.c("Add your own category", null, ((LevelColors)this.value).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x6, 0, 0x1FFFA);
        return Unit.INSTANCE;
      }
      case 1: {
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        TextStyle style = TypeKt.bodySmall;
        TextKt.c("Add category name", null, ((LevelColors)this.value).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x6, 0, 0x1FFFA);
        return Unit.INSTANCE;
      }
      case 2: {
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        TextStyle style = TypeKt.bodySmall;
        TextKt.c("Add a subtitle", null, ((LevelColors)this.value).textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x6, 0, 0x1FFFA);
        return Unit.INSTANCE;
      }
      case 3: {
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        TextKt.c("My Journal Entries", null, ((LevelColors)this.value).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TypeKt.titleLarge, composer, 0x6, 0, 0x1FFFA);
        return Unit.INSTANCE;
      }
      case 4: {
        // The color is read before the skip check, so value must be a LevelColors here even on a
        // pass that is skipped.
        long color = ((LevelColors)this.value).textSecondary;
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        // The row measure policy uses start arrangement and top alignment. It is built before the
        // node so it can be handed to the node below.
        RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
        // The composer's key hash, locals map and a materialized modifier are captured now and
        // applied to the node after it is created or reused.
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        PersistentCompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // When composer.getApplier() is null, nothing is emitted and the call does not return normally.
        if(composer.getApplier() == null) {
          ComposablesKt.invalidApplier();
          throw null;
        }
        // Opens the node that endNode closes at the end of this branch. The skip return above
        // exits before this point, so no node is left open.
        composer.startReusableNode();
        // When composer.getInserting() is true the node is created with factory. Otherwise composer.useNode() runs
        // instead.
        if(composer.getInserting()) {
          composer.createNode(factory);
        }
        else {
          composer.useNode();
        }
        // These updates run on both a newly created and a reused node. They pair the measure
        // policy, locals, key hash, deactivation check and modifier with their ComposeUiNode
        // setters, in that order.
        Updater.c(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.c(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Updater.a(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        Updater.b(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        Updater.c(composer, modifier, ComposeUiNode.Companion.getSetModifier());
        TextStyle style = TypeKt.titleMedium;
        // Both labels take their color from textSecondary through Color.c, with 0.7f for the
        // prefix and 0.6f for the examples. The second call also passes FontStyle(1).
        TextKt.c("Title: ", null, Color.c(0.7f, color), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x6, 0, 0x1FFFA);
        TextKt.c("Best day ever, A day in my life, Day 2 of college", null, Color.c(0.6f, color), 0L, new FontStyle(1), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x6, 0, 0x1FFDA);
        // Must come after both TextKt.c calls so that they are emitted inside this node.
        composer.endNode();
        return Unit.INSTANCE;
      }
      case 5: {
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        TextStyle style = TypeKt.titleLarge;
        TextKt.c("Categories", null, ((LevelColors)this.value).textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x6, 0, 0x1FFFA);
        return Unit.INSTANCE;
      }
      default: {
        if(!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
        TextStyle style = TypeKt.titleLarge;
        // Kind 6 and every other unlisted kind end up here. The State is read during composition,
        // which ties this text to changes in that State.
        TextKt.c("Journal", null, ((Color)((State)this.value).getValue()).a_3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0x6, 0, 0x1FFFA);
        return Unit.INSTANCE;
      }
    }
  }
}
