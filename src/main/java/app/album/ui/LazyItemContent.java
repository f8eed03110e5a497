/*
 * Draws one row of the album list. items calls it with a row index, and it takes that chunk of up
 * to three albums and picks a row composable by index % 3. Each branch keeps a click wrapper that
 * adds index * 3 to the position within the row before calling onItemClick. So a tap reports the
 * album's index in the unchunked list.
 */
package app.album.ui;

import kotlin.Unit;

import g0.m_2;
import g0.o_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class LazyItemContent extends Lambda implements Function4 {
    final List $albums;
    final Function1 $onItemClick;
    final int $changed;

    public LazyItemContent(List list, Function1 onItemClick, int changed) {
        super(4);
        this.$albums = list;
        this.$onItemClick = onItemClick;
        this.$changed = changed;
    }

    /**
     * Bits 0xe of dirty come from Q(itemScope) when they are clear in changed, adding 4 or 2. Bits
     * 0x70 come from i(index), adding 32 or 16.
     */
    public final void invoke(LazyItemScope itemScope, int index, m_2 composer, int changed) {
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.Q(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }
        // With changed 0 and both checks false, dirty is 2 | 16 = 18. Masked with 0x2db that stays
        // 18, not 146, so the body runs. B() replaces the body only when the masked value is 146
        // and t() returns true.
        if ((dirty & 0x2db) == 146 && composer.t()) {
            composer.B();
        } else {
            if (o_2.K()) {
                o_2.V(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)");
            }
            // get(index) throws IndexOutOfBoundsException unless index is below the chunk count
            // that AlbumContent passed to items.
            List row = (List) this.$albums.get(index);
            // Each row picks one of three layouts by its position
            switch (index % 3) {
                case 0: {
                    composer.e(-1752379733);
                    // Each case boxes index and checks it with Q along with $onItemClick, and |
                    // makes both calls run. A new wrapper goes to H() when either returns true or
                    // f() returns m_2.a.a().
                    Integer boxedIndex = index;
                    composer.e(511388516);
                    boolean clickChanged = composer.Q(this.$onItemClick);
                    boolean invalid = composer.Q(boxedIndex) | clickChanged;
                    Object rowClick = composer.f();
                    if (invalid || rowClick == m_2.a.a()) {
                        rowClick = new AlbumScreenKt$AlbumContent$3$1(this.$onItemClick, index);
                        composer.H(rowClick);
                    }
                    composer.N();
                    // Rows 0, 3, 6 and so on use StartBigTypeRow. defaults 0 means the wrapper is
                    // used as clickAlbum rather than the row's no-op.
                    AlbumScreenKt.access$StartBigTypeRow(row, (Function1) rowClick, composer, 8, 0);
                    composer.N();
                    break;
                }
                case 1: {
                    composer.e(-1752379550);
                    Integer boxedIndex = index;
                    composer.e(511388516);
                    boolean clickChanged = composer.Q(this.$onItemClick);
                    boolean invalid = composer.Q(boxedIndex) | clickChanged;
                    Object rowClick = composer.f();
                    if (invalid || rowClick == m_2.a.a()) {
                        rowClick = new AlbumScreenKt$AlbumContent$3$2(this.$onItemClick, index);
                        composer.H(rowClick);
                    }
                    composer.N();
                    // Rows 1, 4, 7 and so on use EqualSizeTypeRow with the wrapper that adds index
                    // * 3.
                    AlbumScreenKt.access$EqualSizeTypeRow(row, (Function1) rowClick, composer, 8, 0);
                    composer.N();
                    break;
                }
                case 2: {
                    composer.e(-1752379366);
                    Integer boxedIndex = index;
                    composer.e(511388516);
                    boolean clickChanged = composer.Q(this.$onItemClick);
                    boolean invalid = composer.Q(boxedIndex) | clickChanged;
                    Object rowClick = composer.f();
                    if (invalid || rowClick == m_2.a.a()) {
                        rowClick = new AlbumScreenKt$AlbumContent$3$3(this.$onItemClick, index);
                        composer.H(rowClick);
                    }
                    composer.N();
                    // Rows 2, 5, 8 and so on use EndBigTypeRow with the wrapper that adds index *
                    // 3.
                    AlbumScreenKt.access$EndBigTypeRow(row, (Function1) rowClick, composer, 8, 0);
                    composer.N();
                    break;
                }
                // Reached only for a negative index, since Java's % keeps the sign. It still runs
                // an e(...)/N() pair, like every other branch.
                default:
                    composer.e(-1752379194);
                    composer.N();
                    break;
            }
            if (o_2.K()) {
                o_2.U();
            }
        }
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // Generic Function4 entry: unboxes the index and changed numbers, casts scope and
        // composer, runs the typed invoke, and returns Unit.
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (m_2) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
