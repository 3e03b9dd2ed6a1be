/*
 * Registers FreeTrialViewModel with Hilt through two nested modules that share the same lazy class
 * key. BindsModule, in the ViewModelComponent, adds the injected view model to the
 * HiltViewModelMap of ViewModel instances. KeyModule, in the ActivityRetainedComponent, adds true
 * under that key to the HiltViewModelMap key set, which only records that the class has an entry.
 */
package level.game.feature_free_trial.presentation.viewmodel;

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
    topLevelClass = FreeTrialViewModel.class
)
public final class FreeTrialViewModel_HiltModules {
  private FreeTrialViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeTrialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FreeTrialViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeTrialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
