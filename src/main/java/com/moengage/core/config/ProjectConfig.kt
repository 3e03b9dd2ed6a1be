package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * @suppress
 *
 * Class represents the project configuration, identified by its project id.
 */
@Serializable
data class ProjectConfig(val projectId: String) {
    companion object {
        fun defaultConfig(): ProjectConfig {
            return ProjectConfig("")
        }
    }
}
