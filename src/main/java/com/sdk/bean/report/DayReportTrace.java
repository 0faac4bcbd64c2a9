/*
 * Holds forward and view statistics. For each of the two it keeps a total count, a rate held as a
 * string, a y-prefixed total and a list of ListBean entries. Both lists use the ListBean type, so
 * every entry carries both forwardCnt and viewCnt whichever list it sits in. Fields are private
 * behind plain getters and setters with no checks.
 */
package com.sdk.bean.report;

import java.util.List;

public class DayReportTrace {
    private int forwardTotalCnt;
    /**
     * Rates are strings, so their formatting, such as decimal places, comes from the source, and
     * any numeric use needs parsing first.
     */
    private String forwardRate;
    private int viewTotalCnt;
    private String viewRate;
    private int yForwardTotalCnt;
    private int yViewTotalCnt;
    /**
     * This class neither sorts nor totals the entries; forwardTotalCnt is stored apart from this
     * list and may differ from the sum of its forwardCnt values.
     */
    private List<ListBean> forwardList;
    private List<ListBean> viewList;

    public String getForwardRate() {
        return forwardRate;
    }

    public void setForwardRate(String forwardRate) {
        this.forwardRate = forwardRate;
    }

    public int getForwardTotalCnt() {
        return forwardTotalCnt;
    }

    public void setForwardTotalCnt(int forwardTotalCnt) {
        this.forwardTotalCnt = forwardTotalCnt;
    }

    public String getViewRate() {
        return viewRate;
    }

    public void setViewRate(String viewRate) {
        this.viewRate = viewRate;
    }

    public int getViewTotalCnt() {
        return viewTotalCnt;
    }

    public void setViewTotalCnt(int viewTotalCnt) {
        this.viewTotalCnt = viewTotalCnt;
    }

    public int getYForwardTotalCnt() {
        return yForwardTotalCnt;
    }

    public void setYForwardTotalCnt(int yForwardTotalCnt) {
        this.yForwardTotalCnt = yForwardTotalCnt;
    }

    public int getYViewTotalCnt() {
        return yViewTotalCnt;
    }

    public void setYViewTotalCnt(int yViewTotalCnt) {
        this.yViewTotalCnt = yViewTotalCnt;
    }

    public List<ListBean> getForwardList() {
        return forwardList;
    }

    public void setForwardList(List<ListBean> forwardList) {
        this.forwardList = forwardList;
    }

    public List<ListBean> getViewList() {
        return viewList;
    }

    public void setViewList(List<ListBean> viewList) {
        this.viewList = viewList;
    }

    /**
     * A count the source omits stays at 0, so a zero here cannot be told apart from a missing key.
     */
    public static class ListBean {
        /**
         * detailUrl : 去查看客户明细-任务/客户-社群客户-找到名片[名片名称] -> 查看链点击记录/转发记录
         * name : Sample Card
         * id : 2480
         * type : 2
         * viewCnt: xx 浏览次数（查看）
         * forwardCnt: xx 转发数量（查看）
         */

        private String detailUrl;
        private String name;
        /**
         * An int, while the card ids in AiSalerAbilitys are long, so an id above 2147483647 would
         * not fit here.
         */
        private int id;
        private int type;
        private int forwardCnt;
        private int viewCnt;

        public int getId() {
            return id;
        }

        public int getForwardCnt() {
            return forwardCnt;
        }

        public void setForwardCnt(int forwardCnt) {
            this.forwardCnt = forwardCnt;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getViewCnt() {
            return viewCnt;
        }

        public void setViewCnt(int viewCnt) {
            this.viewCnt = viewCnt;
        }
    }
}
