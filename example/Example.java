/*
 * Serializes each command-line argument as a StringT into an in-memory buffer, reads it back into
 * a fresh instance from TransmitableKnownFactory using the type number looked up once by class
 * name, and prints that number, the byte count and the text.
 */
import aiur.stargate.msg.Transmitable;
import aiur.stargate.msg.TransmitableKnownFactory;
import aiur.stargate.msg.type.StringT;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class Example {
    /**
     * 인자마다 StringT로 bytes를 만들고, factory가 만든 instance로 받아 출력한다.
     */
    public static void main(String[] args) throws Exception {
        int type = TransmitableKnownFactory.getType(StringT.class.getName());

        for(String arg : args) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The printed size is one flag byte plus writeUTF's two-byte length and the encoded
            // text, so "hi" gives 5 bytes.
            new StringT(arg).serialize(os);

            Transmitable received = TransmitableKnownFactory.getKnownInstance(type);
            received.deserialize(new ByteArrayInputStream(os.toByteArray()));
            System.out.println("type " + type + ", " + os.size() + " bytes: \"" + ((StringT) received).getString() + "\"");
        }
    }
}
