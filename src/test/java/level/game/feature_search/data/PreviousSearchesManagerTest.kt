/*
 * Checks the search-history store on a Robolectric application context. A save before init is
 * refused and saves after init succeed. An empty filter returns every query newest first, a text
 * filter keeps only the matching ones, and once the session is closed the same read comes back
 * empty.
 */
package level.game.feature_search.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreviousSearchesManagerTest {
    /**
     * Every record shares the collection name, the 1 and the 0.0; only the id, the text and the
     * time differ, and the assertions below expect the largest time first.
     */
    private fun query(id: String, text: String, time: Long) =
        SearchQuery(id, "my_search_queries", 1, time, text, 0.0)

    @Test
    fun savedSearchesComeBackNewestFirstAndMatchTheQuery() = runBlocking {
        val manager = PreviousSearchesManager(ApplicationProvider.getApplicationContext())
        assertFalse(manager.saveSearchQuery(query("0", "before init", 0)))
        manager.init()
        assertTrue(manager.saveSearchQuery(query("1", "sleep music", 1)))
        assertTrue(manager.saveSearchQuery(query("2", "morning yoga", 2)))
        assertTrue(manager.saveSearchQuery(query("3", "sleep story", 3)))

        assertEquals(listOf("sleep story", "morning yoga", "sleep music"), manager.getSearchQueries("").map { it.query })
        assertEquals(listOf("sleep story", "sleep music"), manager.getSearchQueries("sleep").map { it.query })

        manager.closeSession()
        assertEquals(emptyList<SearchQuery>(), manager.getSearchQueries(""))
    }
}
