/*
 * Holds the filter and paging values for a member account summary query. It only stores them and
 * checks nothing. Accumulated charge, accumulated consumption and balance each get a lower bound
 * (_gt) and an upper bound (_lt), and each bound, like days_ago and cardNo, is paired with a
 * boolean _enable flag that is kept apart from its value. A fresh object has the three _gt bounds
 * switched on at 0 and every other flag off. A lower bound above its upper bound, a negative page
 * or a zero page size is kept exactly as given.
 */
package com.belrenex.mp.bean;

import java.io.Serializable;

public class GetUserAccountSummaryRequestData implements Serializable {

    //accumulate_charge_gt	int	32	累计充值大于的值
    private int accumulate_charge_gt = 0;
    private boolean accumulate_charge_gt_enable = true;
    //accumulate_charge_lt	int	32	累计充值小于的值
    private int accumulate_charge_lt;
    private boolean accumulate_charge_lt_enable = false;
    //accumulate_consume_gt	int	32	累计消费大于的值
    private int accumulate_consume_gt = 0;
    private boolean accumulate_consume_gt_enable = true;
    //accumulate_consume_lt	int	32	累计消费小于的值
    private int accumulate_consume_lt;
    private boolean accumulate_consume_lt_enable = false;
    //balance_gt	int	32	余额大于的值
    private int balance_gt = 0;
    private boolean balance_gt_enable = true;
    //balance_lt	int	32	余额小于的值
    private int balance_lt;
    private boolean balance_lt_enable = false;
    //days_ago	int	32	上次消费多少天前
    private int days_ago;
    private boolean days_ago_enable = false;
    //cardNo	int		会员卡卡号
    private int cardNo;
    private boolean cardNo_enable = false;

    /**
     * Starts at -1 rather than 0 and, unlike the filters, has no enable flag, so -1 is what a
     * request holds until setStaff_id is called.
     */
    private int staff_id = -1;

   /* pageIndex	integer		是	第几页，从0开始
    pageSize	intenger* 32		是	每页筛选的数量*/

    private int pageIndex = 0;
    /**
     * Defaults to 200 per page; with the zero-based pageIndex, page 2 at this size covers items
     * 400 to 599.
     */
    private int pageSize = 200;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isCardNo_enable() {
        return cardNo_enable;
    }

    public void setCardNo_enable(boolean cardNo_enable) {
        this.cardNo_enable = cardNo_enable;
    }

    public int getCardNo() {
        return cardNo;
    }

    public void setCardNo(int cardNo) {
        this.cardNo = cardNo;
    }

    public int getAccumulate_charge_gt() {
        return accumulate_charge_gt;
    }

    public void setAccumulate_charge_gt(int accumulate_charge_gt) {
        this.accumulate_charge_gt = accumulate_charge_gt;
    }

    public boolean isAccumulate_charge_gt_enable() {
        return accumulate_charge_gt_enable;
    }

    public void setAccumulate_charge_gt_enable(boolean accumulate_charge_gt_enable) {
        this.accumulate_charge_gt_enable = accumulate_charge_gt_enable;
    }

    public int getAccumulate_charge_lt() {
        return accumulate_charge_lt;
    }

    /**
     * Only stores the value and leaves the matching _enable flag as it was, so switching on an
     * upper bound takes both this call and setAccumulate_charge_lt_enable(true), in either order.
     */
    public void setAccumulate_charge_lt(int accumulate_charge_lt) {
        this.accumulate_charge_lt = accumulate_charge_lt;
    }

    public boolean isAccumulate_charge_lt_enable() {
        return accumulate_charge_lt_enable;
    }

    public void setAccumulate_charge_lt_enable(boolean accumulate_charge_lt_enable) {
        this.accumulate_charge_lt_enable = accumulate_charge_lt_enable;
    }

    public int getAccumulate_consume_gt() {
        return accumulate_consume_gt;
    }

    public void setAccumulate_consume_gt(int accumulate_consume_gt) {
        this.accumulate_consume_gt = accumulate_consume_gt;
    }

    public boolean isAccumulate_consume_gt_enable() {
        return accumulate_consume_gt_enable;
    }

    public void setAccumulate_consume_gt_enable(boolean accumulate_consume_gt_enable) {
        this.accumulate_consume_gt_enable = accumulate_consume_gt_enable;
    }

    public int getAccumulate_consume_lt() {
        return accumulate_consume_lt;
    }

    public void setAccumulate_consume_lt(int accumulate_consume_lt) {
        this.accumulate_consume_lt = accumulate_consume_lt;
    }

    public boolean isAccumulate_consume_lt_enable() {
        return accumulate_consume_lt_enable;
    }

    public void setAccumulate_consume_lt_enable(boolean accumulate_consume_lt_enable) {
        this.accumulate_consume_lt_enable = accumulate_consume_lt_enable;
    }

    public int getBalance_gt() {
        return balance_gt;
    }

    public void setBalance_gt(int balance_gt) {
        this.balance_gt = balance_gt;
    }

    public boolean isBalance_gt_enable() {
        return balance_gt_enable;
    }

    public void setBalance_gt_enable(boolean balance_gt_enable) {
        this.balance_gt_enable = balance_gt_enable;
    }

    public int getBalance_lt() {
        return balance_lt;
    }

    public void setBalance_lt(int balance_lt) {
        this.balance_lt = balance_lt;
    }

    public boolean isBalance_lt_enable() {
        return balance_lt_enable;
    }

    public void setBalance_lt_enable(boolean balance_lt_enable) {
        this.balance_lt_enable = balance_lt_enable;
    }

    public int getDays_ago() {
        return days_ago;
    }

    public void setDays_ago(int days_ago) {
        this.days_ago = days_ago;
    }

    public boolean isDays_ago_enable() {
        return days_ago_enable;
    }

    public void setDays_ago_enable(boolean days_ago_enable) {
        this.days_ago_enable = days_ago_enable;
    }

    /**
     * Lists each field and flag in declaration order, except staff_id, which does not appear in
     * the text.
     */
    @Override
    public String toString() {
        return "GetUserAccountSummaryRequestData{" +
                "accumulate_charge_gt=" + accumulate_charge_gt +
                ", accumulate_charge_gt_enable=" + accumulate_charge_gt_enable +
                ", accumulate_charge_lt=" + accumulate_charge_lt +
                ", accumulate_charge_lt_enable=" + accumulate_charge_lt_enable +
                ", accumulate_consume_gt=" + accumulate_consume_gt +
                ", accumulate_consume_gt_enable=" + accumulate_consume_gt_enable +
                ", accumulate_consume_lt=" + accumulate_consume_lt +
                ", accumulate_consume_lt_enable=" + accumulate_consume_lt_enable +
                ", balance_gt=" + balance_gt +
                ", balance_gt_enable=" + balance_gt_enable +
                ", balance_lt=" + balance_lt +
                ", balance_lt_enable=" + balance_lt_enable +
                ", days_ago=" + days_ago +
                ", days_ago_enable=" + days_ago_enable +
                ", cardNo=" + cardNo +
                ", cardNo_enable=" + cardNo_enable +
                ", pageIndex=" + pageIndex +
                ", pageSize=" + pageSize +
                '}';
    }

    public int getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
    }

}
