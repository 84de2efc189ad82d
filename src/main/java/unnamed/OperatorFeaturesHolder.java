package unnamed;
import androidx.fragment.app.FragmentActivity;

public final class OperatorFeaturesHolder {

    public final OperatorFeatures features;

    public OperatorFeaturesHolder(FragmentActivity confirmDialog) {
        // Looked up once at construction, with OperatorFeatures.DEFAULT as the fallback argument.
        features = (OperatorFeatures) ContentCache.getOrCreate(confirmDialog, RemoteConfigType.OFA_OPERATOR_FEATURES, OperatorFeatures.DEFAULT);
    }
}
