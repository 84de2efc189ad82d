/*
 * Helpers for styled and clickable text in a TextView. LINK_PATTERN finds link-like text. boldify
 * and setLinkText pass SpanFormatter a bold or link span with its tag pair. formatWithArgs fills
 * numbered placeholders with styled text, and setClickableSpan puts a PressableSpan on a replaced
 * substring. LinkMovementHandler tracks touches over PressableSpans and sets their pressed flag,
 * so they redraw with a tinted background. FirstLinesMarginSpan indents the first lines of a
 * paragraph.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.theme.ViewThemeModifier;
import com.opera.api.Callback;

import java.util.Locale;
import java.util.regex.Pattern;

public final class TextLinkUtils {
    public static final Pattern LINK_PATTERN = Pattern.compile("(?:(?:https?|ftp|market):\\/\\/|www\\.|ftp\\.)[^\\s)]+|(?:(?:mailto|sms|smsto|tel|geo|data):[^\\s)]+)|(?:[a-zA-Z0-9.]+\\.com(?:[^\\s)]+)?)", 2);

    public static SpannableString boldify(String source) {
        // StyleSpan(1) is Typeface.BOLD, paired with the <bold> and </bold> tags.
        return SpanFormatter.format(source, new SpanFormatter.Span[]{new SpanFormatter.Span(new StyleSpan(1), "<bold>", "</bold>")});
    }

    public static SpannableStringBuilder formatWithArgs(Context c, int formatResource, CharSequence ... argSpans) {
        SpannableStringBuilder result = new SpannableStringBuilder(c.getString(formatResource));
        for (int i = 0; i < argSpans.length; ++i) {
            int startIndex;
            // Builds "%1$s", "%2$s" and so on for argument i+1. Only the first occurrence of each
            // placeholder is replaced, and a missing placeholder is skipped. For example, "%2$s
            // and %1$s" with ("A", "B") gives "B and A".
            String mask = String.format(Locale.US, "%%%d$s", (i + 1));
            // The text is read again each round because earlier replacements shift later
            // positions. replace copies the spans of a styled argument into the result.
            String stringBuilder = result.toString();
            if ((startIndex = stringBuilder.indexOf(mask)) == -1) continue;
            result.replace(startIndex, startIndex + mask.length(), argSpans[i]);
        }
        return result;
    }

    public static void setLinkText(TextView host, String str, Callback<View> linkOnClickAction) {
        host.setText(SpanFormatter.format(str, new SpanFormatter.Span[]{new SpanFormatter.Span(new ViewLinkSpan(host, linkOnClickAction), "<link>", "</link>")}));
        // Without a movement method, taps on a ClickableSpan are not delivered.
        host.setMovementMethod(new LinkMovementHandler());
    }

    public static void setClickableSpan(TextView textView, String text, String textToReplace, String replacementText, PressableSpan span) {
        // textToReplace must occur in text. Otherwise index is -1 and substring throws.
        int index = text.lastIndexOf(textToReplace);
        String newString = text.replace(textToReplace, replacementText);
        // Example: text "a X b X", textToReplace "X", replacementText "YY". The new string is "a
        // YY b YY". lastIndexOf gives 6, the prefix "a X b " becomes "a YY b " of length 7, and
        // the span covers 7 to 9, which is the last replacement.
        index = text.substring(0, index).replace(textToReplace, replacementText).length();
        SpannableStringBuilder spannable = new SpannableStringBuilder(newString);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins it, and
        // text inserted at its end does not.
        spannable.setSpan(span, index, index + replacementText.length(), 17);
        textView.setText((CharSequence)spannable, TextView.BufferType.SPANNABLE);
        // An existing handler of this type is kept, so repeated calls don't discard its listeners
        // or pressed state.
        if (!(textView.getMovementMethod() instanceof LinkMovementHandler)) {
            textView.setMovementMethod(new LinkMovementHandler());
        }
    }

    public static final class LinkMovementHandler
    extends LinkMovementMethod {
        public final View.OnClickListener clickListener;
        public final View.OnLongClickListener longClickListener;
        /**
         * The span currently drawn as pressed, or null.
         */
        public PressableSpan pressed;
        /**
         * Created lazily on the first touch because it needs the widget's context.
         */
        public GestureDetector gestureDetector;

        public LinkMovementHandler(View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
            this.clickListener = clickListener;
            this.longClickListener = longClickListener;
        }

        public LinkMovementHandler() {
            this(null, null);
        }

        @Override
        public final boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Converts touch coordinates into layout coordinates by adding the scroll and
            // subtracting the total padding, which is what the Layout lookups below expect.
            int x = (int)event.getX() + widget.getScrollX() - widget.getTotalPaddingLeft();
            int y = (int)event.getY() + widget.getScrollY() - widget.getTotalPaddingTop();
            PressableSpan[] spans = null;
            if (y >= 0 && y < widget.getHeight()) {
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int left = (int)layout.getLineLeft(line);
                int right = (int)layout.getLineRight(line);
                // Touches left or right of the line's text find no span, so tapping the blank area
                // after a short line does not hit the span at its end.
                if (x >= left && x <= right) {
                    int off = layout.getOffsetForHorizontal(line, x);
                    spans = buffer.getSpans(off, off, PressableSpan.class);
                }
            }
            PressableSpan markedSpan;
            if (spans != null && spans.length > 0) {
                // When spans overlap, only the first one returned is used.
                markedSpan = spans[0];
            } else {
                markedSpan = null;
            }
            if (this.gestureDetector == null) {
                this.gestureDetector = new GestureDetector(widget.getContext(), new TouchGestureListener(this, widget));
            }
            GestureDetector detector = this.gestureDetector;
            if (action == 0) {
                // On ACTION_DOWN (0), long press is turned on only when the touch is outside any
                // span and a long-click listener exists, so holding a link never fires the long
                // click.
                boolean bl = markedSpan == null && this.longClickListener != null;
                detector.setIsLongpressEnabled(bl);
            }
            detector.onTouchEvent(event);
            // ACTION_UP (1) and ACTION_CANCEL (3) release the pressed span and invalidate the
            // view, so its background is cleared.
            if (action == 1 || action == 3) {
                if (this.pressed != null) {
                    widget.invalidate();
                    if (this.pressed != null) {
                        this.pressed.pressed = false;
                    }
                    this.pressed = null;
                }
            } else if ((action == 0 || action == 2) && markedSpan != this.pressed) {
                widget.invalidate();
                if (this.pressed != null) {
                    this.pressed.pressed = false;
                }
                if ((this.pressed = markedSpan) != null) {
                    markedSpan.pressed = true;
                }
            }
            // Every event is consumed, including those outside any span.
            return true;
        }
    }

    public static final class FirstLinesMarginSpan
    implements LeadingMarginSpan.LeadingMarginSpan2 {
        public final int firstLineMargin;
        public final int lineCount;

        public FirstLinesMarginSpan(int lineCount, int firstLineMargin) {
            this.firstLineMargin = firstLineMargin;
            this.lineCount = lineCount;
        }

        @Override
        public final int getLeadingMarginLineCount() {
            return this.lineCount;
        }

        @Override
        public final int getLeadingMargin(boolean first) {
            return first ? this.firstLineMargin : 0;
        }

        @Override
        public final void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        }
    }

    /**
     * ClickableSpan whose colours follow the view's theme. Its pressed flag is set and cleared by
     * LinkMovementHandler.
     */
    public static abstract class PressableSpan
    extends ClickableSpan {
        public int textColor;
        public int pressedBackground;
        public boolean pressed;

        public PressableSpan(View view) {
            ViewThemeModifier.ThemeListener listener = new ViewThemeModifier.ThemeListener(){

                @Override
                public final void onThemeApplied(View view) {
                    Context context = view.getContext();
                    int linkColor = ThemeAttributes2.resolveColor(context, android.R.attr.textColorLink, R.color.missing_attribute);
                    PressableSpan.this.textColor = linkColor;
                    // The background is the link colour at alpha 68 of 255, about 27% opaque.
                    PressableSpan.this.pressedBackground = Color.argb(68, Color.red(linkColor), Color.green(linkColor), Color.blue(linkColor));
                }

            };
            ViewUtils.applyTheme(view, listener);
            // Called once directly so the colours are set before any theme change.
            listener.onThemeApplied(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // A bgColor of 0 is fully transparent, so an unpressed span shows no background.
            ds.bgColor = this.pressed ? this.pressedBackground : 0;
            ds.setColor(this.textColor);
        }
    }

}
