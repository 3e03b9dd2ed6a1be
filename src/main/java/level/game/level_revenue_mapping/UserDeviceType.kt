package level.game.level_revenue_mapping

/**
 * The performance class DevicePerformanceMapper gives a device; its name is stored as the user's
 * device type.
 */
enum class UserDeviceType {
    LOW_END, MID_END, HIGH_END
}
