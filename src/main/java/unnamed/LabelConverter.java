package unnamed;

/** Turns a chart's label keys into the labels shown. */
public interface LabelConverter extends Converter2<String, String> {
}
