/*
 * A multi-item autocomplete text field that adds background tinting, compound drawable tinting,
 * text appearance handling and emoji support through three helpers. The constructor loads each
 * helper from the XML attributes under the same default style. Each override first lets the
 * platform handle the change, then forwards it to the matching helper so tints and emoji wrapping
 * stay in step.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import com.vellatec.R;

public final class MultiAutoCompleteView extends MultiAutoCompleteTextView {

    /**
     * Holds a single attribute, so index 0 in the reader below refers to the popup background.
     */
    public static final int[] POPUP_ATTRS = {android.R.attr.popupBackground};

    public final BackgroundTintHelper backgroundHelper;

    public final EmojiHelper emojiHelper;

    public final TextAppearanceHelper2 textHelper;

    public MultiAutoCompleteView(Context context, AttributeSet attrs) {
        super(checkedContext(context), attrs, R.attr.autoCompleteTextViewStyle);
        ViewHelper.initialize(getContext(), this);
        TypedArrayReader reader = TypedArrayReader
                .obtain(getContext(), attrs, POPUP_ATTRS, R.attr.autoCompleteTextViewStyle);
        // The drop-down background is replaced only when the attribute is set explicitly.
        if (reader.hasValue(0)) {
            setDropDownBackgroundDrawable(reader.getDrawable(0));
        }
        // The reader is recycled once its only value has been read.
        reader.recycle();
        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);
        textHelper = new TextAppearanceHelper2(this);
        textHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);
        // Tints are applied right after loading so the first drawn state already uses them.
        textHelper.applyCompoundDrawablesTint();
        emojiHelper = new EmojiHelper(this);
        emojiHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);
        KeyListener keyListener = getKeyListener();
        // Number key listeners are left unwrapped.
        if (!(keyListener instanceof NumberKeyListener)) {
            boolean isFocusable = isFocusable();
            boolean isClickable = isClickable();
            boolean isLongClickable = isLongClickable();
            int inputType = getInputType();
            KeyListener wrappedListener = emojiHelper.wrapKeyListener(keyListener);
            // TextView.setKeyListener resets the input type and the focusable, clickable and
            // long-clickable flags, so the values saved above are restored after the wrapped
            // listener goes in. super is called so the override below does not wrap the listener a
            // second time.
            if (wrappedListener != keyListener) {
                super.setKeyListener(wrappedListener);
                setRawInputType(inputType);
                setFocusable(isFocusable);
                setClickable(isClickable);
                setLongClickable(isLongClickable);
            }
        }
    }

    // Runs the context check before the superclass constructor and passes the wrapped context on.
    private static Context checkedContext(Context context) {
        return androidx.appcompat.widget.TintContextWrapper.wrap(context);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // These null checks are needed because the superclass constructor can call the overrides
        // before the helper fields are assigned.
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Editor info is filled in before the connection is wrapped for emoji handling.
        ByteStringUtils.applyEditorInfo(this, outAttrs, inputConnection);
        return emojiHelper.wrapInputConnection(inputConnection, outAttrs);
    }

    @Override
    public final void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public final void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left,
                                           Drawable top,
                                           Drawable right,
                                           Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start,
                                                   Drawable top,
                                                   Drawable end,
                                                   Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setDropDownBackgroundResource(int resId) {
        Context context = getContext();
        // The resource is resolved to a drawable with this view's context and then set directly.
        Drawable drawable = DrawableUtils2.getDrawable(context, resId);
        setDropDownBackgroundDrawable(drawable);
    }

    @Override
    public final void setKeyListener(KeyListener keyListener) {
        // Every listener set after construction is wrapped by the emoji helper as well.
        super.setKeyListener(emojiHelper.wrapKeyListener(keyListener));
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }
}
