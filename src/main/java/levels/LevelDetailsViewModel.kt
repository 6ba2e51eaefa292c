/*
 * takeScreenshot draws on the calling thread and posts the picture with setValue, so it must run
 * on the main thread, after the view has been laid out.
 */
package levels

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.Window
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Takes the picture of a level details view that the screen shares: the window background with
 * the view drawn over it.
 */
class LevelDetailsViewModel : ViewModel() {

    private val screenshot = MutableLiveData<Bitmap>()

    fun screenshot(): LiveData<Bitmap> = screenshot

    fun takeScreenshot(view: View, window: Window) {
        // Before layout the size is zero and createBitmap would throw, so nothing is posted.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        window.decorView.background?.let {
            // The background is stretched to the size of the view so it fills the bitmap beneath
            // it.
            it.setBounds(0, 0, view.width, view.height)
            it.draw(canvas)
        }
        view.draw(canvas)
        screenshot.value = bitmap
    }
}
