/*
 * Handles the server's reply to an upload. Kind 0 treats data as a list of error reports and any
 * other kind as one InstrumentData. On a reply with no error whose JSON has success set to true,
 * it calls clear on what was sent; any other reply leaves the data in place.
 */
package reporting

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import java.util.ArrayList
import org.json.JSONException

/** Clears the sent reports once the server answers with success. */
class ReportResponseCallback(
    @JvmField val data: Any,
    @JvmField val kind: Int
) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> {
                // The list cast is unchecked for elements; each element is cast to ErrorReportData
                // only as forEach reaches it.
                val sentReports = data as ArrayList<ErrorReportData>
                try {
                    // Reports are cleared only when the error is null, the JSON body is present
                    // and success is true.
                    if (response.error == null) {
                        response.jsonObject?.also { obj ->
                            if (obj.getBoolean("success")) {
                                sentReports.forEach { data ->
                                    data.clear()
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }

            else -> {
                // The cast sits outside the try, and the catch takes only JSONException, so data
                // that is not an InstrumentData throws ClassCastException out of onCompleted.
                val instrumentData = data as InstrumentData
                try {
                    if (response.error == null) {
                        response.jsonObject?.also { obj ->
                            if (obj.getBoolean("success")) {
                                instrumentData.clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
