/*
 * One page of Cases results plus the page and total counters.
 */
package com.sdk.bean.resource;

import java.util.List;

public class CasesList {

   public int curPage;
   public int pageCount;
   public int totalCount;
   public List<Cases> list;

}
