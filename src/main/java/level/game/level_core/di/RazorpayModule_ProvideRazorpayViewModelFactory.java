/*
 * Dagger factory that constructs a new RazorpayViewModel around the repository its provider
 * supplies.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.RazorpayRepositoryImpl;
import level.game.level_core.viewmodel.RazorpayViewModel;

public final class RazorpayModule_ProvideRazorpayViewModelFactory implements Factory<RazorpayViewModel> {
  private final Provider<RazorpayRepositoryImpl> repositoryProvider;

  private RazorpayModule_ProvideRazorpayViewModelFactory(Provider<RazorpayRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RazorpayViewModel get() {
    // The repository is resolved on every call, which completes the chain that the Razorpay module
    // factories form: key and secret, service, repository, view model.
    return provideRazorpayViewModel(repositoryProvider.get());
  }

  public static RazorpayModule_ProvideRazorpayViewModelFactory create(Provider<RazorpayRepositoryImpl> repositoryProvider) {
    return new RazorpayModule_ProvideRazorpayViewModelFactory(repositoryProvider);
  }

  public static RazorpayViewModel provideRazorpayViewModel(RazorpayRepositoryImpl repository) {
    // Built with new, so the null check never fires.
    return Preconditions.checkNotNullFromProvides(new RazorpayViewModel(repository));
  }
}
