/*
 * Gson type token for a list of DiaryMediaData, since generic element types are erased at runtime.
 */
package level.game.feature_diary.presentation

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import level.game.feature_diary.domain.DiaryMediaData

internal val DiaryJournalMediaDataListType: Type =
    object : TypeToken<List<DiaryMediaData>>() {}.type
