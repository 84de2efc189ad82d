package unnamed;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opera.android.custom_views.OperaSwitch;

/** The views of the data collection settings screen (settings_data_collection). */
public final class DataCollectionBinding {
    public final ConstraintLayout root;
    public final ImageView illustration;
    public final OperaSwitch settingsAllowPersonalizedAds;
    public final OperaSwitch settingsAllowPersonalizedNews;
    public final OperaSwitch settingsGeneralInterests;
    public final OperaSwitch settingsLocation;
    public final OperaSwitch settingsNewsTopics;
    public final OperaSwitch settingsUsageStatistics;

    public DataCollectionBinding(ConstraintLayout root, ImageView illustration,
            OperaSwitch settingsAllowPersonalizedAds, OperaSwitch settingsAllowPersonalizedNews,
            OperaSwitch settingsGeneralInterests, OperaSwitch settingsLocation,
            OperaSwitch settingsNewsTopics, OperaSwitch settingsUsageStatistics) {
        this.root = root;
        this.illustration = illustration;
        this.settingsAllowPersonalizedAds = settingsAllowPersonalizedAds;
        this.settingsAllowPersonalizedNews = settingsAllowPersonalizedNews;
        this.settingsGeneralInterests = settingsGeneralInterests;
        this.settingsLocation = settingsLocation;
        this.settingsNewsTopics = settingsNewsTopics;
        this.settingsUsageStatistics = settingsUsageStatistics;
    }
}
