/*
 * Registers SelfMeditationViewModel with Hilt's view-model lookup. BindsModule, in the view-model
 * component, maps the class key to the instance upcast to ViewModel. KeyModule, in the
 * activity-retained component, adds the same class key with the value true. Private constructors
 * stop other code from creating any of the three classes.
 */
package level.game.feature_self_meditation.presentation;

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
    topLevelClass = SelfMeditationViewModel.class
)
public final class SelfMeditationViewModel_HiltModules {
  private SelfMeditationViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelfMeditationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfMeditationViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelfMeditationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
