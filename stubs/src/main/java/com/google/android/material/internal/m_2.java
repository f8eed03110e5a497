// Stands for Material's com.google.android.material.internal.ViewOverlayImpl under its shrunk name.
package com.google.android.material.internal;

public interface m_2 extends ViewOverlayImpl {
}
