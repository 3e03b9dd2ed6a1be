/*
 * Runs the search screen's server work: it loads category chips (a fixed list when the activity
 * type is 0, otherwise from the server), recent searches and trending tags, suggestions while the
 * user types, and full searches whose category-grouped results are published through categoryMap
 * and searchUiState. Each server call builds a JWT from a parameter map with jwtBuilder, passes it
 * to searchRepo, then checks Status and casts the result data. _activityType is the fallback
 * activity type for searches and recent-search reloads. lastSearch and search together drive
 * searchChanged, and isSearching brackets each search. previousSearchesManager is initialised when
 * the ViewModel is created and its session is closed in onCleared.
 */
package level.game.feature_search.presentaion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_search.data.PreviousSearchesManager
import level.game.feature_search.data.SearchQuery
import level.game.feature_search.data.SearchState
import level.game.feature_search.domain.SearchRepo
import level.game.level_core.data.Categories
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.SearchRecentAndTagItemResponse
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.SearchSuggestionsResponse
import level.game.level_core.data.VoiceSearchResponse
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.networking.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SearchViewModel(
    private val searchRepo: SearchRepo,
    private val jwtBuilder: JwtBuilder,
    private val previousSearchesManager: PreviousSearchesManager
) : ViewModel() {
    /**
     * Maps a category name to its activities from the latest successful search; each success
     * replaces the whole map rather than merging.
     */
    val categoryMap = MutableStateFlow<Map<String, List<ActivityResponse>?>>(emptyMap())
    val categoryMapState = categoryMap.asStateFlow()
    val search = MutableStateFlow("")
    /**
     * A plain set, not observable, that keeps growing with categories from both the seeded and the
     * server loads; repeated names are held once.
     */
    val searchTags = mutableSetOf<String>()
    val _activityType = MutableStateFlow(0)
    val _selectedCategory = MutableStateFlow("")
    val isSearching = MutableStateFlow(false)
    /**
     * Written only by aiSearch with a non-empty query; onSearchQueryChanged compares new text
     * against it to set searchChanged.
     */
    var lastSearch: String = ""
    val _searchUiState = MutableStateFlow(SearchState())
    val searchUiState = _searchUiState.asStateFlow()
    val searchChanged = MutableStateFlow(false)
    val isSuggestionsLoading = MutableStateFlow(false)
    val searchSuggestions = MutableStateFlow<List<String>>(emptyList())

    /**
     * Launched on viewModelScope, so construction does not wait for the manager to finish
     * initialising.
     */
    init {
        viewModelScope.launch {
            previousSearchesManager.init()
        }
    }

    /**
     * Sends only activity_type in the token and keeps the first value of each category map, so
     * [{"a":"Sleep"},{}] becomes ["Sleep"] because mapNotNull drops empty maps. An error status
     * only logs and leaves the current categories in place.
     */
    suspend fun loadDynamicCategories(activityType: Int) {
        val jwtToken = jwtBuilder.createJwt(
            mapOf(
                "activity_type" to activityType
            )
        )
        searchRepo.getCategories(jwtToken).apply {
            when (status) {
                Status.SUCCESS -> {
                    // A null category list, or data that is not Categories, gives an empty list,
                    // which still replaces the UI categories.
                    val categoryValues = (data as? Categories)?.categories?.mapNotNull { category ->
                        category.values.firstOrNull()
                    } ?: emptyList()

                    searchTags.addAll(categoryValues)
                    _searchUiState.update { currentData ->
                        currentData.copy(
                            categories = categoryValues
                        )
                    }
                }

                Status.ERROR -> {
                    println("Failed to load categories: $message")
                }

                else -> {
                    println("Unexpected status: $status")
                }
            }
        }
    }

    /**
     * Used when the activity type is 0; it overwrites the UI categories and adds the same names to
     * searchTags.
     */
    fun seedDefaultCategories() {
        val defaultCategories = listOf("Meditation", "Breathwork", "Music", "Sleep Stories", "Workout");
        searchTags.addAll(defaultCategories);
        _searchUiState.update { currentData ->
            currentData.copy(
                categories = defaultCategories
            )
        };
    }

    /**
     * Both steps run in order in one coroutine, so the categories are in place before the default
     * tag is searched with at as its activity type. Any exception from either step is caught and
     * printed, and nothing else happens.
     */
    fun loadCategories(at: Int, defaultTag: String) {
        viewModelScope.launch {
            try {
                if (at == 0) {
                    seedDefaultCategories();
                } else {
                    loadDynamicCategories(at);
                }
                if (defaultTag.isNotEmpty()) {
                    onCategorySelected(defaultTag, at);
                }
            } catch (e: Exception) {
                println("Error loading categories: ${e.message}");
            }
        };
    }

    /**
     * The search screen's recent searches and trending tags (one v1/search/filter answer), asked for
     * as the reload after a removal asks: activity type 0 asks for type 2, five at most.
     */
    fun loadRecentSearches() {
        viewModelScope.launch {
            // Read once when the coroutine starts, so a later change to _activityType does not
            // affect this request.
            val recentActivityType = _activityType.value
            val jwtToken = jwtBuilder.createJwt(
                if (recentActivityType == 0) mapOf("activity_type" to 2, "limit" to 5) else mapOf()
            )
            val result = searchRepo.getRecentSearchAndTags(jwtToken)
            val data = result.data as? SearchRecentAndTagItemResponse
            // A failed call or missing data leaves both lists as they were.
            if (result.status == Status.SUCCESS && data != null) {
                _searchUiState.update { it.copy(recentSearchItemList = data.recent, trendingTags = data.tags) }
            }
        }
    }

    /**
     * On success the item is first removed locally so the list updates at once. A nested coroutine
     * then reloads the list from the server and replaces it, but unlike loadRecentSearches it
     * leaves trendingTags unchanged.
     */
    fun clearRecentSearch(searchId: Int) {
        viewModelScope.launch {
            val jwtToken = jwtBuilder.createJwt(
                mapOf(
                    "search_id" to searchId
                )
            );

            val result = searchRepo.clearRecentSearch(jwtToken);
            when (result.status) {
                Status.SUCCESS -> {
                    _searchUiState.update { currentState ->
                        currentState.copy(
                            recentSearchItemList = currentState.recentSearchItemList.filter { it.searchId != searchId },
                        )
                    };

                    // Reload the recent searches for the activity type current at this point
                    val recentActivityType = _activityType.value
                    viewModelScope.launch {
                        // Follows the same rule as loadRecentSearches: type 0 adds activity_type 2
                        // and limit 5; any other type sends an empty map.
                        val recentJwtToken = jwtBuilder.createJwt(mapOf<String, Any>().let { params ->
                            if (recentActivityType == 0) {
                                params + mapOf("activity_type" to 2, "limit" to 5)
                            } else params
                        });

                        val recentResult = searchRepo.getRecentSearchAndTags(recentJwtToken);
                        when (recentResult.status) {
                            Status.SUCCESS -> {
                                // Success without usable data empties the list instead of keeping
                                // the locally filtered one.
                                val recentSearches = (recentResult.data as? SearchRecentAndTagItemResponse)?.recent ?: emptyList();
                                _searchUiState.update { currentState ->
                                    currentState.copy(
                                        recentSearchItemList = recentSearches
                                    )
                                };
                            }

                            else -> {
                                println("Failed to load recent searches: ${recentResult.message}");
                            }
                        };
                        // Runs after the reload on both success and failure.
                        isSearching.value = false;
                    }
                }

                else -> {
                    println("Failed to clear recent search: ${result.message}");
                }
            }
        }
    }

    /**
     * When isTagSearched is true the tapped name is copied into the search field first.
     * _selectedCategory is set only after aiSearch returns, so it changes after the results are
     * published, or after the search fails.
     */
    fun onCategorySelected(name: String, at: Int = 3, isTagSearched: Boolean = false) {
        viewModelScope.launch {
            if (isTagSearched) {
                search.value = name
            }
            aiSearch(name, at, true)
            _selectedCategory.value = name
        }
    }

    /**
     * The field and the searchChanged flag update synchronously. Each keystroke then starts its
     * own suggestion request, and whichever response finishes last sets searchSuggestions.
     */
    fun onSearchQueryChanged(query: String) {
        search.value = query
        searchChanged.value = query != lastSearch
        isSuggestionsLoading.value = false
        viewModelScope.launch {
            viewModelScope.launch {
                val jwtToken = jwtBuilder.createJwt(
                    mapOf(
                        "query" to query
                    )
                )
                searchRepo.getSearchSuggestions(jwtToken).apply {
                    when (status) {
                        Status.SUCCESS -> {
                            val result: SearchSuggestionsResponse? =
                                data as? SearchSuggestionsResponse
                            // A suggestion with a null name becomes "", so the list keeps one
                            // entry per suggestion.
                            val list: List<String> =
                                result?.suggestions?.map { it.name ?: "" }
                                    ?: emptyList()
                            searchSuggestions.value = list
                        }

                        else -> {
                            println("Failed to load search suggestions: $message")
                        }
                    }
                }
            }
        }
    }

    /**
     * Saves the current text as a query entry with score 1, and stores the activity type as a
     * Double.
     */
    fun saveSearchQueryLocally() {
        viewModelScope.launch {
            val future = SearchQuery(
                id = UUID.randomUUID().toString(),
                namespace = "my_search_queries",
                score = 1,
                timestamp = System.currentTimeMillis(),
                query = search.value,
                activityType = _activityType.value.toDouble()
            )
            val queries = previousSearchesManager.getSearchQueries("")
            // Skips saving when a stored entry already has exactly the same text (a case-sensitive
            // match), so repeats are stored only once.
            if (queries.any { it.query == search.value }) {
                return@launch
            } else {
                previousSearchesManager.saveSearchQuery(future)
            }
        }
    }

    /**
     * Resolves the activity type in order: a non-zero argument, then a non-zero _activityType,
     * otherwise an empty string. For example (q, 0) with _activityType 4 sends "4". It returns the
     * grouped map on success and an empty map otherwise, and it replaces categoryMap only on
     * success.
     */
    suspend fun aiSearch(
        query: String,
        activityType: Int,
        isTextSearch: Boolean = false,
    ): Map<String, List<ActivityResponse>?> {
        val activityType = if (activityType != 0) activityType.toString() else {
            if (_activityType.value != 0) _activityType.value.toString() else ""
        };

        // The token carries both the text_search flag and the resolved activity type.
        val jwtToken = jwtBuilder.createJwt(
            mapOf<String, Any>().let { params ->
                params + mapOf(
                    "text_search" to if (isTextSearch) 1 else 0,
                    "activity_type" to activityType
                )
            }
        )

        // The flag is set before the request and cleared on every return path below.
        isSearching.value = true;
        if (query.isNotEmpty()) {
            // An empty query keeps the previous lastSearch.
            lastSearch = query
        }
        searchChanged.value = false
        val map = mutableMapOf<String, List<ActivityResponse>?>()
        if (isTextSearch) {
            val file = ""
            val filePart = MultipartBody.Part.createFormData(
                "file",
                file.substringAfterLast("/"),
                File(file).asRequestBody("audio/wav".toMediaType())
            )
            // The query is sent as the question of the voice search request
            val question = MultipartBody.Part.createFormData("question", query)
            // This request gets the token with a "Bearer " prefix, while getSearchedData below
            // gets the raw token.
            val apiCall = searchRepo.getVoiceSearch("Bearer $jwtToken", question)
            val data = apiCall.data as? VoiceSearchResponse
            if (apiCall.status == Status.SUCCESS) {
                // If two recommendations share a category, the later one overwrites the earlier.
                data?.recommendations?.forEach { result ->
                    map[result.category] = result.data
                }
                // A success with null data still clears superSoulProduct and publishes an empty
                // map.
                _searchUiState.update {
                    it.copy(
                        superSoulProduct = data?.superSoulProduct
                    )
                }
                categoryMap.value = map
                isSearching.value = false
                return map
            }
            isSearching.value = false
        } else {
            val apiCall = searchRepo.getSearchedData(
                jwtToken,
                query,
                activityType
            )
            val data2 = apiCall.data as? List<SearchResponse>
            if (apiCall.status == Status.SUCCESS) {
                data2?.forEach { result ->
                    map[result.category] = result.data
                }
                // Only the first result's superSoulProduct is used.
                val superSoulProduct = data2?.firstOrNull()?.superSoulProduct
                _searchUiState.update {
                    it.copy(
                        superSoulProduct = superSoulProduct
                    )
                }
                categoryMap.value = map
                isSearching.value = false
                return map
            }
            isSearching.value = false
        }
        // Reached only when the selected request did not succeed.
        return emptyMap()
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the manager's session when the ViewModel is destroyed, after which it is no
        // longer used here.
        previousSearchesManager.closeSession()
    }
}
