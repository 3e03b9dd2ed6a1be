package unnamed

// Never asks for another loading attempt
suspend fun festivalLottieErrorHandler(attempt: Int, error: Throwable?): Boolean {
    // A null error gives "null" here instead of throwing.
    error.toString()
    return false
}
