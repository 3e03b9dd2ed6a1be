/*
 * Two Dagger modules register MeditationSeeAllViewModel with Hilt's view model support.
 * BindsModule maps the class key to the instance, and KeyModule adds the same key to the key set.
 * The outer class only groups them, and its private constructor stops instantiation.
 */
package level.game.feature_mind.presentation.viewmodels;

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
    topLevelClass = MeditationSeeAllViewModel.class
)
public final class MeditationSeeAllViewModel_HiltModules {
  private MeditationSeeAllViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, because Dagger supplies the view model's own binding, upcast to
     * ViewModel, as this map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MeditationSeeAllViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MeditationSeeAllViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the entry exists for its class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MeditationSeeAllViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
