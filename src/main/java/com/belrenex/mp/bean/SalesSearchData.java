/*
 * Holds the criteria for a sales search: mpId, staff, mark, free-text search, a required time
 * range, paging, payment type, status, sort settings and a total record count. It only stores
 * values, with no defaults beyond Java's own.
 */
package com.belrenex.mp.bean;

public class SalesSearchData {
    private String mpId;
   /* staff_id	Number*	4	操作人ID
    mark	String	140	备注
*/

    private int staffId;

    private String mark;

    //searchText	String	14	自定义手机输入搜索时

    private String searchText;
    //beginTime	String	20	开始时间（筛选必须填写）
    private String beginTime;

    //endTime	String	20	结束时间（筛选必须填写）
    private String endTime;

    //pageIndex	Number*	2	0	第几页
    private int pageIndex;
    //pageSize	Number*	2	200	每页筛选的数量
    private int pageSize;
    //pay_type	支付类型
    private int payType;

    private String staffName;

    private int status;

    /**
     * Defaults to 0, which the note below lists as descending.
     */
    private int order;

    /**
     * orderBy has no note; it defaults to 0 like the other ints.
     */
    private int orderBy;

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrder(int order) {
        this.order = order;
    }


    /**
     * Per the note, this is the total number of records matching the filter; it is a settable
     * field like the rest and defaults to 0.
     */
    private int totalRecords;
/*
total_records	Number*	4	总共的纪录数（筛选的条件）
order	Number	4	0: 降序, 1: 升序*/

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    /**
     * The field starts at 0, not the 200 given in the note, and holds 0 until this is called; the
     * 200 is not applied by this class.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * The note marks beginTime and endTime as required, but neither setter checks them, so both
     * stay null unless set.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getStaffId() {
        return staffId;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public int getOrder() {
        return order;
    }

    public int getStatus() {
        return status;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPayType() {
        return payType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getMark() {
        return mark;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMpId() {
        return mpId;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
