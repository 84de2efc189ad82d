/*
 * Callback whose handling depends on the kind fixed at construction: kind 1 casts the result to
 * FeedPage and refreshes it, while kind 0 and any other kind cast it to String or Result.
 */
package unnamed;

import com.opera.android.feed.FeedPage;
import com.opera.android.wallpaper.Result;
import com.opera.api.Callback;

public final class CallbackRouter implements Callback
{
    public final int kind;

    public CallbackRouter( int arg0 )
    {
        kind = arg0;
    }

    @Override
    public final void onResult2( Object table )
    {
        // Each cast throws ClassCastException if the result's type does not match the kind.
        switch ( kind )
        {
            case 0:
                String value = (String) table;

                break;

            case 1:
                FeedPage feedPage = (FeedPage) table;

                feedPage.refresh();

                break;

            default:
                Result result = (Result) table;
        }
    }
}
