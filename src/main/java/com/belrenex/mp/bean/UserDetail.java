/*
 * Holds one user's profile and account totals as plain fields with getters and setters, with no
 * logic or validation. Values use three types: Strings for text and dates, floats for balance,
 * accumulate_consume, accumulate_charge and pie_reward, and ints for ids, counts and the remaining
 * totals. Fields are declared among the accessors, and that order has no effect.
 */
package com.belrenex.mp.bean;

/**
 * 用户信息
 */
public class UserDetail {

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    private String mark;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    private int user_id;

    public int getCardNo() {
        return cardNo;
    }

    public void setCardNo(int cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * cardNo is an int, so a card number loses any leading zeros, and a value above 2147483647
     * cannot be stored.
     */
    private int cardNo;


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getCoupon_balance() {
        return coupon_balance;
    }

    public void setCoupon_balance(int coupon_balance) {
        this.coupon_balance = coupon_balance;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    private String nickname;
    private String email;
    private String  mobile;
    /**
     * balance is a float, so decimal amounts are approximate; 0.1f, for example, is stored as
     * roughly 0.100000001, and sums of many such values can drift.
     */
    private float balance;

    public float getAccumulate_consume() {
        return accumulate_consume;
    }

    public void setAccumulate_consume(float accumulate_consume) {
        this.accumulate_consume = accumulate_consume;
    }

    private int coupon_balance;

    public float getAccumulate_charge() {
        return accumulate_charge;
    }

    public void setAccumulate_charge(float accumulate_charge) {
        this.accumulate_charge = accumulate_charge;
    }

    private int score;
    private float accumulate_consume;

    public float getPie_reward() {
        return pie_reward;
    }

    public void setPie_reward(float pie_reward) {
        this.pie_reward = pie_reward;
    }

    private float accumulate_charge;

    public int getAccumulate_score() {
        return accumulate_score;
    }

    public void setAccumulate_score(int accumulate_score) {
        this.accumulate_score = accumulate_score;
    }

    private float pie_reward;
    private int accumulate_score;

    public int getAccumulate_cash() {
        return accumulate_cash;
    }

    public void setAccumulate_cash(int accumulate_cash) {
        this.accumulate_cash = accumulate_cash;
    }

    /**
     * accumulate_cash is an int while accumulate_consume and accumulate_charge are floats, so
     * accumulate_cash alone cannot hold a fraction.
     */
    private int accumulate_cash;

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getLast_consume_time() {
        return last_consume_time;
    }

    public void setLast_consume_time(String last_consume_time) {
        this.last_consume_time = last_consume_time;
    }

    public String getLast_charge_time() {
        return last_charge_time;
    }

    public void setLast_charge_time(String last_charge_time) {
        this.last_charge_time = last_charge_time;
    }

    /**
     * join_date, last_consume_time and last_charge_time are kept as raw strings; this class
     * neither parses them nor checks their format, and each is null until set.
     */
    private String join_date;
    private String last_consume_time;
    private String last_charge_time;

}
