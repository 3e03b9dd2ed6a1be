/*
 * Stores the arguments of a PlaylistCardKt.PlaylistCard or PlaylistCardKt.CategoriesSection call
 * and replays that call when Compose invokes this object with a Composer. The constructor used
 * sets kind: the one that takes text second gives kind 1 and PlaylistCard, and the one that takes
 * otherText last gives kind 0 and CategoriesSection.
 */
package level.game.feature_create_playlist.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlaylistSectionContent implements Function2 {
  /**
   * Any value other than 1 reaches the CategoriesSection branch.
   */
  public final int kind;
  public final Modifier modifier;
  public final Typography typography;
  public final List items;
  public final Function2 onChange;
  public final Map selection;
  public final Function3 content;
  public final String text;
  public final Function0 onClick;
  public final Function1 onValue;
  public final String otherText;

  public PlaylistSectionContent(Modifier modifier, String text, Typography typography, List items, Function2 onChange, Map selection, Function3 content, String otherText, Function0 onClick, Function1 onValue, int flags) {
    super();
    this.kind = 1;
    this.modifier = modifier;
    this.text = text;
    this.typography = typography;
    this.items = items;
    this.onChange = onChange;
    this.selection = selection;
    this.content = content;
    this.otherText = otherText;
    this.onClick = onClick;
    this.onValue = onValue;
  }

  /**
   * The parameters arrive in a different order from the kind 1 constructor but land in the same
   * fields, so invoke reads the fields the same way for both kinds.
   */
  public PlaylistSectionContent(Modifier modifier, Typography typography, List items, Function2 onChange, Map selection, Function3 content, String text, Function0 onClick, Function1 onValue, String otherText, int flags) {
    super();
    this.kind = 0;
    this.modifier = modifier;
    this.typography = typography;
    this.items = items;
    this.onChange = onChange;
    this.selection = selection;
    this.content = content;
    this.text = text;
    this.onClick = onClick;
    this.onValue = onValue;
    this.otherText = otherText;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch(this.kind) {
      case 1: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Passes updateChangedFlags(1) first, then typography and the composer, then the remaining
        // fields. This order must match PlaylistCard's parameters.
        PlaylistCardKt.PlaylistCard(RecomposeScopeImplKt.updateChangedFlags(1), this.typography, composer, this.modifier, this.text, this.otherText, this.items, this.selection, this.onClick, this.onValue, this.onChange, this.content);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Uses the same argument order as the kind 1 branch, with the constant 49 passed to
        // updateChangedFlags in place of 1.
        PlaylistCardKt.CategoriesSection(RecomposeScopeImplKt.updateChangedFlags(49), this.typography, composer, this.modifier, this.text, this.otherText, this.items, this.selection, this.onClick, this.onValue, this.onChange, this.content);
        return Unit.INSTANCE;
      }
    }
  }
}
