/*
 * Runs prepareAward right after the base onCreate, and prepareAward's body is empty.
 */
package com.cydero.m95xiu;

import android.os.Bundle;

import com.cydero.library.dobyfunction.base.BaseActivity;

public abstract class BaseAwardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepareAward();
    }

    private void prepareAward() {
    }
}
