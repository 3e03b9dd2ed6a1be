/*
 * Adapts a two-argument callback into a one-argument one by pairing each incoming value with the
 * stored text.
 */
package level.game.feature_create_playlist.presentation.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeWithArgument implements Function1 {
  public final int kind;
  public final Function2 callback;
  public final String text;

  public InvokeWithArgument(Function2 callback, String text, int kind) {
    super();
    this.kind = kind;
    this.callback = callback;
    this.text = text;
  }

  @Override
  public final Object invoke(Object value) {
    // Kind 2 expects a Boolean and calls callback(text, flag). Kind 1 and every other kind expect
    // an Integer and call callback(number, text). A null value or a value of the wrong type throws
    // at the cast or the unboxing.
    switch(this.kind) {
      case 2: {
        Boolean flag = (Boolean)value;
        flag.booleanValue();
        this.callback.invoke(this.text, flag);
        return Unit.INSTANCE;
      }
      case 1: {
        Integer number = (Integer)value;
        number.intValue();
        this.callback.invoke(number, this.text);
        return Unit.INSTANCE;
      }
      default: {
        Integer number = (Integer)value;
        number.intValue();
        this.callback.invoke(number, this.text);
        return Unit.INSTANCE;
      }
    }
  }
}
