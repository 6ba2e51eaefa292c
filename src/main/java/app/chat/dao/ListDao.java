package app.chat.dao;

import java.util.List;

import p4.QueryFlow;

public interface ListDao {
	/**
	 * Takes a raw list of ids, so the element type is not checked at compile time.
	 */
	Object deleteByIds(List ids, Hc.Continuation2 continuation);

	QueryFlow queryFlow();
}
