/*
 * Callback that is given a follow count and a fans string when a setting changes.
 */
package com.cydero.m95xiu.abs;

public interface IFansGroupSettingListener {
	void onSettingChanged(int followCount, String fans);
}
