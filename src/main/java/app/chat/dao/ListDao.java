package app.chat.dao;

import java.util.List;

import androidx.paging.PagingSource;
import kotlin.coroutines.Continuation;

public interface ListDao {
	/**
	 * Takes a raw list of ids, so the element type is not checked at compile time.
	 */
	Object deleteByIds(List ids, Continuation continuation);

	PagingSource queryFlow();
}
