/*
 * Registers PaymentsViewModel in Hilt's view model map. BindsModule, installed in
 * ViewModelComponent, binds the view model into HiltViewModelMap under a lazy class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key with the value true
 * to the map's key set. Both entries use PaymentsViewModel.class as their key, so they must name
 * the same class.
 */
package level.game.feature_payments.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PaymentsViewModel.class
)
public final class PaymentsViewModel_HiltModules {
  /**
   * Private constructor; this class only groups the two modules and is never instantiated.
   */
  private PaymentsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
