/*
 * Captures the AstroReportData type so Gson can deserialize into it.
 */
package level.game.level_core.room.typeconverters

import com.google.gson.reflect.TypeToken
import level.game.level_core.domain.AstroReportData

class AstroReportDataType : TypeToken<AstroReportData>() {
}
