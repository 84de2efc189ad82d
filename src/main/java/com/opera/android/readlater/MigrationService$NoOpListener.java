/*
 * A boot listener that ignores both success and failure, for callers that only need library
 * loading to be triggered.
 */
package com.opera.android.readlater;

import com.opera.android.LibraryBootstrap;

public final class MigrationService$NoOpListener implements LibraryBootstrap.BootListener
{
    @Override
    public final void onBootReady()
    {
    }

    @Override
    public final void onBootFailed(final LibraryBootstrap.BootError error)
    {
    }
}
