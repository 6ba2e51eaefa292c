package app.chat.dao;

import com.zalvoza.core.database.model.widget.WidgetDataEntity;

public interface WidgetDao {

	/**
	 * Emits the row with id 1, or null when that row is absent, and emits again whenever the
	 * WidgetData table changes.
	 */
	oe.Flow observeWidget();

	Object insert(WidgetDataEntity widgetDataEntity, Hc.Continuation2 continuation2);
}
