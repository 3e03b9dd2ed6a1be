/*
 * Holds the UI state of the astrology feature and turns UI events into changes to that state.
 * Every screen reads one AstroState flow; onEvent either copies new field values into it right
 * away or starts a coroutine in viewModelScope for repository, preferences or user-store work. The
 * report list always reaches state through the copy cached in DataPreferencesManager: network
 * results are saved there first and then read back by observeReportList, which also picks
 * startScreen. Birth details are mirrored from the user repository into state, edited by events
 * and written back by saveUserProfileData. Payment success reloads the list before the purchase is
 * marked complete.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_astro.domain.AstroAllReportsData
import level.game.feature_astro.domain.AstroRepo
import level.game.feature_astro.domain.AstroResponse
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.feature_payments.data.PaymentApiService
import level.game.feature_payments.data.RazorpayPaymentProcessor
import level.game.level_core.constants.Screens
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.UserDataRepository
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.parseAndFormatTime
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * The injected collaborators are kept as fields. The internal ones can be reached by module code
 * that is handed this instance, as the init block and getProductDetailsFromFlowToList do.
 */
@HiltViewModel
class AstroViewModel @Inject constructor(
    internal val jwtBuilder: JwtBuilder,
    internal val astroRepo: AstroRepo,
    internal val userRepo: UserDataRepository,
    internal val dataPreferencesManager: DataPreferencesManager,
    internal val eventHelper: EventHelper,
    internal val paymentProcessor: PaymentProcessor,
    internal val downloadHelper: DownloadHelper,
    internal val activityFavoriteUseCase: ActivityFavoriteUseCase,
    internal val urlShareHelper: UrlShareHelper,
    internal val razorpayPaymentProcessor: RazorpayPaymentProcessor,
    private val coreApiService: CoreApiService,
    private val paymentApiService: PaymentApiService,
    internal val newCommonApiService: NewCommonApiService
) : ViewModel() {

    internal var date: LocalDate? = null
    var selectedTab = 0

    /**
     * The single source of UI state. Every change goes through update, which reapplies its lambda
     * to the latest value until the write succeeds, so coroutines that change different fields at
     * the same time do not drop each other's changes.
     */
    internal val _stateFlow = MutableStateFlow(AstroState())
    val state: StateFlow<AstroState> = _stateFlow.asStateFlow()

    /**
     * A Compose State kept separate from AstroState. Within this class only showLoader writes it.
     */
    private val _loadingView = mutableStateOf(false)
    val loadingView: State<Boolean> = _loadingView
    var pendingAction: (() -> Unit)? = null
    private var pendingDate = ""
    internal var retryCount = 0
    internal var pendingReportId = -1
    internal var pendingProductId = ""
    internal var pendingOrderId = ""
    // Name of the report a Razorpay payment is pending for (payment event's type)
    internal var pendingReportName = ""

    /**
     * Starts on onboarding. It is then overwritten by checkIfUserIsNewAndRespond and by every
     * observeReportList run. These run in separate coroutines, so whichever writes last decides
     * the screen.
     */
    val startScreen = MutableStateFlow<Any>(Screens.AstroOnboarding())
    private val birthdayScreen = MutableStateFlow<Any>(Screens.AstroBirthday())

    init {
        // Fills the onboarding pages and the stored flags (the onboarding pager reads two pages).
        AstroOnboardingInit(this)(viewModelScope)
        // observeProfile keeps collecting for as long as the user flow is open. Sharing a
        // coroutine with the check below would stop the start-screen decision from ever running,
        // so each gets its own launch and the two run side by side.
        viewModelScope.launch { observeProfile() }
        viewModelScope.launch { checkIfUserIsNewAndRespond() }
    }

    /**
     * Runs on the caller's thread. Events that only copy fields take effect before onEvent
     * returns, while events that need I/O launch in viewModelScope and are cancelled when the
     * ViewModel is cleared. Launched work is not queued, so two events can overlap. For example,
     * OnCustomiseScreenChange sets currProgress to screenNum / 3f, so screen 2 gives about 0.67
     * and screen 3 gives 1.0.
     */
    fun onEvent(events: AstroEvents) {
        val value = _stateFlow
        when (events) {
            // The link id, the pending report and the order id are cleared together, so a stale
            // link can never be paired with a later report.
            AstroEvents.ClearRazorpayPaymentLink -> {
                value.update { currState ->
                    currState.copy(
                        razorpayPaymentLinkId = null,
                        pendingPaymentReportId = null,
                        pendingRazorpayOrderId = null
                    )
                }
            }

            AstroEvents.ClearStripePaymentWebView -> {
                // Resets the whole Stripe checkout, including its unlock callback, and also drops
                // the loading flag set by buyReportWithStripe.
                value.update { currState ->
                    currState.copy(
                        stripeCheckoutUrl = null,
                        stripeSessionId = null,
                        isStripeLoading = false,
                        pendingStripeReportId = null,
                        pendingStripeReportUnlockedCallback = null
                    )
                }
            }

            AstroEvents.LoadData -> {

                viewModelScope.launch {
                    // The state is read when the coroutine starts, not when the event was sent, so
                    // field changes made in between are seen.
                    loadDataForState(state.value)
                }
            }

            is AstroEvents.OnBirthPlaceChange -> value.update { currState ->
                currState.copy(
                    birthLatitude = events.birthLatitude,
                    birthLongitude = events.birthLongitude,
                    birthPlace = events.birthPlace
                )
            }

            is AstroEvents.OnBirthTimeChange -> value.update { currState ->
                currState.copy(
                    birthTime = events.birthTime
                )
            }

            is AstroEvents.OnBirthdayChange -> value.update { currState ->
                currState.copy(
                    birthday = events.birthday
                )
            }

            is AstroEvents.OnCustomiseScreenChange -> value.update { currState ->
                currState.copy(
                    customiseScreenNum = events.screenNum,
                    currProgress = events.screenNum / 3f
                )
            }
            is AstroEvents.OnStripePaymentSuccess -> {
                // Stripe and Razorpay success take the same path, so they reload and mark the
                // purchase the same way.
                viewModelScope.launch {
                    handlePaymentSuccess()
                }
            }

            is AstroEvents.StoryOpened -> {
                // Every bubble whose title matches is marked opened, in both astroReportData and
                // reportData. If a copy throws, that object is kept unchanged.
                value.update { currState ->
                    currState.copy(
                        astroReportData = currState.astroReportData?.let { astrologicalData ->
                            try {
                                astrologicalData.copy(
                                    bubbles = astrologicalData.bubbles.map { bubble ->
                                        if (bubble.title == events.storyTitle && !bubble.is_story_opened) {
                                            bubble.copy(is_story_opened = true)
                                        } else {
                                            bubble
                                        }
                                    }
                                )
                            } catch (_: Exception) {
                                astrologicalData
                            }
                        },
                        reportData = currState.reportData?.let { reportData ->
                            try {
                                reportData.copy(
                                    bubbles = reportData.bubbles.map { bubble ->
                                        if (bubble.title == events.storyTitle && !bubble.is_story_opened) {
                                            bubble.copy(is_story_opened = true)
                                        } else {
                                            bubble
                                        }
                                    }
                                )
                            } catch (_: Exception) {
                                reportData
                            }
                        }
                    )
                }
                // The local opened flag is set first, so the bubble changes at once. The refresh
                // that follows shows the loading flag until observeReportList clears it.
                viewModelScope.launch {
                    updateReportList()
                }
            }


            AstroEvents.LoadProducts -> {
                viewModelScope.launch {
                    productDetailsList()
                }
            }

            AstroEvents.LoadReportList -> {
                viewModelScope.launch {
                    getReportList()
                }
            }

            AstroEvents.LoadUserData -> {
                value.update { currState ->
                    currState.copy(
                        isCooldownActive = false
                    )
                }
                // The loading flag is raised at once only when no report is on screen yet.
                // getUserProfileDetails then raises it again in its own coroutine.
                if (_stateFlow.value.reportData == null) {
                    value.update { currState ->
                        currState.copy(
                            isLoading = true
                        )
                    }
                }
                viewModelScope.launch {
                    getUserProfileDetails()
                }
            }

            is AstroEvents.LoadReportDetail -> {
                value.update { currState ->
                    currState.copy(
                        isCooldownActive = false
                    )
                }
                viewModelScope.launch {
                    getAstroReports(events.reportId)
                }
            }

            AstroEvents.ShowReports -> {
                // The stored flag is what checkIfUserIsNewAndRespond reads, so the next time this
                // ViewModel is created it starts on the loading screen instead of onboarding.
                dataPreferencesManager.astroAspectsSeen = true
                viewModelScope.launch { getReportList() }
            }

            AstroEvents.UpdateUserData -> {
                // reportList is set to null here, before the launch. That makes the getReportList
                // call below take its network branch instead of only re-reading the cache.
                value.update { currState ->
                    currState.copy(
                        astroReportData = null,
                        reportData = null,
                        selectedReport = null,
                        reportList = null,
                        hasLoadedDataBefore = false,
                        hasLoadedReportsBefore = false,
                        hasLoadedProfileDataBefore = false
                    )
                }
                viewModelScope.launch { getReportList() }
            }

            is AstroEvents.UnlockReport -> {
                viewModelScope.launch {
                    // Changes only the in-memory list; the cached copy in preferences is left
                    // alone. The next observeReportList run therefore brings back whatever lock
                    // value is stored.
                    markReportUnlocked(events.reportId)
                }
            }

            is AstroEvents.BuyReport -> {
                viewModelScope.launch {
                    // Records only the pending report id in state. No payment service is called
                    // from here.
                    buyAstroProduct(events.reportId)
                }
            }

            AstroEvents.SaveUserData -> {
                viewModelScope.launch { saveUserProfileData() }
            }

            AstroEvents.MarkAlternateBillingInfoShown -> {
                // The flag is written to preferences and to state together, so a fresh ViewModel
                // and the current screen agree.
                dataPreferencesManager.alternateBillingInfoShown = true
                value.update {
                    it.copy(hasShownAlternateBillingInfo = true)
                }
            }

            is AstroEvents.UpdateUserContactDetails -> {
                viewModelScope.launch {
                    // Blank or null values keep what the stored user already has; see
                    // updateUserData.
                    updateUserData(phoneNumber = events.contact_number, email = events.email)
                }
            }

            is AstroEvents.OnRazorpayPaymentSuccess -> {
                viewModelScope.launch {
                    handlePaymentSuccess()
                }
            }

            is AstroEvents.DownloadReport -> {
                // Sent once a report is unlocked: its content is fetched like an opened report.
                viewModelScope.launch {
                    getAstroReports(events.reportId)
                }
            }

            is AstroEvents.BuyReportWithStripe -> {
                viewModelScope.launch {
                    buyReportWithStripe(events.reportId)
                }
            }
        }
    }

    /**
     * Suspends until the flag flow emits and uses only its first value: true leads to
     * AstroLoading, false to onboarding.
     */
    private suspend fun checkIfUserIsNewAndRespond() {
        val isReturningUser = dataPreferencesManager.astroAspectsSeenFlow.first()

        startScreen.value = if (isReturningUser) Screens.AstroLoading else Screens.AstroOnboarding()
    }

    /**
     * Each non-null user the repository emits overwrites the birth fields in state. Unsaved edits
     * from the OnBirth*Change events are lost whenever the stored user changes. A missing birth
     * time falls back to noon, formatted by parseAndFormatTime.
     */
    private suspend fun observeProfile() {
        // Fallback birth time for users who have not set one yet
        val rawTime = LocalTime.NOON.toString()
        // filterNotNull skips null emissions, so state keeps the last known user instead of being
        // cleared.
        userRepo.data.filterNotNull().collect { user ->
            viewModelScope.launch {
                launch {
                    _stateFlow.update { currState ->
                        currState.copy(
                            currentUser = user,
                            birthday = user.birthday ?: "",
                            birthTime = user.birthTime ?: parseAndFormatTime(rawTime),
                            birthPlace = user.birthPlace ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the user once. With no stored user it only clears loading. On an exception it clears
     * loading without setting profileDataError, so no error text appears.
     */
    private suspend fun getUserProfileDetails() {

        try {
            _stateFlow.update { currState ->
                currState.copy(
                    profileDataError = null,
                    isLoading = true
                )
            }
            userRepo.data.first()?.let { user ->
                _stateFlow.update { currState ->
                    currState.copy(
                        currentUser = user,
                        birthday = user.birthday ?: "",
                        birthTime = user.birthTime ?: currState.birthTime,
                        birthPlace = user.birthPlace ?: "",
                        profileDataError = null,
                        isLoading = false
                    )
                }
            } ?: _stateFlow.update { currState ->
                currState.copy(isLoading = false)
            }
        } catch (e: Exception) {
            _stateFlow.update { currState ->
                currState.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * Never calls the network itself. A loaded report leaves state untouched, including isLoading.
     * A cached list clears loading and re-reads preferences. With nothing loaded it only reads
     * preferences, which can end in the connection error message.
     */
    private suspend fun loadDataForState(currState: AstroState) {

        when {
            currState.reportData != null -> {
                // Report already loaded
            }

            currState.reportList != null -> {
                _stateFlow.update { currState ->
                    currState.copy(isLoading = false)
                }

                // Refresh the cached report list
                observeReportList()
            }

            else -> {
                observeReportList()
            }
        }

    }

    // Caches the store price of one report product in state (AstroProductDetailsLoader).
    internal fun getProductDetailsFromFlowToList(productId: String) {
        viewModelScope.launch {
            // Returns at once. The helper runs in its own coroutine, so the price appears in state
            // later.
            AstroProductDetailsLoader(this@AstroViewModel, productId)()
        }
    }

    fun showLoader() {
        _loadingView.value = true
    }

    // Marks the given report as unlocked in the current report list
    internal fun markReportUnlocked(reportId: Int) {
        // The value 0 in locked marks a report as unlocked. Every entry with a matching id is
        // changed, and a null list stays null.
        _stateFlow.update { currState ->
            currState.copy(
                reportList = currState.reportList?.let { reportList ->
                    reportList.copy(
                        data = reportList.data.map { report ->
                            if (report.reportId == reportId) {
                                report.copy(locked = 0)
                            } else {
                                report
                            }
                        }
                    )
                }
            )
        }
    }

    private suspend fun getReportList() {

        // Only the state copy decides whether to fetch; a list held in preferences but not yet in
        // state still causes a network call.
        val currentList = _stateFlow.value.reportList

        if (currentList == null) {
            // No data in Flow yet, try API
            try {
                // On a 200 the body is saved to preferences and then read back through
                // observeReportList, so state always takes the stored copy. Any other status
                // leaves state and isLoading as they were. A null body makes the non-null
                // assertion throw, which the catch turns into cleared loading.
                val response = astroRepo.loadAstroReports(jwtBuilder.createJwt(emptyMap()))
                if (response.code() == 200) {
                    dataPreferencesManager.saveReportListData(response.body()!!)
                    observeReportList()
                }
            } catch (e: Exception) {
                _stateFlow.update { currState ->
                    currState.copy(isLoading = false)
                }
            }
        } else {
            observeReportList()
        }
    }

    /**
     * Saves the store products in state and preferences, then reports each transaction from
     * getUnpurchasedTransactions back to the processor. An exception stops the loop midway, and
     * earlier entries stay processed.
     */
    private suspend fun productDetailsList() {
        try {
            val products = paymentProcessor.getAvailableProducts()

            _stateFlow.update { currState ->
                currState.copy(
                    androidProducts = products,
                )
            }
            dataPreferencesManager.saveProductDetails(products)

            val unpurchasedPackages = paymentProcessor.getUnpurchasedTransactions(products)
            unpurchasedPackages.forEach {
                // A non-empty planId wins; otherwise sku is used. If the result does not parse as
                // an Int, 0 is sent. Example: planId "" with sku "12" sends 12, and planId null
                // with sku "abc" sends 0.
                val planId = (it.planId.takeIf { planId -> !planId.isNullOrEmpty() }
                    ?: it.sku)
                paymentProcessor.updateUnlockStatusAfterUnverifiedPurchase(planId.toIntOrNull() ?: 0)
            }
        } catch (e: Exception) {
            // Billing client may not be ready yet
        }
    }

    private suspend fun observeReportList() {

        // Takes a single value. A flow that completes empty or emits null gives null and leads to
        // the error branch below.
        val data = dataPreferencesManager.getReportListData().firstOrNull()
        data?.let {
            // An empty cached list counts as a new user and shows onboarding. Any entry moves to
            // the loading screen.
            startScreen.value = if (data.data.isEmpty()) {
                Screens.AstroOnboarding()
            } else {
                Screens.AstroLoading
            }

            // Update report list with the cached data
            _stateFlow.update { currState ->
                currState.copy(
                    reportList = data,
                    isLoading = false
                )
            }
        } ?: run {

            // Both branches clear isLoading. This is why callers that end with observeReportList
            // do not reset the flag themselves.
            startScreen.value = Screens.AstroOnboarding()
            // If no data in DataStore, show error
            _stateFlow.update { currState ->
                currState.copy(
                    profileDataError = "Please check your internet connection \n" +
                            "or try to re-open the app!",
                    isLoading = false
                )
            }
        }
    }

    private suspend fun updateReportList() {

        _stateFlow.update { currState ->
            currState.copy(isLoading = true)
        }
        // Fetch from API and update the cache when a lock state changed
        try {
            val response = astroRepo.loadAstroReports(jwtBuilder.createJwt(emptyMap()))

            if (response.code() == 200) {
                val reportList = response.body()!!
                val storedReportList = dataPreferencesManager.getReportListData().firstOrNull()

                // The list is saved only when nothing usable is stored yet or some report present
                // in both lists has a different locked value. Example: stored {1 locked 1, 2
                // locked 0} against fresh {1 locked 0, 2 locked 0} saves, because report 1
                // differs. A fresh list that only adds or drops reports does not replace the
                // cache.
                val significantLockStateChange =
                    storedReportList == null || storedReportList.data.isEmpty() ||
                            reportList.data.any { report ->
                                storedReportList.data.any {
                                    it.reportId == report.reportId && it.locked != report.locked
                                }
                            }

                if (significantLockStateChange) {
                    dataPreferencesManager.saveReportListData(reportList)
                    // A saved change moves to the loading screen. observeReportList below may
                    // still switch back to onboarding if the saved list is empty.
                    startScreen.value = Screens.AstroLoading
                }
            }
        } catch (e: Exception) {
            // Fall back to the cached list below
        }
        // Runs after success, after a non-200 status and after an exception, so loading is always
        // cleared and state shows the cached list.
        observeReportList()
    }

    private suspend fun getAstroReports(reportId: Int) {
        // Id 0 returns before loading is raised, so the screen is left as it was.
        if (reportId == 0) {
            return
        }

        _stateFlow.update { currState ->
            currState.copy(
                isLoading = true
            )
        }

        try {
            val response = astroRepo.getAstroReport(
                jwt = jwtBuilder.createJwt(emptyMap()),
                reportId = reportId
            )
            // A non-200 status or an exception only clears loading, with no error text. Any
            // earlier reportData stays on screen.
            if (response.code() == 200) {
                val reportData = response.body()!!
                _stateFlow.update { currState ->
                    currState.copy(
                        reportData = reportData,
                        isLoading = false
                    )
                }
            } else {
                _stateFlow.update { currState ->
                    currState.copy(isLoading = false)
                }
            }
        } catch (e: Exception) {
            _stateFlow.update { currState ->
                currState.copy(isLoading = false)
            }
        }
    }

    private suspend fun saveUserProfileData() {
        try {
            _stateFlow.update { currState ->
                currState.copy(
                    isLoading = true
                )
            }

            // Writes the birth fields currently in state, not values passed in. With no stored
            // user an error message is set instead.
            userRepo.data.first()?.let {
                userRepo.updateData(
                    user = it.copy(
                        birthday = state.value.birthday,
                        birthTime = state.value.birthTime,
                        birthPlace = state.value.birthPlace
                    )
                )
                _stateFlow.update { currState ->
                    currState.copy(
                        birthdayScreenError = null
                    )
                }
            } ?: run {
                _stateFlow.update { currState ->
                    currState.copy(
                        birthdayScreenError = "Error: User session expired!"
                    )
                }
            }
        } finally {
            // Loading is cleared even when updateData throws. That exception is not caught here
            // and propagates out of the launched coroutine.
            _stateFlow.update { currState ->
                currState.copy(
                    isLoading = false
                )
            }
        }
    }

    private suspend fun updateUserData(
        phoneNumber: String? = null, email: String? = null
    ) {
        // Does nothing when no user is stored. No loading or error state is touched.
        userRepo.data.first()?.let { user ->
            userRepo.updateData(
                user.copy(
                    contact_number = phoneNumber?.takeIf { it.isNotBlank() } ?: user.contact_number,
                    email = email?.takeIf { it.isNotBlank() } ?: user.email
                )
            )
        }
    }

    /**
     * Records only the report id; pendingPaymentReportId is later cleared by
     * ClearRazorpayPaymentLink.
     */
    private fun buyAstroProduct(reportId: Int) {
        _stateFlow.update { currState ->
            currState.copy(
                pendingPaymentReportId = reportId
            )
        }
    }

    /**
     * Sets loading and the pending id for the Stripe checkout. Both are reset together by
     * ClearStripePaymentWebView.
     */
    private fun buyReportWithStripe(reportId: Int) {
        _stateFlow.update { currState ->
            currState.copy(
                isStripeLoading = true,
                pendingStripeReportId = reportId
            )
        }
    }

    /**
     * The list reload is awaited before purchaseState changes, so anything that reacts to the
     * purchased state already sees the refreshed locks. updateReportList clears loading through
     * observeReportList, and the final update clears it again.
     */
    private suspend fun handlePaymentSuccess() {
        _stateFlow.update { currState ->
            currState.copy(
                isLoading = true
            )
        }

        // Reload the report list to pick up the unlocked report
        updateReportList()

        // Progress goes back to 0.33f, which is the value OnCustomiseScreenChange gives for screen
        // 1 (1 / 3f).
        _stateFlow.update { currState ->
            currState.copy(
                currProgress = 0.33f,
                purchaseState = PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED,
                showReports = false,
                isLoading = false
            )
        }
    }
}
