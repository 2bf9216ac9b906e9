/*
 * Generic holder for one value of type T1, given to the constructor or setP1 and null after the
 * no-argument constructor.
 */
package com.belrenex.mp.bean;

public class OneParamData<T1> {
    private T1 p1;

    public T1 getP1() {
        return p1;
    }

    public void setP1(T1 p1) {
        this.p1 = p1;
    }

    public OneParamData() {

    }

    public OneParamData(T1 p1) {
        this.p1 = p1;
    }
}
