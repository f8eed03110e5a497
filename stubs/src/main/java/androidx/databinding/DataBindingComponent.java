// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served); the app declares no binding adapters needing one.
package androidx.databinding;

public interface DataBindingComponent extends f_2 {
}
