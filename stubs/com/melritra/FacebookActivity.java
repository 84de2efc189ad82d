// Stand-in for the social/login SDK: the activity a sign-in runs in. Sign-in reports no account here: the
// activity finishes at once as cancelled.
package com.melritra;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
