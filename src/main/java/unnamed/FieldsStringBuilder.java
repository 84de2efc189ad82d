/*
 * Builds toString text of the form name{field=value, ...} from fields kept in a singly linked list
 * in the order they were added. For example, add(1, "a") and then add("x", null) on name "P" give
 * P{a=1, x}.
 */
package unnamed;

import java.util.Arrays;

public final class FieldsStringBuilder {

    public final String name;
    /**
     * This sentinel node holds no field. The list starts at head.next, and tail always points to
     * the last node added.
     */
    public final FieldNode head = new FieldNode();

    public FieldNode tail = head;

    public FieldsStringBuilder(String name) {
        this.name = name;
    }

    public final void add(Object value, String fieldName) {
        FieldNode node = new FieldNode();
        tail.next = node;
        tail = node;
        node.value = value;
        node.fieldName = fieldName;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(32);
        result.append(name);
        result.append('{');
        FieldNode currentNode = head.next;
        String separator = "";
        while (currentNode != null) {
            Object value = currentNode.value;
            result.append(separator);
            String fieldName = currentNode.fieldName;
            // When fieldName is null, only the value is appended; add(7, null) shows as 7.
            if (fieldName != null) {
                result.append(fieldName);
                result.append('=');
            }
            // A null value appends the text null. An array is passed to deepToString wrapped in a
            // one-element array, and the outer brackets are then cut off: int[] {1, 2} gives [[1,
            // 2]], and [1, 2] is appended.
            if (value == null || !value.getClass().isArray()) {
                result.append(value);
            } else {
                String nestedRepresentation = Arrays.deepToString(new Object[]{value});
                result.append(nestedRepresentation, 1, nestedRepresentation.length() - 1);
            }
            currentNode = currentNode.next;
            separator = ", ";
        }
        result.append('}');
        return result.toString();
    }
}
