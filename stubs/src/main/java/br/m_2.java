// Stands for kotlin.LazyThreadSafetyMode (shrunk name).
package br;

public enum m_2 {
    SYNCHRONIZED, PUBLICATION, NONE;

    kotlin.LazyThreadSafetyMode real() {
        return kotlin.LazyThreadSafetyMode.valueOf(name());
    }
}
