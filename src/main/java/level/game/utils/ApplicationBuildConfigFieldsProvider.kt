package level.game.utils

import level.game.level_core.build_configs.BuildConfigFields
import level.game.level_core.build_configs.BuildConfigFieldsProvider

/**
 * The app's build values: the manifest's version, and no FenbeLor token, key or domain (the tree
 * holds none, so FenbeLor requests go out unsigned to the base URL's fenbelor/ path).
 */
class ApplicationBuildConfigFieldsProvider : BuildConfigFieldsProvider {
    override fun get(): BuildConfigFields =
        BuildConfigFields(
            buildType = "release",
            versionCode = 1,
            versionName = "1.0",
            fenbeLorSdkToken = "",
            fenbeLorApiKey = "",
            fenbeLorDomain = ""
        )
}
