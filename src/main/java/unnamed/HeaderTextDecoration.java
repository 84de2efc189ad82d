package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of text (the synced items' "last modified" note) above the list's first item. The
 * text layout is made when first drawn, after the text changes (textLayout is then cleared).
 */
public final class HeaderTextDecoration extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final int padding;
    public String text;
    public StaticLayout textLayout;

    public HeaderTextDecoration(RecyclerView recyclerView, String text) {
        this.recyclerView = recyclerView;
        this.text = text;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        this.paint.setTextSize(14f * density);
        this.padding = Math.round(16f * density);
    }

    private StaticLayout layout(int width) {
        if (textLayout == null || textLayout.getWidth() != width) {
            String shown = text == null ? "" : text;
            textLayout = StaticLayout.Builder.obtain(shown, 0, shown.length(), paint, Math.max(width, 0))
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        }
        return textLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - 2 * padding;
            outRect.top = layout(width).getHeight() + 2 * padding;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        View first = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
        if (first == null || parent.getChildAdapterPosition(first) != 0) {
            return;
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - 2 * padding;
        StaticLayout layout = layout(width);
        paint.setColor(ThemeColors.getTextPrimaryColors(parent.getContext()).getDefaultColor());
        canvas.save();
        canvas.translate(parent.getPaddingLeft() + padding, first.getTop() - layout.getHeight() - padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
