/*
 * Keeps the app's badge count in one cached field and pushes every change to the launcher badge
 * and to per-user storage. Relative calls (plus or minus) compute from the cached value and then
 * go through applyCount, which requires a logged-in user, clamps to 0..99, shows the result and
 * saves it. resetCount reloads the stored value, and applyCountForced skips both the login check
 * and saving.
 */
package com.cylavik.eq.student.service.badge;

import com.cylavik.eq.student.App;
import com.cylavik.eq.student.support.CommonFunction;
import com.cylavik.eq.student.support.badge.BadgerCtrl;
import com.cylavik.eq.student.util.DeviceUtil;

public class BadgerService {

    /**
     * Single shared instance; the private constructor blocks others, so all callers share one
     * cached count.
     */
    public static BadgerService instance = new BadgerService();

    private BadgerService() {
    }

    private int badgeCount = 0;

    /**
     * 在current基础上+1
     */
    public void plusOne() {
        plusCount(1);
    }

    /**
     * 在current基础上相加
     *
     * @param count
     */
    public void plusCount(int count) {
        // Example: with a cached 98, plusCount(5) gives 103, which applyCount clamps to 99; when
        // no user is logged in, nothing changes.
        int newCount = badgeCount + count;
        applyCount(newCount);
    }

    /**
     * 在current的基础上-1
     */
    public void minusOne() {
        minusCount(1);
    }

    /**
     * 在current基础上相减
     *
     * @param count
     */
    public void minusCount(int count) {
        // Example: with a cached 0, minusOne gives -1, which applyCount clamps to 0.
        int newCount = badgeCount - count;
        applyCount(newCount);
    }

    /**
     * 重置
     */
    public int resetCount() {
        // When logged out, it returns 0 and leaves the cached count untouched.
        if (checkIsLogon() == false) {
            return 0;
        }
        // The stored value is used without clamping, unlike the values that pass through
        // applyCount.
        int badgeCount = CommonFunction.getBadgeCount(App.getUserInfo().getUserID());
        this.badgeCount = badgeCount;
        applyCountInner(badgeCount);
        return this.badgeCount;
    }

    /**
     * 应用新的count
     *
     * @param newCount
     */
    public void applyCount(int newCount) {
        if (checkIsLogon() == false) {
            return;
        }
        this.badgeCount = fixCount(newCount);
        applyCountInner(this.badgeCount);
        CommonFunction.saveBadgeCount(App.getUserInfo().getUserID(), this.badgeCount);
    }

    /**
     * 应用新的count，无视登录、存储等状态
     *
     * @param newCount
     */
    public void applyCountForced(int newCount){
        this.badgeCount = fixCount(newCount);
        applyCountInner(this.badgeCount);
    }

    /**
     * 应用新的count
     *
     * @param newCount
     */
    private void applyCountInner(int newCount) {
        // On Xiaomi devices the launcher badge is not set, but the count is still cached and
        // saved.
        if (!DeviceUtil.isXiaomi()) {
            BadgerCtrl.applyCount(App.getInstance(), newCount);
        }
    }

    private boolean checkIsLogon() {
        return App.isLogon();
    }

    private int fixCount(int newCount) {
        // Example: -3 becomes 0, 150 becomes 99, and 42 stays 42.
        return Math.max(0, Math.min(99, newCount));
    }

}
