/*
 * Wraps a possibly null String as a Transmitable, writing a presence flag and then, only when
 * present, the text as DataOutputStream's length-prefixed modified UTF-8; deserialize reads that
 * same layout back.
 */
package aiur.stargate.msg.type;

import aiur.stargate.msg.Transmitable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StringT extends Transmitable {
    String s;

    public StringT(String s) {
        this.s = s;
    }

    public StringT() {
        this(null);
    }

    public String getString() {
        return this.s;
    }

    /**
     * @see aiur.stargate.msg.Transmitable#serialize
     */
    public void serialize(OutputStream os) throws IOException {
        DataOutputStream dos = new DataOutputStream(os);
        // The flag lets null round-trip: a null string writes one false byte, and deserialize then
        // resets s to null.
        dos.writeBoolean((s != null));
        if(s != null) {
            // writeUTF throws UTFDataFormatException when the encoded text exceeds 65535 bytes.
            dos.writeUTF(s);
        }
    }

    /**
     * @see aiur.stargate.msg.Transmitable#deserialize
     */
    public void deserialize(InputStream is) throws IOException {
        DataInputStream dis = new DataInputStream(is);

        if(dis.readBoolean()) {
            this.s = dis.readUTF();
        } else {
            this.s = null;
        }
    }

    /**
     * @see aiur.stargate.msg.Transmitable#getInstance
     */
    public Transmitable getInstance() {
        // The new instance holds null, so isNull is true until deserialize fills it.
        return new StringT();
    }

    /**
     * @see aiur.stargate.msg.Transmitable#isNull
     */
    public boolean isNull() {
        return this.s == null;
    }
}
