/*
 * Serves as both a Mapper and a snackbar UI listener, with the kind and target fixed at
 * construction choosing what each method does. The type the target must have depends on both the
 * kind and the method called: for kind 0, onSnackbar expects a SaveSheet but apply expects a
 * String.
 */
package unnamed;

import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.downloads.SaveSheet;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.media.MediaCaption;
import com.opera.android.media.MediaInfoProvider;
import com.opera.android.ui.SnackbarRequest;

public final class DispatchingCallback2 implements Mapper, UiEventListener
{
    public final int kind;
    public final Object target;

    public DispatchingCallback2( Object arg0, int kind )
    {
        this.kind = kind;
        target = arg0;
    }

    @Override
    public void onSnackbar( SnackbarRequest request )
    {
        int kind = this.kind;
        Object target = this.target;

        // In onSnackbar, kind 0 expects a SaveSheet target and any other kind a MyFlowFragment. A
        // mismatch throws ClassCastException.
        switch ( kind )
        {
            case 0:
                ( (SaveSheet) target ).enqueueTask( request );
                break;

            default:
                MyFlowFragment current = (MyFlowFragment) target;
                current.activity.uiController.snackbarQueue.enqueue( request );
                break;
        }
    }

    @Override
    public Object apply( Object arg0 )
    {
        int kind = this.kind;
        Object target = this.target;

        // Kind 0 joins the String target with the PathNode argument into a BasePath.
        switch ( kind )
        {
            case 0:
            {
                String value = (String) target;
                PathNode node = (PathNode) arg0;

                return new BasePath( node, value );
            }

            default:
                // Any other kind looks up a title by the query's key and wraps it as caption text.
                MediaInfoProvider caption = (MediaInfoProvider) target;
                MediaInfoProvider.Query query = (MediaInfoProvider.Query) arg0;

                String callbackThing = caption.lookupTitle( query.key );
                // TextUtils.isEmpty is true for null as well as "", so a missing lookup and an
                // empty title both take the fallback.
                boolean empty = TextUtils.isEmpty( callbackThing );

                if ( empty )
                {
                    // Falls back to the unknown-caption string from the provider's context, so the
                    // caption is never empty.
                    callbackThing = caption.context.getString( R.string.caption_unknown );
                }

                return new MediaCaption.Text( callbackThing );
        }
    }
}
