/*
 * Runs Factory.initialize() when the Constants companion is first loaded, which happens once per
 * class load.
 */
package com.zalvivio.sdk

class Constants {
    companion object {
        init {
            Factory.initialize()
        }
    }
}
