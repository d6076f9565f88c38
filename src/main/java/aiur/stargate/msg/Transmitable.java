package aiur.stargate.msg;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class Transmitable {
    /**
     * 자신을 os에 쓴다.
     */
    public abstract void serialize(OutputStream os) throws IOException;

    /**
     * is에서 자신을 읽어 온다.
     */
    public abstract void deserialize(InputStream is) throws IOException;

    /**
     * 같은 type의 빈 instance를 새로 만든다.
     */
    public abstract Transmitable getInstance();

    /**
     * 가진 값이 null인지 알려 준다.
     */
    public abstract boolean isNull();
}
