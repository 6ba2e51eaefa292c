/*
 * Shows one achieved level and lets the user share a screenshot of it. The level comes from
 * navigation arguments and is bound into the layout, the window background is tinted by the
 * level's tier, and a header line is picked from its metrics. The share menu action hands the root
 * view and window to the view model. Any bitmap the view model then emits through screenshot() is
 * written to the external cache and offered to other apps through a FileProvider URI. The view
 * model reference is dropped in onDestroyView and fetched again in onViewCreated, so it is only
 * used while a view exists.
 */
package com.zalvoza.lorlera.ui.achievements

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Outline
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.core.content.FileProvider
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import com.zalvoza.lorlera.R
import app.ui.binding.LevelLogBinding
import app.ui.dialog.createHabitGradient
import app.ui.dialog.setNavigationIcon
import org.koin.android.ext.android.inject
import levels.LevelDetailsArgs
import levels.LevelDetailsViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * Fragment that shows details for an achieved level.
 */
class LevelDetailsFragment : Fragment(R.layout.fragment_level_log) {

    companion object

    private val analytics: AnalyticsTracker by inject()
    private val args: LevelDetailsArgs by navArgs()
    private var viewModel: LevelDetailsViewModel? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws on the !! assertion.
     */
    private var _binding: LevelLogBinding? = null
    private val binding get() = _binding!!

    private fun observeMetrics() {
        // Observed with the view's lifecycle, so bitmaps are only delivered while the view exists
        // and the observer goes away with it. Does nothing if viewModel is null.
        viewModel?.screenshot()?.observe(viewLifecycleOwner, ::shareScreenshot)
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so the share item is added on resume, dropped
        // below that state and removed for good when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
                menuInflater.inflate(R.menu.menu_share_achievement, menu)

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                when (menuItem.itemId) {
                    R.id.action_share_achievement -> {
                        captureScreenshot()
                        true
                    }
                    else -> false
                }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun shareScreenshot(screenshotBitmap: Bitmap) {
        // Each share writes to the same file name, so a new screenshot replaces the previous one
        // rather than adding files.
        val parent = File(requireActivity().externalCacheDir, "screenshots/")
        parent.mkdirs()
        val file = File(parent, "share_screenshot.png")
        FileOutputStream(file).use { out ->
            screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        file.deleteOnExit()
        // The authority is the package name plus ".fileprovider", and the file must sit under a
        // path that provider is set up to serve; otherwise getUriForFile throws.
        val contentUri: Uri = FileProvider.getUriForFile(
            requireActivity(),
            requireContext().applicationContext.packageName + ".fileprovider",
            file
        )
        val level = args.level
        // Only the days count fills the share text; when metrics is null, null is passed to the
        // format.
        val text = String.format(
            getString(R.string.log_share_text),
            level.metrics?.numHabitDaysCompleted
        )
        Intent(Intent.ACTION_SEND).apply {
            // Assigning flags replaces any existing flags, so the read grant has to be added
            // afterwards rather than before.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, contentUri)
            putExtra(Intent.EXTRA_TEXT, text)
            type = "image/png"
        }.also { intent ->
            val chooser = Intent.createChooser(intent, "Share your achievements")
            val resInfoList = requireContext().packageManager
                .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
            // Grants read and write access on the URI to each package the query returns for the
            // chooser intent.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                requireContext().grantUriPermission(
                    packageName,
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            startActivity(chooser)
        }
    }

    private fun applyTierBackground(tier: Int) {
        // Sets the activity's window background, which outlives this fragment, so the tint stays
        // until something else replaces it.
        requireActivity().window.setBackgroundDrawable(
            requireContext().createHabitGradient(tier)
        )
    }

    private fun captureScreenshot() {
        val view = binding.root
        val window = requireActivity().window
        // Passes the whole root view plus the window; the share flow continues only when the view
        // model emits a bitmap to the screenshot observer.
        viewModel?.takeScreenshot(view, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = (com.google.android.material.transition.MaterialContainerTransform().apply {
            duration = resources.getInteger(R.integer.transition_duration).toLong()
            // Color 0 is fully transparent, so the transform draws no scrim behind the container.
            scrimColor = 0
            fadeMode = 2
        })
        viewModel = ViewModelProvider(this).get(LevelDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LevelLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cleared with the view so no reference is kept between view instances; onViewCreated
        // fetches it again.
        viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tag = LevelDetailsFragment::class.simpleName!!
        analytics.logScreenView("level_details_view", tag)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setLevel(args.level)
        setNavigationIcon(requireActivity())
        // Re-fetched here because onDestroyView nulls it. It must be set before setupMenu and
        // observeMetrics, which both reach it through the nullable reference.
        viewModel = ViewModelProvider(this).get(LevelDetailsViewModel::class.java)
        setupMenu()
        observeMetrics()
        binding.headerView.iconView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Leaves the outline empty, so the view is not clipped to it.
            }
        }
        // Without a fit score, the header shows task and day counts, each defaulting to 0; for
        // example null metrics gives 0 and 0. With any fit score, a fixed string is shown with no
        // arguments.
        val value = if (args.level.metrics?.fitScore == null) {
            val numTasks = args.level.metrics?.numHabitTasksCompleted ?: 0
            val numDays = args.level.metrics?.numHabitDaysCompleted ?: 0
            String.format(
                getString(R.string.log_value_format),
                numTasks,
                numDays
            )
        } else {
            getString(R.string.badge_level_format_fit_score)
        }
        binding.headerView.valueText.text = value
        applyTierBackground(args.level.tier())
        exitTransition = (com.google.android.material.transition.MaterialFadeThrough().apply {
            duration = resources.getInteger(R.integer.transition_duration).toLong()
            // Targets only this fragment's root view, so the fade-through applies to it and not to
            // other views in the window.
            addTarget(requireView())
        })
    }
}
