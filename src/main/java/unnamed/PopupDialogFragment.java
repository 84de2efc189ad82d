package unnamed;

/**
 * The dialog that DeferredAction3 (kind 0) shows after sending SHOW_DIALOG to the browser event
 * sink; it is opened with FragmentRequest.forFragmentWithId(fragment, 4099). Its content is told
 * by no caller, so it adds nothing to the base dialog fragment.
 */
public final class PopupDialogFragment extends BaseDialogFragment {
}
