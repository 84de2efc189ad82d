// Stand-in for the mobile-ads SDK's ad activity, where a full-screen ad would show. No ad is shown
// by this stand-in: started, it finishes at once.
package com.google.android.gms._ads;

import android.app.Activity;
import android.os.Bundle;

public class AdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
