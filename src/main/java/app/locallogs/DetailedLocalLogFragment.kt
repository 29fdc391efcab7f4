/*
 * Shows one local log file in a scrollable text view, with text search, highlighted matches, match
 * navigation, two scroll shortcuts and a button that emails the file. onCreateView creates the
 * session manager and view model and inflates the layout; onViewCreated then styles the toolbar,
 * loads the file named by the "logFile" argument through the view model and wires the listeners.
 * Search text reaches the view model after a 500 ms pause, and the view model's LiveData enables
 * Find and reports match counts. Find highlights matches and records each match end offset in the
 * view model, which the next and previous buttons step through.
 */
package app.locallogs

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.BackgroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.prepping.UserDefaultManager
import com.bridabex.subops.R
import app.util2.AppLogger
import app.util2.ProgressDialogManager
import app.util4.BrandFlags
import app.util2.Utilities
import app.viewmodel.LogViewerViewModel
import app.viewmodel.factory.ContextViewModelFactoryE
import com.bridabex.goops.subventory.SubWayApplication
import permission.SessionTimeout

/**
 * Also acts as the timeout provider for its own SessionTimeout, which is built with this fragment
 * as the second argument.
 */
class DetailedLocalLogFragment : Fragment(), SessionTimeout.TimeoutProvider {

    /**
     * Read once from SubWayApplication.firstRunDone when the fragment is created; when true the
     * log text is 20sp instead of 15sp and the brand recoloring in applyThemeColors is skipped.
     */
    private val largeText: Boolean = SubWayApplication.firstRunDone

    /**
     * Set in onCreateView; applyThemeColors reads it, so it must not run before onCreateView.
     */
    private lateinit var sessionManager: SessionTimeout

    /**
     * Set in onCreateView before the view exists; every handler in this fragment goes through it,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var localLogsViewModel: LogViewerViewModel

    /* - Lifecyle - */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Make the TextView scrollable
        val logsFileTextView = requireView().findViewById<TextView>(R.id.logFileTextView)
        // The scroll buttons call scrollTo on the TextView itself, so the view must scroll its own
        // content.
        logsFileTextView.movementMethod = ScrollingMovementMethod()

        // The order matters: colors and toolbar listeners first, then the file is selected in the
        // view model, and only then the search listeners that reread that selected file.
        applyThemeColors()

        loadLogFile()

        setupListeners()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* - UI / User Action - */
    private fun onCloseClick(view: View) {
        AppLogger.logScreenEvent(
            "Click on Close button [cancel_button]",
            DetailedLocalLogFragment::class.java.simpleName, "")
        // Leaves this screen by popping the back stack; does nothing if the fragment is detached.
        activity?.supportFragmentManager?.popBackStack() //Return to previous frame
    }

    private fun onSendEmailClick(view: View) {
        AppLogger.logScreenEvent(
            "Click on send email button [sendEmailButton]",
            DetailedLocalLogFragment::class.java.simpleName, "")

        // Returns silently when the fragment is detached or no log file is selected.
        val context = context ?: return
        val file = localLogsViewModel.getSelectedLogFile() ?: return

        // Create an intent to send the email with the attachment
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(com.bridabex.subops.R.string.support_logs))
            putExtra(Intent.EXTRA_TEXT, getString(com.bridabex.subops.R.string.find_attached_log_file))

