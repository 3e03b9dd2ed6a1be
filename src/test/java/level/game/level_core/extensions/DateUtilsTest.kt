/*
 * Checks the day difference between two dates written in different formats the server uses, and
 * the rewriting of a date from one pattern to another.
 */
package level.game.level_core.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DateUtilsTest {
    @Test
    fun daysBetweenDatesInTheFormatsTheServerSends() {
        // A later second date gives a positive count of days.
        assertEquals(3, getDifferenceBetweenDates("2026/12/12", "2026-12-15"))
        // An ISO timestamp against an earlier slash date gives a negative count.
        assertEquals(-1, getDifferenceBetweenDates("2026-03-01T12:00:00Z", "2026/02/28"))
        // A first date that cannot be parsed gives 0 instead of throwing.
        assertEquals(0, getDifferenceBetweenDates("someday", "2026/02/28"))
    }

    @Test
    fun aDateIsRewrittenOnlyWhenItMatchesItsPattern() {
        assertEquals("15/12/2026", "2026-12-15".getDateAsYouWant("yyyy-MM-dd", "dd/MM/yyyy"))
        // Input that does not match the source pattern gives null, here through the plain-function
        // form.
        assertNull(getDateAsYouWant("15/12/2026", "yyyy-MM-dd", "dd/MM/yyyy"))
    }
}
