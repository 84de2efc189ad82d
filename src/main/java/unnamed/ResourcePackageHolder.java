/*
 * Stores a Resources object together with the package that owns a known resource ID in it. The
 * lookup throws Resources.NotFoundException if the ID is missing.
 */
package unnamed;

import android.content.res.Resources;

import com.browser.operb.R;

public final class ResourcePackageHolder {
    public final String packageName;
    public final Resources resources;

    public ResourcePackageHolder(Resources resources) {
        this.packageName = resources.getResourcePackageName(R.id.resource_package_name_retriever);
        this.resources = resources;
    }
}
