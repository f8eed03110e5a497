// Stands for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder.
package gq;

public interface b_2 extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
