/*
 * Fetches all languages with a freshly built JWT and builds the three filter definitions for
 * uiState. The fixed Type and Time filters are listed first, followed by a Language filter built
 * from the fetched list. The label steps through createJwt (1) and getAllLanguages (2), the same
 * way as the highlight loader. On SUCCESS with a non-null list, it stores the languages, the
 * filters and the title of the language chosen under filter key 3, all in one compareAndSet
 * update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package level.game.feature_sleep.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.data.FilterData
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.LanguageResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status

/**
 * Loads the languages, builds the filter definitions and stores them together with the
 * title of the selected language.
 */
internal class OnEvent5Lambda(
    val `this$0`: SleepViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnEvent5Lambda(`this$0`, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OnEvent5Lambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        val uiState = `this$0`.uiState
        val coroutineSuspended = COROUTINE_SUSPENDED
        val allLanguages: Any?
        if (label == 2) {
            allLanguages = `$result`.getOrThrow()
        } else {
            val jwt: Any?
            when (label) {
                0 -> {
                    `$result`.getOrThrow()
                    label = 1
                    jwt = `this$0`.jwtBuilder.createJwt(emptyMap(), this)
                    if (jwt === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                1 -> jwt = `$result`.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            label = 2
            allLanguages = `this$0`.sleepRepo.getAllLanguages(jwt as String, this)
            if (allLanguages === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        val resource = allLanguages as Resource<*>
        val data = resource.data
        when (resource.status) {
            Status.SUCCESS -> {
                // Type filter, id 1, with options 1 to 3.
                val typeFilter = FilterResponse(
                    1,
                    "Type",
                    data = listOf(
                        FilterData(1, name = "Both"),
                        FilterData(2, name = "Series"),
                        FilterData(3, name = "Single"),
                    ),
                )
                // Time filter, id 2, with options 1 to 6 in five-minute steps.
                val timeFilter = FilterResponse(
                    2,
                    "Time",
                    data = listOf(
                        FilterData(1, name = "5 mins"),
                        FilterData(2, name = "10 mins"),
                        FilterData(3, name = "15 mins"),
                        FilterData(4, name = "20 mins"),
                        FilterData(5, name = "25 mins"),
                        FilterData(6, name = "30 mins"),
                    ),
                )
                val languages = data as List<LanguageResponse>?
                val languageItems: List<FilterData> = languages?.map { language ->
                    FilterData(language.id.toIntOrNull() ?: 0, "${language.letter} ${language.title}")
                } ?: emptyList()
                val filters = listOf(typeFilter, timeFilter, FilterResponse(3, "Language", data = languageItems))
                // When a successful response carries null data, uiState is left unchanged,
                // including the filters just built.
                if (languages != null) {
                    // Filter 3 holds the selected language id
                    val selectedLanguageId: Int = uiState.value.filterMap[3] ?: 1
                    // The match compares String ids, so a selected id of 1 only matches a language
                    // whose id is exactly "1".
                    val selectedLanguageResponse = languages.firstOrNull { it.id == selectedLanguageId.toString() }
                    // When no language matches, selectedLanguage is set to an empty title while
                    // languages and filters are still stored.
                    val title = selectedLanguageResponse?.title ?: ""
                    while (true) {
                        val prev = uiState.value
                        if (uiState.compareAndSet(
                                prev,
                                prev.copy(languages = languages, selectedLanguage = title, filters = filters),
                            )
                        ) {
                            break
                        }
                    }
                }
            }
            else -> {}
        }
        return Unit
    }
}
