/*
 * Serves native requests for an offline page's MIME type and file path by posting a MimeTypeLoader
 * to the main thread, and reports offline-page failures to the crash reporter with the content
 * scheme attached.
 */
package com.opera.android.browser.chromium;

import com.opera.android.crashhandler.CrashReporter;
import com.opera.android.utilities.MainThread;

import org.chromium.base.annotations.CalledByNative;

import unnamed.MathUtils;
import unnamed.MimeTypeLoader;
import unnamed.OfflineFailure;
import unnamed.ParamMap2;

public class OfflineUrlLoaderBridge
{
	@CalledByNative
	public static void getOfflinePageMimeTypeAndPath(long mimeTypePtr, long filePathPtr)
	{
		// Both native pointers are passed along untouched; the work runs later on the main thread,
		// not during this call.
		MainThread.post(new MimeTypeLoader(mimeTypePtr, filePathPtr));

	}

	@CalledByNative
	public static void reportProblem(int error, String schema)
	{
		// E.g. error 3 gives "Failure: 3".
		String message = "Failure: " + error;
		MathUtils.record("contentScheme", schema);

		ParamMap2<String, String> params = ParamMap2.of(1, new Object[]{"contentScheme", schema});
		Object reporter = CrashReporter.instance;
		CrashReporter.reportException(new OfflineFailure("Offline page failure", message), params);
	}

}
