/*
 * Checks TransmitableKnownFactory: getType maps class names to fixed numbers and gives -1 for
 * unknown names, a broker-only name is known only to a factory class loaded while m2s.broker is
 * set, and getKnownInstance gives a new empty instance each call that can receive a StringT.
 */
package aiur.stargate.msg;

import aiur.stargate.msg.type.StringT;
import org.junit.Test;

import java.net.URL;
import java.net.URLClassLoader;

import static aiur.stargate.msg.TransmitableKnownFactory.getKnownInstance;
import static aiur.stargate.msg.TransmitableKnownFactory.getType;
import static aiur.stargate.msg.type.SerializableTTest.transmit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TransmitableKnownFactoryTest {
    static final String BROKER = "m2.space.msg.ExtMessageSearchBroker";

    @Test
    public void typeIsPlaceInList() {
        assertEquals(11, getType("aiur.stargate.msg.type.StringT"));
        assertEquals(-1, getType("java.lang.String"));
    }

    @Test
    public void brokerTypeOnlyInBrokerMode() throws Exception {
        assertEquals(-1, getType(BROKER));
        System.setProperty("m2s.broker", "true");
        try {
            URL classes = TransmitableKnownFactory.class.getProtectionDomain().getCodeSource().getLocation();
            // A loader with no parent defines and initializes a second copy of the factory class
            // while the property is set, which the already loaded class cannot reflect.
            Class<?> fresh = Class.forName(TransmitableKnownFactory.class.getName(), true, new URLClassLoader(new URL[] {classes}, null));
            assertEquals(22, fresh.getMethod("getType", String.class).invoke(null, BROKER));
        } finally {
            // Clearing the property in finally keeps later tests in the same JVM out of broker
            // mode.
            System.clearProperty("m2s.broker");
        }
    }

    @Test
    public void knownInstanceReceivesStringT() throws Exception {
        int index = getType(StringT.class.getName());
        Transmitable received = getKnownInstance(index);
        // Distinct objects per call mean receivers never share state.
        assertNotSame(received, getKnownInstance(index));
        assertTrue(received.isNull());
        assertEquals("안녕하세요", ((StringT) transmit(new StringT("안녕하세요"), received)).getString());
        assertTrue(transmit(new StringT(), received).isNull());
        // JobInfo's type is expected to give null rather than an instance.
        assertNull(getKnownInstance(getType("aiur.nexus.msg.JobInfo")));
    }
}
