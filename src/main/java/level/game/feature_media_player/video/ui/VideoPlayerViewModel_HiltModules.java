/*
 * Registers VideoPlayerViewModel with Hilt's view-model support through two nested modules.
 * BindsModule, installed in ViewModelComponent, puts the view model into the ViewModel map under
 * its class key. KeyModule, installed in ActivityRetainedComponent, adds the same class key to the
 * key set.
 */
package level.game.feature_media_player.video.ui;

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
    topLevelClass = VideoPlayerViewModel.class
)
public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VideoPlayerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VideoPlayerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key-set entry carries the constant true as its value.
      return true;
    }
  }
}
