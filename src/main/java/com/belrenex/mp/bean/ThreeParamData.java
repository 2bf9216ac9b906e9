/*
 * Holds three untyped values with no setters, so each caller checks and casts to the type it
 * expects before using p1, p2 or p3.
 */
package com.belrenex.mp.bean;

/**
 * Holds three values, p1..p3. Numbers read from JSON come back as Double.
 */
public class ThreeParamData {
    private Object p1;
    private Object p2;
    private Object p3;

    public Object getP1() {
        return p1;
    }

    public Object getP2() {
        return p2;
    }

    public Object getP3() {
        return p3;
    }
}
