/*
 * Registers PerformanceViewModel with Hilt's view-model lookup through two nested Dagger modules.
 * BindsModule, installed in ViewModelComponent, puts the injected view model into a map keyed
 * lazily by its class. KeyModule, installed in ActivityRetainedComponent, adds the same class key
 * with the value true to the key set.
 */
package level.game.feature_performance.presentation;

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
    topLevelClass = PerformanceViewModel.class
)
public final class PerformanceViewModel_HiltModules {
  /**
   * Serves only as a namespace for the nested modules, so it cannot be instantiated.
   */
  private PerformanceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PerformanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PerformanceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PerformanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what registers the view model. The value is always true.
      return true;
    }
  }
}
