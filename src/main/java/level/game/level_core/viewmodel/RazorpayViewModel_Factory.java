/*
 * Builds RazorpayViewModel from a single RazorpayRepositoryImpl provider. create() wraps the
 * provider, and get() reads it once per call and hands the result to newInstance, which runs the
 * constructor.
 */
package level.game.level_core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.RazorpayRepositoryImpl;

public final class RazorpayViewModel_Factory implements Factory<RazorpayViewModel> {
  private final Provider<RazorpayRepositoryImpl> repositoryProvider;

  private RazorpayViewModel_Factory(Provider<RazorpayRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RazorpayViewModel get() {
    // A new view model is built on every call.
    return newInstance(repositoryProvider.get());
  }

  public static RazorpayViewModel_Factory create(Provider<RazorpayRepositoryImpl> repositoryProvider) {
    return new RazorpayViewModel_Factory(repositoryProvider);
  }

  public static RazorpayViewModel newInstance(RazorpayRepositoryImpl repository) {
    return new RazorpayViewModel(repository);
  }
}
