/*
 * Registers AstroViewModel with Hilt's view-model support through two modules. BindsModule,
 * installed in ViewModelComponent, adds the view model to the HiltViewModelMap under a lazy class
 * key. KeyModule, installed in ActivityRetainedComponent, adds an entry for the same class key to
 * the key set, with the value true.
 */
package level.game.feature_astro.presentation;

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
    topLevelClass = AstroViewModel.class
)
public final class AstroViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the two modules.
   */
  private AstroViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AstroViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AstroViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AstroViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
