// Stand-in written for this project: BaseRecyclerViewAdapterHelper 2.x (com.chad.library) is not served by
// any registry. An item of a BaseMultiItemQuickAdapter tells which of the registered layouts it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
