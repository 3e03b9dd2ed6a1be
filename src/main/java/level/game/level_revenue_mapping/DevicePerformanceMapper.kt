package level.game.level_revenue_mapping

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import java.io.RandomAccessFile
import java.util.Locale
import kotlin.math.ceil

class DevicePerformanceMapper(private val context: Context) {

    companion object {
        // Hash codes of upper-cased SoC model names that are treated as low-end
        private val lowEndSocHashes =
            intArrayOf(
                -1775228513,
                802464304,
                802464333,
                802464302,
                2067362118,
                2067362060,
                2067362084,
                2067362241,
                2067362117,
                2067361998,
                -1853602818,
            )
    }

    /** Classifies the device as low-, mid- or high-end. */
    fun classifyDevice(): UserDeviceType {
        val sdkInt = Build.VERSION.SDK_INT
        val numCores = Runtime.getRuntime().availableProcessors()
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Per-app heap limit in MB. A value of 100 or less alone makes the device low-end.
        val memoryClass = am.memoryClass

        // Build.SOC_MODEL exists only from API 31, so older devices skip the SoC check.
        if (sdkInt >= Build.VERSION_CODES.S) {
            val socModel: String? = Build.SOC_MODEL
            if (socModel != null) {
                // Root-locale upper-casing keeps letters stable in every locale, such as Turkish,
                // so the hash does not change.
                val hashCode = socModel.uppercase(Locale.ROOT).hashCode()
                for (socHashCode in lowEndSocHashes) {
                    if (socHashCode == hashCode) {
                        return UserDeviceType.LOW_END
                    }
                }
            }
        }
        var totalFrequency = 0
        var numCpusWithFrequency = 0
        // Cores whose frequency file is missing or unreadable are left out of the average.
        for (i in 0 until numCores) {
            try {
                val randomAccessFile = RandomAccessFile(String.format(Locale.ENGLISH,
                    "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", i), "r")
                val line = randomAccessFile.readLine()
                if (line != null) {
                    // A non-numeric line throws and is swallowed. For example, 2400000 kHz becomes
                    // 2400 MHz.
                    val maxCoreSpeedKhz = line.toInt()
                    val maxCoreSpeedMhz = maxCoreSpeedKhz / 1000
                    totalFrequency += maxCoreSpeedMhz
                    numCpusWithFrequency++
                }
                randomAccessFile.close()
            } catch (e: Throwable) {
                // Reading from the file may throw an exception - do not crash the app
            }
        }
        // -1 means no core frequency was read. For example, 1800 and 2400 MHz average to 2100.
        val averageCpuFrequency = if (numCpusWithFrequency == 0) {
              -1
          } else {
              ceil(
                totalFrequency.toFloat() / numCpusWithFrequency).toInt()
          }

        var totalMemory = -1L
        try {
            val memoryInfo = ActivityManager.MemoryInfo()
            (context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getMemoryInfo(memoryInfo)
            totalMemory = memoryInfo.totalMem
        } catch (e: Exception) {
            // Total memory stays unknown (-1)
        }

        // Low-end if only 1 or 2 (slow) cores.
        // Also low-end with a small memory class, few slow cores or less than 2 GB of RAM.
        return if (
               numCores <= 2
               || memoryClass <= 100
               || numCores < 4 && averageCpuFrequency != -1 && averageCpuFrequency <= 1250
               || totalMemory != -1L && totalMemory < 2 * 1024 * 1024 * 1024L
        ) {
            UserDeviceType.LOW_END
        } else {
            // High-end needs 8+ cores, a memory class above 160 and an average above 2055 MHz. An
            // unknown frequency passes.
            if (numCores >= 8 && memoryClass > 160
                && (averageCpuFrequency == -1 || averageCpuFrequency > 2055)) {
                UserDeviceType.HIGH_END
            } else {
                UserDeviceType.MID_END
            }
        }
    }
}
