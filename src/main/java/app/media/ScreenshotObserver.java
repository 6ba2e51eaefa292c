package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;

import app.analytics.AnalyticsTracker;
import logging.AppLogger;

import kotlin.text.StringsKt;

// Observes MediaStore image changes and reports an analytics event when a screenshot is detected.
public final class ScreenshotObserver {

    private final Context context;
    private final AnalyticsTracker analytics;
    private ContentObserver observer;

    public ScreenshotObserver(Context context, AnalyticsTracker analyticsRepository) {
        this.context = context;
        this.analytics = analyticsRepository;
    }

    // Legacy path for API levels below 29 where RELATIVE_PATH is unavailable.
    private void scanDataColumn(Uri uri) {
        String[] projection = new String[]{ MediaStore.Images.Media.DATA };
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(columnIndex);
                // On these API levels the DATA column holds a full file path, so a match can come
                // from the file name or any folder on the path.
                if (StringsKt.contains(path, "screenshot", true)) {
                    // Logged once per matching row, so one change touching several screenshot rows
                    // logs several events.
                    analytics.logEvent("screenshot", null);
                }
            }
        } catch (Exception e) {
            AppLogger.instance.logError("Unable to resolve content: " + e);
        }
    }

    // Path for API 29 and above, reading the display name and relative path columns.
    private void scanDisplayName(Uri uri) {
        String[] projection = new String[]{ MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH };
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH);
            int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                String path = cursor.getString(pathIndex);
                // Non-short-circuit OR still evaluates both checks; either the file name or the
                // relative folder containing the text, case-insensitively, counts as a screenshot.
                if (StringsKt.contains(name, "screenshot", true) | StringsKt.contains(path, "screenshot", true)) {
                    analytics.logEvent("screenshot", null);
                }
            }
        } catch (Exception e) {
            AppLogger.instance.logError("Unable to resolve content: " + e);
        }
    }

    // Picks the correct projection depending on the running API level.
    private void handleMediaUri(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scanDisplayName(uri);
        } else {
            scanDataColumn(uri);
        }
    }

    // Registers a content observer on MediaStore images to find new screenshots.
    private ContentObserver registerObserver(ContentResolver contentResolver) {
        // Callbacks run on the main looper, so the queries in the scan methods also run on the
        // main thread.
        var handler = new android.os.Handler(Looper.getMainLooper());
        var contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                // Changes reported without a specific URI are ignored rather than scanning the
                // whole collection.
                if (uri != null) {
                    handleMediaUri(uri);
                }
            }
        };
        // Descendant notifications are on, so changes to individual image URIs under the
        // collection reach onChange.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver);
        return contentObserver;
    }

    // Starts listening for new screenshots if the observer is not already registered.
    public void startObserving() {
        // Calling start twice keeps the single existing registration instead of adding a second
        // observer.
        if (observer == null) {
            var resolver = context.getContentResolver();
            observer = registerObserver(resolver);
        }
    }

    // Unregisters the observer and clears the reference.
    public void stopObserving() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        // Leaves the instance ready for a later start call.
        observer = null;
    }
}
