/*
 * Registers AffirmationViewModel with Hilt in two parts. BindsModule, installed in the
 * ViewModelComponent, puts the ViewModel into the map of ViewModels keyed lazily by its class.
 * KeyModule, installed in the ActivityRetainedComponent, adds the value true under that same class
 * key to the key set. Both modules use the AffirmationViewModel class as their key.
 */
package level.game.feature_affirmation.presentation;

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
    topLevelClass = AffirmationViewModel.class
)
public final class AffirmationViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two modules.
   */
  private AffirmationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AffirmationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AffirmationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AffirmationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
