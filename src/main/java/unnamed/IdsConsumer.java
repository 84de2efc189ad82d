/*
 * Callback interface, also Settable, that receives a varargs list of integer ids.
 */
package unnamed;

public interface IdsConsumer extends Settable {
    void onIdsChanged(int... ids);
}
