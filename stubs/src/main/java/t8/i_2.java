// Stand-in for Play services' Task under its shrunk name t8.i_2: hands on to the Task stand-in.
package t8;

import com.google.android.gms.tasks.Task;

public class i_2<TResult> extends Task<TResult> {
    protected i_2(TResult result, Exception exception) {
        super(result, exception);
    }
}
