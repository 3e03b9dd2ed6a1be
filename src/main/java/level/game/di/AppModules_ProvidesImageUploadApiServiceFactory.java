package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.networking.ImageUploadService;

/**
 * Dagger factory the graph calls to obtain an ImageUploadService.
 */
public final class AppModules_ProvidesImageUploadApiServiceFactory implements Factory<ImageUploadService> {
  @Override
  public final ImageUploadService get() {
    throw null;
  }
}
