/*
 * Binds one BaseText item to an inflated TextBoxFrame and keeps that view in step with it. The
 * constructor finds the edit field, three handle views and the remove button, copies the item's
 * content into the field and tags the frame with this controller. applyTransform later combines
 * the item's scale, location and rotation with an outside transform and applies them to the
 * frame's scale, margins and rotation.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.hype.image.editor.BaseText;
import com.opera.hype.image.editor.Emoji;
import com.opera.hype.image.editor.ImageModel;
import com.opera.hype.image.editor.TextBoxEditText;
import com.opera.hype.image.editor.TextBoxFrame;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class TextBoxController {
    public final BaseText textModel;
    public final Producer<ImageModel> modelSource;
    public final TextBoxHolder holder;
    public final TextBoxFrame frame;
    public final TextBoxEditText editText;
    /**
     * Holds the remove button first, then the three handles; applyTransform counter-scales all
     * four.
     */
    public final List<View> handleViews;

    @Override
    public final String toString() {
        return "TextBox(obj=" + this.textModel + ", view=" + this.frame + ")";
    }

    public TextBoxController(Context context, BaseText textModel, ImageModelProvider producer) {
        this.textModel = textModel;
        this.modelSource = producer;
        View root = LayoutInflater.from(context).inflate(R.layout.hype_ie_text_box, null, false);
        // id reported when a required child view is missing
        int missingId = com.vellatec.R.id.content;
        TextBoxEditText content = (TextBoxEditText) root.findViewById(com.vellatec.R.id.content);
        // Each step sets missingId before its lookup, so the first lookup that returns null is the
        // one named in the error. For example, a missing top-start handle reports
        // control_handle_top_start.
        if (content != null) {
            missingId = R.id.control_handle_bottom_end;
            View handleBottomEnd = root.findViewById(R.id.control_handle_bottom_end);
            if (handleBottomEnd != null) {
                missingId = R.id.control_handle_bottom_start;
                View handleBottomStart = root.findViewById(R.id.control_handle_bottom_start);
                if (handleBottomStart != null) {
                    missingId = R.id.control_handle_top_start;
                    View handleTopStart = root.findViewById(R.id.control_handle_top_start);
                    if (handleTopStart != null) {
                        missingId = R.id.control_remove;
                        ImageView removeButton = (ImageView) root.findViewById(R.id.control_remove);
                        if (removeButton != null) {
                            // The inflated root must itself be a TextBoxFrame, or this cast
                            // throws.
                            TextBoxFrame frame = (TextBoxFrame) root;
                            TextBoxHolder holder = new TextBoxHolder(frame, content, handleBottomEnd,
                                    handleBottomStart, handleTopStart, removeButton);
                            frame.setId(View.generateViewId());
                            // The tag under hype_ie_text_tag maps the frame back to this
                            // controller; the id is freshly generated for each box.
                            frame.setTag(R.id.hype_ie_text_tag, this);
                            LayoutTransition layoutTransition = frame.getLayoutTransition();
                            if (layoutTransition != null) {
                                // Type 0 is LayoutTransition.CHANGE_APPEARING, so children
                                // appearing in the frame do not animate their siblings.
                                layoutTransition.disableTransitionType(0);
                            }
                            // With state saving off, the framework does not restore the field's
                            // text by view id, so its content comes only from the model.
                            content.setSaveEnabled(false);
                            Unit unit = Unit.INSTANCE;
                            this.holder = holder;
                            this.frame = frame;
                            this.editText = content;
                            View[] views = new View[4];
                            views[0] = removeButton;
                            views[1] = handleBottomEnd;
                            views[2] = handleBottomStart;
                            views[3] = handleTopStart;
                            this.handleViews = ArraysKt.asList(views);
                            textModel.applyTo(this.editText);
                            // Emoji items replace the layout's padding with dedicated dimension
                            // values.
                            if (textModel instanceof Emoji) {
                                Resources resources = this.frame.getResources();
                                int sidePadding = resources.getDimensionPixelSize(R.dimen.hype_ie_text_box_content_padding_emoji_side);
                                this.editText.setPadding(sidePadding,
                                        resources.getDimensionPixelSize(R.dimen.hype_ie_text_box_content_padding_emoji_top),
                                        sidePadding,
                                        resources.getDimensionPixelSize(R.dimen.hype_ie_text_box_content_padding_emoji_bottom));
                            }
                            // The field is editable only while the model's mode is 3.
                            this.editText.setEnabled(textModel.mode == 3);
                            // The background drawable starts fully transparent; the layout must
                            // give the frame a background.
                            this.frame.getBackground().setAlpha(0);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; missingId names the view that was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void applyTransform(TransformParams transformParams) {
        BaseText textModel = this.textModel;
        // Handles take the inverse of the item scale. Under the frame's item-times-transform scale
        // they end up at the transform scale alone, e.g. item 2 and transform 0.5 give frame 1.0
        // and handles 0.5.
        float handleScale = 1.0F / textModel.getScale();
        for (View handle : this.handleViews) {
            handle.setScaleX(handleScale);
            handle.setScaleY(handleScale);
        }
        WeakHashMap<View, ViewPropertyInfo> propertyInfos = ViewCompat.propertyInfos;
        View view = this.frame;
        boolean laidOut = ViewCompat.compat.isLaidOut(view);
        int leftChanged = 0;
        // A frame that has not been laid out is measured with UNSPECIFIED specs, so its measured
        // size can stand in below.
        if (!laidOut) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, 0);
            view.measure(unspecified, unspecified);
        }
        Integer width = view.getWidth();
        int changed = 1;
        // A zero or negative laid-out size falls back to the measured size; height follows the
        // same rule.
        if (width.intValue() <= 0) {
            width = null;
        }
        int frameWidth;
        if (width != null) {
            frameWidth = width;
        } else {
            frameWidth = view.getMeasuredWidth();
        }
        Integer height = view.getHeight();
        if (height.intValue() <= 0) {
            height = null;
        }
        int frameHeight;
        if (height != null) {
            frameHeight = height;
        } else {
            frameHeight = view.getMeasuredHeight();
        }
        float scaleX = transformParams.scale;
        view.setScaleX(textModel.getScale() * scaleX);
        float scaleY = transformParams.scale;
        view.setScaleY(textModel.getScale() * scaleY);
        SettableValue[] properties = BaseText.properties;
        SettableValue locationProperty = properties[1];
        PropertyDelegate locationDelegate = textModel.locationDelegate;
        float x = ((PointF) locationDelegate.getValue(textModel, locationProperty)).x;
        float y = ((PointF) locationDelegate.getValue(textModel, properties[1])).y;
        PointF position = new PointF();
        // The model location is scaled per axis by the bitmap factor and then shifted by the
        // offset, e.g. (10, 20) times (2, 3) plus (5, 5) gives (25, 65).
        PointF factor = transformParams.bitmap;
        position.x = x * factor.x;
        position.y = y * factor.y;
        PointF offset = transformParams.offset;
        position.offset(offset.x, offset.y);
        // The two terms per axis cancel the scale: x - sx*w/2 + (sx-1)*w/2 = x - w/2. The unscaled
        // box is therefore centered on the point, and the default center pivot keeps the scaled
        // frame centered, e.g. x 300, w 100, sx 2 gives 250.
        float halfScaledWidth = view.getScaleX() * -frameWidth / 2.0F;
        float halfScaledHeight = view.getScaleY() * -frameHeight / 2.0F;
        float widthCorrection = (view.getScaleX() - 1.0F) * frameWidth / 2.0F;
        float heightCorrection = (view.getScaleY() - 1.0F) * frameHeight / 2.0F;
        int left = (int) (position.x + halfScaledWidth + widthCorrection);
        int top = (int) (position.y + halfScaledHeight + heightCorrection);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        // Without MarginLayoutParams the frame's position is left unchanged.
        if (marginParams != null) {
            // changed stays 1 only if left or top really differs, so setLayoutParams and the
            // relayout it requests happen only on a real move. Integer.MIN_VALUE coordinates are
            // never written.
            if (left != Integer.MIN_VALUE && marginParams.leftMargin != left) {
                marginParams.leftMargin = left;
                leftChanged = 1;
            }
            if (top != Integer.MIN_VALUE && marginParams.topMargin != top) {
                marginParams.topMargin = top;
            } else {
                changed = leftChanged;
            }
            if (changed != 0) {
                view.setLayoutParams(marginParams);
            }
        }
        SettableValue rotationProperty = properties[3];
        // Rotation comes straight from the model's rotation property.
        view.setRotation(((Number) textModel.rotationDelegate.getValue(textModel, rotationProperty)).floatValue());
        toString();
        view.getRotation();
        view.getScaleX();
    }
}
