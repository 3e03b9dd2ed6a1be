package level.game.feature_diary.di;

import android.content.Context;

import com.google.android.gms.internal.auth.a_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.feature_diary.data.DiaryBackupApiService;

/**
 * Dagger factory that builds the diary backup API client from a Context against a fixed base URL.
 */
public final class DiaryModule_ProvidesDiaryBackupApiFactory implements Factory<DiaryBackupApiService> {
  public static DiaryBackupApiService provideBackupApi(Context context) {
    DiaryBackupApiService service = (DiaryBackupApiService) a_2.d(a_2.q(context, "context", "https://journal-backup.service.example/", "baseUrl(...)", context), DiaryBackupApiService.class, "create(...)");
    // Dagger forbids a null result from a provides method. This throws if creation returned null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override // dagger.internal.Factory
  public final DiaryBackupApiService get() {
    throw null;
  }
}
