/*
 * Wraps a one-argument callback as a no-argument action. When run, it hands the callback either
 * the stored text or, in kind 7, a screen-change event.
 */
package level.game.feature_create_playlist.presentation.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.event.HomeScreenEvents;
import level.game.level_core.components.LevelComposablesKt;

public final class StringCallbackAction implements Function0 {
  public final int kind;
  public final Function1 callback;
  public final String text;

  public StringCallbackAction(Function1 callback, String text, int kind) {
    super();
    this.kind = kind;
    this.callback = callback;
    this.text = text;
  }

  /**
   * This constructor always sets kind 7. The other constructor accepts any kind, 7 included.
   */
  public StringCallbackAction(String text, Function1 callback) {
    super();
    this.kind = 7;
    this.callback = callback;
    this.text = text;
  }

  @Override
  public final Object invoke() {
    switch(this.kind) {
      case 7: {
        String text = this.text;
        // Empty text does nothing. Non-empty text sends OnCustomiseScreenChange(3) to the
        // callback, not the text itself. A null text throws at length().
        if(text.length() > 0) {
          HomeScreenEvents.OnCustomiseScreenChange event = new HomeScreenEvents.OnCustomiseScreenChange(3);
          this.callback.invoke(event);
        }
        return Unit.INSTANCE;
      }
      // Kinds 0 to 6, and any other value besides 7, all pass the text unchanged to the callback.
      case 6: {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
      }
      case 5: {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
      }
      case 4: {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
      }
      case 3: {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
      }
      case 2: {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
      }
      case 1: {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
      }
      default: {
        this.callback.invoke(this.text);
        return Unit.INSTANCE;
      }
    }
  }
}
