/*
 * Runs the chat screen: a fragment that shows a paged message list, a text input with a stored
 * draft, a custom coach header in the action bar and a toolbar menu. The ChatAdapter and its
 * scroll observer are created once in onCreate and outlive the view, so onCreateView attaches them
 * and ties every observer to viewLifecycleOwner, while onDestroyView detaches them and drops the
 * bindings. Taps and long presses on messages open bottom sheets or navigate, and their choices
 * flow into the shared ChatViewModel. User data from HomeViewModel drives the header banner, the
 * menu and which trainer the chat loads.
 */
package com.zalvoza.lorlera.ui.chat

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import api.ApiStatusUiInfo
import api.LoadState
import app.chat.ui.ChatAdapter
import app.chat.ui.DataItem
import app.chat.ui.MessageActionListener as ChatAdapterListener
import app.chat.ui.ChatMessageFragmentArgs
import app.chat.ui.ChatViewModel
import app.chat.ui.ChatViewModelFactory
import app.chat.ui.ErrorBottomSheetFragment
import app.chat.ui.RetryListener as ErrorSheetListener
import app.chat.ui.LongPressBottomSheetFragment
import app.chat.ui.ConfirmationListener as LongPressListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvoza.lorlera.GlobalActions
import com.zalvoza.lorlera.R
import com.zalvoza.lorlera.app.CoPilotApplication
import com.zalvoza.lorlera.ui.chat.addmedia.AddMediaBottomSheetFragment
import com.zalvoza.core.data.model.EventObserver
import com.zalvoza.core.data.model.chat.ChatMessageType
import com.zalvoza.core.data.model.chat.CoachUiDetails
import com.zalvoza.core.data.model.chat.MessageReaction
import com.zalvoza.core.data.model.user.User
import app.ui.binding.TitleCardBinding as ChatHeaderBinding
import databinding.ChatMessageBinding
import app.time.DateFormatter
import app.ui.dialog.navigate
import app.ui.dialog.getConfirmTitle
import app.ui.dialog.getDefaultErrorMessage
import app.ui.dialog.hideNavigationBar
import app.ui.dialog.setGone
import app.ui.dialog.setInvisible
import app.ui.dialog.setNavigationIcon
import app.ui.dialog.setVisible
import app.home2.HomeViewModel
import java.net.UnknownHostException
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import androidx.paging.PagingData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState as PagingLoadState
import app.core.AppPrefs
import app.analytics.AnalyticsTracker
import app.analytics.AppPreferences
import app.analytics.ChatRepository
import app.analytics.CoPilotRepository as SessionRepository

class ChatMessageFragment : Fragment(R.layout.fragment_chat_message) {
    private val crashReporter: AnalyticsTracker by inject()
    private val messageStore: ChatRepository by inject()
    private val sessionStore: SessionRepository by inject()
    private val networkMonitor: AppPreferences by inject()
    private val userViewModel: HomeViewModel by inject()
    val args: ChatMessageFragmentArgs by navArgs()
    /**
     * Fallback id for the menu's navigation arguments; until onUserLoaded sets it, menu actions
     * with no id in the nav bundle receive this initial value.
     */
    private var userId = ""

    // Shared with the other screens of the navigation graph
    private val chatViewModel: ChatViewModel by navGraphViewModels(R.id.mobile_navigation) {
        ChatViewModelFactory(crashReporter, messageStore, sessionStore)
    }

