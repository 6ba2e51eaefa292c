/*
 * Hosts the app's single navigation host, drawer, bottom bar and toolbar, and drives them from the
 * signed-in user's data. On creation it wires the views and one of two navigation graph setups
 * (freemium or premium), reads a userId claim from the auth token and hands it to HomeViewModel.
 * The view model's LiveData then switch between the loader, the error layout and the content, fill
 * the drawer header and menu, and trigger routing of a stored launch intent once user and trainer
 * data arrive. A destination listener sets the toolbar, the window background and the bottom bar
 * for each destination. Side paths check Play in-app updates, log network and memory signals,
 * start sessionHelper when storage read access is granted, and offer to install the app on
 * connected wearables that lack it. binding and navController are set in onCreate and cleared in
 * onDestroy, so the many !! uses hold only between those two calls.
 */
package com.zalvoza.lorlera

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import androidx.wear.remote.interactions.RemoteActivityHelper
import com.google.android.gms.wearable.Node
import com.google.android.material.badge.BadgeDrawable
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.user.LoginUser
import com.zalvoza.core.data.model.user.Trainer
import com.zalvoza.core.data.model.user.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import app.ui.binding.MainDrawerBinding
import app.ui.binding.UserCardBinding2 as UserCardBinding
import app.ui.dialog.setToolbarTitle as applyTitle
import app.ui.dialog.makeTransparent as clearTitle
import app.ui.dialog.getThemeColor as getColorFromAttr
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getConnectionErrorMessage
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.hideKeyboard
import app.ui.dialog.applyViewInsets as hideLoader
import app.ui.dialog.navigateToDirections
import app.ui.dialog.setInvisible
import app.ui.dialog.setTransparentBackground
import app.ui.dialog.setVisible
import app.ui.dialog.showThreeButtonDialog as showChoiceDialog
import app.ui.dialog.showConfirmDialog
import app.ui.dialog.removeViewInsets as showLoader
import app.ui.dialog.showSnackbar
import app.ui.dialog.showToast
import app.media.DeepLinkHandler
import app.media.ScreenshotObserver
import logging.AppLogger
import navigation.NavigationHelper
import network.NetworkMonitor
import network.NetworkStatus
import app.core.AppPrefs
import app.analytics.AnalyticsTracker
import app.analytics.AuthRepository
import api.ApiStatusUiInfo
import api.LoadState
import app.home2.HomeViewModel
import wearable.WearableRepository

/**
 * Implements ComponentCallbacks2 so onTrimMemory below can log memory pressure at each trim level.
 * The Koin-injected fields are resolved lazily on first access.
 */
class MainActivity : AppCompatActivity(), ComponentCallbacks2 {
    private val logger: AnalyticsTracker by inject()
    private val mainViewModel: HomeViewModel by inject()
    private val sessionStore: AuthRepository by inject()
    private val networkMonitor: NetworkMonitor by inject()
    private val wearableRepository: WearableRepository by inject()
    private var binding: MainDrawerBinding? = null
    private var appBarConfiguration: AppBarConfiguration? = null
    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null
    private var notificationBadge: BadgeDrawable? = null
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Lazy so one listener instance is created on first use; the same object must be passed to
     * registerListener and unregisterListener for unregistering to take effect.
     */
    private val installStateListener by lazy { createInstallStateListener() }
    private var sessionHelper: ScreenshotObserver? = null
    /**
     * Lazy for the same reason: the instance added in setupNavigation is the one removed in
     * onDestroy.
     */
    private val destinationListener by lazy { createDestinationListener() }
    private var serviceClient: RemoteActivityHelper? = null
    private var navigationHelper: NavigationHelper? = null
    /**
     * Holds a launch or new intent until handleIntent can route it with user and trainer data
     * present; handleIntent sets it back to null after routing.
     */
    private var pendingIntent: Intent? = null
    /**
     * Empty until a trainer with a headshot arrives; passed to every DeepLinkHandler.openMessages
     * call, so messages opened earlier get the empty value.
     */
    private var headshotUrl = ""
    /**
     * Set from the loaded trainer and passed to DeepLinkHandler.openMessages alongside
     * headshotUrl; it stays empty before any trainer loads.
     */
    private var trainerFirstName = ""


