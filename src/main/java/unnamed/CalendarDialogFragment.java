/*
 * Hosts a DateSelector's text-input view inside a fragment. onCreate restores the theme, selector
 * and constraints from saved state, or from the arguments on first creation, and
 * onSaveInstanceState writes them back under the same three keys so that recreation finds them.
 * onCreateView inflates the selector's view with the stored theme and relays its selection
 * callbacks to every listener in the inherited listeners collection. onCreate must run before
 * onCreateView, because onCreateView reads dateSelector.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.Iterator;

public final class CalendarDialogFragment<S> extends SelectionPickerFragment<S>
{
    public int themeResId;
    public DateSelector<S> dateSelector;
    public CalendarConstraints calendarConstraints;
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state takes precedence over arguments; when both are null the reads below throw
        // NullPointerException, so a new fragment needs arguments that carry these keys.
        if (bundle == null) {
            bundle = this.getArguments();
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (DateSelector)bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (CalendarConstraints)bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Wrapping the context with themeResId makes views inflated by the selector use that theme
        // instead of the host's.
        final LayoutInflater cloneInContext = layoutInflater.cloneInContext(new ContextThemeWrapper(this.requireContext(), this.themeResId));
        final DateSelector<S> dateSelector = this.dateSelector;
        final CalendarConstraints calendarConstraints = this.calendarConstraints;
        // This listener forwards each callback unchanged, in iteration order, to the registered
        // listeners.
        return dateSelector.onCreateTextInputView(cloneInContext, viewGroup, bundle, calendarConstraints, new OnSelectionChangedListener<S>() {
            @Override
            public final void onIncompleteSelectionChanged() {
                final Iterator<OnSelectionChangedListener<S>> iterator = CalendarDialogFragment.this.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onIncompleteSelectionChanged();
                }
            }
            
            @Override
            public final void onSelectionChanged(final S n) {
                final Iterator<OnSelectionChangedListener<S>> iterator = CalendarDialogFragment.this.listeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onSelectionChanged(n);
                }
            }
        });
    }
    
    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        // These keys must stay identical to the ones read in onCreate, or restored state is lost.
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
