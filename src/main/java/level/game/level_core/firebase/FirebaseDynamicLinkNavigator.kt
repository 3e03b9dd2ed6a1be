package level.game.level_core.firebase

// Splits "a=1&b=2" into key/value pairs; a missing key or value becomes an empty string.
fun parseQueryParams(query: String): HashMap<String, String> {
    val parsedParams = HashMap<String, String>()
    val params = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
        .toTypedArray()
    for (param in params) {
        val keyValue = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()

        val key = keyValue.getOrNull(0).orEmpty()
        // For "a=b=c" the value is "b", and anything after a second "=" is dropped.
        val value = keyValue.getOrNull(1).orEmpty()

        // A repeated key keeps the last value seen.
        parsedParams[key] = value
    }
    return parsedParams
}
