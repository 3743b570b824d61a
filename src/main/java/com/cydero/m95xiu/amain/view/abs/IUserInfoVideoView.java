/*
 * Video sub-list view with no methods beyond its parent contract.
 */
package com.cydero.m95xiu.amain.view.abs;

public interface IUserInfoVideoView extends IAvclipSubView {

}
