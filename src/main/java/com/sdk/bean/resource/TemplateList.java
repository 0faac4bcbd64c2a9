/*
 * A page of poster templates. The entries are typed as Poster, not Template, and totalCount is
 * stored separately.
 */
package com.sdk.bean.resource;

import java.io.Serializable;
import java.util.List;

/**
 * 海报模板分页
 */
public class TemplateList implements Serializable {

    private List<Poster> elements;
    private int totalCount;

    public List<Poster> getElements() {
        return elements;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
