package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import com.browser.operb.R;

/**
 * A dialog whose content is filled in by its subclass: onCreate sets a layout holding only the
 * content_layout_container, into which the subclass adds its views after super.onCreate.
 */
public class ContentDialog extends AppCompatDialog {
    public ContentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_dialog);
    }
}
