/*
 * Round-trips Transmitables through an in-memory byte array: transmit serializes the sent object,
 * deserializes those bytes into the given receiver and returns it, and the test uses it to check
 * SerializableT values and nulls.
 */
package aiur.stargate.msg.type;

import aiur.stargate.msg.Transmitable;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SerializableTTest {
    /**
     * sent를 bytes로 보내고 received로 받는다.
     */
    public static Transmitable transmit(Transmitable sent, Transmitable received) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        sent.serialize(os);
        received.deserialize(new ByteArrayInputStream(os.toByteArray()));
        return received;
    }

    @Test
    public void valueComesBackEqualAndNullComesBackNull() throws IOException {
        SerializableT sent = new SerializableT(new ArrayList<>(Arrays.asList("a", "b", "c")));
        assertEquals(sent.getSerializable(), ((SerializableT) transmit(sent, sent.getInstance())).getSerializable());
        // Receiving into sent itself shows deserialize overwrites an existing value with null.
        assertTrue(transmit(new SerializableT(), sent).isNull());
    }
}
