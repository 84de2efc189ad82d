/*
 * Single-method callback that receives a GraphRequest to act on.
 */
package unnamed;

import com.melritra.GraphRequest;

public interface GraphRequestCallback
{
    public abstract void onRequest(GraphRequest graphrequest);
}