    /**
     * The order matters: binding must exist before any setup step dereferences it with !!. The
     * navigation setup must run before the view model observers, because their callbacks rebuild
     * navigation and navigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate and before the content view is set, as the splash screen
        // library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        logger.reset()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Binds the drawer header to mainViewModel before navigation is configured; the header is
        // independent of the chosen graph.
        setupDrawerHeader()
        setupNavigation()
        setupToolbar()
        checkFirebaseUser()
        observeViewModel()
        observeNetworkStatus()
        setupNotificationBadge()
        // Assigned before checkForAppUpdate, whose safe calls would otherwise do nothing.
        appUpdateManager = get<AppUpdateManager>()
        checkForAppUpdate()

        // Created here so onStart, which always runs after onCreate, can start it from
        // checkStoragePermission.
        sessionHelper = ScreenshotObserver(baseContext, logger)
        setHighRefreshRate()

        // The launch intent is only stored; it is routed later from onUserAndTrainerLoaded once a
        // user exists.
        intent?.let {
            pendingIntent = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same lazily created listener that handleUpdateAvailable registered; the
        // reference is then dropped so later safe calls become no-ops.
        appUpdateManager?.unregisterListener(installStateListener)
        appUpdateManager = null
        // Removes the listener added in setupNavigation before the controller reference is
        // released.
        navController?.removeOnDestinationChangedListener(destinationListener)
        navController = null
        appBarConfiguration = null
        navHostFragment = null
        // Clears the refresh listener set in setupSwipeToRefresh before the binding is released.
        binding?.swipeRefreshLayout?.run {
            setOnRefreshListener(null)
        }
        binding = null
    }

    /**
     * A new intent always replaces pendingIntent. It is routed at once only when a non-empty
     * current user id exists; otherwise it waits for onUserAndTrainerLoaded. The activity intent
     * is then cleared, so the checks of intent in onUserAndTrainerLoaded skip it on later loads.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pendingIntent = intent
        if (CoPilotApplication.getCurrentUserId()?.isNotEmpty() == true) {
            handleIntent()
        }
        setIntent(null)
    }

    override fun onResume() {
        super.onResume()

        // Re-queried on every resume so that an update that finished downloading while the
        // activity was away still shows the restart snackbar.
        appUpdateManager
            ?.appUpdateInfo
            ?.addOnSuccessListener { appUpdateInfo ->
                onAppUpdateState(appUpdateInfo)
            }
        // Asks the view model to check unread messages again each time the activity comes to the
        // foreground.
        mainViewModel.retryUnreadCheck()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and pairs with stopObserving in onStop, so sessionHelper only
        // observes while the activity is visible.
        checkStoragePermission()
    }

    override fun onStop() {
        super.onStop()
        sessionHelper?.stopObserving()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Three tiers: the running-low levels also record a synthetic OutOfMemoryError as a
        // throwable; the background levels and UI_HIDDEN only log with memory info; any other
        // level value is logged as unrecognized.
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> {
                val msg = "The device is running low on memory while the app is running."
                AppLogger.debug("onTrimMemory: $msg")
                logger.logMessage(msg)
                logger.recordMemoryInfo()
                logger.recordThrowable(
                    OutOfMemoryError(msg)
                )
            }
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                val msg = "The app is on the LRU list and the system is running low on memory."
                AppLogger.debug("onTrimMemory: $msg")
                logger.logMessage(msg)
                logger.recordMemoryInfo()
            }
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                val msg = "The user interface has moved to the background."
                AppLogger.debug("onTrimMemory: $msg")
                logger.logMessage(msg)
                logger.recordMemoryInfo()
            }
            else -> {
                val msg = "The app received an unrecognized memory level value."
                AppLogger.message("onTrimMemory: $msg")
                logger.logMessage(msg)
                logger.recordMemoryInfo()
            }
        }
    }

    /**
     * Both !! dereferences throw if up navigation arrives before setupNavigation ran or after
     * onDestroy cleared the fields.
     */
    override fun onSupportNavigateUp() =
        NavigationUI.navigateUp(navController!!, appBarConfiguration!!) || super.onSupportNavigateUp()

    /**
     * The badge is created hidden on the message tab. Each new-message event from the view model
     * then passes a count to updateBadgeCount.
     */
    private fun setupNotificationBadge() {
        binding!!.bottomNavigationView.let {
            // getOrCreateBadge returns the existing badge on repeated calls instead of adding a
            // second one.
            val badge = it.getOrCreateBadge(R.id.message)
            badge.setVisible(false)
            notificationBadge = badge
        }
        mainViewModel.getNewMessage()
            .observe(this, EventObserver { nb -> updateBadgeCount(nb) })
    }

    /**
     * Shows the badge with the count when nb is positive and hides it for zero or negative values.
     * For example, nb = 3 shows a badge reading 3, and nb = 0 hides it while keeping the old
     * number.
     */
    private fun updateBadgeCount(nb: Int) {
        if (nb > 0) {
            notificationBadge?.setVisible(true)
            notificationBadge?.number = nb
        } else {
            notificationBadge?.setVisible(false)
        }
    }

