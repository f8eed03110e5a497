/*
 * Orders File objects by comparing their name strings, which the renderer uses to sort frame image
 * files.
 */
package lyric.render;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

/**
 * 图片文件名比较
 */
public final class FileNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComparisonsKt.compareValues(
                ((File) o1).getName(), ((File) o2).getName()) ;
    }
}
