/*
 * Contract for a paged list model: set a mode and query condition, then refresh or load more while
 * checking loading and remaining data.
 */
package com.cydero.library.dobyfunction.base;

public interface IRecyclerViewModle {
	void setMode(int mode);
	void setCondition(RecyclerViewModleAssist.Condition.Builder builder);
	void refresh();
	void loadMore();
	boolean isLoading();
	String getTag2();
	void clear2();
	boolean hasMore();
}
