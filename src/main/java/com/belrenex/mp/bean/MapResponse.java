/*
 * Values are boxed Double, so get on a missing name returns null and unboxing that into a double
 * throws.
 */
package com.belrenex.mp.bean;

import java.util.HashMap;

/** A reply whose data is a map of named amounts. */
public class MapResponse extends BaseResponse {
    private HashMap<String, Double> data;

    public HashMap<String, Double> getData() {
        return data;
    }
}
