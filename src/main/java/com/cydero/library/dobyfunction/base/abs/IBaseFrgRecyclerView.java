package com.cydero.library.dobyfunction.base.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;

/**
 * 列表 fragment: the list screen contract of IBaseActRecyclerView for fragments.
 */
public interface IBaseFrgRecyclerView<T> extends IBaseActRecyclerView<T>, IBaseFragmentView {
}
