/*
 * Holds follower counts for an account along with its name; every count is an int that defaults to
 * 0, and name defaults to null.
 */
package com.belrenex.mp.bean;

public class MPFollowDetailRequestData {

    //fansTotal	int		总粉丝数
    private int fansTotal;
    //fansDaily	int		昨日新增人数
    private int fansDaily;
    /**
     * fansMonthly and fansWeekly have no notes. Like the others, they are plain stored values with
     * no link between them checked here, so a weekly count above the monthly one is kept as given.
     */
    private int fansMonthly;
    private int fansWeekly;
    //name	String	32	公众号名称
    private String name;

    public int getFansTotal() {
        return fansTotal;
    }

    public void setFansTotal(int fansTotal) {
        this.fansTotal = fansTotal;
    }

    public int getFansDaily() {
        return fansDaily;
    }

    public void setFansDaily(int fansDaily) {
        this.fansDaily = fansDaily;
    }

    public int getFansMonthly() {
        return fansMonthly;
    }

    public void setFansMonthly(int fansMonthly) {
        this.fansMonthly = fansMonthly;
    }

    public int getFansWeekly() {
        return fansWeekly;
    }

    public void setFansWeekly(int fansWeekly) {
        this.fansWeekly = fansWeekly;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
