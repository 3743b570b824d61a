/*
 * Fragment view that reports the numeric type id of its hall.
 */
package com.cydero.m95xiu.amain.view.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;

public interface IMainTypeHall extends IBaseFragmentView {

    int getTypeId();
}
