/*
 * Registers SleepViewModel for Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, puts the view model into the HiltViewModelMap under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds that class key to the key set. The outer
 * class only groups the two modules and is never instantiated.
 */
package level.game.feature_sleep.presentation;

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
    topLevelClass = SleepViewModel.class
)
public final class SleepViewModel_HiltModules {
  private SleepViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SleepViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SleepViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SleepViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the presence of the class key matters.
      return true;
    }
  }
}
