package level.game.level_core.build_configs

/** Hands out the build's configuration values (build type, version, SDK credentials). */
interface BuildConfigFieldsProvider {
    fun get(): BuildConfigFields
}
