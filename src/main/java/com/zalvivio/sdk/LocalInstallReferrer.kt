package com.zalvivio.sdk

import android.content.Context
import android.os.Environment
import java.io.File

class LocalInstallReferrer(context: Context, val delimeter: String) {

    var clickIdQuery = ""

    suspend fun fetchReferrer(): RefererDetails {
        return try {
            // A file in Downloads whose name ends in a 24-digit hex id carries the click id after the last delimiter
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath).walkTopDown().forEach {
                if (Regex("[a-fA-F\\d]{24}$").containsMatchIn(it.nameWithoutExtension)) {
                    val encodedClick = it.nameWithoutExtension.split(delimeter)
                    clickIdQuery = "tr_clickid=" + encodedClick[encodedClick.size - 1]
                }
            }
            RefererDetails(clickIdQuery,"","")
        } catch (e: Exception) {
            RefererDetails("utm_source=organic","","")
        }
    }

}
