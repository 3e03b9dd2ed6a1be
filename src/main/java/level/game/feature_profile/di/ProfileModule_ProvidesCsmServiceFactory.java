package level.game.feature_profile.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_profile.data.CsmAPiService;

public final class ProfileModule_ProvidesCsmServiceFactory implements Factory<CsmAPiService> {
  @Override
  public final CsmAPiService get() {
    throw null;
  }

  /**
   * Builds the service for the support base URL from the given context. The cast assumes the
   * created object is a CsmAPiService.
   */
  public static CsmAPiService provideCsmService(Context context) {
    // Builds the service for its base URL
    CsmAPiService service = (CsmAPiService) a_2.d(a_2.q(context, "context", "https://support-desk.example/",
        "baseUrl(...)", context), CsmAPiService.class, "create(...)");
    Preconditions.b(service);
    return service;
  }
}
