/*
 * Common base for main tab page models. isCurrentPage asks the host main screen whether this page
 * is the one showing, and answers false when the page has no host.
 */
package com.cydero.m95xiu.amain.vm;

import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.amain.view.abs.IBaseXiuMainPage;
import com.cydero.m95xiu.amain.view.abs.IMain;

public class BaseMainPageViewModle<T extends IBaseXiuMainPage> extends BaseFragmentViewModel<T> {

    public BaseMainPageViewModle(T view) {
        super(view);
        extend();
    }


    /**------------------------------------------------------------------------------------
     /                                         Business
     /------------------------------------------------------------------------------------*/

     public boolean isCurrentPage(){
         final IMain main = view.getMain();
         return main != null && main.isThisCurPage(view);
     }
}
