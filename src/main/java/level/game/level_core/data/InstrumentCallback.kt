/*
 * Routes three kinds of callbacks through one class, and the constructor's mode picks the branch.
 * As a Play Services task listener, completion goes to the review handler for mode 0 and to the
 * rating extension for any other mode. Any failure is reported as a phone hint failure. As a
 * FeatureManager callback, mode 5 uploads stored error reports, mode 4 installs crash handling and
 * uploads crash shield files, and every other mode starts ANR detection. The branches share static
 * SDK state, so repeated calls depend on locks and set-once flags.
 */
package level.game.level_core.data

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import java.io.File
import java.util.concurrent.TimeUnit
import level.game.level_core.extensions.onRatingTaskComplete
import level.game.level_core.extensions.reportGooglePhoneHintFailure
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import reporting.LogFileFilter
import reporting.ReportResponseCallback

class InstrumentCallback(private val mode: Int) : OnCompleteListener<Any>, OnFailureListener,
    FeatureManager.Callback {
    override fun onComplete(task: Task<Any>) {
        when (mode) {
            0 -> WebViewInterface.handleReviewCompletion(task)
            else -> task.onRatingTaskComplete()
        }
    }

    override fun onFailure(e: Exception) {
        e.reportGooglePhoneHintFailure()
    }

    override fun onCompleted(enabled: Boolean) {
        when (mode) {
            5 -> {
                // Runs only when the feature is enabled and both guard calls pass. A null
                // directory leaves the file list empty, so nothing is collected, but the upload
                // call below still runs with an empty array.
                if (enabled && UserSettingsManager.c() && !Utility.y()) {
                    val errorsFile = InstrumentUtility.b()
                    val errorFiles: Array<File> =
                        if (errorsFile == null) emptyArray() else errorsFile.listFiles(LogFileFilter(0))
                    val validReportData = ArrayList<ErrorReportData>()
                    for (index in errorFiles.indices) {
                        val errorReport = ErrorReportData()
                        val fileName = errorFiles[index].name
                        errorReport.a = fileName
                        // Each file is read back by its name. A file that yields no JSON keeps
                        // both fields null and is dropped below.
                        val json = InstrumentUtility.e(fileName)
                        if (json != null) {
                            errorReport.c = json.optLong("timestamp", 0L)
                            errorReport.b = json.optString("error_message", null)
                        }
                        // When JSON exists, optLong always gives a value (0 if the key is
                        // missing), so in that case the check depends only on error_message being
                        // present.
                        if (errorReport.b != null && errorReport.c != null) {
                            validReportData.add(errorReport)
                        }
                    }
                    // Newest reports first
                    validReportData.sortWith { first: ErrorReportData, second: ErrorReportData ->
                        compareValues(second.c, first.c)
                    }
                    // Send at most 1000 reports
                    val errorLogs = JSONArray()
                    var index = 0
                    while (index < validReportData.size && index < 1000) {
                        errorLogs.put(validReportData[index])
                        index++
                    }
                    // The callback gets the whole sorted list, not only the capped entries. With
                    // 1200 valid reports, 1000 go into the payload and all 1200 go to the
                    // callback.
                    InstrumentUtility.f("error_reports", errorLogs, ReportResponseCallback(validReportData, 0))
                }
            }

            4 -> {
                if (enabled) {
                    // The lock makes the null check and the install one atomic step, so concurrent
                    // callbacks install only one handler. The current default handler is read
                    // before it is replaced and is passed to the new handler's constructor.
                    synchronized(CrashHandler.b) {
                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a()
                        }
                        if (CrashHandler.c == null) {
                            val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.c = CrashHandler(currentHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                        }
                    }

                    // ExceptionAnalyzer.a is set before the scan. CrashShieldHandler.b is set
                    // after it, whether or not any files were sent.
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.a = true
                        if (UserSettingsManager.c() && !Utility.y()) {
                            val crashShieldsPath = InstrumentUtility.b()
                            val crashShieldFiles =
                                crashShieldsPath?.listFiles(LogFileFilter(8)) ?: emptyArray()
                            val reportParams: MutableList<GraphRequest> = ArrayList()
                            for (i in crashShieldFiles.indices) {
                                val data: InstrumentData = InstrumentData.Builder.c(
                                    crashShieldFiles[i]
                                )
                                // Only files whose InstrumentData passes a() become requests. A
                                // JSONException drops just that file, and the loop moves on to the
                                // next one.
                                if (data.a()) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", data.toString())
                                        val graphRequest: GraphRequest =
                                            GraphRequest.Companion.h(
                                                null,
                                                String.format(
                                                    "%s/instruments",
                                                    FacebookSdk.b()
                                                ), params,
                                                ReportResponseCallback(data, 1)
                                            )
                                        reportParams.add(graphRequest)
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // An empty list sends nothing. Otherwise all requests go into one
                            // batch, which runs on the executor returned by FacebookSdk.e().
                            if (!reportParams.isEmpty()) {
                                val requestBatch = GraphRequestBatch(reportParams)
                                Validate.d(requestBatch)
                                GraphRequestAsyncTask(requestBatch).executeOnExecutor(
                                    FacebookSdk.e()
                                )
                            }
                        }
                        CrashShieldHandler.b = true
                    }
                    FeatureManager.b(FeatureManager.Feature.ThreadCheck)
                }

            }

            else -> {
                // Every mode other than 4 or 5 lands here, so a mode-0 instance registered with
                // FeatureManager would start ANR detection.
                if (enabled) {
                    // The class lock plus getAndSet makes this run once. A later enabled callback
                    // finds the flag already true and returns from onCompleted.
                    synchronized(ANRHandler::class.java) {
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                            try {
                                if (ANRHandler.a.getAndSet(true)) {
                                    return
                                }
                                if (UserSettingsManager.c()) {
                                    ANRHandler.a()
                                }
                                if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                    try {
                                        // The detector starts at once, then waits 500 ms after
                                        // each run ends before the next one starts. Any Throwable
                                        // here, or in the outer block, is passed to
                                        // CrashShieldHandler.a along with the matching class.
                                        ANRDetector.b.scheduleWithFixedDelay(
                                            ANRDetector.d, 0L, 500L,
                                            TimeUnit.MILLISECONDS
                                        )
                                    } catch (th: Throwable) {
                                        CrashShieldHandler.a(ANRDetector::class.java, th)
                                    }
                                }
                            } catch (th2: Throwable) {
                                CrashShieldHandler.a(ANRHandler::class.java, th2)
                            }
                        }
                    }
                }
            }
        }
    }
}
