/*
 * Converts DeviceInfo objects to and from JSON objects with Moshi. fromJson reads keys in any
 * order and matches each by its index in options into a local variable. A bit mask records which
 * of the nine constructor parameters arrived, and one flag per nullable property records whether
 * its key appeared at all. The object is then built directly or through a reflected
 * default-argument constructor cached in constructorRef. The remaining properties are assigned
 * afterwards, so missing keys leave the object's own defaults in place. toJson writes every
 * property under the same names in one fixed order.
 */
package com.zalvivio.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state except the cached constructor, so one instance can serve many reads and
 * writes built from the same Moshi.
 */
class DeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfo>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed by
     * those positions. Inserting or reordering a name shifts every later index and needs matching
     * changes there. The first nine names are the constructor parameters, and their indices 0 to 8
     * double as bit positions in the mask.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "osName", "name", "buildName", "osVersion", "manufacturer", "hardwareName", "model",
        "apiLevel", "brand", "packageName", "appVersion", "appInstallTime", "appUpdateTime",
        "sdkVersion", "language", "country", "timezone", "deviceType", "screenSize", "screenFormat",
        "screenDensity", "displayWidth", "displayHeight", "connectionType", "countryCode", "carrier",
        "macMd5", "androidId", "isEmulator", "locale", "fbAttributionId", "batteryLevel",
        "systemVolume", "orientation", "bootTime", "availableInternalStorage", "totalInternalStorage",
        "cpuDetails", "isOnCharging", "headPhonesPlugged", "ipAddress", "availableMemory",
        "totalMemory", "screenDensityNumber", "imei1", "imei2", "mac"
    )

    /**
     * The third argument is the property name Moshi uses in error messages. This adapter and
     * nullableStringAdapter are requested for the same String type. They differ only in use:
     * results from this one are null-checked and rejected, while results from the other are stored
     * as they are.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "osName"
    )
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "appVersion"
    )
    /**
     * Boolean::class.javaPrimitiveType is always non-null for Boolean, so the !! cannot fail here.
     * The same holds for Int below.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(), "isEmulator"
    )
    val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "screenDensityNumber"
    )

    /**
     * Holds the reflected default-argument constructor once fromJson has needed it, so later reads
     * skip the reflective lookup. Volatile makes a value stored by one thread visible to others.
     * Two threads racing on the first lookup would both find the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<DeviceInfo>? = null

    /**
     * Requires the reader to be positioned at a JSON object and consumes that whole object. Each
     * local stays null until its key is read. If a key appears twice, the later value replaces the
     * earlier one, and clearing an already cleared mask bit changes nothing.
     */
    override fun fromJson(reader: JsonReader): DeviceInfo {
        reader.beginObject()

        var osName: String? = null
        var name: String? = null
        var buildName: String? = null
        var osVersion: String? = null
        var manufacturer: String? = null
        var hardwareName: String? = null
        var model: String? = null
        var apiLevel: String? = null
        var brand: String? = null
        var packageName: String? = null
        var appVersion: String? = null
        var appInstallTime: String? = null
        var appUpdateTime: String? = null
        var sdkVersion: String? = null
        var language: String? = null
        var country: String? = null
        var timezone: String? = null
        var deviceType: String? = null
        var screenSize: String? = null
        var screenFormat: String? = null
        var screenDensity: String? = null
        var displayWidth: String? = null
        var displayHeight: String? = null
        var connectionType: String? = null
        var countryCode: String? = null
        var carrier: String? = null
        var macMd5: String? = null
        var androidId: String? = null
        var isEmulator: Boolean? = null
        var locale: String? = null
        var fbAttributionId: String? = null
        var batteryLevel: String? = null
        var systemVolume: String? = null
        var orientation: String? = null
        var bootTime: String? = null
        var availableInternalStorage: String? = null
        var totalInternalStorage: String? = null
        var cpuDetails: String? = null
        var isOnCharging: String? = null
        var headPhonesPlugged: Boolean? = null
        var ipAddress: String? = null
        var availableMemory: String? = null
        var totalMemory: String? = null
        var screenDensityNumber: Int? = null
        var imei1: String? = null
        var imei2: String? = null
        var mac: String? = null

        // One flag per nullable property, set to 1 whenever its key appears, even with a JSON null
        // value. After construction this lets an explicit null overwrite the property while an
        // absent key leaves the default untouched. A null local alone could not tell those two
        // cases apart.
        var keySet = 0
        var keySetSet = 0
        var keySetSet2 = 0
        var keySetSet3 = 0
        var keySetSet4 = 0
        var keySetSet5 = 0
        var keySetSet6 = 0
        var keySetSet7 = 0
        var keySetSet8 = 0
        var keySetSet9 = 0
        var keySetSet10 = 0
        var keySetSet11 = 0
        var keySetSet12 = 0
        var keySetSet13 = 0
        var keySetSet14 = 0
        var keySetSet15 = 0
        var keySetSet16 = 0
        var keySetSet17 = 0
        var keySetSet18 = 0
        var keySetSet19 = 0
        var keySetSet20 = 0
        var keySetSet21 = 0
        var keySetSet22 = 0
        var keySetSet23 = 0
        var keySetSet24 = 0
        var keySetSet25 = 0
        var keySetSet26 = 0
        var keySetSet27 = 0
        var keySetSet28 = 0
        var keySetSet29 = 0
        var keySetSet30 = 0

        // Each cleared bit marks a constructor parameter that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            // A name missing from options yields -1. A JSON null for any property read through
            // stringAdapter, booleanAdapter or intAdapter stops the read with the exception from
            // Util.unexpectedNull, naming the property.
            when (reader.selectName(options)) {
                0 -> {
                    osName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osName", "osName", reader)
                    // (1 shl 0).inv() is all ones except bit 0, so the and clears just that bit.
                    // For brand at index 8 the mask goes from -1 to -1 and not 256.
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    buildName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buildName", "buildName", reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    osVersion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("osVersion", "osVersion", reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("manufacturer", "manufacturer", reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    hardwareName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hardwareName", "hardwareName", reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    model = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("model", "model", reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    apiLevel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("apiLevel", "apiLevel", reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    brand = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("brand", "brand", reader)
                    mask = mask and (1 shl 8).inv()
                }

                // packageName is not a constructor parameter, so it clears no mask bit. It needs
                // no flag either, because a null local can only mean the key was absent. The same
                // holds for displayWidth, displayHeight, isEmulator, cpuDetails, headPhonesPlugged
                // and screenDensityNumber.
                9 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packageName", "packageName", reader)

                // A JSON null is accepted here and stored as null. Setting the flag records that
                // the key was seen, whatever its value.
                10 -> { appVersion = nullableStringAdapter.fromJson(reader); keySet = 1 }
                11 -> { appInstallTime = nullableStringAdapter.fromJson(reader); keySetSet = 1 }
                12 -> { appUpdateTime = nullableStringAdapter.fromJson(reader); keySetSet2 = 1 }
                13 -> { sdkVersion = nullableStringAdapter.fromJson(reader); keySetSet3 = 1 }
                14 -> { language = nullableStringAdapter.fromJson(reader); keySetSet4 = 1 }
                15 -> { country = nullableStringAdapter.fromJson(reader); keySetSet5 = 1 }
                16 -> { timezone = nullableStringAdapter.fromJson(reader); keySetSet6 = 1 }
                17 -> { deviceType = nullableStringAdapter.fromJson(reader); keySetSet7 = 1 }
                18 -> { screenSize = nullableStringAdapter.fromJson(reader); keySetSet8 = 1 }
                19 -> { screenFormat = nullableStringAdapter.fromJson(reader); keySetSet9 = 1 }
                20 -> { screenDensity = nullableStringAdapter.fromJson(reader); keySetSet10 = 1 }

                21 -> displayWidth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayWidth", "displayWidth", reader)

                22 -> displayHeight = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayHeight", "displayHeight", reader)

                23 -> { connectionType = nullableStringAdapter.fromJson(reader); keySetSet11 = 1 }
                24 -> { countryCode = nullableStringAdapter.fromJson(reader); keySetSet12 = 1 }
                25 -> { carrier = nullableStringAdapter.fromJson(reader); keySetSet13 = 1 }
                26 -> { macMd5 = nullableStringAdapter.fromJson(reader); keySetSet14 = 1 }
                27 -> { androidId = nullableStringAdapter.fromJson(reader); keySetSet15 = 1 }

                28 -> isEmulator = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEmulator", "isEmulator", reader)

                29 -> { locale = nullableStringAdapter.fromJson(reader); keySetSet16 = 1 }
                30 -> { fbAttributionId = nullableStringAdapter.fromJson(reader); keySetSet17 = 1 }
                31 -> { batteryLevel = nullableStringAdapter.fromJson(reader); keySetSet18 = 1 }
                32 -> { systemVolume = nullableStringAdapter.fromJson(reader); keySetSet19 = 1 }
                33 -> { orientation = nullableStringAdapter.fromJson(reader); keySetSet20 = 1 }
                34 -> { bootTime = nullableStringAdapter.fromJson(reader); keySetSet21 = 1 }
                35 -> { availableInternalStorage = nullableStringAdapter.fromJson(reader); keySetSet22 = 1 }
                36 -> { totalInternalStorage = nullableStringAdapter.fromJson(reader); keySetSet23 = 1 }

                37 -> cpuDetails = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cpuDetails", "cpuDetails", reader)

                38 -> { isOnCharging = nullableStringAdapter.fromJson(reader); keySetSet24 = 1 }

                39 -> headPhonesPlugged = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("headPhonesPlugged", "headPhonesPlugged", reader)

                40 -> { ipAddress = nullableStringAdapter.fromJson(reader); keySetSet25 = 1 }
                41 -> { availableMemory = nullableStringAdapter.fromJson(reader); keySetSet26 = 1 }
                42 -> { totalMemory = nullableStringAdapter.fromJson(reader); keySetSet27 = 1 }

                43 -> screenDensityNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("screenDensityNumber", "screenDensityNumber", reader)

                44 -> { imei1 = nullableStringAdapter.fromJson(reader); keySetSet28 = 1 }
                45 -> { imei2 = nullableStringAdapter.fromJson(reader); keySetSet29 = 1 }
                46 -> { mac = nullableStringAdapter.fromJson(reader); keySetSet30 = 1 }

                -1 -> {
                    // Both the unknown name and its value must be consumed, whether that value is
                    // a scalar, array or object. Otherwise the next hasNext and selectName calls
                    // would read from the wrong position.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the object is not properly closed. It runs before any construction, so a
        // malformed object never yields a partly built result.
        reader.endObject()

        val deviceInfo: DeviceInfo
        // All nine constructor parameters were present: no defaults needed
        if (mask == 0xfffffe00.toInt()) {
            // Reached only when bits 0 to 8 are all cleared: -1 with nine low bits cleared is
            // 0xFFFFFE00. On this path the casts cannot fail, because each of the nine locals was
            // assigned a non-null value in the loop.
            deviceInfo = DeviceInfo(
                osName as String, name as String, buildName as String, osVersion as String,
                manufacturer as String, hardwareName as String, model as String,
                apiLevel as String, brand as String
            )
        } else {
            // Taken whenever any of the nine keys was absent. For example, if only model (index 6)
            // is missing, bit 6 stays set and the mask is 0xFFFFFE40. An empty JSON object leaves
            // the mask at -1 and all locals null.
            var constructor = constructorRef
            if (constructor == null) {
                // Looks up the synthetic Kotlin constructor: the nine String parameters, then an
                // int bit mask, then the default-constructor marker type. For each parameter whose
                // bit is still set, that constructor uses the parameter's declared default instead
                // of the argument passed.
                constructor = DeviceInfo::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The missing parameters are passed as null, and their set mask bits tell the
            // constructor to ignore those nulls. The trailing null fills the marker parameter,
            // which takes no real value.
            deviceInfo = constructor!!.newInstance(
                osName, name, buildName, osVersion, manufacturer, hardwareName, model,
                apiLevel, brand, mask, null
            )
        }

        // The local is null only if the key was absent, since a JSON null was already rejected in
        // the loop. The elvis then reassigns the object's current value, leaving the default as it
        // was.
        deviceInfo.packageName = packageName ?: deviceInfo.packageName
        // Assigned only when the key appeared. A JSON null therefore clears any default
        // appVersion, while an absent key keeps it.
        if (keySet != 0) deviceInfo.appVersion = appVersion
        if (keySetSet != 0) deviceInfo.appInstallTime = appInstallTime
        if (keySetSet2 != 0) deviceInfo.appUpdateTime = appUpdateTime
        if (keySetSet3 != 0) deviceInfo.sdkVersion = sdkVersion
        if (keySetSet4 != 0) deviceInfo.language = language
        if (keySetSet5 != 0) deviceInfo.country = country
        if (keySetSet6 != 0) deviceInfo.timezone = timezone
        if (keySetSet7 != 0) deviceInfo.deviceType = deviceType
        if (keySetSet8 != 0) deviceInfo.screenSize = screenSize
        if (keySetSet9 != 0) deviceInfo.screenFormat = screenFormat
        if (keySetSet10 != 0) deviceInfo.screenDensity = screenDensity
        // Same absent-key rule as packageName: displayWidth and displayHeight keep their defaults
        // when missing.
        deviceInfo.displayWidth = displayWidth ?: deviceInfo.displayWidth
        deviceInfo.displayHeight = displayHeight ?: deviceInfo.displayHeight
        if (keySetSet11 != 0) deviceInfo.connectionType = connectionType
        if (keySetSet12 != 0) deviceInfo.countryCode = countryCode
        if (keySetSet13 != 0) deviceInfo.carrier = carrier
        if (keySetSet14 != 0) deviceInfo.macMd5 = macMd5
        if (keySetSet15 != 0) deviceInfo.androidId = androidId
        // isEmulator, headPhonesPlugged and screenDensityNumber follow the same pattern with
        // boolean and int values.
        deviceInfo.isEmulator = isEmulator ?: deviceInfo.isEmulator
        if (keySetSet16 != 0) deviceInfo.locale = locale
        if (keySetSet17 != 0) deviceInfo.fbAttributionId = fbAttributionId
        if (keySetSet18 != 0) deviceInfo.batteryLevel = batteryLevel
        if (keySetSet19 != 0) deviceInfo.systemVolume = systemVolume
        if (keySetSet20 != 0) deviceInfo.orientation = orientation
        if (keySetSet21 != 0) deviceInfo.bootTime = bootTime
        if (keySetSet22 != 0) deviceInfo.availableInternalStorage = availableInternalStorage
        if (keySetSet23 != 0) deviceInfo.totalInternalStorage = totalInternalStorage
        deviceInfo.cpuDetails = cpuDetails ?: deviceInfo.cpuDetails
        if (keySetSet24 != 0) deviceInfo.isOnCharging = isOnCharging
        deviceInfo.headPhonesPlugged = headPhonesPlugged ?: deviceInfo.headPhonesPlugged
        if (keySetSet25 != 0) deviceInfo.ipAddress = ipAddress
        if (keySetSet26 != 0) deviceInfo.availableMemory = availableMemory
        if (keySetSet27 != 0) deviceInfo.totalMemory = totalMemory
        deviceInfo.screenDensityNumber = screenDensityNumber ?: deviceInfo.screenDensityNumber
        if (keySetSet28 != 0) deviceInfo.imei1 = imei1
        if (keySetSet29 != 0) deviceInfo.imei2 = imei2
        // Flagged properties are set one by one after construction. They follow the order of
        // options, though nothing here depends on that order.
        if (keySetSet30 != 0) deviceInfo.mac = mac

        return deviceInfo
    }

    /**
     * Writes a single DeviceInfo as one JSON object, with every property under the same name
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceInfo?) {
        if (value_ == null) {
            // A null top-level value is refused here rather than written as JSON null. A caller
            // that needs nulls wraps this adapter with nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys are written in the same order as options. Properties read with stringAdapter,
        // booleanAdapter or intAdapter are written with them, and the nullable ones go through
        // nullableStringAdapter. Output from this method can therefore be read back by fromJson.
        writer.name("osName"); stringAdapter.toJson(writer, value_.osName)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("buildName"); stringAdapter.toJson(writer, value_.buildName)
        writer.name("osVersion"); stringAdapter.toJson(writer, value_.osVersion)
        writer.name("manufacturer"); stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("hardwareName"); stringAdapter.toJson(writer, value_.hardwareName)
        writer.name("model"); stringAdapter.toJson(writer, value_.model)
        writer.name("apiLevel"); stringAdapter.toJson(writer, value_.apiLevel)
        writer.name("brand"); stringAdapter.toJson(writer, value_.brand)
        writer.name("packageName"); stringAdapter.toJson(writer, value_.packageName)
        writer.name("appVersion"); nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.name("appInstallTime"); nullableStringAdapter.toJson(writer, value_.appInstallTime)
        writer.name("appUpdateTime"); nullableStringAdapter.toJson(writer, value_.appUpdateTime)
        writer.name("sdkVersion"); nullableStringAdapter.toJson(writer, value_.sdkVersion)
        writer.name("language"); nullableStringAdapter.toJson(writer, value_.language)
        writer.name("country"); nullableStringAdapter.toJson(writer, value_.country)
        writer.name("timezone"); nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("deviceType"); nullableStringAdapter.toJson(writer, value_.deviceType)
        writer.name("screenSize"); nullableStringAdapter.toJson(writer, value_.screenSize)
        writer.name("screenFormat"); nullableStringAdapter.toJson(writer, value_.screenFormat)
        writer.name("screenDensity"); nullableStringAdapter.toJson(writer, value_.screenDensity)
        writer.name("displayWidth"); stringAdapter.toJson(writer, value_.displayWidth)
        writer.name("displayHeight"); stringAdapter.toJson(writer, value_.displayHeight)
        writer.name("connectionType"); nullableStringAdapter.toJson(writer, value_.connectionType)
        writer.name("countryCode"); nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("carrier"); nullableStringAdapter.toJson(writer, value_.carrier)
        writer.name("macMd5"); nullableStringAdapter.toJson(writer, value_.macMd5)
        writer.name("androidId"); nullableStringAdapter.toJson(writer, value_.androidId)
        // Boolean and Int values pass through their primitive-typed adapters. isEmulator,
        // headPhonesPlugged and screenDensityNumber are written as JSON booleans or numbers, not
        // strings.
        writer.name("isEmulator"); booleanAdapter.toJson(writer, value_.isEmulator)
        writer.name("locale"); nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("fbAttributionId"); nullableStringAdapter.toJson(writer, value_.fbAttributionId)
        writer.name("batteryLevel"); nullableStringAdapter.toJson(writer, value_.batteryLevel)
        writer.name("systemVolume"); nullableStringAdapter.toJson(writer, value_.systemVolume)
        writer.name("orientation"); nullableStringAdapter.toJson(writer, value_.orientation)
        writer.name("bootTime"); nullableStringAdapter.toJson(writer, value_.bootTime)
        writer.name("availableInternalStorage"); nullableStringAdapter.toJson(writer, value_.availableInternalStorage)
        writer.name("totalInternalStorage"); nullableStringAdapter.toJson(writer, value_.totalInternalStorage)
        writer.name("cpuDetails"); stringAdapter.toJson(writer, value_.cpuDetails)
        writer.name("isOnCharging"); nullableStringAdapter.toJson(writer, value_.isOnCharging)
        writer.name("headPhonesPlugged"); booleanAdapter.toJson(writer, value_.headPhonesPlugged)
        writer.name("ipAddress"); nullableStringAdapter.toJson(writer, value_.ipAddress)
        writer.name("availableMemory"); nullableStringAdapter.toJson(writer, value_.availableMemory)
        writer.name("totalMemory"); nullableStringAdapter.toJson(writer, value_.totalMemory)
        writer.name("screenDensityNumber"); intAdapter.toJson(writer, value_.screenDensityNumber)
        writer.name("imei1"); nullableStringAdapter.toJson(writer, value_.imei1)
        writer.name("imei2"); nullableStringAdapter.toJson(writer, value_.imei2)
        writer.name("mac"); nullableStringAdapter.toJson(writer, value_.mac)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the target type. It contains no property values, so
        // printing the adapter never exposes device data.
        return StringBuilder(32).append("GeneratedJsonAdapter(DeviceInfo)").toString()
    }
}
