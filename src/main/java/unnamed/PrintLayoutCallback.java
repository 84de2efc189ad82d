/*
 * Abstract subclass of the print framework's layout result callback that adds no members.
 */
package unnamed;

import android.print.PrintDocumentAdapter;

public abstract class PrintLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {}
