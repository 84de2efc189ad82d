package unnamed;

import com.opera.api.Callback;

/**
 * The answer to a page's request to switch the wallet's network (NetworkSheetFactory's
 * SwitchNetworkRequest): true once the user confirms the switch, false when the sheet is dismissed
 * first.
 */
public interface NetworkCallback extends Callback<Boolean> {
}
