package level.game.feature_diary.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_diary.data.DiaryPromptApiService;

/**
 * Dagger factory that builds the diary prompt API client from a Context. It uses a different base
 * URL from the backup client.
 */
public final class DiaryModule_ProvidesDiaryPromptApiFactory implements Factory<DiaryPromptApiService> {
  public static DiaryPromptApiService providePromptApi(Context context) {
    DiaryPromptApiService service = (DiaryPromptApiService) a_2.d(a_2.q(context, "context", "https://core-misc.service.example/", "baseUrl(...)", context), DiaryPromptApiService.class, "create(...)");
    // Dagger forbids a null result from a provides method. This throws if creation returned null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override // dagger.internal.Factory
  public final DiaryPromptApiService get() {
    throw null;
  }
}
