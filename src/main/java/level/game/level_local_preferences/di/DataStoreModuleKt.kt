/*
 * Declares one DataStore delegate per domain type, each bound to a file name and to the serializer
 * that converts that file's bytes to the type; DataStoreModule injects the User and activity
 * stores.
 */
package level.game.level_local_preferences.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.OnboardingTags
import level.game.level_core.domain.User
import level.game.level_local_preferences.data.ActivityDataSerializer
import level.game.level_local_preferences.data.OnboardingTagsSerializer
import level.game.level_local_preferences.data.UserDataSerializer

/**
 * One DataStore per file and process; the file names are what is persisted.
 */
internal val Context.userProtoDataStore: DataStore<User> by dataStore("User", UserDataSerializer)

/**
 * Renaming one of these files leaves data already saved under the old name unread.
 */
internal val Context.activityProtoDataStore: DataStore<ActivityResponse> by dataStore("ActivityData", ActivityDataSerializer)

internal val Context.onboardingTagsDataStore: DataStore<OnboardingTags> by dataStore("OnboardingTags", OnboardingTagsSerializer)
