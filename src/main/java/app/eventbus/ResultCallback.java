package app.eventbus;

import analytics.GridCell;

/**
 * This has a single abstract method, so a lambda can implement it.
 */
public interface ResultCallback {

    /**
     * 回调方法
     *
     * @param data 传回的数据
     */
    void onResult(GridCell data);

}
