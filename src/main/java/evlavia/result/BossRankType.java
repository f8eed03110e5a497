package evlavia.result;

/**
 * The place a player holds in a boss fight's result: the one who dealt the killing blow, or one of
 * the three who dealt the most damage.
 */
public enum BossRankType {
    Killer,
    DamageTopOne,
    DamageTopTwo,
    DamageTopThree
}
