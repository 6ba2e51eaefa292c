/*
 * Callbacks for taps on numeric, emoji and photo progress metrics and for edits to a note's text.
 */
package app.progress;

import com.zalvoza.core.data.model.goals.ProgressMetric;

public interface ProgressMetricListener {
    void onNumericMetricClicked(ProgressMetric progressMetric);

    void onEmojiMetricClicked(ProgressMetric progressMetric);

    void onNoteChanged(String str);

    void onPhotoMetricClicked(ProgressMetric progressMetric);
}
