/*
 * Mutable holder for the properties of a text style, filled either one field at a time after the
 * no-argument constructor or all at once by the full constructor.
 */
package unnamed;

public final class TextStyleData {
    public String name;
    public String label;
    public float size;
    public int color;
    public int weight;
    public float spacing;
    public float lineHeight;
    public int gravity;
    public int maxLines;
    public float alpha;
    public boolean bold;

    public TextStyleData() {}

    public TextStyleData(String name, String label, float size, int color, int weight, float spacing, float lineHeight, int gravity, int maxLines, float alpha, boolean bold) {
        this.name = name;
        this.label = label;
        this.size = size;
        this.color = color;
        this.weight = weight;
        this.spacing = spacing;
        this.lineHeight = lineHeight;
        this.gravity = gravity;
        this.maxLines = maxLines;
        this.alpha = alpha;
        this.bold = bold;
    }

    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        // size is added as a float and the sum is cut to an int, so sizes that differ only in
        // their fraction can give the same hash.
        result = (int) (ViewInflater.hashCombine(label, result, 31) + size) * 31;
        result = (AppendHelper.hashOf(color) + result) * 31 + weight;
        long spacingBits = Float.floatToRawIntBits(spacing);
        result = result * 31 + (int) (spacingBits ^ spacingBits >>> 32);
        result = result * 31 + gravity;
        return result;
    }
}
