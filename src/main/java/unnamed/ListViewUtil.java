/*
 * Android view helpers: one measures the widest item view an adapter produces, the other returns
 * the app-private images folder and creates it if needed.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ListViewUtil
{
    static
    {
        HashMap hashmap = new HashMap();
        hashmap.put("htc", Integer.valueOf(26));
    }

    public ListViewUtil()
    {
    }

    public static int measureMaxItemWidth(ListAdapter listadapter)
    {
        // Mode 0 is UNSPECIFIED, so each item reports its natural size with no width or height
        // limit.
        int i = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        AbsListView.LayoutParams layoutparams1 = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
        int j = 0;
        // Holds one view per view type, so items of the same type rebind the previous view instead
        // of allocating a new one.
        View aview[] = new View[listadapter.getViewTypeCount()];
        for(int k = 0; k < listadapter.getCount();)
        {
            View view;
            int l = listadapter.getItemViewType(k);
            // A negative type cannot index the array, so such items get a fresh view each time.
            if(l < 0)
            {
                view = listadapter.getView(k, null, null);
            } else
            {
                aview[l] = listadapter.getView(k, aview[l], null);
                view = aview[l];
            }
            view.setLayoutParams(layoutparams1);
            view.measure(i, heightSpec);
            // Running maximum: widths 120, 80 and 200 give 200; an empty adapter returns 0.
            j = Math.max(j, view.getMeasuredWidth());
            k++;
        }

        return j;
    }

    public static File getImagesFolder(Context context)
        throws IOException
    {
        StrictMode.ThreadPolicy threadpolicy;
        // Disk reads are allowed only for this lookup; the finally block restores the old policy
        // even when the IOException is thrown.
        threadpolicy = StrictMode.allowThreadDiskReads();
        File file;
        try
        {
            file = new File(context.getFilesDir(), "images");
            if(!file.exists() && !file.mkdir())
                throw new IOException("Folder cannot be created.");
        }
        finally
        {
            StrictMode.setThreadPolicy(threadpolicy);
        }
        return file;
    }
}
