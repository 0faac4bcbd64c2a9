/*
 * A page of Material items. totalCount is stored apart from elements and is not computed from the
 * list.
 */
package com.sdk.bean.material;

import java.io.Serializable;
import java.util.List;

/**
 * 素材分页
 */
public class MaterialList implements Serializable {

    private List<Material> elements;
    private int totalCount;

    public List<Material> getElements() {
        return elements;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
