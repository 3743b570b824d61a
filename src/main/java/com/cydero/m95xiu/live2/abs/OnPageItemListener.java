/*
 * Callback that delivers the ActionPackageBean of a selected page item.
 */
package com.cydero.m95xiu.live2.abs;

import com.cydero.m95xiu.live2.bean.ActionPackageBean;

public interface OnPageItemListener {
    void onPageItemSelected(ActionPackageBean bean);
}
