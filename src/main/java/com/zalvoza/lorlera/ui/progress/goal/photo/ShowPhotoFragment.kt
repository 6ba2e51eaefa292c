/*
 * Shows one photo, given by a mediaUrl navigation argument, in a zoomable image layout, and offers
 * an action-bar item that downloads it. onViewCreated postpones the enter transition, binds the
 * layout, logs a screen view, loads the URL and registers the menu provider. Choosing the download
 * item calls triggerDownload. When write permission is held, it queues a DownloadManager request
 * into the public Downloads folder; otherwise it asks for the permission and starts no download in
 * that call.
 */
package com.zalvoza.lorlera.ui.progress.goal.photo

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.view.MenuProvider
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.chat.media.MediaStoreHelper
import app.photo.ShowPhotoFragmentArgs
import app.ui.binding.ZoomImageBinding
import app.ui.dialog.showShortToast
import com.zalvoza.lorlera.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class ShowPhotoFragment : Fragment(R.layout.zoom_image) {
private val navArgs by navArgs<ShowPhotoFragmentArgs>()

private val analytics by inject<AnalyticsTracker>()

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
// Hold the enter transition until the parent is about to draw
postponeEnterTransition()
(view.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }

val binding = ZoomImageBinding.bind(view)

analytics.logScreenView("show_photo_fragment", ShowPhotoFragment::class.simpleName!!)

binding.setImageUrl(navArgs.mediaUrl)

registerMenu()
}

/**
 * The provider is tied to the view lifecycle at RESUMED, so the menu shows only while the view is
 * resumed and is removed when the view is destroyed.
 */
private fun registerMenu() =
requireActivity().addMenuProvider(object : MenuProvider {
override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) =
menuInflater.inflate(R.menu.v_action_menu, menu)

override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
when (menuItem.itemId) {
// Returning true marks the click as handled; any other item returns false so other handlers can
// take it.
R.id.action_download ->
true.also {
triggerDownload()
}

else -> false
}
}, viewLifecycleOwner, Lifecycle.State.RESUMED)

private fun triggerDownload() {
viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
// The last path segment becomes the saved file name: a URL whose path is /media/pic.jpg is saved
// as pic.jpg.
val path = Uri.parse(navArgs.mediaUrl).lastPathSegment

if (MediaStoreHelper.hasWriteStoragePermission(requireContext())) {
val request = DownloadManager.Request(Uri.parse(navArgs.mediaUrl))
request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path)

val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
manager?.enqueue(request)

// The coroutine runs on Default, so the toast is switched to the main thread.
withContext(Dispatchers.Main) { requireContext().showShortToast(getString(R.string.image_downloaded)) }
} else {
ActivityCompat.requestPermissions(
requireActivity(),
arrayOf(
Manifest.permission.WRITE_EXTERNAL_STORAGE
),
GOAL_EDIT_SAVE_PICTURE_REQUEST_CODE
)
}
}
}

companion object {
private const val GOAL_EDIT_SAVE_PICTURE_REQUEST_CODE = 1234455
}
}
