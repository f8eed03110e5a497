/*
 * Binds one ZoneBean to a selection callback so a card can take a no-argument click action.
 * Invoking it passes the bean to onClick, which on the screen is the view model's onSelectCity.
 */
package changearea.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ZoneClickThunk extends Lambda implements kotlin.jvm.functions.Function0 {
    final EditDataService.ZoneBean bean;
    final Function1<EditDataService.ZoneBean, Unit> onClick;

    ZoneClickThunk(Function1<? super EditDataService.ZoneBean, Unit> onClick, EditDataService.ZoneBean bean) {
        super(0);
        // The unchecked cast only narrows the declared type; any Function1 that accepts a ZoneBean
        // works here.
        this.onClick = (Function1<EditDataService.ZoneBean, Unit>) onClick;
        this.bean = bean;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.onClick.invoke(this.bean);
    }
}
