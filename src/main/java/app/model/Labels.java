/*
 * Serializable Gson record of two integer lists, must and exclude, held by an H5Config as its
 * labels. Either list is null when its key is absent, and equality is by value.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Labels implements Serializable {
    @SerializedName("exclude")
    private List<Integer> exclude;
    @SerializedName("must")
    private List<Integer> must;

    public final List<Integer> getExclude() {
        return this.exclude;
    }

    public final List<Integer> getMust() {
        return this.must;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Labels)) {
            return false;
        }
        Labels to = (Labels) other;
        // The lists compare element by element in order, so [1, 2] and [2, 1] are not equal.
        if (!Intrinsics.areEqual(this.exclude, to.exclude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.must, to.must)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computes hash(exclude)*31 + hash(must), with null as 0, so swapping the two lists
        // changes the hash.
        return ((this.exclude == null ? 0 : this.exclude.hashCode()) * 31) + (this.must == null ? 0 : this.must.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "Labels(exclude=" + this.exclude + ", must=" + this.must + ')';
    }
}
