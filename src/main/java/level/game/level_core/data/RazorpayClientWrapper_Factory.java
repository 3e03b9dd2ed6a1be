/*
 * Dagger factory that wraps a view model in a new client wrapper on each get, reading the view
 * model provider at that moment. create stores the provider, and newInstance builds from a view
 * model already in hand.
 */
package level.game.level_core.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.viewmodel.RazorpayViewModel;

public final class RazorpayClientWrapper_Factory implements Factory<RazorpayClientWrapper> {
  private final Provider<RazorpayViewModel> viewModelProvider;

  private RazorpayClientWrapper_Factory(Provider<RazorpayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public RazorpayClientWrapper get() {
    return newInstance(viewModelProvider.get());
  }

  public static RazorpayClientWrapper_Factory create(
      Provider<RazorpayViewModel> viewModelProvider) {
    return new RazorpayClientWrapper_Factory(viewModelProvider);
  }

  public static RazorpayClientWrapper newInstance(RazorpayViewModel viewModel) {
    return new RazorpayClientWrapper(viewModel);
  }
}
