package level.game.level_core.ui

import androidx.compose.ui.graphics.Color

class LevelColors(
    @JvmField val surface4: Long,
    @JvmField val surface3: Long,
    @JvmField val surface2: Long,
    @JvmField val surface1: Long,
    @JvmField val onSurface: Long,
    @JvmField val onSurfaceMuted: Long,
    @JvmField val border: Long,
    @JvmField val iconButtonBg: Long,
    @JvmField val isLight: Boolean
) {
    /**
     * Compares all nine fields: eight colours through Color.d and isLight directly. hashCode must
     * cover the same fields, so a field added here must be added there too.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (!(obj is LevelColors)) {
            return false
        }
        val levelColors = obj
        return if (Color.d(
                this.surface4,
                levelColors.surface4
            ) && Color.d(this.surface3, levelColors.surface3) && Color.d(
                this.surface2,
                levelColors.surface2
            ) && Color.d(this.surface1, levelColors.surface1) && Color.d(
                this.onSurface,
                levelColors.onSurface
            ) && Color.d(
                this.onSurfaceMuted,
                levelColors.onSurfaceMuted
            ) && Color.d(
                this.border,
                levelColors.border
            ) && Color.d(
                this.iconButtonBg,
                levelColors.iconButtonBg
            ) && this.isLight == levelColors.isLight
        ) true else false
    }

    fun getBorderColor() = border
    fun getOnSurfaceColor() = onSurface
    fun getOnSurfaceMutedColor() = onSurfaceMuted
    fun getSurface3Color() = surface3
    fun getSurface4Color() = surface4

    /**
     * Each colour's hash is added and then multiplied by 31, and isLight is added last without
     * multiplying. For example, if every Long hashed to 0 and isLight were true, the result would
     * be Boolean.hashCode(true) = 1231.
     */
    override fun hashCode(): Int {
        var result = this.surface4.hashCode() * 31
        result = (result + this.surface3.hashCode()) * 31
        result = (result + this.surface2.hashCode()) * 31
        result = (result + this.surface1.hashCode()) * 31
        result = (result + this.onSurface.hashCode()) * 31
        result = (result + this.onSurfaceMuted.hashCode()) * 31
        result = (result + this.border.hashCode()) * 31
        result = (result + this.iconButtonBg.hashCode()) * 31
        return this.isLight.hashCode() + result
    }

    /**
     * Colours are rendered with Color.j and isLight is appended as a plain boolean. The field
     * order matches the constructor.
     */
    override fun toString(): String {
        val surface4Text: String = Color.j(this.surface4)
        val surface3Text: String = Color.j(this.surface3)
        val surface2Text: String = Color.j(this.surface2)
        val surface1Text: String = Color.j(this.surface1)
        val onSurfaceText: String = Color.j(this.onSurface)
        val onSurfaceMutedText: String = Color.j(this.onSurfaceMuted)
        val borderText: String = Color.j(this.border)
        val iconButtonBgText: String = Color.j(this.iconButtonBg)

        val builder = StringBuilder().apply {
            append("LevelColors(surface4=")
            append(surface4Text)
            append(", surface3=")
            append(surface3Text)
            append(", surface2=")
            append(surface2Text)
            append(", surface1=")
            append(surface1Text)
            append(", onSurface=")
            append(onSurfaceText)
            append(", onSurfaceMuted=")
            append(onSurfaceMutedText)
            append(", border=")
            append(borderText)
            append(", iconButtonBg=")
            append(iconButtonBgText)
            append(", isLight=")
            append(isLight)
            append(")")
        }

        return builder.toString()
    }
}
