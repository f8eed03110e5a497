package changearea.ui;

import br.b0_2;

import com.fensalin.singlite.function.mine.edit.repo.EditDataService;

import nr.l_2;

import or.s_2;

/**
 * Binds one zone to the selection callback, so each cell reports its own bean when clicked.
 */
final class ZoneClickThunk extends s_2 implements nr.a_2 {
    final EditDataService.ZoneBean bean;
    final l_2<EditDataService.ZoneBean, b0_2> onClick;

    ZoneClickThunk(l_2<? super EditDataService.ZoneBean, b0_2> onClick, EditDataService.ZoneBean bean) {
        super(0);
        this.onClick = (l_2<EditDataService.ZoneBean, b0_2>) onClick;
        this.bean = bean;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return b0_2.a;
    }

    public final void invoke_2() {
        this.onClick.invoke(this.bean);
    }
}
