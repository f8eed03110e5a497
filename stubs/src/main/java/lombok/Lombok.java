// Stands for lombok.Lombok (Lombok is not served): sneakyThrow throws any Throwable without declaring it.
package lombok;

public final class Lombok {
    private Lombok() {
    }

    public static RuntimeException sneakyThrow(Throwable t) {
        if (t == null) {
            throw new NullPointerException("t");
        }
        return Lombok.<RuntimeException>sneakyThrow0(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow0(Throwable t) throws T {
        throw (T) t;
    }
}
