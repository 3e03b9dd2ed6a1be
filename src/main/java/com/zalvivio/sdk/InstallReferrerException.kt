package com.zalvivio.sdk

/** Exception used by [InstallReferrer] to signal referrer failures that are retried. */
class InstallReferrerException(message: String) : Exception(message)
