/*
 * Carries view statistics for one resource: long counters for joins, likes, views, forwards,
 * sign-ups and QR scans, the resource id and name, and a page of StatItem rows. The counters are
 * independent fields set one by one, and none is computed from the page list. PageResponseVoBean
 * holds that page's paging numbers and its list.
 */
package com.sdk.bean.resource;

import com.sdk.bean.task.StatItem;

import java.io.Serializable;
import java.util.List;

public class ViewData implements Serializable{

   /**
    * All counters default to 0, and setters accept any long, including negative values.
    */
   private long joinedNum;
   private long likedNum;
   private long viewNum;

   private long forwardNum;
   private String name;
   /**
    * pageResponseVo stays null until set, so callers must check it before reading its list.
    */
   private PageResponseVoBean pageResponseVo;

   private long signUpNum;//报名数量
   private long resourceId;
   private long scanQrCodeNum;

   public long getForwardNum() {
      return forwardNum;
   }

   public void setForwardNum(long forwardNum) {
      this.forwardNum = forwardNum;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public long getJoinedNum() {
      return joinedNum;
   }

   public void setJoinedNum(long joinedNum) {
      this.joinedNum = joinedNum;
   }

   public long getLikedNum() {
      return likedNum;
   }

   public void setLikedNum(long likedNum) {
      this.likedNum = likedNum;
   }

   public PageResponseVoBean getPageResponseVo() {
      return pageResponseVo;
   }

   public void setPageResponseVo(PageResponseVoBean pageResponseVo) {
      this.pageResponseVo = pageResponseVo;
   }

   public long getResourceId() {
      return resourceId;
   }

   public void setResourceId(long resourceId) {
      this.resourceId = resourceId;
   }

   public long getSignUpNum() {
      return signUpNum;
   }

   public long getScanQrCodeNum() {
      return scanQrCodeNum;
   }

   public void setScanQrCodeNum(long scanQrCodeNum) {
      this.scanQrCodeNum = scanQrCodeNum;
   }

   public void setSignUpNum(long signUpNum) {
      this.signUpNum = signUpNum;
   }

   public long getViewNum() {
      return viewNum;
   }

   public void setViewNum(long viewNum) {
      this.viewNum = viewNum;
   }

   /**
    * Static nested so it can be built without a ViewData, and Serializable so it fits inside the
    * Serializable outer object.
    */
   public static class PageResponseVoBean implements Serializable {
      /**
       * curPage : 1
       * list : []
       * pageCount : 0
       * totalCount : 0
       */

      private int curPage;
      private int pageCount;
      /**
       * totalCount is long while curPage and pageCount are int; nothing here checks that curPage
       * lies within pageCount.
       */
      private long totalCount;
      /**
       * list is not created here; an empty page like the sample above needs an empty list set
       * explicitly, or it reads null.
       */
      private List<StatItem> list;

      public int getCurPage() {
         return curPage;
      }

      public void setCurPage(int curPage) {
         this.curPage = curPage;
      }

      public int getPageCount() {
         return pageCount;
      }

      public void setPageCount(int pageCount) {
         this.pageCount = pageCount;
      }

      public long getTotalCount() {
         return totalCount;
      }

      public void setTotalCount(long totalCount) {
         this.totalCount = totalCount;
      }

      public List<StatItem> getList() {
         return list;
      }

      public void setList(List<StatItem> list) {
         this.list = list;
      }

   }
}
