/*
 * Stores and retrieves previous search queries through Jetpack AppSearch local storage. init opens
 * a session on the "search_queries" database and registers the SearchQuery document class. The
 * query and save functions use that held session and return an empty list or false when it is
 * missing, so init must complete first. closeSession closes and drops the session. The three
 * suspend functions run on Dispatchers.IO because they block on futures with get().
 */
package level.game.feature_search.data

import android.content.Context
import androidx.appsearch.app.AppSearchSession
import androidx.appsearch.app.PutDocumentsRequest
import androidx.appsearch.app.SearchResults
import androidx.appsearch.app.SearchSpec
import androidx.appsearch.app.SetSchemaRequest
import androidx.appsearch.localstorage.LocalStorage
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviousSearchesManager(private val appContext: Context) {
    /**
     * This is null before init, after a failed init and after closeSession. Every read checks it
     * before use.
     */
    private var searchSession: AppSearchSession? = null

    fun closeSession() {
        this.searchSession?.close()
        this.searchSession = null
    }

    suspend fun getSearchQueries(query: String): List<SearchQuery> =
        withContext(Dispatchers.IO) {
            // Only documents stored under this namespace are returned, so saved queries must use
            // the same namespace to be found.
            val namespaces = listOf("my_search_queries")
            val spec: SearchSpec = SearchSpec.Builder()
                .setSnippetCount(3)
                .addFilterNamespaces(namespaces)
                .setRankingStrategy(
                    SearchSpec.RANKING_STRATEGY_CREATION_TIMESTAMP,
                )
                .build()
            // The spec is built before this check, but with no session the function returns before
            // any search runs.
            val session = searchSession ?: return@withContext emptyList()
            val results: SearchResults = session.search(query, spec)
            // Only the first page of results is read, and anything beyond it is ignored. An
            // exception from get yields an empty list, and finally closes results on both the
            // success and the failure path.
            val page = try {
                results.nextPageAsync.get()
            } catch (_: Exception) {
                return@withContext emptyList()
            } finally {
                results.close()
            }
            return@withContext page
                .filter { it.genericDocument.schemaType == "SearchQuery" }
                .map {
                    it.getDocument(SearchQuery::class.java)
                }
        }

    suspend fun init() {
        withContext(Dispatchers.IO) {
            try {
                val context = this@PreviousSearchesManager.appContext
                val searchContext: LocalStorage.SearchContext =
                    LocalStorage.SearchContext.Builder(context, "search_queries")
                        .build()
                val future: ListenableFuture<AppSearchSession> =
                    LocalStorage.createSearchSessionAsync(searchContext)
                val setSchemaRequest: SetSchemaRequest =
                    SetSchemaRequest.Builder()
                        .addDocumentClasses(SearchQuery::class.java)
                        .build()
                // get() blocks the IO thread until the session opens. The session is stored before
                // the schema request is sent.
                val session = future.get()
                this@PreviousSearchesManager.searchSession = session
                session?.setSchemaAsync(setSchemaRequest)
            } catch (_: Exception) {
                // Without a session, searches return nothing and saves report failure.
            }
        }
    }

    suspend fun saveSearchQuery(searchQuery: SearchQuery): Boolean =
        withContext(Dispatchers.IO) {
            val session = searchSession ?: return@withContext false
            val request = PutDocumentsRequest.Builder()
                .addDocuments(searchQuery)
                .build()
            // No catch wraps this call, unlike the search path, so an exception thrown by the put
            // reaches the caller.
            val result = session.putAsync(request).get()
            // The result is true only when a result exists and it reports no per-document
            // failures. Example: one failed document out of one gives false.
            return@withContext result != null && result.failures.isEmpty()
        }
}
