/*
 * Lazily created singleton that stores the pay discount JSON string in SharePreUtils under
 * "pay_discount" and reads it back, passing an empty string as the default.
 */
package com.cydero.library.user;

import com.welraro.android.sdk.util.SharePreUtils;

/***
 * 用来存放用户信息获取不同SharePreUtils Key
 */
public class UserShareData {

	private static UserShareData instance;

	private UserShareData() {
	}

	public static UserShareData getInstance() {

		if (instance == null) {
			synchronized (UserShareData.class) {
				if (instance == null) {
					instance = new UserShareData();
				}
			}
		}
		return instance;
	}

	public void setPayDiscount(String json){
		SharePreUtils.putString("pay_discount", json);
	}

	public String getPayDiscount(){
		return SharePreUtils.getString4("pay_discount", "");
	}


}
