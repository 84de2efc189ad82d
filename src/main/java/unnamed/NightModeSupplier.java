package unnamed;

import com.opera.android.nightmode.NightModeManager;

/** Supplies the night mode manager (AppFragmentFactory's nightModeProvider). */
public interface NightModeSupplier extends Provider4<NightModeManager> {
}
