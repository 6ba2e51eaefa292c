package app.media;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

public final class ScreenshotCapturer {

    public interface CaptureListener {
        void onCaptured(Bitmap bitmap);

        void onFailed();
    }

    public final static ScreenshotCapturer instance = new ScreenshotCapturer();

    private ScreenshotCapturer() {

    }

    // Captures the bounds of a view into a bitmap and returns it through the provided listener.
    public void captureView(View view, Window window, CaptureListener listener) {
        // Width and height come from the view's current layout, so calling this before the view is
        // measured gives zero sizes and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        // Bounds are in window coordinates, matching what PixelCopy expects for a Window source.
        var bounds = new Rect(x, y, x + view.getWidth(), y + view.getHeight());
        // The copy result is delivered on a dedicated handler thread.
        HandlerThread handlerThread = new HandlerThread(ScreenshotCapturer.class.getSimpleName());
        handlerThread.start();
        PixelCopy.request(window, bounds, bitmap, copyResult -> onCopyFinished(listener, bitmap, handlerThread, copyResult), new Handler(handlerThread.getLooper()));
    }

    // Delivers the capture result and shuts down the helper thread used for the callback.
    private static void onCopyFinished(CaptureListener listener, Bitmap bitmap, HandlerThread handlerThread, int copyResult) {
        // Any non-success result, including timeouts or a source with no content, is reported only
        // as onFailed.
        if (copyResult == PixelCopy.SUCCESS) {
            listener.onCaptured(bitmap);
        } else {
            listener.onFailed();
        }
        // Quitting after the listener returns lets that callback finish on this thread; each
        // capture starts its own thread, so skipping this leaks one per call.
        handlerThread.quitSafely();
    }
}
