// Stand-in for the data-binding runtime's DataBindingComponent under its shrunk name f_2.
package androidx.databinding;

public interface f_2 {
}
