/*
 * Single-method callback for reporting an ad click, with no arguments.
 */
package unnamed;

public interface AdClickListener {
    void onAdClicked();
}
