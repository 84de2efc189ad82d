package unnamed;

import android.view.View;

/**
 * Click listener for tag buttons: it copies the tag stored on the clicked view into the
 * TagPicker's selection and applies it.
 */
public final class TagClickListener implements View.OnClickListener
{
    public final TagPicker controller;

    public TagClickListener( TagPicker controller )
    {
        this.controller = controller;
    }

    @Override
    public final void onClick( View button )
    {
        TagPicker controller = this.controller;

        // Clicks are dropped while the picker is locked, not ready or finishing; otherwise the
        // view's tag must be a TagPicker.Tag, or the cast throws.
        if ( !controller.locked && controller.isReady() && !controller.finishing )
        {
            controller.selectedTag = (TagPicker.Tag) button.getTag();
            controller.applySelection();
        }
    }
}
