/*
 * Registers WisdomStoriesViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the view model component, maps the class key to the injected view model. KeyModule,
 * installed in the activity-retained component, records the same key as present with a boolean.
 */
package level.game.feature_wisdom_stories.presentation;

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
    topLevelClass = WisdomStoriesViewModel.class
)
public final class WisdomStoriesViewModel_HiltModules {
  /**
   * Private constructor, since the outer class only groups the two nested modules.
   */
  private WisdomStoriesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WisdomStoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WisdomStoriesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WisdomStoriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, and the value is always true.
      return true;
    }
  }
}
