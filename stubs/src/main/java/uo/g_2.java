// Stands for Universal Image Loader's QueueProcessingType (shrunk name); each constant carries the real one.
package uo;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public enum g_2 {
    FIFO(QueueProcessingType.FIFO),
    LIFO(QueueProcessingType.LIFO);

    public final QueueProcessingType real;

    g_2(QueueProcessingType real) {
        this.real = real;
    }
}
