package unnamed

/** The personal-coach box on the Today screen: shown collapsed, or expanded while its intro animation runs. */
enum class PersonalCoachBoxState {
    Collapsed,
    Expanded,
}
