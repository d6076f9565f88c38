package aiur.forge.util;

public class M2SEnv {
    /**
     * -Dm2s.broker=true로 시작한 process이면 true를 준다.
     */
    public static boolean isBroker() {
        return Boolean.getBoolean("m2s.broker");
    }
}
