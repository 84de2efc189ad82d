/*
 * Builder over a measurement message of type o, started from o.v(). Writes go through o's static
 * setters and reads go through the message's own getters. Each setter first checks built, and if
 * it is set, calls makeMutableCopy and clears the flag before writing.
 */
package unnamed;

import com.google.android.gms.internal.measurement.o;
import com.google.android.gms.internal.measurement.q;

import java.util.Collections;
import java.util.List;

public final class MeasurementMessageBuilder extends MessageBuilder implements MeasurementMessageOrBuilder {

    public MeasurementMessageBuilder() {
        super(o.v());
    }

    /**
     * The same guard appears in every setter, so any write after a build first calls
     * makeMutableCopy.
     */
    public final void setSequence(int v) {
        if (this.built) {
            this.makeMutableCopy();
            this.built = false;
        }

        o.D((o) this.message, v);
    }

    /**
     * The item is passed by building itemBuilder at this point, not by passing the builder itself.
     */
    public final void addItem(ProtoEventBuilder itemBuilder) {
        if (this.built) {
            this.makeMutableCopy();
            this.built = false;
        }

        o.A((o) this.message, (q) itemBuilder.build());
    }

    public final long getMinTimestamp() {
        return ((o) this.message).s();
    }

    public final long getMaxTimestamp() {
        return ((o) this.message).t();
    }

    public final void setName(String name) {
        if (this.built) {
            this.makeMutableCopy();
            this.built = false;
        }

        o.E((o) this.message, name);
    }

    /**
     * The list is wrapped read-only, so items can only be changed through addItem or setItemAt.
     */
    public final List getItemsList() {
        return Collections.unmodifiableList(((o) this.message).y());
    }

    public final q getItemAt(int index) {
        return ((o) this.message).w(index);
    }

    public final String getName() {
        return ((o) this.message).x();
    }


    public final void setItemAt(int index, q item) {
        if (this.built) {
            this.makeMutableCopy();
            this.built = false;
        }

        o.z((o) this.message, index, item);
    }

    /**
     * Starts from o.v() like the no-argument constructor, and the int is never read.
     */
    public MeasurementMessageBuilder(int ignore) {
        super(o.v());
    }
}
