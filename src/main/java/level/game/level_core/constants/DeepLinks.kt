package level.game.level_core.constants

/**
 * Query parameter names must match incoming links exactly, including case.
 */
object DeepLinks {
    /** url param key for placement reference */
    const val PLACEMENTREF = "placementRef"

    /** url param key for source */
    const val UTMSOURCE = "utm_source"

    /** url param key for utm_medium */
    const val UTMMEDIUM = "utm_medium"

    /** url param key for utm_campaign */
    const val UTMCAMPAIGN = "utm_campaign"

    /** url param key for utm_content */
    const val UTMCONTENT = "utm_content"

    /** url param key for journey id */
    const val JOURNEYID = "journeyId"

    /** url param key for journey name */
    const val JOURNEYNAME = "journeyName"

    /** url param key for parent pathway */
    const val PARENTPATHWAY = "parentPathway"

    /** url param key for course name */
    const val COURSENAME = "courseName"

    /** url param key for likeUnlikeDiary */
    const val LIKEUNLIKEDIARY = "likeUnlikeDiary"

    /** url param key for callMentor */
    const val CALLMENTOR = "callMentor"

    /** url param key for userId */
    const val USERID = "userId"

    /** url param key for mentorUserId */
    const val MENTORUSERID = "mentorUserId"

    /** url param key for engagingUserId */
    const val ENGAGINGUSERID = "engagingUserId"

    /** url param key for azoneId */
    const val AZONEID = "azoneId"

    /** url param key for achapterId */
    const val ACHAPTERID = "achapterId"

    /** url param key for goal Id */
    const val GOALID = "goalId"

    /** url param key for play session */
    const val PLAYSESSION = "isLeaguePlaySession"

    /** url param key for referrer reference id */
    const val REFERREDID = "referrerRefId"
    const val SCHEME = "levelGameApp://main?"
    const val PURE_APP_DEEPLINK = "com.acme.app"
    /** url param key for courseId*/
    const val COURSEID = "courseId"
    /**
     * Key name read from link parameters; it has no camelCase counterpart in DataPreferencesKeys.
     */
    const val INSTALL_REFERRER = "installReferrer"

    /** url param key for route*/
    const val ROUTE = "route"

    /** url param value for partner settings route */
    const val PARTNER_SETTINGS = "ROUTE_PARTNER_SETTINGS"

    /**
     * Snake_case parameter name, unlike most keys in this object.
     */
    const val SCREEN_DESTINATION="screen_destination"
}
