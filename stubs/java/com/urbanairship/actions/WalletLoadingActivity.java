package com.urbanairship.actions;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the Urban Airship SDK's wallet loading screen, which is not served here: k carries
 * the result of the wallet URL lookup.
 */
public class WalletLoadingActivity extends Activity {

    public final MutableLiveData k = new MutableLiveData();
}
