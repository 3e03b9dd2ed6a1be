package level.game.feature_profile.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_profile.data.ProfileNewApiService;

public final class ProfileModule_ProvidesProfileApiFactory implements Factory<ProfileNewApiService> {
  @Override
  public final ProfileNewApiService get() {
    throw null;
  }

  /**
   * Built the same way as the support service; only the base URL and target interface differ. The
   * cast assumes a ProfileNewApiService comes back.
   */
  public static ProfileNewApiService provideProfileApi(Context context) {
    // Builds the service for its base URL
    ProfileNewApiService service = (ProfileNewApiService) a_2.d(a_2.q(context, "context",
        "https://profile-data.example/", "baseUrl(...)", context), ProfileNewApiService.class,
        "create(...)");
    Preconditions.b(service);
    return service;
  }
}
