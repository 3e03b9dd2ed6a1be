/*
 * Gson type token for an ArrayList of JournalResponseItem, which keeps the element type that
 * erasure would otherwise lose.
 */
package level.game.feature_diary.presentation

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import level.game.feature_diary.domain.JournalResponseItem

internal val DiaryOldJournalListType: Type =
    object : TypeToken<ArrayList<JournalResponseItem>>() {}.type