    /**
     * Set in onCreateView and read again in onStop, which always comes after it, so it is
     * initialised whenever it is used.
     */
    private lateinit var inputText: AppCompatEditText
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can fire outside that
     * window, such as load-state updates, use binding?. rather than requireBinding.
     */
    private var binding: ChatMessageBinding? = null
    private var headerBinding: ChatHeaderBinding? = null
    /**
     * Built in onCreate and kept across view recreations until onDestroy, so the paged data it
     * holds survives a trip through the back stack; each new RecyclerView only borrows it.
     */
    private var chatAdapter: ChatAdapter? = null
    /**
     * Registered on the adapter in onCreateView and unregistered in onDestroyView; because the
     * adapter outlives the view, leaving it registered would add one more observer on each view
     * recreation.
     */
    private var scrollListener: RecyclerView.AdapterDataObserver? = null
    /**
     * Holds the sheet last shown so that a later hide event can dismiss that same instance.
     */
    private var addMediaSheet: BottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatAdapter =
            ChatAdapter(object : ChatAdapterListener {
                override fun onVideoClicked(mediaUrl: String) {
                    val action = ChatFragmentDirections.actionToPlayVideo(mediaUrl)
                    navigate(findNavController(), action)
                }

                override fun onHabitClicked(habitId: String) {
                    val action = GlobalActions.openHabit(habitId)
                    navigate(findNavController(), action)
                }

                // The sheet goes on the activity's fragment manager; Retry resends the failed
                // message and Cancel deletes it, both by the same possibly-null id.
                override fun onErrorClicked(messageId: String?) {
                    getErrorBottomSheet(
                        messageId,
                        onRetry = {
                            chatViewModel.retryMessage(
                                messageId
                            )
                        },
                        onCancel = { chatViewModel.deleteMessage(messageId) },
                    ).show(
                        requireActivity().supportFragmentManager, "ErrorMessageBottomSheetFragment"
                    )
                }

                override fun onCancelClicked() {
                    chatViewModel.cancel()
                }

                override fun onLogClicked(logId: String) {
                    val action = GlobalActions.openLog(logId, null)
                    navigate(findNavController(), action)
                }

                override fun onImageClicked(thumbView: View, s3Key: String?) {
                    s3Key?.let {
                        val action = ChatFragmentDirections.actionToShowImage(it)
                        navigate(findNavController(), action)
                    }
                }

                // Opens the action sheet for one message; its callbacks capture this message's id,
                // text and adapter position as they were at the moment of the long press.
                override fun onMessageLongPressed(
                    messagePosition: Int,
                    messageId: String,
                    messageText: String?,
                    chatMessageType: ChatMessageType,
                    reactions: List<MessageReaction>,
                    timestamp: Instant?
                ) {

                    LongPressBottomSheetFragment(object : LongPressListener {
                        override fun onCopyClicked() {
                            val clipboard = requireContext().getSystemService(
                                Context.CLIPBOARD_SERVICE
                            ) as ClipboardManager

                            // The message text serves both as the clip label and as the copied
                            // content.
                            val clip = ClipData.newPlainText(messageText, messageText)
                            clipboard.setPrimaryClip(clip)
                        }

                        override fun onBookmarkClicked() {
                            chatViewModel.toggleBookmark(messageId)
                        }

                        override fun onReactionSelected(emojiUnicode: String) {
                            // The reaction is tagged with the install id, or an empty string when
                            // none is set, and stamped with the current time.
                            val messageReaction = MessageReaction(
                                CoPilotApplication.installId ?: "",
                                emojiUnicode,
                                Instant.now()
                            )

                            chatViewModel.updateReaction(messageId, messageReaction)
                            // Redraws only the pressed row, at the position captured when the
                            // sheet opened.
                            chatAdapter?.notifyItemChanged(messagePosition)
                        }
                    }, chatMessageType, reactions, timestamp).show(
                        requireActivity().supportFragmentManager,
                        "MessageLongPressBottomSheetFragment"
                    )
                }

            })
        // ALLOW lets the RecyclerView restore its saved scroll state on the next layout, even
        // while the adapter is still empty.
        chatAdapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW

