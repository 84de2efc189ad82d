/*
 * Lazy factory that builds a DownloadCoordinator from the application and its tab manager's
 * download manager; the tab manager is read only when create() runs, not at construction.
 */
package com.opera.android;

import unnamed.DownloadCoordinator;
import unnamed.LazyValue;

public final class ServiceFactory extends LazyValue {
    public final OperaApplication application;

    public ServiceFactory(OperaApplication application) {
        this.application = application;
    }

    @Override
    public final Object create() {
        OperaApplication app = this.application;
        return new DownloadCoordinator(app, app.getTabManager().downloadManager);
    }
}
