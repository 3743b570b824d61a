package com.cj.xinhai.show.pay.activity;

import com.welraro.android.sdk.activity.CommonActivity;

/**
 * Base of the pay screens and of the billing SDK callback activities. Title bar, ButterKnife
 * binding, swipe-back and back handling come from CommonActivity.
 */
public abstract class BasePayActivity extends CommonActivity {
}
