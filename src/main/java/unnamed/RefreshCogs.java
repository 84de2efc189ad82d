package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.opera.android.custom_views.PullSpinner;

/**
 * The three cogs of the pull-to-refresh view: a main cog in the middle, a small one to its right
 * and an aux one to its upper left, turning with the pull, with a spinner in the main cog's hub.
 * The cog images are alpha masks drawn once (shared by all views), tinted by the paint's colour.
 */
public final class RefreshCogs {
    private static final float MAIN_RADIUS_DP = 13f;
    private static final float SMALL_RADIUS_DP = 8f;
    private static final float AUX_RADIUS_DP = 6f;

    public static Bitmap mainCog;
    public static Bitmap smallCog;
    public static Bitmap auxCog;
    public static Bitmap mainCogShadow;
    public static Bitmap smallCogShadow;
    public static Bitmap auxCogShadow;

    public final PullSpinner.Arc spinner = new PullSpinner.Arc();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** The spinner's alpha at full progress. */
    public int progressAlpha = 255;
    /** The main cog's turn, in degrees; the others turn against it by their size. */
    public float rotation;
    /** The small cog's offset right of the centre. */
    public final int cogOffset;
    /** The small cog's offset above the centre. */
    public final int shadowOffsetX;
    /** The aux cog's offsets left of and above the centre. */
    public final int shadowOffsetY;
    public final int auxOffset;
    /** How far below the cogs their shadows fall. */
    public final int shadowOffset;
    /** The spinner's size: the main cog's hub. */
    public final int spinnerSize;

    public RefreshCogs(Context context) {
        Resources res = context.getResources();
        int main = ArrayUtils.dpToPixels(MAIN_RADIUS_DP, res);
        int small = ArrayUtils.dpToPixels(SMALL_RADIUS_DP, res);
        int aux = ArrayUtils.dpToPixels(AUX_RADIUS_DP, res);
        int mesh = ArrayUtils.dpToPixels(2f, res);
        cogOffset = main + small - mesh;
        shadowOffsetX = small / 2;
        shadowOffsetY = main + aux - mesh;
        auxOffset = aux + mesh;
        shadowOffset = ArrayUtils.dpToPixels(2f, res);
        spinnerSize = main;
    }

    /** Draws the cog images once for the screen density. */
    public static synchronized void loadBitmaps(Context context) {
        if (mainCog != null) {
            return;
        }
        Resources res = context.getResources();
        mainCog = drawCog(ArrayUtils.dpToPixels(MAIN_RADIUS_DP, res), 12);
        smallCog = drawCog(ArrayUtils.dpToPixels(SMALL_RADIUS_DP, res), 8);
        auxCog = drawCog(ArrayUtils.dpToPixels(AUX_RADIUS_DP, res), 6);
    }

    /** A cog of the outer radius with the number of teeth, with a hole of half the radius. */
    private static Bitmap drawCog(int radius, int teeth) {
        int size = radius * 2;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        float inner = radius * 0.78f;
        Path path = new Path();
        int points = teeth * 4;
        for (int i = 0; i < points; i++) {
            double angle = 2 * Math.PI * i / points;
            float r = (i % 4 < 2) ? radius : inner;
            float x = radius + (float) (r * Math.cos(angle));
            float y = radius + (float) (r * Math.sin(angle));
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        path.close();
        path.addCircle(radius, radius, radius * 0.5f, Path.Direction.CCW);
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, p);
        return bitmap;
    }

    /** Draws the cog centred dx, dy off the middle of a width x height area, turned by degrees. */
    public final void drawCog(Canvas canvas, Bitmap cog, int width, int height, float degrees, int dx, int dy) {
        if (cog == null) {
            return;
        }
        float cx = width / 2f + dx;
        float cy = height / 2f + dy;
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        canvas.drawBitmap(cog, cx - cog.getWidth() / 2f, cy - cog.getHeight() / 2f, paint);
        canvas.restore();
    }
}
