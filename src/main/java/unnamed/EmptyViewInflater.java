/*
 * When the stub inflates, sets the inflated view's empty_description text to the
 * messengers_empty_description string, formatted with the app_name_title string as its argument.
 * The inflated layout must contain that id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.browser.operb.R;

public final class EmptyViewInflater implements android.view.ViewStub.OnInflateListener {
  @Override
  public final void onInflate(ViewStub stub, View view) {
    Context context = view.getContext();
    String name = context.getString(R.string.app_name_title);
    TextView descriptionView = view.findViewById(R.id.empty_description);
    descriptionView.setText(context.getString(R.string.messengers_empty_description, name));
  }
}
