/*
 * Builds a ColorStateList from a selector XML resource, with per-item alpha scaling and an
 * optional L* lightness target. createFromXml skips to the first start tag and passes control to
 * createFromXmlInner. That method walks the selector's item children and resolves each item's
 * color, following a referenced color state list to its default color. It then adjusts alpha and
 * lightness and records the item's state spec. Colors and specs grow in two parallel arrays and
 * become the list in document order, and one TypedValue per thread is reused for resource lookups.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.math.MathUtils;

import com.vellatec.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * Gives each thread one reusable TypedValue, so resolving many color references does not
     * allocate each time and threads inflating at once never share one.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    public ColorStateListInflater() {
    }

    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Advances until a start tag (2) or the end of the document (1), as XmlPullParser numbers
        // them; a document with no element reaches the throw below.
        do {
            type = parser.next();
            if (type == 2) {
                break;
            }
        } while (type != 1);

        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        } else {
            return createFromXmlInner(resources, parser, attrs, theme);
        }
    }

    /**
     * Expects the parser to sit on the root start tag; any root other than selector throws with
     * the parser's position in the message.
     */
    public static ColorStateList createFromXmlInner(Resources resources, XmlResourceParser parser, AttributeSet attrs,
            Resources.Theme theme) throws XmlPullParserException, IOException {
        String name = parser.getName();
        if (name.equals("selector")) {
            // Items are read only at the selector's direct-child depth; start tags nested deeper
            // are passed over.
            int innerDepth = parser.getDepth() + 1;
            // Parallel arrays start with room for 20 items; listSize counts how many slots are
            // filled.
            Object[] stateSpecList = new int[20][];
            int[] colorList = new int[20];
            int listSize = 0;

            while (true) {
                int type = parser.next();
                // Stops at the end of the document, or at the first end tag shallower than the
                // item level, which is the selector's own end tag.
                if (type == 1) {
                    break;
                }
                int depth = parser.getDepth();
                if (depth < innerDepth && type == 3) {
                    break;
                }

                if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                    int[] styleable = CoreStyleables.COLOR_STATE_LIST_ITEM;
                    TypedArray array;
                    // Without a theme, attributes are read through Resources, so theme attribute
                    // references in the item are not resolved.
                    if (theme == null) {
                        array = resources.obtainAttributes(attrs, styleable);
                    } else {
                        array = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
                    }

                    // Index 0 holds the color; -1 means it is not a resource reference, as with a
                    // literal like #80FF0000.
                    int resourceId = array.getResourceId(0, -1);
                    int color;
                    if (resourceId != -1) {
                        ThreadLocal<TypedValue> cache = TYPED_VALUE_CACHE;
                        TypedValue value = cache.get();
                        if (value == null) {
                            value = new TypedValue();
                            cache.set(value);
                        }

                        // Resolves the reference fully; TypedValue types 28 to 31 are the
                        // color-int range, so any other type, such as an XML file, is parsed as a
                        // nested color state list.
                        resources.getValue(resourceId, value, true);
                        int valueType = value.type;
                        boolean isColorInt;
                        if (valueType >= 28 && valueType <= 31) {
                            isColorInt = true;
                        } else {
                            isColorInt = false;
                        }

                        if (!isColorInt) {
                            // The color points to another color state list; use its default color.
                            try {
                                color = createFromXml(resources, resources.getXml(resourceId), theme).getDefaultColor();
                            } catch (Exception e) {
                                // If the nested list cannot be parsed, the attribute is read as a
                                // plain color, with -65281 as the default.
                                color = array.getColor(0, -65281);
                            }
                        } else {
                            color = array.getColor(0, -65281);
                        }
                    } else {
                        color = array.getColor(0, -65281);
                    }

                    float alphaMod;
                    // The alpha multiplier comes from index 1, else index 3, else 1, which leaves
                    // alpha unchanged.
                    if (array.hasValue(1)) {
                        alphaMod = array.getFloat(1, 1.0F);
                    } else if (array.hasValue(3)) {
                        alphaMod = array.getFloat(3, 1.0F);
                    } else {
                        alphaMod = 1.0F;
                    }

                    float lStar;
                    // Index 2 is read only on API 31 (S) and later; otherwise index 4 is read, and
                    // -1 means no L* was given.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && array.hasValue(2)) {
                        lStar = array.getFloat(2, -1.0F);
                    } else {
                        lStar = array.getFloat(4, -1.0F);
                    }

                    array.recycle();
                    // Every attribute other than color, alpha and lStar becomes a state: its id
                    // when true, the negated id when false. For example, state_pressed true and
                    // state_enabled false give [pressed, -enabled].
                    int attributeCount = attrs.getAttributeCount();
                    int[] stateSpec = new int[attributeCount];
                    int stateCount = 0;

                    for (int index = 0; index < attributeCount; index++) {
                        int attrId = attrs.getAttributeNameResource(index);
                        if (attrId != android.R.attr.color && attrId != android.R.attr.alpha
                                && attrId != R.attr.alpha && attrId != com.browser.operb.R.attr.lStar) {
                            int nextCount = stateCount + 1;
                            if (!attrs.getAttributeBooleanValue(index, false)) {
                                attrId = -attrId;
                            }
                            stateSpec[stateCount] = attrId;
                            stateCount = nextCount;
                        }
                    }

                    // Cuts the spec to the states actually written; an item with none gets an
                    // empty spec, which ColorStateList matches for every state.
                    int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                    boolean hasLStar;
                    // Only 0 to 100 is a valid L*; the -1 default and out-of-range values leave
                    // lightness alone.
                    if (lStar >= 0.0F && lStar <= 100.0F) {
                        hasLStar = true;
                    } else {
                        hasLStar = false;
                    }

                    if (alphaMod != 1.0F || hasLStar) {
                        // Scales the color's alpha before any L* change and rounds it; for
                        // example, 255 * 0.5 + 0.5 gives 128, clamped into 0 to 255.
                        int alpha = MathUtils.clamp((int) (Color.alpha(color) * alphaMod + 0.5F), 0, 255);
                        solve: {
                            if (hasLStar) {
                                // Looks for a color with the requested L* at the same hue, lowering chroma until one fits.
                                CamColor cam = CamColor.fromColor(color);
                                ViewingConditions conditions = ViewingConditions.STANDARD;
                                float maxChroma = cam.chroma;
                                // Colors with chroma under 1 and targets that round to 0 or 100
                                // skip the search and take CamUtils.intFromLStar of the target
                                // directly.
                                if (!(maxChroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                    float rawHue = cam.hue;
                                    float hue;
                                    // Hue is clamped into 0 to 360.
                                    if (rawHue < 0.0F) {
                                        hue = 0.0F;
                                    } else {
                                        hue = Math.min(360.0F, rawHue);
                                    }

                                    float lowChroma = 0.0F;
                                    float chroma = maxChroma;
                                    CamColor best = null;
                                    boolean firstPass = true;
                                    // The outer loop bisects chroma between lowChroma and
                                    // maxChroma until the gap is under 0.4; the first pass tries
                                    // the full chroma.
                                    while (Math.abs(lowChroma - maxChroma) >= 0.4F) {
                                        float bestLStarDiff = 1000.0F;
                                        float lowJ = 0.0F;
                                        float highJ = 100.0F;
                                        float bestDeltaE = 1000.0F;
                                        CamColor answer = null;

                                        // The inner loop bisects J over 0 to 100 until the
                                        // interval is 0.01 wide, raising lowJ when the candidate's
                                        // L* is below the target and lowering highJ otherwise.
                                        while (Math.abs(lowJ - highJ) > 0.01F) {
                                            float midJ = (highJ - lowJ) / 2.0F + lowJ;
                                            int candidate = CamColor.fromJch(midJ, chroma, hue).viewed(ViewingConditions.STANDARD);
                                            float red = CamUtils.linearized(Color.red(candidate));
                                            float green = CamUtils.linearized(Color.green(candidate));
                                            float blue = CamUtils.linearized(Color.blue(candidate));
                                            // For the candidate's L*, Y is the second row of the
                                            // sRGB-to-XYZ matrix applied to the linearized
                                            // channels and scaled to 0..1. The CIE formula then
                                            // applies: linear below 0.008856, cube root above.
                                            float[] yRow = CamUtils.SRGB_TO_XYZ[1];
                                            float redPart = red * yRow[0];
                                            float redGreenPart = green * yRow[1] + redPart;
                                            float y = (blue * yRow[2] + redGreenPart) / 100.0F;
                                            float candidateLStar;
                                            if (y <= 0.008856452F) {
                                                candidateLStar = y * 903.2963F;
                                            } else {
                                                candidateLStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                            }

                                            float lStarDiff = Math.abs(lStar - candidateLStar);
                                            // A candidate qualifies only if its L* is within 0.2
                                            // of the target and its color distance, after a round
                                            // trip through CAM at the requested hue, is at most 1.
                                            // A later qualifying candidate replaces an earlier
                                            // one.
                                            if (lStarDiff < 0.2F) {
                                                CamColor candidateCam = CamColor.fromColor(candidate);
                                                CamColor reference = CamColor.fromJch(candidateCam.j, candidateCam.chroma, hue);
                                                float referenceJStar = reference.jStar;
                                                float deltaJ = candidateCam.jStar - referenceJStar;
                                                float deltaA = candidateCam.aStar - reference.aStar;
                                                float deltaB = candidateCam.bStar - reference.bStar;
                                                float deltaE = (float) (Math.pow(
                                                        Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)), 0.63) * 1.41);
                                                if (deltaE <= 1.0F) {
                                                    bestDeltaE = deltaE;
                                                    answer = candidateCam;
                                                    bestLStarDiff = lStarDiff;
                                                }
                                            }

                                            // An exact match on both measures ends the J search
                                            // early.
                                            if (bestLStarDiff == 0.0F && bestDeltaE == 0.0F) {
                                                break;
                                            }

                                            if (candidateLStar < lStar) {
                                                lowJ = midJ;
                                            } else {
                                                highJ = midJ;
                                            }
                                        }

                                        // A hit at full chroma is used at once. Otherwise chroma
                                        // bisects: a miss lowers maxChroma to the tried value, and
                                        // a hit becomes best and raises lowChroma. For example, if
                                        // 40 misses, 20 is tried; a hit there moves the range to
                                        // 20..40 and tries 30.
                                        if (firstPass) {
                                            if (answer != null) {
                                                color = answer.viewed(conditions);
                                                break solve;
                                            }
                                            chroma = (maxChroma - lowChroma) / 2.0F + lowChroma;
                                            firstPass = false;
                                        } else {
                                            if (answer == null) {
                                                maxChroma = chroma;
                                                chroma = lowChroma;
                                            } else {
                                                best = answer;
                                            }
                                            lowChroma = chroma;
                                            chroma = (maxChroma - chroma) / 2.0F + chroma;
                                        }
                                    }

                                    // If no chroma produced a hit, the target's L* alone decides
                                    // the color through CamUtils.intFromLStar.
                                    if (best == null) {
                                        color = CamUtils.intFromLStar(lStar);
                                    } else {
                                        color = best.viewed(conditions);
                                    }
                                } else {
                                    color = CamUtils.intFromLStar(lStar);
                                }
                            }
                        }

                        // Keeps the RGB of the color, replaced or not, and puts the scaled alpha
                        // in the top byte.
                        color = 0xffffff & color | alpha << 24;
                    }

                    // A full array grows to 8 slots when it holds at most 4 items, else to twice
                    // the count; for example, the 21st item grows 20 slots to 40.
                    int newSize = listSize + 1;
                    int length = colorList.length;
                    int grownSize = 8;
                    if (newSize > length) {
                        int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                        System.arraycopy(colorList, 0, grownColors, 0, listSize);
                        colorList = grownColors;
                    }

                    colorList[listSize] = color;
                    if (newSize > stateSpecList.length) {
                        // The spec array grows by the same rule, and its new array keeps the
                        // runtime element type int[].
                        Class<?> componentType = stateSpecList.getClass().getComponentType();
                        if (listSize > 4) {
                            grownSize = listSize * 2;
                        }

                        Object[] grownSpecs = (Object[]) Array.newInstance(componentType, grownSize);
                        System.arraycopy(stateSpecList, 0, grownSpecs, 0, listSize);
                        stateSpecList = grownSpecs;
                    }

                    stateSpecList[listSize] = trimmedStateSpec;
                    listSize = newSize;
                }
            }

            // Copies into exact-size arrays in document order, which matters because
            // ColorStateList picks the first spec that matches the current state; a selector with
            // no items gives an empty list.
            int[] colors = new int[listSize];
            int[][] stateSpecs = new int[listSize][];
            System.arraycopy(colorList, 0, colors, 0, listSize);
            System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
            return new ColorStateList(stateSpecs, colors);
        } else {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
    }
}
