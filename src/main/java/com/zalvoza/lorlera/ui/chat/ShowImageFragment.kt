/*
 * Shows one chat image in a zoomable view and offers a toolbar action that saves it to the public
 * Downloads folder. onViewCreated binds the layout, passes the mediaUrl argument to it and
 * registers the menu. Picking the download item calls downloadImage, which either hands the URL to
 * the system DownloadManager or asks for storage write permission. Enter and exit use the same
 * fade-through transition.
 */
package com.zalvoza.lorlera.ui.chat

import app.analytics.AnalyticsTracker
import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.chat.ui.ShowImageFragmentArgs
import app.ui.binding.ZoomImageBinding
import com.google.android.material.transition.MaterialFadeThrough
import com.zalvoza.lorlera.R
import app.ui.dialog.showShortToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import app.chat.media.MediaStoreHelper

class ShowImageFragment : Fragment(R.layout.zoom_image) {

    private val analytics by inject<AnalyticsTracker>()
    private val viewModel: ShowImageFragmentArgs by navArgs()

    private fun downloadImage() {
        // Runs on the IO dispatcher in the view's lifecycle scope, so the work is cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The saved file is named after the URL's last path segment. For a URL ending in
            // /img/photo.jpg the file is photo.jpg.
            val lastPathSegment = viewModel.mediaUrl.toUri().lastPathSegment
            val context = requireContext()
            if (MediaStoreHelper.hasWriteStoragePermission(context)) {
                val request =
                    DownloadManager.Request(viewModel.mediaUrl.toUri())
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            lastPathSegment,
                        )
                val downloadManager =
                    this@ShowImageFragment.context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                downloadManager?.enqueue(request)

                // Toasts must be shown on the main thread, hence the switch. The message appears
                // once the request is queued, before the download finishes.
                withContext(Dispatchers.Main) {
                    requireContext().showShortToast(
                        getString(R.string.picture_saved_to_downloads),
                    )
                }
            } else {
                // This branch downloads nothing. It only shows the permission request, so the user
                // has to pick the item again.
                androidx.core.app.ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1234455,
                )
            }
        }
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner and RESUMED, the menu shows only while the view is resumed
        // and is removed when the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    menuInflater.inflate(R.menu.poster_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when (menuItem.itemId) {
                        R.id.menudownload -> {
                            downloadImage()
                            true
                        }

                        else -> {
                            // Returning false leaves other items to other menu providers or the
                            // activity.
                            false
                        }
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postponeEnterTransition()
        // Resume the postponed transition once the parent is about to draw.
        (view.parent as? ViewGroup)?.doOnPreDraw {
            this.startPostponedEnterTransition()
        }
        val bind = ZoomImageBinding.bind(view)
        analytics.logScreenView(
            "show_image_fragment",
            ShowImageFragment::class.simpleName!!,
        )
        enterTransition = MaterialFadeThrough().apply {
            duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        }

        exitTransition = MaterialFadeThrough().apply {
            duration = resources.getInteger(R.integer.material_motion_duration_long_1).toLong()
        }

        // The same mediaUrl is later used by downloadImage for both the request URI and the file
        // name.
        bind.setImageUrl(viewModel.mediaUrl)
        setupMenu()
    }
}
