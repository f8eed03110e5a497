/*
 * Click handler that forwards the id of the captured song, boxed as a Long, to the given callback;
 * SongRankCard attaches it to the like button.
 */
package ranklist.fenrarix;

import kotlin.Unit;

import com.fensalin.singlite.function.common.functionmodule.work.repo.WorkService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class SongIdClickAction extends Lambda implements Function0 {
    final Function1 callback;
    final WorkService.SongAndSinger singer;

    SongIdClickAction(Function1 function1, WorkService.SongAndSinger songAndSinger) {
        super(0);
        this.callback = function1;
        this.singer = songAndSinger;
    }

    @Override
    public Object invoke() {
        click();
        return Unit.INSTANCE;
    }

    public final void click() {
        // The id is read at click time from whatever song the captured SongAndSinger holds then.
        callback.invoke(Long.valueOf(singer.getSong().getId()));
    }
}
