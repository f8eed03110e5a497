// Stands for dagger.hilt.android.components.FragmentComponent.
package dq;

public interface b_2 extends dagger.hilt.android.components.FragmentComponent {
}
