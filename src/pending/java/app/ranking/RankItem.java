package app.ranking;

import java.io.Serializable;
import java.util.List;

import ta.c_2;

/**
 * No serialVersionUID is declared, so editing the fields changes the computed one and older
 * serialized data fails to load.
 */
public class RankItem implements Serializable {

    @c_2("itemId")
    public int itemId = 0;

    @c_2("itemUid")
    public int itemUid = 0;

    @c_2("totalScore")
    public float totalScore = 0.0f;

    @c_2("charmScore")
    public int charmScore = 0;

    @c_2("scoreInfos")
    public List<Object> scoreInfos;
}
