package unnamed;

import android.widget.LinearLayout;

import com.opera.android.custom_views.LinkSettingsItem;
import com.opera.android.settings.StatusButton;

/** The views of the About page. */
public final class AboutOperaBinding {
    public final LinearLayout root;
    public final StatusButton configuration;
    public final StatusButton eula;
    public final StatusButton installationId;
    public final StatusButton privacy;
    public final StatusButton terms;
    public final StatusButton thirdParty;
    public final LinkSettingsItem updates;
    public final LinearLayout updatesSection;
    public final StatusButton version;

    public AboutOperaBinding(LinearLayout root, StatusButton configuration, StatusButton eula,
            StatusButton installationId, StatusButton privacy, StatusButton terms, StatusButton thirdParty,
            LinkSettingsItem updates, LinearLayout updatesSection, StatusButton version) {
        this.root = root;
        this.configuration = configuration;
        this.eula = eula;
        this.installationId = installationId;
        this.privacy = privacy;
        this.terms = terms;
        this.thirdParty = thirdParty;
        this.updates = updates;
        this.updatesSection = updatesSection;
        this.version = version;
    }
}
