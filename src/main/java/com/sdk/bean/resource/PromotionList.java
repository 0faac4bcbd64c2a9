/*
 * A page of Promotion items in elements, without a total count.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 集客活动分页
 */
public class PromotionList implements Serializable {

    private List<Promotion> elements;

    public List<Promotion> getElements() {
        return elements;
    }
}
