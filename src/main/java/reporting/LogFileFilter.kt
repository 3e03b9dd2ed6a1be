/*
 * Selects log and report files by name: each instance is fixed to one kind, and accept applies
 * that kind's rule to every name, looking at dir only in kinds 4 and 5.
 */
package reporting

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import java.io.FilenameFilter
import java.util.regex.Pattern

/** Accepts the file names of one kind of log or report file, chosen by [kind]. */
class LogFileFilter(
    @JvmField val kind: Int
) : FilenameFilter {
    override fun accept(dir: File, filename: String): Boolean {
        return when (kind) {
            // The prefix is filled in before the regex is built, so error_log_12.json matches.
            0 -> Regex("^%s[0-9]+.json$".format("error_log_")).matches(filename)
            // Kinds 1 and 2 split names between them: a name goes to exactly one, by whether it
            // contains buffer.
            1 -> !filename.contains("buffer")
            2 -> filename.contains("buffer")
            // Pattern.matches needs the whole name to match, so cpu0 passes but cpu0freq does not.
            3 -> Pattern.matches("cpu[0-9]+", filename)
            4 -> CrashlyticsReportPersistence.a(dir, filename)
            5 -> CrashlyticsReportPersistence.b(dir, filename)
            6 -> Regex("^(%s|%s|%s)[0-9]+.json$".format("crash_log_", "shield_log_", "thread_check_log_")).matches(filename)
            7 -> Regex("^%s[0-9]+.json$".format("anr_log_")).matches(filename)
            else -> Regex("^%s[0-9]+.json$".format("analysis_log_")).matches(filename)
        }
    }
}
