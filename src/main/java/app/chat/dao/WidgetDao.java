package app.chat.dao;

import com.zalvoza.core.database.model.widget.WidgetDataEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface WidgetDao {

	/**
	 * Emits the row with id 1, or null when that row is absent, and emits again whenever the
	 * WidgetData table changes.
	 */
	Flow observeWidget();

	Object insert(WidgetDataEntity widgetDataEntity, Continuation continuation2);
}
