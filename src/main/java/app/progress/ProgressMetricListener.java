package app.progress;

import com.zalvoza.core.data.model.goals.ProgressMetric;

/**
 * Callbacks for actions on a single progress metric.
 */
public interface ProgressMetricListener {
    void onDeleteMetric(ProgressMetric progressMetric);

    void onEditMetric(ProgressMetric progressMetric);

    /**
     * Gives the changed note text, not a metric.
     */
    void onNoteChanged(String str);

    void onShareMetric(ProgressMetric progressMetric);
}
