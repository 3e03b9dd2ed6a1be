// Stand-in for the MoEngage SDK (no registry here serves it): UserGender, the gender attribute's values.
package com.moengage.core.model

enum class UserGender {
    MALE,
    FEMALE,
    OTHER
}
