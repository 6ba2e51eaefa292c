// Stand-in for MPAndroidChart (served by no registry here): what a chart shows at a touched point.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Only refreshContent; MPAndroidChart's also has getOffset and draw.
 */
public interface IMarker {
    void refreshContent(Entry e, Highlight highlight);
}
