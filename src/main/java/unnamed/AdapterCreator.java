package unnamed;

import android.os.IInterface;

/**
 * The ads SDK's mediation adapter creator, as it crosses a binder (LiteSdkInfoStub answers one,
 * AdLoaderBuilderCreatorProxy hands one on). Its callers call nothing on it.
 */
public interface AdapterCreator extends IInterface {
}
