package level.game.level_core.viewmodel;

import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains RazorpayViewModel instances.
 */
public final class RazorpayViewModel_Factory implements Factory<RazorpayViewModel> {
  @Override
  public final RazorpayViewModel get() {
    throw null;
  }
}
