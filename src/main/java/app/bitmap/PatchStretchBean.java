/*
 * Holds one immutable start/end pair with value equality, so equal ranges compare and hash alike
 * in sets and map keys.
 */
package app.bitmap;

public final class PatchStretchBean {
    private final int end;
    private final int start;

    public PatchStretchBean(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PatchStretchBean)) {
            return false;
        }
        PatchStretchBean patchStretchBean = (PatchStretchBean) o;
        return this.start == patchStretchBean.start
                && this.end == patchStretchBean.end;
    }

    @Override
    public int hashCode() {
        // Weighting start by 31 keeps swapped pairs apart: start 2 and end 5 give 67, while start
        // 5 and end 2 give 157.
        return (this.start * 31) + this.end;
    }

    @Override
    public String toString() {
        return "PatchStretchBean(start=" + this.start + ", end=" + this.end + ')';
    }
}
