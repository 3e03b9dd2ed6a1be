/*
 * Hilt modules that register HallOfFameViewModel. BindsModule, installed in ViewModelComponent,
 * binds the view model into the Hilt view-model map under a lazy class key. KeyModule, installed
 * in ActivityRetainedComponent, adds the same class key to the key set. The outer class has a
 * private constructor and only groups the two modules.
 */
package level.game.feature_hall_of_fame.presentation;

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
    topLevelClass = HallOfFameViewModel.class
)
public final class HallOfFameViewModel_HiltModules {
  private HallOfFameViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HallOfFameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HallOfFameViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HallOfFameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true for this key.
      return true;
    }
  }
}