            // Get the URI of the log file using FileProvider
            val fileUri: Uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
            // The content URI is attached as EXTRA_STREAM so the chosen mail app receives the file
            // as an attachment.
            putExtra(Intent.EXTRA_STREAM, fileUri)
        }

        // Start the app chooser intent
        startActivity(Intent.createChooser(emailIntent, getString(com.bridabex.subops.R.string.pick_email_provider)))

    }

    /* - Setup - */
    private fun loadLogFile() {
        // The dialog is dismissed only in the readSelectedLog callback below.
        ProgressDialogManager.sharedInstance.show(childFragmentManager, "Loading")

        // Adjust for large text:
        if (largeText) {
            // Both branches set the size in scaled pixels, so the user's font scale still applies
            // on top.
            requireView().findViewById<TextView>(R.id.logFileTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        } else {
            requireView().findViewById<TextView>(R.id.logFileTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }

        // Read logs from file and display in the logsFileTextView
        val logFile = arguments?.getParcelable<LogViewerViewModel.LogFile>("logFile")
            ?: throw Exception("MyParcelable not found in arguments")

        // Selecting first matters: readSelectedLog here and getSelectedLogFile in the email
        // handler both work on this selection.
        localLogsViewModel.selectLogFile(logFile)
        // A null log shows as empty text; the callback also closes the loading dialog.
        localLogsViewModel.readSelectedLog(){ log ->
            requireView().findViewById<TextView>(R.id.logFileTextView).text = log.orEmpty()
            ProgressDialogManager.sharedInstance.dismiss()
        }

    }

    /**
     * Find starts disabled, and the searchEnabled observer below switches it on.
     */
    private fun setupListeners() {
        // Initially disable the button
        requireView().findViewById<Button>(R.id.findButton).isEnabled = false

        requireView().findViewById<ImageView>(R.id.scrollToBottomImageView).setOnClickListener { onScrollToBottomClick(it) }
        requireView().findViewById<ImageView>(R.id.scrollToEndImageView).setOnClickListener { onScrollToEndMarkerClick(it) }
        requireView().findViewById<ImageView>(R.id.nextMatchImageView).setOnClickListener { onNextMatchClick(it) }
        requireView().findViewById<ImageView>(R.id.previousMatchImageView).setOnClickListener { onPreviousMatchClick(it) }
        requireView().findViewById<Button>(R.id.findButton).setOnClickListener { onFindButtonClick(it) }
        // Observed with viewLifecycleOwner so the observer stops when the view is destroyed.
        localLogsViewModel.getSearchEnabled().observe(viewLifecycleOwner) { flagIsFindButtonEnabled ->
            requireView().findViewById<Button>(R.id.findButton).isEnabled = flagIsFindButtonEnabled
        }

        // A Handler made on the main thread posts back to it; it debounces query changes.
        val handler = Handler()
        // Holds the pending search so each keystroke can cancel the one before it.
        var runnable: Runnable? = null

        requireView().findViewById<SearchView>(R.id.logSearchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting sets the query at once, skipping the delay; returning false keeps
                // SearchView's default submit handling.
                localLogsViewModel.setSearchQuery(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Clearing the query reloads the file, replacing any highlighted spannable with
                // plain text.
                if (newText == "") {
                    localLogsViewModel.readSelectedLog(){ log ->
                        requireView().findViewById<TextView>(R.id.logFileTextView).text = log.orEmpty()
                    }
                }

                // Remove the previous runnable
                runnable?.let { handler.removeCallbacks(it) }

                // Create a new runnable
                runnable = Runnable {
                    // Only the last text survives a burst of typing: typing "e", "r", "r" within
                    // 500 ms cancels the first two posts and calls setSearchQuery("err") once.
                    localLogsViewModel.setSearchQuery(newText)
                }

                // Post the runnable after a delay
                runnable?.let { handler.postDelayed(it, 500) }

                return false
            }
        })

        // Maps the count to the status line: null hides it, 0 shows "0 matches found", and 3 shows
        // "0 of 3 matches found" until the user navigates.
        localLogsViewModel.getMatchCount().observe(viewLifecycleOwner) { count ->
            if (count == null) {
                showMatchStatus(null, null)
            } else if (count == 0) {
                showMatchStatus(null, count)
            } else {
                showMatchStatus(0, count)
            }
        }

    }

    /** Highlights every match of the current search query and stores the match count. */
    private fun onFindButtonClick(view: View) {
        // Runs before highlightMatches, whose addMatch calls record this search's match offsets.
        localLogsViewModel.resetSearch()

        // With no query set, the click does nothing.
        localLogsViewModel.searchQuery?.let { query ->
            val highlightedText = highlightMatches(
                    requireView().findViewById<TextView>(R.id.logFileTextView),
                    query, Color.YELLOW
            )

            // Updating the match count
            val matchCount = highlightedText

            // Updating the count fires the getMatchCount observer in setupListeners, which
            // refreshes the status text.
            localLogsViewModel.setMatchCount(matchCount)
        }
    }

    private fun onScrollToBottomClick(view: View) {
        val textView = requireView().findViewById<TextView>(R.id.logFileTextView)
        // Content height minus the visible height, plus padding: layout 5000, view 1000 and
        // padding 20 + 20 give 4040.
        val scrollAmount = textView.layout.height - textView.height + textView.totalPaddingTop + textView.totalPaddingBottom
        // Clamped at 0 so text shorter than the view is not scrolled.
        textView.scrollTo(0, maxOf(0, scrollAmount))
    }

    private fun onScrollToEndMarkerClick(view: View) {
        val textView = requireView().findViewById<TextView>(R.id.logFileTextView)
        var scrollAmount: Int

        // Scroll to the end of logged file marker
        scrollAmount = requireView().findViewById<View>(R.id.endOfLogView).top
        // This scroll to endOfLogView's top is replaced by the scroll to the marker line below.
        textView.scrollTo(0, scrollAmount)

        // Scroll to the line holding the end-of-file message
        val index = textView.text.indexOf("...End Of Logged File, this message is intentional to determine the end of file...", 0, false)
        val line = requireView().findViewById<TextView>(R.id.logFileTextView).layout.getLineForOffset(index)
        val y = requireView().findViewById<TextView>(R.id.logFileTextView).layout.getLineTop(line)
        // Scrolls so the marker's line is at the top of the view.
        requireView().findViewById<TextView>(R.id.logFileTextView).scrollTo(0, y)
    }

    /**
     * nextMatch returns a triple: first is shown as the current position, second is a character
     * offset used to find the line, and third is the total.
     */
    private fun onNextMatchClick(view: View) {
        // Navigate to the next match position.
        val match = localLogsViewModel.nextMatch()
        // A null result leaves the status and scroll position unchanged.
        match?.let {
            // Show the current match status (e.g., "1 of 3 matches found" or "2 matches found")
            showMatchStatus(it.first, it.third)

            // Scroll the TextView to the matched position
            val line = requireView()
                .findViewById<TextView>(R.id.logFileTextView)
                .layout
                .getLineForOffset(it.second)
            // getLineTop converts the line number into a pixel offset for scrollTo.
            val y = requireView().findViewById<TextView>(R.id.logFileTextView).layout.getLineTop(line)
            requireView().findViewById<TextView>(R.id.logFileTextView).scrollTo(0, y)
        }
    }

    /**
     * Same as onNextMatchClick, but steps backwards through the view model's matches.
     */
    private fun onPreviousMatchClick(view: View) {
        // Navigate to the previous match position.
        val match = localLogsViewModel.previousMatch()
        match?.let {
            // Show the current match status
            showMatchStatus(it.first, it.third)

            // Scroll the TextView to the matched position
            val line = requireView()
                .findViewById<TextView>(R.id.logFileTextView)
                .layout
                .getLineForOffset(it.second)
            val y = requireView().findViewById<TextView>(R.id.logFileTextView).layout.getLineTop(line)
            requireView().findViewById<TextView>(R.id.logFileTextView).scrollTo(0, y)
        }
    }

    /** Display the match status depending on the current and total number of matches
     * @param currentMatchIndex The index of the current match
     * @param totalMatches The total number of matches
     */
    private fun showMatchStatus(currentMatchIndex: Int?, totalMatches: Int?) {
        // No total hides the status and clears its text.
        if (totalMatches == null) {
            requireView().findViewById<TextView>(R.id.matchCountTextView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.matchCountTextView).text = ""
        } else if (currentMatchIndex != null) {
            requireView().findViewById<TextView>(R.id.matchCountTextView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.matchCountTextView).text = "$currentMatchIndex of $totalMatches matches found"
        } else {
            requireView().findViewById<TextView>(R.id.matchCountTextView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.matchCountTextView).text = "$totalMatches matches found"
        }
    }

    //<editor-fold desc="Accessor functions">

    private fun inflateLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(
            com.bridabex.subops.R.layout.fragment_detailed_local_logs,
            container, false
        )
        // The toolbar is inflated into the root here, and the toolbar views looked up later
        // through R.id live in it.
        rootView.findViewById<LinearLayout>(com.bridabex.subops.R.id.toolbarLinearLayout)
            .addView(
                View.inflate(
                    context, com.bridabex.subops.R.layout.toolbar_detailed_local_logs, null
                )
            )
        // The toolbar views (cancelButton, sendEmailButton, titleTextView, sessionTextView) are
        // looked up later through requireView().
        return rootView
    }

    /**
     * Finds case-sensitive, non-overlapping matches and highlights each one. For "abab" and "ab":
     * the span runs 0..2 and addMatch(2) is called, the search resumes at 2, then the span runs
     * 2..4 and addMatch(4) is called. The search at 4 finds nothing, so the result is 2.
     */
    fun highlightMatches(textView: TextView, word: String, highlightColor: Int): Int {
        var matchCount = 0
        val text = textView.text.toString()
        var searchIndex = text.indexOf(word)
        // Returns early without touching the text view, so an earlier highlight stays visible.
        if (searchIndex == -1) {
            // No match found, return 0
            return 0
        }

        val spannableString = SpannableString(text)
        var index = searchIndex + word.length
        while (index != -1) {
            // The stored offset is the match's end, not its start, so navigation scrolls to the
            // line holding the match end.
            localLogsViewModel.addMatch(index)
            matchCount++
            spannableString.setSpan(
                BackgroundColorSpan(highlightColor),
                searchIndex,
                index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The search resumes at the previous match's end, which keeps matches from
            // overlapping.
            val nextIndex = text.indexOf(word, index)
            if (nextIndex == -1) {
                // No more matches, break the loop
                break
            } else {
                searchIndex = nextIndex
                index = nextIndex + word.length
            }
        }
        // The spannable replaces the plain text; clearing the search query later restores it from
        // the file.
        textView.text = spannableString
        return matchCount
    }

    /** Initialize the sessionManager for the specific fragment */
    private fun initSessionManager() { sessionManager = SessionTimeout(requireContext(), this) }

    /** Initialize the ViewModel for the specific fragment */
    private fun initViewModel() {
        // viewModels scopes the view model to this fragment, and the factory gets the context it
        // builds it with.
        val viewModel: LogViewerViewModel by viewModels { ContextViewModelFactoryE(requireContext()) }
        localLogsViewModel = viewModel
    }
    //</editor-fold>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // SESSION TIMEOUT ***
        initSessionManager()
        // VIEW MODEL ***
        initViewModel()
        // INFLATE ***
        return inflateLayout(inflater, container)
    }

    /**
     * Returns the timeout for the session timeout.
     * This is required by the [SessionTimeout.TimeoutProvider] interface.
     * It returns [Utilities.getSessionTimeoutSeconds] when [BrandFlags.isUserLoggedIn] is true,
     * otherwise the default session timeout from [UserDefaultManager].
     */
    override fun getTimeoutSeconds(): Int? {
            // A logged-in user gets the timeout from Utilities; otherwise the value stored in
            // UserDefaultManager is used.
            return if (BrandFlags.isUserLoggedIn()) Utilities.getSessionTimeoutSeconds()
                else UserDefaultManager.sessionTimeoutOps
        }

    companion object {
        fun newInstance(logFile: LogViewerViewModel.LogFile): DetailedLocalLogFragment {
            val fragment = DetailedLocalLogFragment()
            val args = Bundle()
            // Stored under "logFile", the key loadLogFile reads; a fragment created without it
            // throws in onViewCreated.
            args.putParcelable("logFile", logFile)
            fragment.arguments = args
            return fragment
        }
    }

    /** Applies the theme colors to this screen and sets the toolbar listeners. */
    private fun applyThemeColors() {
        // Recoloring applies only to normal-size text with the Subops flag on; the listeners below
        // are set in every case.
        if (!largeText && BrandFlags.isSubopsEnabled()) {
            val context = this.context

            if (context != null) {
                // Views missing from the layout are skipped through the safe calls.
                val primaryColor = ContextCompat.getColor(context, com.bridabex.subops.R.color.colorPrimary)
                val whiteColor = ContextCompat.getColor(context, com.bridabex.subops.R.color.white)

                // Apply the specific colors to Subops views
                requireView().findViewById<RelativeLayout>(R.id.toolbarRelativeLayout)?.setBackgroundColor(primaryColor)
                requireView().findViewById<TextView>(R.id.cancelButton)?.setTextColor(whiteColor)
                requireView().findViewById<TextView>(R.id.titleTextView)?.setTextColor(whiteColor)
                requireView().findViewById<TextView>(R.id.sessionTextView)?.setTextColor(whiteColor)
                requireView().findViewById<RelativeLayout>(R.id.headerRelativeLayout)?.setBackgroundColor(primaryColor)
            }
        }
        // Set listeners
        requireView().findViewById<TextView>(R.id.cancelButton)?.setOnClickListener { onCloseClick(it) }
        requireView().findViewById<ImageView>(R.id.sendEmailButton)?.setOnClickListener { onSendEmailClick(it) }
        // The session label is written only when the session is not active.
        if (!sessionManager.isSessionActive()) requireView().findViewById<TextView>(R.id.sessionTextView)?.text = sessionManager.getTimeoutLabel()
    }
}
