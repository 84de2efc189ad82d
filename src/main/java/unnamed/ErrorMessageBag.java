/*
 * Collects a chain of localizable messages for a throwable and renders them for a locale. add
 * appends a template to keys and its flattened arguments to arguments at the same index, and
 * getMessage formats each pair with MessageFormat and joins the results. Custom writeObject and
 * readObject keep that pairing across serialization and replace values that are not Serializable
 * with a placeholder string.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ErrorMessageBag implements Serializable {
    public Throwable throwable;
    /**
     * Parallel to arguments: entry i of both lists forms one message, so the two lists must always
     * grow together.
     */
    public ArrayList keys;
    public ArrayList arguments;
    /**
     * Attribute keys must be Strings, because readObject casts each key back to String.
     */
    public HashMap attributes;

    public ErrorMessageBag(Throwable throwable) {
        this.throwable = throwable;
        this.keys = new ArrayList();
        this.arguments = new ArrayList();
        this.attributes = new HashMap();
    }

    /**
     * Reads in exactly the order writeObject wrote: the throwable, the message count, then for
     * each message its key, argument count and arguments, then the attribute count and the
     * key/value pairs.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        this.throwable = (Throwable) stream.readObject();
        int messageCount = stream.readInt();
        this.keys = new ArrayList(messageCount);
        this.arguments = new ArrayList(messageCount);
        for (int i = 0; i < messageCount; i++) {
            LocalizableText key = (LocalizableText) stream.readObject();
            this.keys.add(key);
            int argsCount = stream.readInt();
            Object[] args = new Object[argsCount];
            for (int j = 0; j < argsCount; j++) {
                args[j] = stream.readObject();
            }
            this.arguments.add(args);
        }
        int attrCount = stream.readInt();
        this.attributes = new HashMap();
        for (int k = 0; k < attrCount; k++) {
            String key = (String) stream.readObject();
            Object value = stream.readObject();
            this.attributes.put(key, value);
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeObject(this.throwable);
        int count = this.keys.size();
        stream.writeInt(count);
        for (int i = 0; i < count; i++) {
            LocalizableText key = (LocalizableText) this.keys.get(i);
            stream.writeObject(key);
            Object[] args = (Object[]) this.arguments.get(i);
            int argsCount = args.length;
            stream.writeInt(argsCount);
            for (Object arg : args) {
                // An argument that could not be serialized comes back after reading as a String
                // naming its class, not as the original object.
                if (arg == null || arg instanceof Serializable) {
                    stream.writeObject(arg);
                } else {
                    stream.writeObject("[Object could not be serialized: " + arg.getClass().getName() + "]");
                }
            }
        }
        int attrCount = this.attributes.size();
        stream.writeInt(attrCount);
        for (Map.Entry entry : (Set<Map.Entry>) this.attributes.entrySet()) {
            Object key = entry.getKey();
            stream.writeObject(key);
            Object value = entry.getValue();
            if (value == null || value instanceof Serializable) {
                stream.writeObject(value);
            } else {
                stream.writeObject("[Object could not be serialized: " + value.getClass().getName() + "]");
            }
        }
    }

    public final void add(LocalizableText messageTemplate, Object... args) {
        this.keys.add(messageTemplate);
        this.arguments.add(ArgumentArrays.flatten(args));
    }

    /**
     * Joins the formatted messages with ": "; a template localizing to "Cannot open {0}" with
     * argument "a.txt", followed by one localizing to "Disk full", gives "Cannot open a.txt: Disk
     * full". An empty bag gives an empty string.
     */
    public final String getMessage(Locale locale) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int size = this.keys.size();
        int currentIndex = 0;
        while (currentIndex < size) {
            LocalizableText key = (LocalizableText) this.keys.get(currentIndex);
            Object[] args = (Object[]) this.arguments.get(currentIndex);
            sb.append(new MessageFormat(key.localize(locale), locale).format(args));
            i++;
            if (i < size) {
                sb.append(": ");
            }
            currentIndex++;
        }
        return sb.toString();
    }
}
