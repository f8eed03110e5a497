// Stands for dagger.hilt.android.components.ActivityComponent.
package dq;

public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}
