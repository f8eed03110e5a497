// Stands for dagger.hilt.internal.GeneratedComponent (the marker every generated component carries).
package kq;

public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