    private fun observeNetworkStatus() {
        // repeatOnLifecycle cancels the collection when the activity stops and restarts it on the
        // next start, so status changes while stopped are not logged.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                networkMonitor.observe().collect { status ->
                    try {
                        when (status) {
                            NetworkStatus.AVAILABLE -> logger.logMessage("Network available")
                            NetworkStatus.LOSING -> logger.logMessage("Losing network")
                            NetworkStatus.LOST -> logger.logMessage("Lost network")
                            NetworkStatus.UNAVAILABLE -> logger.logMessage("Network unavailable")
                        }
                    } catch (ce: CancellationException) {
                        // cancellation while logging is ignored
                    }
                }
            }
        }
    }

    /**
     * Swaps the content for the error layout and enables swipe-to-refresh so a pull can retry;
     * showMainContent reverses each of these steps.
     */
    private fun showErrorState(errorText: String) {
        binding!!.errorLayout.root.setVisible()
        binding!!.errorText = errorText
        binding!!.statusImage.setInvisible()
        binding!!.swipeRefreshLayout.isEnabled = true
        binding!!.navHostFragmentContainer.setInvisible()
    }

    /**
     * Freemium users get their own navigation setup, premium users the standard one.
     */
    private fun setupNavigation() {
        // The freemium flag is read at call time; applyFreemiumState calls this method again once
        // the real user is known, so the graph can be rebuilt after startup.
        when {
            CoPilotApplication.isFreemiumUser() -> setupFreemiumNavigation()
            else -> setupPremiumNavigation()

        }
        // Re-run on every rebuild; setting the click listener again replaces the previous one.
        setupSignOutMenuItem()
        // The drawer cannot be opened by swiping.
        binding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Registering the listener also dispatches the current destination, so toolbar and bottom
        // bar state is applied straight away.
        navController?.addOnDestinationChangedListener(destinationListener)
        binding!!.bottomNavigationView.let {
            // Runs after setup*Navigation inflated the right bottom menu, because
            // setupWithNavController links menu item ids to destinations of the graph now set.
            it.setupWithNavController(navController!!)

        }
        // Set after setup*Navigation called toolbar.setupWithNavController, which installs its own
        // click handler; this later call replaces it so up clicks go through
        // onNavigationUpClicked.
        binding!!.toolbar.setNavigationOnClickListener { onNavigationUpClicked() }
    }

    /**
     * The ids in the set count as top-level, so the toolbar shows no up arrow on them.
     */
    private fun setupFreemiumNavigation() {
        /*==============================================================
           CONFIGURE THE RELEVANT BASIC VIEWS INCL.NAVIGATION HOST
   ==================================================================*/
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        // Null if the container does not hold a NavHostFragment, in which case the later !! uses
        // of navController throw.
        navController = navHostFragment?.navController

        /*===============================================
                CONFIGURE TOP LEVEL NAVIGATION
       =================================================*/
        val topLevelNavigation = setOf(
            R.id.coach_home,
            R.id.immersive_workout,
            R.id.workout_summary,
            R.id.todayFragment
        )
        // Destinations in topLevelNavigation get no up arrow. The fallback returns false, so
        // navigating up from the graph's root reports that nothing was handled.
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevelNavigation)
                .setOpenableLayout(binding!!.drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        binding!!.toolbar.let {
            it.setupWithNavController(navController!!, appBarConfiguration!!)
        }
        binding!!.drawerNavView.let {
            it.setupWithNavController(navController!!)
        }
        /*==============================================
           CONFIGURE THE TOP LEVEL GRAPH
   ===============================================*/
        val ng = navController?.navInflater?.inflate(2131820554)
        // The start destination is overridden before setGraph, because setGraph navigates to
        // whatever start destination the graph holds at that moment.
        ng?.setStartDestination(2131362650)
        if (ng != null) {
            navController?.setGraph(ng, null)
        }
        // Cleared first because inflateMenu appends items, and this method can run more than once.
        binding!!.bottomNavigationView.menu.clear()
        binding!!.bottomNavigationView.inflateMenu(R.menu.free_bottom_nav)
    }

    /**
     * Mirrors setupFreemiumNavigation with the premium top-level destinations, start destination
     * and bottom menu.
     */
    private fun setupPremiumNavigation() {
        /*==============================================================
            CONFIGURE THE RELEVANT BASIC VIEWS INCL.NAVIGATION HOST
    ==============================================================*/
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        navController = navHostFragment?.navController
        /*===============================================
                 CONFIGURE TOP LEVEL NAVIGATION
        =================================================*/
        val topLevelNavigation = setOf(
            R.id.your_program,
            R.id.coaching_schedule,
            R.id.messages,
            R.id.todayFragment
        )
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevelNavigation)
                .setOpenableLayout(binding!!.drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        binding!!.toolbar.let {
            it.setupWithNavController(navController!!, appBarConfiguration!!)
        }
        binding!!.drawerNavView.let {
            it.setupWithNavController(navController!!)
        }
        /*==============================================
             CONFIGURE THE TOP LEVEL GRAPH
        ===============================================*/
        val ng = navController?.navInflater?.inflate(2131820554)
        // Start destination for the premium variant, applied before setGraph for the same reason
        // as in the freemium setup.
        ng?.setStartDestination(2131363293)
        if (ng != null) {
            navController?.setGraph(ng, null)
        }
        binding!!.bottomNavigationView.menu.clear()
        binding!!.bottomNavigationView.inflateMenu(R.menu.premium_bottom_nav)
    }

    /**
     * Turns the drawer's logout entry into an action rather than a destination, and restyles its
     * title and icon.
     */
    private fun setupSignOutMenuItem() {
        /*====================================================================================
                          NAVIGATION MENU  - SPECIAL ACTION SIGN OUT MENU ITEM
        ==========================================================================================*/
        binding!!.drawerNavView.setBackgroundColor(ContextCompat.getColor(this, R.color.ink_market_bg))
        val drawerNavLogout = binding!!.drawerNavView.menu.findItem(R.id.navigation_logout)
        // Sign-out order: clear stored prefs, sign out of the auth session, refresh the view
        // model, then navigate to login and close the drawer.
        drawerNavLogout.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                logger.logEvent("user_signed_out", null)
                AppPrefs.clearAll(applicationContext)
                sessionStore.signOut()
                mainViewModel.refreshData()
                navController?.navigateToDirections(GlobalActions.login())
                binding!!.drawerLayout.close()
                // Returning true consumes the click, so the drawer's own item selection installed
                // by setupWithNavController does not also try to navigate to this item's id.
                return true
            }
        })
        val signOutString = SpannableString(drawerNavLogout.title)
        val signOutTextAppearance =
            TextAppearanceSpan(applicationContext, R.style.SignInOutMenuTextAppearance)
        // The span covers the whole title from 0 to its length, with flags 0.
        signOutString.setSpan(
            signOutTextAppearance,
            0,
            signOutString.length,
            0
        )
        drawerNavLogout.title = signOutString
        // getDrawable can return null, which is why the tint goes through this?.
        drawerNavLogout.icon =
            ContextCompat.getDrawable(applicationContext, R.drawable.ic_sign_out).apply {
                this?.setTint(
                    applicationContext.getColor(R.color.ink_white)
                )
            }
    }

    /**
     * Captures navController as it is at call time; onUserLoaded calls it after
     * applyFreemiumState, which may have rebuilt navigation.
     */
    private fun initNavigationHelper() {
        navigationHelper = NavigationHelper(
            navController,
            this
        )
    }

    private fun setupToolbar() {

        // The toolbar becomes the support action bar before its title is cleared; titles are later
        // set per destination by the destination listener.
        setSupportActionBar(binding!!.toolbar)
        binding!!.toolbar.clearTitle()
        binding!!.appBar.setTransparentBackground()

    }

    /**
     * Header view 0 is bound to mainViewModel with the activity as lifecycle owner, so its
     * LiveData-backed fields update by themselves. The local binding shadows the activity field.
     */
    private fun setupDrawerHeader() {
        val cookingHeader =
            binding!!.drawerNavView.getHeaderView(0)
        val binding = UserCardBinding.bind(cookingHeader)
        binding.setViewModel(mainViewModel)
        binding.setLifecycleOwner(this)
    }

    /**
     * For some destinations an enabled OnBackPressedCallback, such as one a fragment registered,
     * gets the chance to handle up as a back press. The second group first resets mainViewModel.
     * If no callback is enabled, both groups fall through to navigateUp.
     */
    private fun onNavigationUpClicked() {
        val destId = navController?.currentDestination?.id
        when (destId) {
            2131362994, 2131363376, 2131362616 -> if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                onBackPressedDispatcher.onBackPressed()
                return
            }
            2131363179, 2131362815 -> {
                mainViewModel.reset()
                if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                    onBackPressedDispatcher.onBackPressed()
                    return
                }
            }
        }
        navController!!.navigateUp(appBarConfiguration!!)
    }

    private fun observeViewModel() {

        // distinctUntilChanged keeps an equal login user from rerunning onUserLoaded, which may
        // rebuild navigation.
        mainViewModel.getLoginUser().distinctUntilChanged()
            .observe(this@MainActivity, Observer { onUserLoaded(it) })
        // Each load state change drives which of loader, error layout and content is shown.
        mainViewModel.getLoadingState().observe(this, Observer { onUserStateChanged(it) })
        mainViewModel.getUserAndTrainer()
            .observe(this@MainActivity, Observer { onUserAndTrainerLoaded(it) })

    }

    /**
     * Reconciles the navigation variant with the loaded user before storing the flag, then reveals
     * the drawer in place of the splash image.
     */
    private fun onUserLoaded(loginUser: LoginUser) {
        applyFreemiumState(loginUser)
        AppPrefs.setFreemiumUser(this, loginUser.isFreemiumUser)
        binding!!.splashImage.setInvisible()
        binding!!.drawerLayout.setVisible()
        initNavigationHelper()
        mainViewModel.getLoginUser().removeObserver {
            AppLogger.message("Removing observer")
        }
        // Enables pull-to-refresh only after a user has loaded; the refresh listener calls
        // mainViewModel.reload.
        setupSwipeToRefresh()
    }

    private fun onUserStateChanged(state: ApiStatusUiInfo) {
        // DONE shows content and calls hideLoader; EMPTY and LOADING both call showLoader. Each
        // error state logs the message, picks its own error text and swaps the splash image for
        // the drawer so the error is visible.
        when (state.status) {
            LoadState.DONE -> {
                showMainContent()
                hideLoader()
            }

            LoadState.EMPTY -> {
                showLoader()
            }

            LoadState.LOADING -> {
                showLoader()
            }

            LoadState.OTHER_ERROR -> {
                logger.logMessage("Unable to load user ${state.message}")
                showErrorState(this.getConfirmTitle())
                binding!!.splashImage.setInvisible()
                binding!!.drawerLayout.setVisible()
            }

            LoadState.NETWORK_ERROR -> {
                logger.logMessage("Unable to load user ${state.message}")
                showErrorState(this.getConnectionErrorMessage())
                binding!!.splashImage.setInvisible()
                binding!!.drawerLayout.setVisible()
            }

            LoadState.DATA_ERROR -> {
                logger.logMessage("Unable to load user ${state.message}")
                showErrorState(this.getDefaultErrorMessage())
                // Falls back to the confirm title when the state carries no message.
                this.showToast(state.message ?: this.getConfirmTitle())
                binding!!.splashImage.setInvisible()
                binding!!.drawerLayout.setVisible()
            }
        }
    }

    /**
     * Either half of the pair may be null and each is handled on its own. Routing at the end
     * depends only on the user being present.
     */
    private fun onUserAndTrainerLoaded(result: Pair<User?, Trainer?>) {
        result.first?.let { user ->
            AppPrefs.setUserId(this, user.userId)
            logger.setUserId(user.userId)
            updateMenuForUser(user)
            hideOnboardingMenuItem(user)
            // Guarded inside initServiceClient, so repeated user emissions create one client and
            // one wearable check.
            initServiceClient()

        }
        result.second?.let { trainer ->
            AppPrefs.setCoachId(this, trainer.trainerId)
            // Blank or null values leave the stored pref unchanged. For example, voiceVersion ""
            // keeps the previously saved value.
            trainer.voiceVersion?.let {
                if (it.isNotBlank()) {
                    AppPrefs.setVoiceVersion(this, it)
                }
            }
            trainer.voiceIdElevenLabs?.let {
                if (it.isNotBlank()) {
                    AppPrefs.setElevenLabsId(this, it)
                }
            }
            trainer.headshotUrl?.let {
                headshotUrl = it
            }
            // Always overwritten, unlike headshotUrl, which keeps its last value when the trainer
            // has none.
            trainerFirstName = trainer.firstName
            // Re-enters onNewIntent for a notification or widget launch. Because onNewIntent
            // clears the activity intent, at most one of these two calls runs per load.
            if (intent != null && intent.hasExtra("google.message_id")) {
                onNewIntent(this.intent)
            }
            if (intent != null && intent.hasExtra("is_widget")) {
                onNewIntent(this.intent)
            }
        }
        // handleIntent runs after the user id and the trainer data are stored, so a pending
        // intent is not routed before a user exists or without the trainer details.
        if (result.first != null) {
            // handleIntent sets pendingIntent to null when done, so after an onNewIntent above has
            // routed it, this call is a no-op.
            handleIntent()
        }
    }

    /**
     * Uses the cached ID token (forceRefresh false) and reads its userId claim. Without a current
     * user, without the claim, or when fetching the token fails, the app goes to login.
     */
    private fun checkFirebaseUser() {
        sessionStore.getCurrentUser()?.let { firebaseUser ->
            firebaseUser.getIdToken(false)
                .addOnSuccessListener { result ->
                    val userId = result.claims["userId"]
                    if (userId != null) {
                        // The claim is cast to String, so it must be a string value for the view
                        // model to receive it.
                        mainViewModel.onUserIdChanged(userId as String)
                    } else {
                        logger.logMessage("Cannot find userId in the user token: $firebaseUser")
                        AppLogger.message("Cannot find userId in the user token: $firebaseUser")
                        navigateToLogin()
                    }
                }
                .addOnFailureListener { exception ->
                    logger.logMessage("Cannot find userId in the user token: $exception")
                    logger.logException(exception)
                    AppLogger.message("Cannot find userId in the user token: $exception")
                    navigateToLogin()
                }
        } ?: run {
            navigateToLogin()
        }
    }

    /**
     * Uses safe calls throughout because it can run from token callbacks that arrive after
     * onDestroy cleared binding and navController.
     */
    private fun navigateToLogin() {
        navController?.navigateToDirections(GlobalActions.login())
        binding?.splashImage?.setInvisible()
        binding?.drawerLayout?.setVisible()
    }

    private fun showMainContent() {
        binding!!.navHostFragmentContainer.setVisible()
        binding!!.errorLayout.root.setInvisible()
        binding!!.statusImage.setInvisible()
        // Pull-to-refresh is off while content is shown; showErrorState turns it back on.
        binding!!.swipeRefreshLayout.isEnabled = false
    }

    /*
*********************************************APP UPDATE ****************************************
*/
    private fun checkForAppUpdate() {
        // Asynchronous; only a result of UPDATE_AVAILABLE leads on to starting an update flow.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { onUpdateResult(it) }
    }

    private fun onUpdateResult(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            handleUpdateAvailable(info)
        }
    }

    /**
     * Used on resume, where only a finished download matters; it then offers the restart.
     */
    private fun onAppUpdateState(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateDownloadedSnackbar()
        }
    }

    /**
     * Flexible is preferred over immediate. The install listener is registered before the flow
     * starts so download progress reaches it. If neither type is allowed, nothing happens.
     */
    private fun handleUpdateAvailable(info: AppUpdateInfo) {
        if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            appUpdateManager?.registerListener(installStateListener)
            startAppUpdate(
                info,
                AppUpdateType.FLEXIBLE
            )
        } else if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            appUpdateManager?.registerListener(installStateListener)
            startAppUpdate(info, AppUpdateType.IMMEDIATE)
        }
    }

    /**
     * DOWNLOADED offers a restart through the snackbar; INSTALLED unregisters this object, which
     * is the same lazy instance registered earlier; other statuses are only logged.
     */
    private fun createInstallStateListener(): InstallStateUpdatedListener {
        return object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                when {
                    installState.installStatus() == InstallStatus.DOWNLOADED -> {
                        showUpdateDownloadedSnackbar()
                    }

                    installState.installStatus() == InstallStatus.INSTALLED -> {
                        appUpdateManager?.unregisterListener(this)
                    }

                    else -> {
                        AppLogger.debug("InstallStateUpdatedListener: state: %s", installState.installStatus())
                    }
                }
            }
        }

    }

    /**
     * Any exception thrown while starting the flow is logged and swallowed; the activity continues
     * without an update.
     */
    private fun startAppUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        try {
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                updateLauncher,
                AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true)
                    .build()
            )
        } catch (exp: Exception) {
            logger.logException(exp)
        }
    }

    /**
     * The snackbar's restart action calls completeUpdate, which installs a downloaded flexible
     * update and restarts the app.
     */
    private fun showUpdateDownloadedSnackbar() {
        binding!!.root.let { view ->
            view.showSnackbar(
                "An update has just been downloaded.",
                R.string.restart,
                actionListener = { completeUpdate(view) })
        }
    }

    private fun completeUpdate(view: View) {
        appUpdateManager?.completeUpdate()
    }

    /**
     * Registered in a field initializer, so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires. A non-OK result, whether cancelled or failed, is only
     * logged.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                AppLogger.message("Update flow failed! Result code: " + result.resultCode)
            }
        }


    /*
    ********************************** DEEP LINK ****************************************************
     */
    private fun handleIntent() {
        // Routes in a fixed order: notification extras, widget extra, data URI, then action. One
        // intent can hit several branches; an ACTION_VIEW with data goes to handleDeepLink and may
        // also open messages.
        pendingIntent?.let { intent ->
            if (intent?.hasExtra("google.message_id") == true) {
                // All four notification handlers run for the same intent, each with the current
                // navController.
                DeepLinkHandler.handleNotification(intent, navController)
                DeepLinkHandler.openMessages(
                    intent,
                    navController,
                    trainerFirstName,
                    headshotUrl,
                    null
                )
                DeepLinkHandler.handleNotificationAction(intent, navController)
                DeepLinkHandler.handleNotificationExtras(
                    intent,
                    navController
                )
            }
            if (intent?.hasExtra("is_widget") == true) {
                DeepLinkHandler.handleWidget(intent, navController)
            }

            when (intent.data) {
                null -> Unit
                else -> DeepLinkHandler.handleDeepLink(intent.data!!, navController)
            }
            when (intent.action) {
                null -> Unit
                Intent.ACTION_VIEW -> {
                    // Messages open only when the last path segment parses as a Long. A segment of
                    // 123 opens them, while abc or a missing segment does nothing here.
                    intent?.data?.lastPathSegment?.let {
                        val workout = it.toLongOrNull()
                        workout?.apply {
                            DeepLinkHandler.openMessages(
                                intent,
                                navController,
                                trainerFirstName,
                                headshotUrl,
                                null
                            )
                        }
                    }
                }
                Intent.ACTION_SEND -> {
                    // The shared text, which may be null, is passed as the last argument to
                    // openMessages.
                    val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                    DeepLinkHandler.openMessages(
                        intent,
                        navController,
                        trainerFirstName,
                        headshotUrl,
                        text
                    )
                }
            }

            // Cleared so that later calls from onNewIntent or onUserAndTrainerLoaded do not route
            // the same intent twice.
            pendingIntent = null
        }
    }

    /**
     * When access is granted, sessionHelper starts observing; otherwise a permission request is
     * made. Observing only starts from a call here that finds the permission already granted.
     */
    private fun checkStoragePermission() {
        if (hasStoragePermission()) {
            sessionHelper?.startObserving()
        } else {
            requestStoragePermission()
        }
    }


    private fun hasStoragePermission() = ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    private fun requestStoragePermission() {
        // Re-checked so a request is only shown when access is still missing.
        val hasPermission = hasStoragePermission()
        if (!hasPermission) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION
            )
        }
    }


    /*****************************************TOOLBAR TITLE *****************************************************************
     *
     */

    private fun showToolbarTitle(title: String) {
        // Shows the app bar with the given title and the colorPrimary color, without changing the
        // window background.
        binding!!.appBar.visibility = View.VISIBLE
        binding!!.toolbar.applyTitle(title, this.getColorFromAttr(R.attr.colorPrimary), true)
    }

    /**
     * Same as showToolbarTitle, and also paints the window background with colorPrimaryVariant.
     */
    private fun showTitledToolbarBackground(title: String) {
        binding!!.appBar.visibility = View.VISIBLE
        binding!!.toolbar.applyTitle(title, this.getColorFromAttr(R.attr.colorPrimary), true)
        window.setBackgroundDrawable(ColorDrawable(this.getColorFromAttr(R.attr.colorPrimaryVariant)))
    }

    /**
     * Removes the app bar from layout entirely (GONE), and paints the window background as
     * showTitledToolbarBackground does.
     */
    private fun hideAppBar() {
        binding!!.appBar.visibility = View.GONE
        window.setBackgroundDrawable(ColorDrawable(this.getColorFromAttr(R.attr.colorPrimaryVariant)))
    }

    private fun showBottomNavigation() {
        binding!!.bottomNavigationView.run {
            setVisibility(View.VISIBLE)
        }
    }

    private fun hideBottomNavigation() {
        binding!!.bottomNavigationView.run {
            setVisibility(View.GONE)
        }
    }

    /**
     * On every destination change it hides the keyboard, then sets the app bar mode and bottom bar
     * visibility by destination id. Destinations not listed get an empty title with the bottom bar
     * shown.
     */
    private fun createDestinationListener(): NavController.OnDestinationChangedListener {
        return NavController.OnDestinationChangedListener { _, destination, _ ->
            binding!!.root.let {
                it.hideKeyboard()
            }
            when (destination.id) {
                // Bar-with-background plus a string resource title, bottom bar hidden; most detail
                // destinations below follow this pattern with an empty or resource title.
                2131361919 -> {
                    showTitledToolbarBackground(getString(2132018200))
                    hideBottomNavigation()
                }
                2131361922 -> {
                    hideAppBar()
                    hideBottomNavigation()
                }
                2131362044 -> {
                    showTitledToolbarBackground(resources.getString(2132017188))
                    hideBottomNavigation()
                }
                2131362046 -> {
                    showTitledToolbarBackground(resources.getString(2132017193))
                    hideBottomNavigation()
                }
                2131362052 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362067 -> {
                    showTitledToolbarBackground(getString(2132018319))
                    hideBottomNavigation()
                }
                // These destinations get neither app bar nor bottom bar.
                2131362068, 2131362562, 2131362632, 2131362879, 2131362934, 2131362961 -> {
                    hideAppBar()
                    hideBottomNavigation()
                }
                // Mixes named ids and numeric ids; all get an empty title with the bottom bar
                // hidden.
                R.id.billing, R.id.mySessionsFragment, 2131362584, 2131362703, 2131362958,
                R.id.trainingPreferences, 2131363110, 2131363230, R.id.subscription, 2131363356 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362124 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362154 -> {
                    showTitledToolbarBackground(resources.getString(2132017272))
                    hideBottomNavigation()
                }
                2131362156 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362158 -> {
                    showTitledToolbarBackground(resources.getString(2132017819))
                    hideBottomNavigation()
                }
                2131362159 -> {
                    showTitledToolbarBackground(resources.getString(2132017345))
                    hideBottomNavigation()
                }
                2131362162 -> {
                    showTitledToolbarBackground(resources.getString(2132017346))
                    hideBottomNavigation()
                }
                2131362166 -> {
                    showTitledToolbarBackground(resources.getString(2132018294))
                    hideBottomNavigation()
                }
                // One of the tabs that keep the bottom bar visible, with a resource title.
                R.id.immersive_workout -> {
                    showTitledToolbarBackground(resources.getString(2132017346))
                    showBottomNavigation()
                }
                2131362293 -> {
                    showTitledToolbarBackground(getString(2132017393))
                    showBottomNavigation()
                }
                2131362300 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362414 -> {
                    showTitledToolbarBackground(getString(2132017483))
                    hideBottomNavigation()
                }
                2131362416, 2131362433, 2131362603, 2131362882, 2131362935, 2131363034,
                2131363075, 2131363077, 2131363116, 2131363118, 2131363202 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362441, 2131362563, 2131363081, 2131363166 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362462 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362472, 2131363387 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362479 -> {
                    showTitledToolbarBackground(resources.getString(2132018444))
                    hideBottomNavigation()
                }
                2131362483, 2131363381, 2131363391 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                // The messages tab keeps the bottom bar and shows a resource title.
                R.id.messages -> {
                    showTitledToolbarBackground(resources.getString(2132018212))
                    showBottomNavigation()
                }
                // Only the bottom bar changes here, so the app bar keeps whatever state the
                // previous destination left.
                2131362616, 2131362973 -> hideBottomNavigation()
                2131362621 -> hideBottomNavigation()
                2131362631 -> {
                    showTitledToolbarBackground(getString(2132017687))
                    hideBottomNavigation()
                }
                // The freemium home tab keeps the bottom bar with an empty title.
                R.id.coach_home -> {
                    showTitledToolbarBackground("")
                    showBottomNavigation()
                }
                R.id.liveFragment -> {
                    showTitledToolbarBackground(resources.getString(2132017750))
                    hideBottomNavigation()
                }
                2131362709 -> {
                    hideBottomNavigation()
                    hideAppBar()
                }
                2131362724 -> {
                    // showToolbarTitle leaves the window background as the previous destination
                    // set it.
                    showToolbarTitle("")
                    hideBottomNavigation()
                }
                2131362815, 2131363179, 2131363355 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362863 -> {
                    hideAppBar()
                    hideBottomNavigation()
                }
                2131362892 -> {
                    showToolbarTitle("")
                    hideBottomNavigation()
                }
                2131362939 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131362940 -> {
                    showToolbarTitle("")
                    hideBottomNavigation()
                }
                2131362944 -> {
                    showTitledToolbarBackground(resources.getString(2132018185))
                    showBottomNavigation()
                }
                2131362950 -> {
                    hideBottomNavigation()
                    hideAppBar()
                }
                2131362994 -> {
                    showTitledToolbarBackground(resources.getString(2132018238))
                    hideBottomNavigation()
                }
                2131363064 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131363100 -> {
                    showTitledToolbarBackground(resources.getString(2132018327))
                    hideBottomNavigation()
                }
                2131363107 -> {
                    showTitledToolbarBackground(resources.getString(2132018331))
                    hideBottomNavigation()
                }
                2131363115 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131363171 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131363173 -> {
                    showTitledToolbarBackground("")
                    hideBottomNavigation()
                }
                2131363178 -> {
                    showTitledToolbarBackground(getString(2132018442))
                    hideBottomNavigation()
                }
                // The premium start tab keeps the bottom bar with an empty title.
                R.id.your_program -> {
                    showTitledToolbarBackground("")
                    showBottomNavigation()
                }
                2131363353 -> {
                    showToolbarTitle("")
                    hideBottomNavigation()
                }
                2131363376 -> {
                    showTitledToolbarBackground(resources.getString(2132018605))
                    hideBottomNavigation()
                }
                2131363382 -> {
                    hideBottomNavigation()
                    hideAppBar()
                }
                R.id.coaching_schedule -> {
                    showTitledToolbarBackground(resources.getString(2132018626))
                    showBottomNavigation()
                }

                else -> {
                    showTitledToolbarBackground("")
                    showBottomNavigation()
                }
            }
        }
    }

    /**
     * The null check makes this run once per activity even though user data can arrive many times.
     * The inner check reruns every time the activity resumes, so the prompt can reappear until the
     * user turns it off.
     */
    private fun initServiceClient() {
        if (serviceClient != null) return
        serviceClient = RemoteActivityHelper(this)
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    val wfA = wearableRepository.getInstalledNodes()
                    val cN = wearableRepository.getConnectedNodes()
                    // Connected nodes without the app. For example, connected {A, B} minus
                    // installed {A} leaves {B}.
                    val missing = cN.minus(wfA)
                    AppLogger.debug("with app: $wfA")
                    AppLogger.debug("all devices: $cN")
                    AppLogger.debug("without app: $missing")
                    if (cN.isEmpty()) {
                        AppLogger.message("No devices")
                    }
                    // The prompt shows only when some node lacks the app and the stored pref still
                    // allows prompting.
                    if (missing.isNotEmpty() && AppPrefs.isWearInstallPromptEnabled(this@MainActivity)) {
                        // Three choices: start the Play install on the missing nodes, do nothing,
                        // or turn the prompt off for later resumes.
                        this@MainActivity.showChoiceDialog(
                            null,
                            R.string.install_app_on_all_devices,
                            R.string.install_app,
                            R.string.play,
                            R.string.install_don_t_ask_again,
                            {
                                launchPlayStoreOnNodes(missing)
                            },
                            {
                            },
                            {
                                AppPrefs.setWearInstallPromptEnabled(this@MainActivity, false)
                            }
                        )
                        AppLogger.warn("Missing on some devices")
                    }
                }
            }
        }
    }

    /**
     * Builds one browsable view intent for this app's store page and sends it to each node in its
     * own coroutine, so one failing node does not stop the others.
     */
    private fun launchPlayStoreOnNodes(nodesWithoutApp: List<Node>) {
        val intent = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(
                Uri.parse(
                    "market://details?id=com.zalvoza.lorlera"
                )
            )

        nodesWithoutApp.forEach { node ->
            lifecycleScope.launch {
                try {
                    // startRemoteActivity returns a future that is awaited through the Guava
                    // coroutine bridge. The toast appears only after it completes, and a null
                    // serviceClient skips straight to the toast.
                    serviceClient?.startRemoteActivity(intent, node.id)?.await()
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.install_in_progress),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (ce: CancellationException) {
                    // cancellation is ignored
                } catch (e: Throwable) {
                    // Any failure other than cancellation shows a dialog whose confirm action
                    // turns the install prompt off.
                    this@MainActivity.showConfirmDialog(
                        R.string.install_app_message,
                        R.string.error_install_app,
                        R.string.yes,
                        R.string.install_don_t_ask_again
                    ) {
                        AppPrefs.setWearInstallPromptEnabled(this@MainActivity, false)
                    }
                }
            }
        }
    }


    /**
     * Rebuilds navigation unless the stored flag and the user are both freemium. Stored free with
     * user free skips it; stored free with user premium, stored premium with user premium, and
     * stored premium with user free all rebuild. The new flag is written before the rebuild.
     */
    private fun applyFreemiumState(loginUser: LoginUser) {
        val isFreemium = loginUser.isFreemiumUser
        if ((CoPilotApplication.isFreemiumUser() != isFreemium) || !isFreemium) {
            AppPrefs.setFreemiumUser(this@MainActivity, isFreemium)
            setupNavigation()
        }
    }

    /**
     * The onboarding item is hidden in the bottom menu when isOnboarded is false; otherwise its
     * visibility is left as the menu defines it. A null lookup result is ignored.
     */
    private fun hideOnboardingMenuItem(user: User) {
        if (user.isOnboarded.not()) {
            val onboardingGuide = binding!!.bottomNavigationView.menu.findItem(R.id.onboarding_fast_launcher)
            onboardingGuide?.let {
                it.isVisible = false
            }
        }
    }


    /**
     * Each pull launches a coroutine that calls mainViewModel.reload while the activity is at
     * least STARTED. The spinner is cleared at once rather than when the reload ends.
     */
    private fun setupSwipeToRefresh() {
        AppLogger.message("setupSwipeToRefresh")
        binding!!.swipeRefreshLayout.run {
            this.setOnRefreshListener {
                lifecycleScope.launch {
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        mainViewModel.reload()
                    }
                }
                this.isRefreshing = false
            }
        }
        // Enabled after the listener is set; showMainContent disables it again while content is
        // shown.
        binding!!.swipeRefreshLayout.isEnabled = true
    }


    /**
     * Visibility and enabled state are set in separate passes. Training preferences are hidden
     * when the user has noCoachCalls. Billing and subscription appear only for a plan price of at
     * least 1, with a null price counting as 0; for example, price 9 shows them and null hides
     * them.
     */
    private fun updateMenuForUser(user: User) {
        binding!!.drawerNavView.menu.findItem(R.id.trainingPreferences)
            .setVisible(user.noCoachCalls.not())
        binding!!.drawerNavView.menu.findItem(R.id.billing)
            .setVisible((user.account.plan.price ?: 0) >= 1)
        binding!!.drawerNavView.menu.findItem(R.id.subscription)
            .setVisible((user.account.plan.price ?: 0) >= 1)
        val lifetimeMetrics = binding!!.drawerNavView.menu.findItem(R.id.lifetime_metrics)
        lifetimeMetrics.actionView?.findViewById<TextView>(R.id.num_sessions)
            ?.let {
                // Null text when lifetime stats or the count are missing.
                it.text = user.lifetimeStats?.workoutsCompleted?.toString()
            }
        lifetimeMetrics.actionView?.findViewById<TextView>(R.id.time_exercised)
            ?.let {
                // Rounds to whole hours with an h suffix; for example, 12.6 hours shows as 13h.
                it.text =
                    String.format("%.0fh", user.lifetimeStats?.hoursExercised)
            }

        // Freemium users see these items disabled rather than hidden.
        binding!!.drawerNavView.menu.findItem(R.id.trainingPreferences)
            .isEnabled = !CoPilotApplication.isFreemiumUser()
        binding!!.drawerNavView.menu.findItem(R.id.mySessionsFragment)
            .isEnabled = !CoPilotApplication.isFreemiumUser()
        binding!!.drawerNavView.menu.findItem(R.id.subscription)
            .isEnabled = !CoPilotApplication.isFreemiumUser()
        binding!!.drawerNavView.menu.findItem(R.id.billing)
            .isEnabled = !CoPilotApplication.isFreemiumUser()


        // Applied after the price rule, so for free husk users the subscription item is hidden
        // even if the price check showed it.
        if (user.isFreeUser && user.isHuskUser) {
            binding!!.drawerNavView.menu.findItem(R.id.liveFragment).isVisible =
                false
            binding!!.drawerNavView.menu.findItem(R.id.subscription).isVisible =
                false
        }

    }


    private fun setHighRefreshRate() {
        // The attributes are copied, changed and assigned back, because the window only applies
        // layout parameter changes on reassignment; the 60 value is a preference, not a guarantee.
        window.run {
            val params = attributes
            params.preferredRefreshRate = 60f
            attributes = params
        }

    }

    companion object {
        /**
         * Request code passed with the storage permission request in requestStoragePermission.
         */
        private const val REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION = 4165
    }

}
