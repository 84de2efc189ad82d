/*
 * Renders a protobuf-lite message as indented text by reflecting over its generated methods.
 * appendMessageFields gathers setter names, has-methods and getters, walks the getters in name
 * order and decides which fields are set; appendField then writes each one, recursing into lists,
 * maps, nested messages and map entries with the indent raised by 2 per level. Field names become
 * snake_case, strings and bytes are quoted and escaped, and extensions and unknown fields come
 * last.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import com.google.protobuf.MessageLite;

public final class TextFormatPrinter {
    /**
     * 80 spaces shared by appendIndent, filled once in the static block.
     */
    public static final char[] SPACES;

    static {
        char[] spaces = new char[80];
        SPACES = spaces;
        Arrays.fill(spaces, ' ');
    }

    /**
     * Appends count spaces in slices of at most 80, so 170 gives 80, 80, then 10; zero or a
     * negative count appends nothing.
     */
    public static void appendIndent(StringBuilder sb, int count) {
        while (count > 0) {
            int chunk = 80;
            if (count <= 80) {
                chunk = count;
            }
            sb.append(SPACES, 0, chunk);
            count -= chunk;
        }
    }

    /**
     * Writes one field on a new line at the given indent. A List writes one field per element
     * under the same name, a Map one key/value block per entry, and an empty collection writes
     * nothing.
     */
    public static void appendField(StringBuilder sb, int indent, String name, Object value) {
        String fieldName;
        if (value instanceof List) {
            Iterator it = ((List) value).iterator();
            while (it.hasNext()) {
                appendField(sb, indent, name, it.next());
            }
            return;
        }
        if (value instanceof Map) {
            Iterator entryIterator = ((Map) value).entrySet().iterator();
            while (entryIterator.hasNext()) {
                appendField(sb, indent, name, (Map.Entry) entryIterator.next());
            }
            return;
        }
        sb.append('\n');
        appendIndent(sb, indent);
        // An empty name is kept as is; otherwise the first letter is lowercased and every later
        // capital becomes an underscore plus its lowercase, so MobileSubtype gives mobile_subtype
        // and URLPath gives u_r_l_path.
        if (name.isEmpty()) {
            fieldName = name;
        } else {
            // camelCase to snake_case
            StringBuilder snakeCase = new StringBuilder();
            snakeCase.append(Character.toLowerCase(name.charAt(0)));
            for (int j = 1; j < name.length(); j++) {
                char ch = name.charAt(j);
                if (Character.isUpperCase(ch)) {
                    snakeCase.append("_");
                }
                snakeCase.append(Character.toLowerCase(ch));
            }
            fieldName = snakeCase.toString();
        }
        sb.append(fieldName);
        if (value instanceof String) {
            sb.append(": \"");
            // Strings go through their UTF-8 bytes so they are escaped the same way as ByteString
            // values.
            sb.append(DrawableUtils2.escapeBytes(new LiteralByteString(((String) value).getBytes(Encodings.UTF_8))));
            sb.append('\"');
            return;
        }
        if (value instanceof ByteString) {
            sb.append(": \"");
            sb.append(DrawableUtils2.escapeBytes((ByteString) value));
            sb.append('\"');
            return;
        }
        if (value instanceof GeneratedMessage) {
            sb.append(" {");
            // Nested messages open a brace block whose fields sit 2 spaces deeper; the closing
            // brace returns to this indent.
            appendMessageFields((GeneratedMessage) value, sb, indent + 2);
            sb.append("\n");
            appendIndent(sb, indent);
            sb.append("}");
            return;
        }
        if (!(value instanceof Map.Entry)) {
            // Any other value is written after a colon using its toString().
            sb.append(": ");
            sb.append(value.toString());
            return;
        }
        // Map entries print as a block with key and value fields, each written at indent + 2.
        sb.append(" {");
        Map.Entry entry = (Map.Entry) value;
        appendField(sb, indent + 2, "key", entry.getKey());
        appendField(sb, indent + 2, "value", entry.getValue());
        sb.append("\n");
        appendIndent(sb, indent);
        sb.append("}");
    }

    /**
     * message must be a GeneratedMessage, since unknown fields are read through that cast at the
     * end.
     */
    public static void appendMessageFields(MessageLite message, StringBuilder sb, int indent) {
        HashSet setterNames = new HashSet();
        HashMap hasMethods = new HashMap();
        TreeMap getters = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            // Setters are recorded whatever their visibility or parameters; has- and get-methods
            // must be public and take no arguments. Static methods and names shorter than 3
            // characters are ignored.
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setterNames.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        getters.put(method.getName(), method);
                    }
                }
            }
        }
        // getters is a TreeMap, so fields print in getter-name order rather than declaration
        // order.
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String propertyName = ((String) entry.getKey()).substring(3);
            // getFooList returning List prints as repeated foo; OrBuilderList views and a bare
            // getList are left to the checks below.
            if (propertyName.endsWith("List") && !propertyName.endsWith("OrBuilderList") && !propertyName.equals("List")) {
                Method listGetter = (Method) entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(sb, indent, propertyName.substring(0, propertyName.length() - 4), GeneratedMessage.invoke(message, listGetter));
                    continue;
                }
            }
            // Likewise getFooMap returning Map prints as foo, but only if the getter is public and
            // not marked @Deprecated.
            if (propertyName.endsWith("Map") && !propertyName.equals("Map")) {
                Method mapGetter = (Method) entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(sb, indent, propertyName.substring(0, propertyName.length() - 3), GeneratedMessage.invoke(message, mapGetter));
                    continue;
                }
            }
            // Any other getter counts as a field only when a matching setter exists.
            if (setterNames.contains("set" + propertyName)) {
                // getFooBytes is skipped when getFoo also exists, so the same field isn't printed
                // a second time in byte form.
                if (!propertyName.endsWith("Bytes") || !getters.containsKey("get" + propertyName.substring(0, propertyName.length() - 5))) {
                    Method getter = (Method) entry.getValue();
                    Method hasMethod = (Method) hasMethods.get("has" + propertyName);
                    if (getter != null) {
                        Object value = GeneratedMessage.invoke(message, getter);
                        boolean shouldPrint;
                        // Without a has-method, a value prints only if it isn't the type's
                        // default: false, integer 0, a float or double whose raw bits are 0, an
                        // empty string, an empty ByteString, the default message instance, or enum
                        // ordinal 0. Comparing raw bits means -0.0 counts as set.
                        if (hasMethod == null) {
                            boolean isDefault = true;
                            if (value instanceof Boolean) {
                                isDefault = true ^ ((Boolean) value).booleanValue();
                            } else {
                                if (value instanceof Integer) {
                                    if (((Integer) value).intValue() != 0) {
                                        isDefault = false;
                                    }
                                } else if (value instanceof Float) {
                                    if (Float.floatToRawIntBits(((Float) value).floatValue()) != 0) {
                                        isDefault = false;
                                    }
                                } else if (value instanceof Double) {
                                    if (Double.doubleToRawLongBits(((Double) value).doubleValue()) != 0) {
                                        isDefault = false;
                                    }
                                } else if (!(value instanceof String)) {
                                    if (value instanceof ByteString) {
                                        isDefault = value.equals(ByteString.EMPTY);
                                    } else if (value instanceof MessageLite) {
                                        if (value != ((MessageLite) value).getDefaultInstanceForType()) {
                                            isDefault = false;
                                        }
                                    } else if (!(value instanceof Enum) || ((Enum) value).ordinal() != 0) {
                                        isDefault = false;
                                    }
                                } else {
                                    isDefault = value.equals("");
                                }
                            }
                            shouldPrint = !isDefault;
                        } else {
                            // With a has-method, its result alone decides, so an explicitly set
                            // default value still prints.
                            shouldPrint = ((Boolean) GeneratedMessage.invoke(message, hasMethod)).booleanValue();
                        }
                        if (shouldPrint) {
                            appendField(sb, indent, propertyName, value);
                        }
                    }
                }
            }
        }
        // Each extension value prints under the literal name [0].
        if (message instanceof GeneratedMessage.ExtendableMessage) {
            Iterator it = ((GeneratedMessage.ExtendableMessage) message).extensions.iterator();
            while (it.hasNext()) {
                Map.Entry extension = (Map.Entry) it.next();
                appendField(sb, indent, "[0]", extension.getValue());
            }
        }
        UnknownFieldSet unknownFields = ((GeneratedMessage) message).unknownFields;
        if (unknownFields != null) {
            for (int i2 = 0; i2 < unknownFields.count; i2++) {
                // Unknown fields print under their field number, the tag shifted right by 3 to
                // drop the wire type, so tag 26 gives 3.
                appendField(sb, indent, String.valueOf(unknownFields.tags[i2] >>> 3), unknownFields.objects[i2]);
            }
        }
    }
}
