/*
 * Immutable pair of total and remaining HP with value equality; EvlaViaController holds one as the
 * boss HP.
 */
package evlavia;

public final class EvlaViaHp {

    private final int totalHp;

    private final int remainHp;

    /**
     * No range check: remainHp may be negative or above totalHp. Only
     * EvlaViaController.applyDamage clamps remainHp, at 0.
     */
    public EvlaViaHp(int totalHp, int remainHp) {
        this.totalHp = totalHp;
        this.remainHp = remainHp;
    }

    public static EvlaViaHp copy$default(EvlaViaHp hp, int totalHp, int remainHp, int mask, Object marker) {
        // Each set mask bit keeps the matching field of hp instead of the argument: bit 1 keeps
        // totalHp and bit 2 keeps remainHp. E.g. copy$default(hp, 0, 70, 1, null) on (500, 120)
        // returns (500, 70). The marker is ignored.
        return hp.copy((mask & 1) != 0 ? hp.totalHp : totalHp, (mask & 2) != 0 ? hp.remainHp : remainHp);
    }

    public final EvlaViaHp copy(int totalHp, int remainHp) {
        return new EvlaViaHp(totalHp, remainHp);
    }

    public final int getRemainHp() {
        return remainHp;
    }

    public final int getTotalHp() {
        return totalHp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof EvlaViaHp)) return false;
        EvlaViaHp that = (EvlaViaHp) o;
        if (totalHp != that.totalHp) {
            return false;
        }
        if (remainHp != that.remainHp) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies totalHp by 31 and adds remainHp, so (1, 0) and (0, 31) both hash to 31;
        // equals still tells them apart.
        return totalHp * 31 + remainHp;
    }

    @Override
    public String toString() {
        return "EvlaViaHp(totalHp=" + totalHp + ", remainHp=" + remainHp + ")";
    }

}
