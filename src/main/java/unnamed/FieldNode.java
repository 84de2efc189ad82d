package unnamed;

/** One field of a FieldsStringBuilder: its name, its value and the field after it. */
public final class FieldNode {
    public String fieldName;
    public Object value;
    public FieldNode next;
}
