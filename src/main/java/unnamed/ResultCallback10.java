/*
 * Callback that receives one ToggleState2 result through onResult.
 */
package unnamed;

public interface ResultCallback10
{
	void onResult(ToggleState2 isLight);
}
