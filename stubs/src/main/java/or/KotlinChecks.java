// Part of the stand-ins for kotlin.jvm.internal.Intrinsics: builds the exceptions Kotlin's checks throw.
package or;

final class KotlinChecks {
    private KotlinChecks() {
    }

    /** As Kotlin's throwParameterIsNullNPE: names the method that was handed the null. */
    static NullPointerException parameterIsNull(String paramName, String checkClass) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        StackTraceElement caller = null;
        boolean inCheck = false;
        for (StackTraceElement element : trace) {
            boolean isCheck = element.getClassName().equals(checkClass);
            if (isCheck) {
                inCheck = true;
            } else if (inCheck) {
                caller = element;
                break;
            }
        }
        String method = caller == null ? "<unknown>" : caller.getClassName() + "." + caller.getMethodName();
        return sanitize(new NullPointerException("Parameter specified as non-null is null: method " + method
                + ", parameter " + paramName), checkClass);
    }

    /** As Kotlin's sanitizeStackTrace: drops the frames of the check itself. */
    static <T extends Throwable> T sanitize(T throwable, String checkClass) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (name.equals(checkClass) || name.equals(KotlinChecks.class.getName())) {
                last = i;
            }
        }
        if (last >= 0) {
            StackTraceElement[] kept = new StackTraceElement[trace.length - last - 1];
            System.arraycopy(trace, last + 1, kept, 0, kept.length);
            throwable.setStackTrace(kept);
        }
        return throwable;
    }
}
