/*
 * Carries one Serializable value as a Transmitable by using Java object serialization. A presence
 * flag is written before the object, so a null value survives a round trip.
 */
package aiur.stargate.msg.type;

import aiur.stargate.msg.Transmitable;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class SerializableT extends Transmitable {
    Serializable se;

    public SerializableT(Serializable se) {
        this.se = se;
    }

    public SerializableT() {
        this(null);
    }

    public Serializable getSerializable() {
        return this.se;
    }

    /**
     * @see aiur.stargate.msg.Transmitable#serialize
     */
    public void serialize(OutputStream os) throws IOException {
        ObjectOutputStream oos = new ObjectOutputStream(os);
        // The flag tells deserialize whether an object follows, because writeObject is skipped
        // when the value is null.
        oos.writeBoolean((se != null));
        if(se != null) {
            oos.writeObject(se);
        }
        // ObjectOutputStream buffers block data, so without the flush the flag could stay in its
        // buffer.
        oos.flush();
    }

    /**
     * @see aiur.stargate.msg.Transmitable#deserialize
     */
    public void deserialize(InputStream is) throws IOException {
        // This reads the stream header written by the ObjectOutputStream in serialize, so each
        // serialize call must pair with one deserialize call.
        ObjectInputStream ois = new ObjectInputStream(is);

        try {
            boolean notNull = ois.readBoolean();

            if(notNull) {
                this.se = (Serializable)ois.readObject();
            } else {
                this.se = null;
            }
        } catch (ClassNotFoundException cnfe) {
            // Rewraps the exception to fit the IOException signature, keeping only its message.
            throw new IOException(cnfe.getMessage());
        }
    }

    /**
     * @see aiur.stargate.msg.Transmitable#getInstance
     */
    public Transmitable getInstance() {
        // Returns an empty wrapper that deserialize is meant to fill.
        return new SerializableT();
    }

    /**
     * @see aiur.stargate.msg.Transmitable#isNull
     */
    public boolean isNull() {
        if(this.se == null) {
            return true;
        }
        return false;
    }
}
