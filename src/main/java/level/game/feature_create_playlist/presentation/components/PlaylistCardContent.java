/*
 * Stores the thirteen arguments and the two changed-flag words of one PlaylistCardKt.CategoryItem
 * call, so that Compose can rerun the call by invoking this object with a Composer. invoke copies
 * every field into a local and forwards them in constructor order, with the Composer placed after
 * fourthText. Only the flag words are changed on the way through.
 */
package level.game.feature_create_playlist.presentation.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PlaylistCardContent implements Function2 {
  public final String text;
  public final int number;
  public final int otherNumber;
  public final Typography typography;
  public final String secondText;
  public final List list;
  public final List otherList;
  public final Function2 onChange;
  public final Function3 content;
  public final String thirdText;
  public final Function0 onClick;
  public final Function1 onValue;
  public final String fourthText;
  /**
   * changedFlags and moreChangedFlags are the two changed-flags words that CategoryItem takes as
   * its last parameters, after the Composer.
   */
  public final int changedFlags;
  public final int moreChangedFlags;

  public PlaylistCardContent(String text, int number, int otherNumber, Typography typography, String secondText, List list, List otherList, Function2 onChange, Function3 content, String thirdText, Function0 onClick, Function1 onValue, String fourthText, int changedFlags, int moreChangedFlags) {
    super();
    this.text = text;
    this.number = number;
    this.otherNumber = otherNumber;
    this.typography = typography;
    this.secondText = secondText;
    this.list = list;
    this.otherList = otherList;
    this.onChange = onChange;
    this.content = content;
    this.thirdText = thirdText;
    this.onClick = onClick;
    this.onValue = onValue;
    this.fourthText = fourthText;
    this.changedFlags = changedFlags;
    this.moreChangedFlags = moreChangedFlags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    String text = this.text;
    int number = this.number;
    int otherNumber = this.otherNumber;
    Typography typography = this.typography;
    String secondText = this.secondText;
    List list = this.list;
    List otherList = this.otherList;
    Function2 onChange = this.onChange;
    Function3 content = this.content;
    String thirdText = this.thirdText;
    Function0 onClick = this.onClick;
    Function1 onValue = this.onValue;
    String fourthText = this.fourthText;
    // Only the first word gets bit 0 set: a changedFlags of 0x30 becomes 0x31 before
    // updateChangedFlags, while moreChangedFlags goes to updateChangedFlags as stored.
    int flags = this.changedFlags | 1;
    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
    int updatedMoreFlags = RecomposeScopeImplKt.updateChangedFlags(this.moreChangedFlags);
    Function0 clickCallback = onClick;
    Function1 valueCallback = onValue;
    String lastText = fourthText;
    Composer currentComposer = composer;
    // The argument order must match CategoryItem's parameters. Several arguments are Strings or
    // ints, so swapping two of them would still compile but would pass the wrong values.
    PlaylistCardKt.CategoryItem(text, number, otherNumber, typography, secondText, list, otherList, onChange, content, thirdText, clickCallback, valueCallback, lastText, currentComposer, updatedFlags, updatedMoreFlags);
    return Unit.INSTANCE;
  }
}
