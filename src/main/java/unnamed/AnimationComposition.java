package unnamed;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.FontCharacter;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AnimationComposition {

    public SparseArrayCompat<FontCharacter> characters;
    public Rect bounds;
    public Map<String, LottieImageAsset> images;
    public List<AnimationLayer> layers;
    public Map<String, List<AnimationLayer>> precomps;
    public Map<String, LinkInfo> fonts;
    public LongSparseArray<AnimationLayer> layerMap;
    public final ObserverRegistry performanceTracker = new ObserverRegistry();
    public final HashSet<String> warnings = new HashSet<>();
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public int dependencyCount = 0;
    public boolean hasSetup;

    /**
     * Every warning is passed to ErrorLog, but the set keeps duplicates only once.
     */
    public final void addWarning(String warning) {
        ErrorLog.addKey(warning);
        warnings.add(warning);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // layers must be set before toString is called. Each layer is described with a tab indent.
        for (AnimationLayer layer : layers) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }
}
