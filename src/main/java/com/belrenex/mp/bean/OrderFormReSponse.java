/*
 * Response for one order: data holds an OrderForm with the order header (mp_id, order ID, creation
 * date, staff, payment type, member flag, amounts, status) and a list of OrderFormItem lines.
 * OrderForm is an inner class of the response and OrderFormItem is an inner class of OrderForm.
 * Building a line by hand therefore needs both enclosing objects, first response.new OrderForm()
 * and then form.new OrderFormItem(). Nothing here computes or checks totals: total_amount and
 * receipt_amount are stored as given, independent of the items.
 */
package com.belrenex.mp.bean;

import java.util.List;

public class OrderFormReSponse extends BaseResponse{

    private OrderForm data;


    public void setData(OrderForm data) {
        this.data = data;
    }

    public OrderForm getData() {
        return data;
    }

    /**
     * Non-static inner class, so every OrderForm keeps a reference to the OrderFormReSponse it was
     * created from.
     */
    public class OrderForm{
        //mp_id	String	32	公共号
        private String mp_id;
        //order_id	String	32	订单号ID
        private String order_id;
        //date_created		订单创建日期
        private String date_created;
        //mark	String	32	备注
        private String mark;
        //staff_id	Number	32	员工ID
        private int staff_id;
        //pay_type	Number	32	支付方式
        private int pay_type;
        //staff_name	String	32	员工姓名
        private String staff_name;
        //is_member	Boolean		是否会员
        private boolean is_member;
        // total_amount	Number	32	产品总价
        private double total_amount;
        //receipt_amount	Number	32	收银总价(如果是会员就是计算过打折的价格)
        private double receipt_amount;
        //status	Number	32	0：待支付;1：已支付;2：已出单;3: 订餐完成
        private int status;

        /**
         * buyer_user_id has no note; it is an int, 0 when unset.
         */
        private int buyer_user_id;
        //array items
        private List<OrderFormItem> items;

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public void setBuyer_user_id(int buyer_user_id) {
            this.buyer_user_id = buyer_user_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStaff_name(String staff_name) {
            this.staff_name = staff_name;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public void setItems(List<OrderFormItem> items) {
            this.items = items;
        }

        public void setReceipt_amount(double receipt_amount) {
            this.receipt_amount = receipt_amount;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public void setStaff_id(int staff_id) {
            this.staff_id = staff_id;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setDate_created(String date_created) {
            this.date_created = date_created;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setMp_id(String mp_id) {
            this.mp_id = mp_id;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public int getBuyer_user_id() {
            return buyer_user_id;
        }

        public int getStatus() {
            return status;
        }

        public String getStaff_name() {
            return staff_name;
        }

        public int getPay_type() {
            return pay_type;
        }

        public List<OrderFormItem> getItems() {
            return items;
        }

        public double getReceipt_amount() {
            return receipt_amount;
        }

        /**
         * Named isIs_member so that, under the JavaBeans rule for boolean getters, the property is
         * called is_member, matching the field.
         */
        public boolean isIs_member() {
            return is_member;
        }

        public int getStaff_id() {
            return staff_id;
        }

        public String getMark() {
            return mark;
        }

        public String getDate_created() {
            return date_created;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getMp_id() {
            return mp_id;
        }

        /**
         * One order line; as an inner class of OrderForm, it keeps a reference to the OrderForm
         * that created it.
         */
        public class OrderFormItem{
            /*
            name	String	60	产品名
            image	String	1000	图片地址
            item_id	Number	32	产品ID
            price	Number	32	价格
            status	Number	32	0:购买新的;1:重复购买;2:买过退菜
            staff_id	Number	32	操作人ID
            staff_name	String	32	操作人姓名
            count	Number	32	数量
            unit	String	32	单位
            description	String	180	描述*/
            private String name;
            private String image;
            private int item_id;
            private double price;
            /**
             * Any int is stored; the note lists codes 0 to 2, and an unset status also reads 0.
             */
            private int status;
            /**
             * This staff_id and staff_name are held per line, separately from the order's own
             * staff_id and staff_name, so each line can carry a different operator.
             */
            private int staff_id;
            private String staff_name;
            /**
             * No per-line total is held; a caller that wants one multiplies price by count, for
             * example 12.5 and 3 give 37.5.
             */
            private int count;
            private String unit;
            private String description;


            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStaff_name(String staff_name) {
                this.staff_name = staff_name;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setStaff_id(int staff_id) {
                this.staff_id = staff_id;
            }

            public String getUnit() {
                return unit;
            }

            public double getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }

            public int getStatus() {
                return status;
            }

            public String getStaff_name() {
                return staff_name;
            }

            public int getItem_id() {
                return item_id;
            }

            public String getDescription() {
                return description;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
            public int getStaff_id() {
                return staff_id;
            }
        }
    }


}
