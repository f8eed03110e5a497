/*
 * Immutable pairing of a UserBeanWithFocus with a list of WorkBean, stored as one entry of
 * FocusState's recommendUserBeanList. Both fields are checked non-null in the constructor and
 * again in copy. copyDefault keeps fields from an existing instance by mask bit, and equals and
 * hashCode cover both fields.
 */
package focus;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.datacenter.bean.UserBeanWithFocus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendUserBean {

    /**
     * Never null, since both the constructor and copy reject null before storing.
     */
    private final UserBeanWithFocus userBeanWithFocus;

    private final List<WorkBean> workList;

    public RecommendUserBean(UserBeanWithFocus userBeanWithFocus, List<WorkBean> workList) {
        Intrinsics.checkNotNullParameter(userBeanWithFocus, "userBeanWithFocus");
        Intrinsics.checkNotNullParameter(workList, "workList");
        this.userBeanWithFocus = userBeanWithFocus;
        this.workList = workList;
    }

    public final RecommendUserBean copy(UserBeanWithFocus userBeanWithFocus, List<WorkBean> workList) {
        Intrinsics.checkNotNullParameter(userBeanWithFocus, "userBeanWithFocus");
        Intrinsics.checkNotNullParameter(workList, "workList");
        return new RecommendUserBean(userBeanWithFocus, workList);
    }

    /**
     * Bit 1 keeps the current user and bit 2 keeps the current workList. For example, mask 2 takes
     * the user from the argument but keeps the existing workList, and mask 3 returns an equal
     * copy. marker is never read.
     */
    public static RecommendUserBean copyDefault(RecommendUserBean recommendUserBean,
                                                UserBeanWithFocus user,
                                                List workList,
                                                int mask,
                                                Object marker) {
        if ((mask & 1) != 0) {
            user = recommendUserBean.userBeanWithFocus;
        }

        if ((mask & 2) != 0) {
            workList = recommendUserBean.workList;
        }

        // Routing through copy means a null argument whose bit is clear still fails the non-null
        // check.
        return recommendUserBean.copy(user, workList);
    }

    public final UserBeanWithFocus getUserBeanWithFocus() {
        return this.userBeanWithFocus;
    }

    public final List<WorkBean> getWorkList() {
        return this.workList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendUserBean)) {
            return false;
        }
        RecommendUserBean that = (RecommendUserBean) other;
        if (!Intrinsics.areEqual(this.userBeanWithFocus, that.userBeanWithFocus)) {
            return false;
        }
        return Intrinsics.areEqual(this.workList, that.workList);
    }

    @Override
    public int hashCode() {
        // Needs no null handling, because both fields were checked at construction; the user hash
        // is multiplied by 31 before the list hash is added.
        return (this.userBeanWithFocus.hashCode() * 31) + this.workList.hashCode();
    }

    @Override
    public String toString() {
        return "RecommendUserBean(userBeanWithFocus=" + this.userBeanWithFocus + ", workList=" + this.workList + ")";
    }
}