        scrollListener = (object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(
                positionStart: Int, itemCount: Int
            ) {
                // The newest message is inserted at position 0, the bottom of the reversed list;
                // older pages, inserted further on, leave the scroll position alone.
                if (positionStart == 0 && itemCount > 0) {
                    binding?.resultsList?.smoothScrollToPosition(0)
                }
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView is overridden, so the layout is inflated here through data binding to get
        // the generated binding object, whose root is returned below.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_message, container, false)
        // Every observer here uses viewLifecycleOwner, so it stops when the view is destroyed and
        // is added afresh on the next creation without piling up.
        userViewModel.loadingState.observe(viewLifecycleOwner) { uiState ->
            handleLoadingState(uiState)
        }
        userViewModel.userState.observe(viewLifecycleOwner) { user ->
            user?.let { onUserLoaded(it) }
        }
        // Logged on every view creation, including each return to this screen from the back stack.
        crashReporter.logScreenView(
            "chat_message_fragment",
            ChatMessageFragment::class.simpleName!!
        )
        // Lets the layout's binding expressions observe LiveData from the view model.
        requireBinding.lifecycleOwner = viewLifecycleOwner
        requireBinding.viewModel = chatViewModel
        requireBinding.resultsList.adapter = chatAdapter
        // Paired with the unregister call in onDestroyView.
        scrollListener?.let { chatAdapter?.registerAdapterDataObserver(it) }
        observeChatState()
        // distinctUntilChanged drops an emission equal to the previous one, so the same PagingData
        // is not submitted twice in a row.
        chatViewModel.messages.distinctUntilChanged().observe(viewLifecycleOwner) { pagingState ->
            onPagingStateChanged(pagingState)
        }
        inputText = requireBinding.searchInput
        // Saving stays on for the field itself but is not driven by its parent, so the hierarchy's
        // state restore does not overwrite the text; the draft from preferences fills it instead.
        inputText.setSaveEnabled(true)
        inputText.setSaveFromParentEnabled(false)
        // A stored draft is shown first; prepopulated text from the navigation arguments, set
        // further down, replaces it.
        var draft = loadDraft()
        if (draft != null) {
            inputText.setText(draft)
        }

        // The button and the keyboard's Send action both end in sendMessage.
        requireBinding.submitButton.setOnClickListener { view ->
            onSendClicked(view)
        }
        inputText.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }

        // This stream and the loading stream below drive the same add-media sheet: true shows a
        // new sheet, false dismisses the current one.
        chatViewModel.cancelEventsLive.observe(viewLifecycleOwner, EventObserver { isVisible ->
            onAddMediaToggled(isVisible)
        })
        // The add-media button shows the sheet (showLoading); a picked photo or video closes it
        // as its send starts (hideLoading).
        chatViewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isVisible ->
            onAddMediaToggled(isVisible)
        })

        // Each coach details update rebuilds the action-bar header from scratch.
        chatViewModel.errorEventsLive.observe(viewLifecycleOwner) { coachDetails ->
            onCoachDetailsChanged(inflater, container, coachDetails)
        }

        // Opening the chat view resets the unread count and clears the app's notifications.
        dismissNotifications()
        // Upload worker states arrive here; failed uploads are turned into failed messages in
        // handleWorkerStatuses.
        chatViewModel.outputWorkInfo.observe(viewLifecycleOwner) { workInfo ->
            handleWorkerStatuses(workInfo)
        }

        // With a chat bundle, the header is built at once from the bundle's name and headshot,
        // before any coach details arrive.
        args.chatBundle?.let { bundle ->
            bundle.prepopulateText?.let { prepopulateText ->
                requireBinding.searchInput.setText(
                    Editable.Factory.getInstance().newEditable(prepopulateText)
                )
            }
            binding(
                inflater, container, CoachUiDetails(
                    coachTitle = bundle.chatName, headshotUrl = bundle.headshotUrl
                )
            )
        }

        // Each redirect event carries the no-coach flag that onNetworkRedirect passes on to the
        // navigation action.
        chatViewModel.redirectEvents.distinctUntilChanged().observe(viewLifecycleOwner, EventObserver { noCoach ->
            onNetworkRedirect(noCoach)
        })
        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is released only here, together with the fragment, not with its view.
        chatAdapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()

        activity?.let { activity ->
            hideNavigationBar(activity)
        }

        // Unregistered here because the adapter outlives this view.
        scrollListener?.let { listener ->
            chatAdapter?.unregisterAdapterDataObserver(listener)
        }

        // Takes down the custom header that binding() placed on the activity's action bar.
        restoreActionBar()
        // Detaching the adapter keeps the retained adapter from holding on to the old
        // RecyclerView; it has to run before binding is cleared, since requireBinding throws once
        // binding is null.
        requireBinding.resultsList.adapter = null
        binding = null
        headerBinding = null
    }

    override fun onStop() {
        super.onStop()
        // Only a non-blank draft is stored; a blank field leaves any earlier stored draft in
        // place. The write runs on the IO dispatcher in the fragment's own scope.
        val draft = inputText.text?.toString()
        if (!draft.isNullOrBlank()) {
            inputText.hint = ""
            lifecycleScope.launch(Dispatchers.IO) {
                saveDraft(draft)
            }
        }
    }

    /**
     * The stored draft is cleared before the empty check, so a Send with only spaces, trimmed to
     * an empty string, still erases the saved draft while sending nothing and just refocusing the
     * field; a non-empty text goes to the view model and the field is emptied.
     */
    private fun sendMessage() {
        val messageText = inputText.text.toString().trim()
        clearSessionFlag()
        if (messageText.isEmpty()) {
            inputText.requestFocus()
            return
        }
        chatViewModel.sendText(messageText)
        inputText.setText("")
    }

    private fun clearSessionFlag() {
        AppPrefs.clearCoachMessageDraft(CoPilotApplication.application)
    }

    /**
     * onUserLoaded removes and re-adds this provider, so onCreateMenu runs again with the latest
     * user; before any user is loaded the call item keeps its inflated visibility.
     */
    private var menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.chat_toolbar_menu, menu)
            val currentUser = userViewModel.userState.value
            currentUser?.let { user ->
                menu.findItem(R.id.action_call)?.let { menuItem ->
                    menuItem.isVisible = !user.noCoachCalls && !user.shouldHideCallButton()
                }
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                // Search, bookmarks and resources take the user id from the navigation bundle when
                // present, else the loaded userId.
                R.id.search -> {
                    val action =
                        ChatFragmentDirections.actionToSearch(args.chatBundle?.userId
                            ?: userId)
                    navigate(findNavController(), action)
                }

                R.id.action_bookmarks -> {
                    val action = ChatFragmentDirections.actionToBookmarks(
                        args.chatBundle?.userId ?: userId)
                    navigate(findNavController(), action)
                }

                R.id.action_call -> {
                    val action = GlobalActions.openCallScreen()
                    navigate(findNavController(), action)
                }

                R.id.action_resources -> {
                    val action = ChatFragmentDirections.actionToLinks(
                        args.chatBundle?.userId ?: userId)
                    navigate(findNavController(), action)
                }

                R.id.action_guidelines -> {
                    // Opened from the menu, the guidelines are shown to an existing user.
                    val action = ChatFragmentDirections.actionToChatGuidelines(true)
                    navigate(findNavController(), action)
                }

                else -> return false
            }

            // Reached only for handled ids; any other id returns false above, leaving it to the
            // activity or other menu providers.
            return true
        }
    }

    private fun dismissNotifications() {
        userViewModel.resetUnreadCount()
        val notificationManager = ContextCompat.getSystemService(
            requireContext(),
            NotificationManager::class.java
        ) as NotificationManager
        // cancelAll removes every notification this app has posted, not only chat ones.
        notificationManager.cancelAll()
    }

    private fun loadDraft(): String? {
        return AppPrefs.getCoachMessageDraft(CoPilotApplication.application)
    }

    /**
     * Fills the banner above the list: a user not yet onboarded sees the onboarding call, titled
     * with the earliest call time when that call is still upcoming; an onboarded user sees the
     * coach banner only when it is marked active.
     */
    private fun bindUser(user: User) {
        if (!user.isOnboarded) {
            if (!user.shouldHideCallButton()) {
                // onboardingCallId is nullable in the binding, so a layout without that view skips
                // this step.
                requireBinding.onboardingCallId?.let {
                    it.setVisible()
                }
            }
            // InstantComparator sorts ascending, so firstOrNull is the earliest call and only that
            // call is checked; with one past and one future call, the past one comes first and the
            // title stays unchanged.
            user.trainerCalls?.sortedWith(InstantComparator())?.let { trainerCalls ->
                if (trainerCalls.isNotEmpty()) {
                    val callTime: Instant? = trainerCalls.firstOrNull()
                    if (callTime != null && DateFormatter.isUpcoming(callTime)) {
                        requireBinding.title.text = String.format(
                            getString(R.string.checkins_call_details),
                            DateFormatter.formatCallTime(callTime)
                        )
                    }
                }
            }
        } else {
            user.bannerCoach?.let { coach ->
                if (coach.active == true) {
                    requireBinding.onboardingCallId?.let {
                        it.setVisible()
                    }
                    requireBinding.title.text = coach.text
                }
            }
        }
    }

    /**
     * While the user request is loading the navigation icon is set; any other status hides the
     * navigation bar.
     */
    private fun handleLoadingState(uiState: ApiStatusUiInfo) {
        when (uiState.status) {
            LoadState.LOADING -> {
                activity?.let { setNavigationIcon(it) }
            }

            else -> {
                activity?.let { hideNavigationBar(it) }
            }
        }
    }

    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Only the keyboard's Send action is consumed; returning false for any other action leaves
        // it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            sendMessage()
            return true
        }
        return false
    }

    /**
     * Each show creates a fresh sheet in this fragment's child manager; a hide dismisses only the
     * last one and clears the reference, so a second hide does nothing.
     */
    private fun onAddMediaToggled(isVisible: Boolean) {
        if (isVisible) {
            addMediaSheet = AddMediaBottomSheetFragment.newInstance()
            addMediaSheet?.show(
                childFragmentManager,
                "AddMediaBottomSheetFragment"
            )
        } else {
            addMediaSheet?.dismiss()
            addMediaSheet = null
        }
    }

    private fun onCoachDetailsChanged(
        inflater: LayoutInflater,
        container: ViewGroup?,
        uiState: CoachUiDetails?,
    ) {
        binding(inflater, container, uiState!!)
    }

    /**
     * Gets the full list on every emission, so each worker's current state is handled again each
     * time. Running workers only log their progress tag, succeeded ones log their output, and
     * failed ones report the error, mark the message with the worker's tempToken as failed and
     * emit a cancel.
     */
    private fun handleWorkerStatuses(workInfos: List<androidx.work.WorkInfo>?) {
        if (!workInfos.isNullOrEmpty()) {
            for (workInfo in workInfos) {
                if (androidx.work.WorkInfo.State.RUNNING == workInfo.state) {
                    val progress = workInfo.progress
                    // A missing progress key reads as 0.
                    val progressTag = progress.getInt("output_tag", 0)
                    timber.log.Timber.d("Running the worker: $progressTag")
                }
                if (workInfo.state == androidx.work.WorkInfo.State.SUCCEEDED) {
                    val keyOutputData = workInfo.outputData
                    val tempToken = keyOutputData.getString("tempToken")
                    val fileUploadStatus = keyOutputData.getString("fileUploadStatus")
                    timber.log.Timber.d("Finished worker: $tempToken, $fileUploadStatus")
                } else if (workInfo.state == androidx.work.WorkInfo.State.FAILED) {
                    val keyOutputData = workInfo.outputData
                    val tempToken = keyOutputData.getString("tempToken")
                    val fileUploadStatus = keyOutputData.getString("fileUploadStatus")
                    val errorMessage = keyOutputData.getString("errorMessage")
                    timber.log.Timber.e("Worker failed: $tempToken, $fileUploadStatus, $errorMessage")
                    // The worker's error message becomes the message of the recorded exception.
                    crashReporter.recordThrowable(Exception(errorMessage))
                    chatViewModel.markFailed(tempToken)
                    chatViewModel.emitCancel()
                }
            }

        }
    }

    private fun onNetworkRedirect(noCoach: Boolean) {
        // Redirects only while the guidelines have not been dismissed; otherwise the event is ignored.
        if (networkMonitor.shouldShowChatGuidelines) {
            val action = ChatFragmentDirections.actionToNoCoach(noCoach)
            navigate(findNavController(), action)
        }
    }

    /**
     * Runs on each user emission: the menu provider is removed before being added again, so it is
     * registered once and its menu is rebuilt for this user; then the banner, userId and the view
     * model's user and coach ids follow.
     */
    private fun onUserLoaded(user: User) {
        requireActivity().removeMenuProvider(menuProvider)
        attachMenuProvider()
        bindUser(user)
        userId = user.userId
        chatViewModel.setUserAndCoach(user.userId, user.trainerId)
        val trainerIdInterim = user.trainerIdInterim
        // A null or empty interim trainer id falls back to the regular trainerId; any other
        // interim id is loaded as the coach.
        val coachId =
            if (trainerIdInterim == null || (trainerIdInterim.isBlank() && trainerIdInterim.isEmpty())) {
                null
            } else {
                trainerIdInterim
            }
        if (coachId != null) {
            chatViewModel.loadTrainer(coachId)
        } else {
            chatViewModel.loadTrainer(user.trainerId)
        }
    }

    private fun onPagingStateChanged(pagingState: PagingData<DataItem>) {
        // Tied to the view lifecycle, so paging for this submission stops when the view is
        // destroyed and the next view submits again.
        chatAdapter?.submitData(this.viewLifecycleOwner.lifecycle, pagingState)
    }

    private fun onSendClicked(view: View?) {
        sendMessage()
    }

    private fun restoreActionBar() {
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.run {
            setDisplayShowCustomEnabled(false)
            setCustomView(null)
        }
    }

    /**
     * Runs on the IO dispatcher from onStop with the text captured there, not with the field
     * itself.
     */
    private fun saveDraft(draft: String) {
        AppPrefs.setCoachMessageDraft(CoPilotApplication.application, draft)
    }

    /**
     * Load-state callbacks drive the list and error views and the end-of-history signal; they use
     * binding?. because the retained adapter can report while no view exists.
     */
    private fun observeChatState() {
        chatAdapter?.addLoadStateListener { combinedLoadStates ->
            onChatStateUpdated(combinedLoadStates)
        }
    }

    private fun onChatStateUpdated(combinedLoadStates: CombinedLoadStates) {
        (combinedLoadStates.mediator?.refresh as? PagingLoadState.NotLoading)?.let {
            val isInputChanged = combinedLoadStates.append.endOfPaginationReached
            if (isInputChanged) {
                chatViewModel.onMessagesLoaded()
            }
        }
        // A null mediator state leaves the views unchanged.
        when (val refresh = combinedLoadStates.mediator?.refresh) {
            is PagingLoadState.NotLoading -> {
                binding?.resultsList?.let { it.setVisible() }
                binding?.errorState?.root?.let { it.setInvisible() }
            }

            is PagingLoadState.Loading -> {
                // In the Loading state the list is removed from the layout entirely.
                binding?.resultsList?.let { it.setGone() }
                binding?.errorState?.root?.let { it.setInvisible() } }

            is PagingLoadState.Error -> {
                val throwable = refresh.error
                // Network lookup failures and malformed JSON both show the default error text; any
                // other error shows the confirm-title text.
                if (throwable is UnknownHostException) {
                    binding?.errorText = context?.let { getDefaultErrorMessage(it) }
                } else if (throwable is com.squareup.moshi.JsonDataException) {
                    binding?.errorText = context?.let { getDefaultErrorMessage(it) }
                } else {
                    binding?.errorText = context?.let { getConfirmTitle(it) }
                }

                // On error the list stays visible next to the error view, so messages already
                // loaded remain on screen.
                binding?.resultsList?.let { it.setVisible() }
                binding?.errorState?.root?.let { it.setVisible() }
            }

            null -> Unit
        }
    }

    /**
     * Tied to viewLifecycleOwner at RESUMED, so the items show only while the fragment is resumed
     * and are removed when the view is destroyed.
     */
    private fun attachMenuProvider() {
        requireActivity().apply {
            addMenuProvider(this@ChatMessageFragment.menuProvider,
                viewLifecycleOwner,
                Lifecycle.State.RESUMED)
        }
    }

    /**
     * Inflates a new header on each call, replacing the previous headerBinding, then clears the
     * toolbar title and installs the header as the action bar's full-width custom view;
     * restoreActionBar undoes this in onDestroyView.
     */
    private fun binding(
        inflater: LayoutInflater, container: ViewGroup?, uiDetails: CoachUiDetails
    ) {
        ChatHeaderBinding.inflate(inflater, container, false).also { headerBinding ->
            headerBinding.setTitle(uiDetails.headshotUrl)
            this.headerBinding = headerBinding
        }
        // Lets the header's binding expressions follow the view lifecycle.
        requireHeaderBinding.lifecycleOwner = viewLifecycleOwner
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar!!.title = ""

        // textview16 shows the coach title, while setTitle above received the headshot URL.
        requireHeaderBinding.textview16.text = uiDetails.coachTitle
        (activity as AppCompatActivity?)!!.supportActionBar!!.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setCustomView(
                requireHeaderBinding.root,
                ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
        }
    }

    /**
     * Wraps the two lambdas in the sheet's listener, so the sheet's Retry and Cancel run them.
     */
    private fun getErrorBottomSheet(
        messageId: String?, onRetry: () -> Unit, onCancel: () -> Unit,
    ): ErrorBottomSheetFragment {
        return ErrorBottomSheetFragment(object : ErrorSheetListener {
            override fun onRetry() {
                onRetry()
            }

            override fun onCancel() {
                onCancel()
            }
        })
    }

    /**
     * Throws when read outside the span from onCreateView to onDestroyView, where binding is null.
     */
    private val requireBinding: ChatMessageBinding
        get() = binding!!

    /**
     * Usable only after binding() has run for the current view.
     */
    private val requireHeaderBinding: ChatHeaderBinding
        get() = headerBinding!!
}
