package level.game.data;

import dagger.internal.Factory;

/**
 * Dagger factory the graph calls to obtain a HomeActivityRepository.
 */
public final class HomeActivityRepository_Factory implements Factory<HomeActivityRepository> {
  @Override
  public final HomeActivityRepository get() {
    throw null;
  }
}
