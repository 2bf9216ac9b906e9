/*
 * Models an order search reply: the response holds a SearchOrderData, which holds a list of Order
 * records. SearchOrderData and Order are inner (non-static) classes, so creating one directly
 * needs an enclosing instance, for example response.new SearchOrderData(). data and list are null
 * until set, and getList returns the stored list itself, so changes made to that list show through
 * the response.
 */
package com.belrenex.mp.bean;

import java.util.List;

public class SearchOrderResponse extends BaseResponse {

    public SearchOrderData getData() {
        return data;
    }

    public void setData(SearchOrderData data) {
        this.data = data;
    }

    private SearchOrderData data;

    public class SearchOrderData {
        public List<Order> getList() {
            return list;
        }

        public void setList(List<Order> list) {
            this.list = list;
        }

        private List<Order> list;

        /**
         * Order fields are capitalized, so the setters can assign without this, because each
         * parameter name differs from its field name in case.
         */
        public class Order {
            public void setStatus(int status) {
                Status = status;
            }

            private int Status;
            private String OrderId;
            private String DateCreated;
            /**
             * TotalAmount and ReceiptAmount are doubles, unlike the int amounts used in most other
             * classes of this package.
             */
            private double TotalAmount;
            private double ReceiptAmount;
            private int PayType;
            private String StaffName;

            public void setOrderId(String orderId) {
                OrderId = orderId;
            }

            public void setDateCreated(String dateCreated) {
                DateCreated = dateCreated;
            }

            public void setTotalAmount(double totalAmount) {
                TotalAmount = totalAmount;
            }

            public void setReceiptAmount(double receiptAmount) {
                ReceiptAmount = receiptAmount;
            }

            public void setPayType(int payType) {
                PayType = payType;
            }

            public void setStaffName(String staffName) {
                StaffName = staffName;
            }

            public int getStatus(){
                return Status;
            }

            public String getOrderId() {
                return OrderId;
            }

            public String getDateCreated() {
                return DateCreated;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public double getReceiptAmount() {
                return ReceiptAmount;
            }

            public int getPayType() {
                return PayType;
            }

            public String getStaffName() {
                return StaffName;
            }

            /**
             * String fields are wrapped in single quotes and numbers are not, and a null string
             * prints as 'null'; an Order with Status 2, OrderId "A1" and TotalAmount 10.0 starts
             * Order{Status=2, OrderId='A1', DateCreated='null', TotalAmount=10.0, and so on.
             */
            @Override
            public String toString() {
                return "Order{" +
                        "Status=" + Status +
                        ", OrderId='" + OrderId + '\'' +
                        ", DateCreated='" + DateCreated + '\'' +
                        ", TotalAmount=" + TotalAmount +
                        ", ReceiptAmount=" + ReceiptAmount +
                        ", PayType=" + PayType +
                        ", StaffName='" + StaffName + '\'' +
                        '}';
            }
        }
    }
}
