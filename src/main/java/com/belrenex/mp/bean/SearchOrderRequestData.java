/*
 * Holds the parameters of an order search as mutable fields, each with one getter and one setter,
 * and contains no validation or logic. Int fields start at 0 and String fields at null until set,
 * so a caller that skips a setter sends 0 or null for that field. Fields are declared among the
 * accessors, and that order has no effect on behavior.
 */
package com.belrenex.mp.bean;

/**
 * 搜索订单request的data
 */
public class SearchOrderRequestData {
    /**
     * Every int field here, staffId included, is a primitive that cannot be null, so a value of 0
     * cannot be told apart from one that was never set.
     */
    private int staffId;
    private String staffName;
    private String searchText;
    private int orderBy;
    private int status;
    private int pageIndex;
    private int order;
    private int payType;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * No check ties pageSize to pageIndex, and a pageSize of 0 or a negative value is stored
     * exactly as given.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int pageSize;

    /**
     * amountLTE and amountGTE are independent ints that both default to 0, and nothing here checks
     * one against the other.
     */
    public int getAmountLTE() {
        return amountLTE;
    }

    public void setAmountLTE(int amountLTE) {
        this.amountLTE = amountLTE;
    }

    private int amountLTE;
    /**
     * beginTime and endTime are kept as raw strings with no parsing or ordering check, so their
     * format is whatever the caller supplies.
     */
    private String beginTime;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * totalRecords sits on this request object alongside the paging fields and, like them, is only
     * stored and returned.
     */
    private int totalRecords;

    private int amountGTE;

    public int getAmountGTE() {
        return amountGTE;
    }

    public void setAmountGTE(int amountGTE) {
        this.amountGTE = amountGTE;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    private String mark;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String endTime;

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    private String mpId;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
