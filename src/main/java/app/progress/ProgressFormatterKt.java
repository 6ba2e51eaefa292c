/*
 * Formats progress metrics and their logs: weight values with optional metric conversion, rating
 * emojis, unit labels and dates. The setters write these into TextViews and a BarChart, using
 * formatWeight, ratingEmoji and unitFor for their text and DateFormatter for dates. The setters
 * that show a latest value read only the last log of the list, and a null or empty list leaves
 * their view unchanged.
 */
package app.progress;

import android.content.Context;
import android.widget.TextView;

import androidx.emoji2.widget.EmojiTextView;

import com.github.mikephil.charting.charts.BarChart;
import com.zalvoza.core.data.model.goals.ProgressMetric;
import com.zalvoza.core.data.model.goals.ProgressMetricLog;
import com.zalvoza.shared.data.workout.WeightSystem;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.time.DateFormatter;
import app.ui.dialog.BarChartKt;

import java.text.DecimalFormat;
import java.time.Instant;
import java.util.List;

public abstract class ProgressFormatterKt {
    /**
     * The ratio is applied only for METRIC, and a null ratio means 1. DecimalFormat "#.#" keeps at
     * most one decimal, so 12.34 in IMPERIAL gives "12.3", and 150 with ratio 0.5 in METRIC gives
     * "75".
     */
    public static final String formatWeight(float measurement, Float ratio, WeightSystem weightSystem) {
        float floatValue = ratio != null ? ratio.floatValue() : 1.0f;
        if (weightSystem == WeightSystem.METRIC) {
            measurement *= floatValue;
        }
        String format = new DecimalFormat("#.#").format(Float.valueOf(measurement));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // Maps a rating from 1 to 5 to an emoji; any other value gives an empty string.
    public static final String ratingEmoji(Float rating) {
        // The float is truncated, not rounded, so 4.9 picks the same emoji as 4, and 0.5 becomes
        // 0, which gives the empty string.
        Integer valueOf = rating != null ? Integer.valueOf((int) rating.floatValue()) : null;
        return (valueOf != null && valueOf.intValue() == 1) ? new String(Character.toChars(128542)) : (valueOf != null && valueOf.intValue() == 2) ? new String(Character.toChars(128533)) : (valueOf != null && valueOf.intValue() == 3) ? new String(Character.toChars(128528)) : (valueOf != null && valueOf.intValue() == 4) ? new String(Character.toChars(128578)) : (valueOf != null && valueOf.intValue() == 5) ? new String(Character.toChars(128513)) : "";
    }

    /**
     * A null metric gives null whatever the weight system.
     */
    public static final String unitFor(ProgressMetric progressMetric, WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(weightSystem, "weightSystem");
        if (weightSystem == WeightSystem.METRIC) {
            if (progressMetric != null) {
                return progressMetric.getUnitMetric();
            }
            return null;
        }
        if (progressMetric != null) {
            return progressMetric.getUnitImperial();
        }
        return null;
    }

    public static final void setDate(TextView textView, Instant instant) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // A null instant clears the text.
        textView.setText(instant != null ? DateFormatter.formatDate(instant) : null);
    }

    public static final void setLatestDate(TextView textView, List<ProgressMetricLog> list) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (list != null) {
            // Treats the last log in the list as the latest and takes the list's order as given.
            ProgressMetricLog progressMetricLog = (ProgressMetricLog) CollectionsKt.lastOrNull(list);
            if (progressMetricLog != null) {
                textView.setText(DateFormatter.formatDate(progressMetricLog.getDate()));
            }
        }
    }

    /**
     * Follows the same last-log rule as setLatestDate, and a null measurement reaches ratingEmoji
     * and shows as an empty string.
     */
    public static final void setLatestRating(EmojiTextView emojiTextView, List<ProgressMetricLog> list) {
        Intrinsics.checkNotNullParameter(emojiTextView, "<this>");
        if (list != null) {
            ProgressMetricLog progressMetricLog = (ProgressMetricLog) CollectionsKt.lastOrNull(list);
            if (progressMetricLog != null) {
                emojiTextView.setText(ratingEmoji(progressMetricLog.getMeasurement()));
            }
        }
    }

    /**
     * Unlike unitFor, a null metric leaves the existing text in place instead of setting null.
     */
    public static final void setMetricUnit(TextView textView, ProgressMetric progressMetric, WeightSystem weightSystem) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(weightSystem, "weightSystem");
        if (progressMetric != null) {
            textView.setText(unitFor(progressMetric, weightSystem));
        }
    }

    public static final void setLatestMeasurement(TextView textView, List<ProgressMetricLog> list, WeightSystem weightSystem, ProgressMetric progressMetric) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        if (list != null) {
            ProgressMetricLog progressMetricLog = (ProgressMetricLog) CollectionsKt.lastOrNull(list);
            if (progressMetricLog != null) {
                Number measurement = progressMetricLog.getMeasurement();
                // A log without a measurement shows a fixed string resource instead; the ratio
                // comes from the metric when there is one.
                if (measurement != null) {
                    textView.setText(formatWeight(measurement.floatValue(), progressMetric != null ? progressMetric.getRatioMetric() : null, weightSystem));
                    return;
                }
                Context context = textView.getContext();
                textView.setText(context != null ? context.getString(2132018102) : null);
            }
        }
    }

    public static final void setChartData(BarChart barChart, List<ProgressMetricLog> list) {
        Intrinsics.checkNotNullParameter(barChart, "<this>");
        // A null list leaves the chart untouched, but an empty one is still handed to
        // populateBarChart.
        if (list != null) {
            Context context = barChart.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            BarChartKt.populateBarChart(barChart, context, list);
        }
    }
}
