package unnamed;
import androidx.fragment.app.FragmentActivity;

public final class OperatorFeaturesHolder {

    public final OperatorFeatures features;

    public OperatorFeaturesHolder(FragmentActivity confirmDialog) {
        // Looked up once at construction, made by OperatorFeatures.FACTORY when none exists yet.
        features = (OperatorFeatures) ContentCache.getOrCreate(confirmDialog, RemoteConfigType.OFA_OPERATOR_FEATURES, OperatorFeatures.FACTORY);
    }
}
