/*
 * Bundles build type, version code and name, and the fenbeLor token, API key and domain into one
 * immutable value. Being a data class, it gets equality and copy.
 */
package level.game.level_core.build_configs

data class BuildConfigFields (val buildType: String ,
                              val versionCode: Int ,
                              val versionName: String ,
                              val fenbeLorSdkToken: String ,
                              val fenbeLorApiKey: String ,
                              val fenbeLorDomain: String)
