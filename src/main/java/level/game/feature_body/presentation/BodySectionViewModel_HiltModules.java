/*
 * Hilt setup for BodySectionViewModel, split over two nested modules. BindsModule is installed in
 * the ViewModelComponent and adds the view model to the Hilt view-model map under its class key.
 * KeyModule is installed in the ActivityRetainedComponent and adds that same class key to the key
 * set with the value true. The outer class only groups the modules, and its private constructor
 * blocks instances.
 */
package level.game.feature_body.presentation;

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
    topLevelClass = BodySectionViewModel.class
)
public final class BodySectionViewModel_HiltModules {
  private BodySectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BodySectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BodySectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BodySectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the entry's value in the key set map.
      return true;
    }
  }
}
