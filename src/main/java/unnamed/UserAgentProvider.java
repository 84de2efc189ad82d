/*
 * Builds the user agent string from the Android release, cleaned to UserAgent.allowedChars, plus
 * the package name and version name of NetworkSetup.appContext.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.opera.android.utilities.PackageUtils;
import com.opera.android.utilities.UserAgent;

import java.util.Locale;

//  This class builds the user agent string for http requests.

public final class UserAgentProvider extends ActivityWrapper<String> implements Provider4<String> {

    @Override
    public final String create() {
        Context context = NetworkSetup.appContext;

        String sanitizedRelease = StringUtils.sanitize(Build.VERSION.RELEASE, UserAgent.allowedChars);

        // Locale.US keeps the formatting independent of the device language. Release "13" gives
        // "Mozilla 5.0 (Linux; Android 13) <package> OPR/<version>".
        return String.format(Locale.US,
            "Mozilla 5.0 (Linux; Android %s) %s OPR/%s", new Object[]
                { sanitizedRelease, context.getPackageName(), PackageUtils.getVersionName(context) }
            );
    }


}
