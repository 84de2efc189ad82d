/*
 * Paints a text avatar onto a Canvas: a background rectangle or masked shape with the label
 * centred on it, and optionally a small subscript and superscript. The constructor does all layout
 * work once, fitting the label size by binary search and computing where the small labels go, so
 * drawContent only positions and draws. A label that does not fit on one line, a box under 35dp
 * high or a display under 3.5 inches gets the label's first letter in the default typeface
 * instead. draw paints the cached bitmap when it is set and otherwise calls drawContent under a
 * clip.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.utilities.DisplayUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextAvatarDrawable {
    public static final String[] FONT_FAMILIES = {"sans-serif", "sans-serif-light", "sans-serif-condensed"};
    /**
     * Static and shared by every instance; drawContent sets its colour before each background
     * fill.
     */
    public static final Paint sharedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Static matrix used to shift the mask shader while the title is drawn.
     */
    public static final Matrix sharedMatrix = new Matrix();
    public final int backgroundColor;
    /**
     * Cached rendering that draw uses when it is not null.
     */
    public Bitmap bitmap;
    public final int height;
    public final AvatarLabel info;
    public final boolean useMask;
    public final int width;
    public final float titleWidth;
    /**
     * Subscript offset from the title's right edge and the layout bottom; null when there is no
     * subscript or the fallback letter is used.
     */
    public PointF titleOffset;
    /**
     * Superscript offset from the title's left edge, with y as a baseline below the layout top;
     * null in the same cases.
     */
    public PointF subtitleOffset;
    public final BitmapShader maskShader;
    public final MaskProvider maskProvider;
    public final int maskShape;
    public final StaticLayout textLayout;
    public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Measured bounds of the subscript; their height pushes the subscript baseline below the
     * layout bottom.
     */
    public final Rect textBounds = new Rect();

    public TextAvatarDrawable(Context context, int width, int height, boolean useMask, int backgroundColor, AvatarLabel info) {
        Typeface typeface;
        float density = context.getResources().getDisplayMetrics().density;
        // Seeding with the label's hash means the same label always gets the same font family and
        // weight.
        Random random = new Random(info.text.hashCode());
        try {
            typeface = Typeface.create(FONT_FAMILIES[random.nextInt(3)], random.nextBoolean() ? Typeface.BOLD : Typeface.NORMAL);
        } catch (ArrayIndexOutOfBoundsException ignored) {
            typeface = Typeface.DEFAULT;
        }
        this.backgroundColor = backgroundColor;
        this.info = info;
        this.width = width;
        this.height = height;
        this.useMask = useMask;
        this.maskProvider = (MaskProvider) context.getSystemService("com.opera.android.graphics.MASK_PROVIDER_SERVICE");
        TypedArray attributes = context.obtainStyledAttributes(new int[]{R.attr.maskShape});
        // Mask shape from the theme attribute, or 0 when the theme does not set it.
        this.maskShape = attributes.getInt(0, 0);
        attributes.recycle();
        this.titlePaint.setColor(Color.WHITE);
        this.titlePaint.setTypeface(typeface);
        this.subtitlePaint.setColor(Color.WHITE);
        this.subtitlePaint.setTypeface(typeface);
        this.subtitlePaint.setTextSize(8.0f * density);
        if (useMask) {
            MaskBitmap mask = this.maskProvider.getMask(width, this.maskShape);
            // The shader is built once, by painting the mask path into an ALPHA_8 bitmap, and
            // stored on the mask object, so later avatars that receive the same object reuse it.
            // If the bitmap cannot be created, the shader stays null and the text is drawn without
            // a mask.
            if (mask.shader == null) {
                int i = mask.size;
                Bitmap bitmap = BitmapFactoryHelper.createBitmap(i, i, Bitmap.Config.ALPHA_8);
                if (bitmap != null) {
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    canvas.drawPath(mask.path, paint);
                    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                    mask.shader = new BitmapShader(bitmap, tileMode, tileMode);
                }
            }
            BitmapShader bitmapShader = mask.shader;
            this.maskShader = bitmapShader;
            this.subtitlePaint.setShader(bitmapShader);
            // Text colour then passes through the mask's alpha, and the SRC_ATOP white filter
            // makes the visible part white.
            this.titlePaint.setShader(bitmapShader);
            this.titlePaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
            this.subtitlePaint.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP));
        } else {
            this.maskShader = null;
        }
        // Pixel sizes: the title may range from 11dp to 25dp, and 10dp is taken off the width as
        // margin.
        int minTextSize = (int) (11.0f * density);
        int high = (int) (25.0f * density);
        int sideMargin = (int) (density * 10.0f);
        int low = minTextSize;
        int bestTextSize = low;
        // Binary search for the largest text size that fits the width
        while (true) {
            if (low > high) {
                break;
            }
            // bestTextSize keeps the last size that fit; if even 11dp does not fit, it stays at the minimum.
            int mid = (low + high) / 2;
            this.titlePaint.setTextSize(mid);
            // Example at density 2: the range is 22 to 50 px and, for a width of 100, the text
            // must measure at most 80 px. The first probe is 36, and the range halves until low
            // passes high.
            if (this.titlePaint.measureText(info.text) <= width - sideMargin) {
                low = mid + 1;
                bestTextSize = mid;
            } else {
                high = mid - 1;
            }
        }
        this.titlePaint.setTextSize(bestTextSize);
        // Laid out centred across the full width with no extra line spacing; a label that wraps
        // has more than one line and goes to the fallback.
        StaticLayout staticLayout = new StaticLayout(info.text, this.titlePaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        if (staticLayout.getLineCount() == 1 && (staticLayout.getLineWidth(0) <= ((float) (width - sideMargin))) && !(((float) height) < density * 35.0f)) {
            DisplayUtil.ensureDisplayInfo();
            // ensureDisplayInfo is called before diagonalInches is read; displays under 3.5 inches
            // also get the fallback.
            if (!(DisplayUtil.diagonalInches < 3.5f)) {
                this.textLayout = staticLayout;
                this.titleWidth = staticLayout.getLineWidth(0);
                // The subscript goes beside the end of the title, left of its right edge, placed
                // by where the letters with descenders fall.
                if (!TextUtils.isEmpty(this.info.subscript)) {
                    String subscript = info.subscript;
                    float subscriptWidth = this.subtitlePaint.measureText(subscript);
                    String labelText = info.text;
                    TextPaint textPaint = this.titlePaint;
                    float descent = textPaint.getFontMetrics().descent;
                    // Indices of letters with descenders in ascending order, or null when there
                    // are none.
                    ArrayList<Integer> descenderIndices = findCharIndices(labelText, "pgjyq");
                    PointF offset;
                    findTitleOffset:
                    {
                        if (descenderIndices == null) {
                            // With no descenders, the subscript's right edge lines up with the
                            // title's and it is raised by the font descent.
                            offset = new PointF(-subscriptWidth, -descent);
                        } else {
                            int length = labelText.length();
                            // Walks the descenders from the right while length marks the end of
                            // the stretch under test. The first stretch after a descender that is
                            // at least as wide as the subscript wins, and x becomes minus the
                            // width of everything after that descender, with an extra i-width
                            // moved left after a p.
                            for (int j = descenderIndices.size() - 1; j >= 0; j--) {
                                Integer next = descenderIndices.get(j);
                                // A descender at the end of the stretch leaves nothing after it to
                                // test, so it is passed over.
                                if (next.intValue() + 1 != length) {
                                    float tailAdjust = labelText.charAt(next.intValue()) == 'p' ? textPaint.measureText("i") : 0.0f;
                                    if (textPaint.measureText(labelText, next.intValue() + 1, Math.min(length, labelText.length())) >= subscriptWidth) {
                                        offset = new PointF(-textPaint.measureText(labelText, next.intValue() + 1, labelText.length()) - tailAdjust, -descent);
                                        break findTitleOffset;
                                    }
                                    length = next.intValue();
                                }
                            }
                            // When no stretch is wide enough and the first descender starts the
                            // text or has less than a subscript's width before it, the subscript
                            // is right-aligned and not raised. Otherwise it ends where the first
                            // descender starts and is raised by the descent.
                            Integer first = descenderIndices.get(0);
                            if (first.intValue() == 0 || textPaint.measureText(labelText, 0, first.intValue()) < subscriptWidth) {
                                offset = new PointF(-subscriptWidth, 0.0f);
                            } else {
                                offset = new PointF(-textPaint.measureText(labelText, first.intValue(), labelText.length()) - subscriptWidth, -descent);
                            }
                        }
                    }
                    this.titleOffset = offset;
                    this.subtitlePaint.getTextBounds(subscript, 0, subscript.length(), this.textBounds);
                }
                if (!TextUtils.isEmpty(this.info.superscript)) {
                    float superscriptWidth = this.subtitlePaint.measureText(info.superscript);
                    String labelText = info.text;
                    TextPaint textPaint = this.titlePaint;
                    Rect rect = new Rect();
                    // superscriptY is the ascent minus the height of x, which is the distance from
                    // the layout top down to the top of the lowercase letters.
                    textPaint.getTextBounds("x", 0, 1, rect);
                    float ascentSize = -textPaint.getFontMetrics().ascent;
                    float height2 = rect.height();
                    float superscriptY = ascentSize - height2;
                    // Inside the regex class, 0-9 is a range, so every digit counts as tall along
                    // with the listed letters.
                    ArrayList<Integer> tallCharIndices = findCharIndices(labelText, "dbhkfijlt0-9");
                    PointF offset2;
                    findSubtitleOffset:
                    {
                        if (tallCharIndices == null) {
                            offset2 = new PointF(0.0f, superscriptY);
                        } else {
                            // The text length is appended as an end marker so the stretch after
                            // the last tall letter is tested too.
                            tallCharIndices.add(Integer.valueOf(labelText.length()));
                            // runEnd is the last index of the current run of adjacent tall
                            // letters. Each gap between runs is tested, and the first one at least
                            // as wide as the superscript right-aligns it to the gap's end, adding
                            // an i-width when the next letter is d and never going left of 0.
                            // Example: in hello the tall letters are at 0, 2 and 3, with 5
                            // appended; the gaps e and o are tested in turn, and if o is wide
                            // enough x is the width of hello minus the superscript's width.
                            int runEnd = -1;
                            for (int j = 0; j < tallCharIndices.size(); j++) {
                                Integer next2 = tallCharIndices.get(j);
                                if (next2.intValue() - 1 == runEnd) {
                                    runEnd = next2.intValue();
                                } else {
                                    float headAdjust = next2.intValue() < labelText.length() && labelText.charAt(next2.intValue()) == 'd' ? textPaint.measureText("i") : 0.0f;
                                    if (textPaint.measureText(labelText, runEnd + 1, next2.intValue()) >= superscriptWidth) {
                                        offset2 = new PointF(Math.max(0.0f, (textPaint.measureText(labelText, 0, next2.intValue()) - superscriptWidth) + headAdjust), superscriptY);
                                        break findSubtitleOffset;
                                    }
                                    runEnd = next2.intValue();
                                }
                            }
                            // When no gap fits, the superscript starts at x 0 with its baseline at
                            // the top of the whole label's ink.
                            textPaint.getTextBounds(labelText, 0, labelText.length(), rect);
                            offset2 = new PointF(0.0f, (-textPaint.getFontMetrics().ascent) - rect.height());
                        }
                    }
                    this.subtitleOffset = offset2;
                }
                return;
            }
        }
        // Falls back to the first letter only
        String substring = info.text.length() > 0 ? info.text.substring(0, 1).toUpperCase(Locale.getDefault()) : "";
        this.titlePaint.setTypeface(Typeface.DEFAULT);
        // Sized to 60% of the box height, so a 48 px box gets a 28.8 px letter; an empty label
        // gives a blank layout.
        this.titlePaint.setTextSize(height * 0.6f);
        this.textLayout = new StaticLayout(substring, this.titlePaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        this.titleWidth = this.textLayout.getLineWidth(0);
    }

    /**
     * Returns null rather than an empty list when nothing matches. chars is placed inside a regex
     * character class, so characters special there change the match.
     */
    public static ArrayList<Integer> findCharIndices(String text, String chars) {
        Matcher matcher = Pattern.compile(String.format("[%s]", chars)).matcher(text);
        if (!matcher.find()) {
            return null;
        }
        ArrayList<Integer> arrayList = new ArrayList<>();
        do {
            arrayList.add(Integer.valueOf(matcher.start()));
        } while (matcher.find());
        return arrayList;
    }

    /**
     * Draws bitmap at the origin, unscaled, when it is set; otherwise draws live, clipped to
     * width × height.
     */
    public final void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            canvas.save();
            canvas.clipRect(0, 0, this.width, this.height);
            drawContent(canvas);
            canvas.restore();
            return;
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
    }

    /**
     * Draws the background first, then the centred title, then the subscript and superscript with
     * the subtitle paint.
     */
    public final void drawContent(Canvas canvas) {
        if (this.useMask) {
            // With a mask, the background is the mask shape filled with the background colour;
            // without one, it is a plain rectangle.
            this.maskProvider.getMask(this.width, this.maskShape).draw(canvas, 0.0f, 0.0f, this.backgroundColor, false);
        } else {
            Paint paint = sharedPaint;
            paint.setColor(this.backgroundColor);
            canvas.drawRect(0.0f, 0.0f, this.width, this.height, paint);
        }
        canvas.save();
        StaticLayout staticLayout = this.textLayout;
        int height = this.height;
        // Integer division centres the layout vertically and rounds down: a height of 48 with a 25
        // px layout gives top 11 and bottom 37.
        float top = (height - staticLayout.getHeight()) / 2;
        float bottom = height - top;
        float titleLeft = (this.width - this.titleWidth) / 2.0f;
        canvas.translate(0.0f, top);
        Shader shader = this.maskShader;
        if (shader != null) {
            // The canvas is shifted down by top, so the shader is shifted up by the same amount to
            // keep the mask aligned with the avatar. It is reset afterwards so the shader, which
            // the subtitle paint also uses, is back at the origin for the subscript and
            // superscript.
            Matrix matrix = sharedMatrix;
            matrix.setTranslate(0.0f, -top);
            shader.setLocalMatrix(matrix);
        }
        staticLayout.draw(canvas);
        if (shader != null) {
            shader.setLocalMatrix(null);
        }
        canvas.restore();
        TextPaint textPaint = this.subtitlePaint;
        AvatarLabel label = this.info;
        PointF pointF = this.titleOffset;
        if (pointF != null) {
            // Measured from the title's right edge, since width - titleLeft is where the centred title
            // ends.
            canvas.drawText(label.subscript, (this.width - titleLeft) + pointF.x, this.textBounds.height() + bottom + pointF.y, textPaint);
        }
        PointF pointF2 = this.subtitleOffset;
        if (pointF2 != null) {
            // The superscript's x is measured from the title's left edge, and its y offset is a
            // baseline measured from the layout top.
            canvas.drawText(label.superscript, titleLeft + pointF2.x, top + pointF2.y, textPaint);
        }
    }
}
