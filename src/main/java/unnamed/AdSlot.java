/*
 * An AdRequest subtype that declares no members of its own.
 */
package unnamed;

public interface AdSlot extends com.opera.android._ads.AdRequest {
}
