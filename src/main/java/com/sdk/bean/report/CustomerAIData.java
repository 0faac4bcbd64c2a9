/*
 * Bundles three chart datasets behind plain getters and setters: one HistogramBean of counters
 * tied to a card, one PieChartBean of five int keys, and a list of LineChartBean points that pair
 * a statics_date with a first value. The three parts are independent, and nothing in the code
 * checks that they describe the same card or period. Any part the source omits stays null, and any
 * counter it omits stays 0.
 */
package com.sdk.bean.report;

import java.util.List;

public class CustomerAIData {

    /**
     * A single object rather than a list, so it holds one row of counters together with its own
     * ids and rank.
     */
    private HistogramBean histogram;
    private PieChartBean pie_chart;
    /**
     * Kept in the order supplied; the code neither sorts by statics_date nor fills gaps between
     * points.
     */
    private List<LineChartBean> line_chart;

    public HistogramBean getHistogram() {
        return histogram;
    }

    public void setHistogram(HistogramBean histogram) {
        this.histogram = histogram;
    }

    public PieChartBean getPie_chart() {
        return pie_chart;
    }

    public void setPie_chart(PieChartBean pie_chart) {
        this.pie_chart = pie_chart;
    }

    public List<LineChartBean> getLine_chart() {
        return line_chart;
    }

    public void setLine_chart(List<LineChartBean> line_chart) {
        this.line_chart = line_chart;
    }

    /**
     * Declares more fields than the sample shows: commentaries is absent from the sample keys, so
     * it stays 0 whenever the source omits it.
     */
    public static class HistogramBean {
        /**
         * addim : 6
         * callphone : 14
         * static_type : 1
         * type : 1
         * thumbs_up : 72
         * userId : 11582
         * card_id : 14800
         * companyId : 599
         * savephone : 0
         * first_count : 1
         * ask : 396
         * rank : 8455
         * meeting : 0
         * id : 3699727612196864
         */

        private int addim;
        private int callphone;
        private int commentaries;
        private int static_type;
        private int type;
        private int thumbs_up;
        /**
         * userId, card_id and companyId are long while every counter is an int, so a counter above
         * 2147483647 would not fit.
         */
        private long userId;
        private long card_id;
        private long companyId;
        private int savephone;
        private int first_count;
        private int ask;
        /**
         * An int like the counters; the sample 8455 fits easily, but no bounds are enforced.
         */
        private int rank;
        /**
         * Must stay long: the sample id 3699727612196864 is far above the int limit of 2147483647.
         */
        private long id;
        private int meeting;

        public int getAddim() {
            return addim;
        }

        public void setAddim(int addim) {
            this.addim = addim;
        }

        public int getCallphone() {
            return callphone;
        }

        public void setCallphone(int callphone) {
            this.callphone = callphone;
        }

        public int getCommentaries() {
            return commentaries;
        }

        public void setCommentaries(int commentaries) {
            this.commentaries = commentaries;
        }

        public int getStatic_type() {
            return static_type;
        }

        public void setStatic_type(int static_type) {
            this.static_type = static_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getThumbs_up() {
            return thumbs_up;
        }

        public void setThumbs_up(int thumbs_up) {
            this.thumbs_up = thumbs_up;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getCard_id() {
            return card_id;
        }

        public void setCard_id(long card_id) {
            this.card_id = card_id;
        }

        public long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(long companyId) {
            this.companyId = companyId;
        }

        public int getSavephone() {
            return savephone;
        }

        public void setSavephone(int savephone) {
            this.savephone = savephone;
        }

        public int getFirst_count() {
            return first_count;
        }

        public void setFirst_count(int first_count) {
            this.first_count = first_count;
        }

        public int getAsk() {
            return ask;
        }

        public void setAsk(int ask) {
            this.ask = ask;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getMeeting() {
            return meeting;
        }

        public void setMeeting(int meeting) {
            this.meeting = meeting;
        }
    }

    /**
     * Uses five key names that also appear in AiSalerAbilitys.MaxBean (ac_i, ar_i, p_i, s_i, c_i)
     * but is a separate class, so values must be copied field by field between them.
     */
    public static class PieChartBean {
        /**
         * ac_i : 0
         * ar_i : 0
         * p_i : 95
         * s_i : 0
         * c_i : 0
         */

        private int ac_i;
        private int ar_i;
        private int p_i;
        private int s_i;
        private int c_i;

        public int getAc_i() {
            return ac_i;
        }

        public void setAc_i(int ac_i) {
            this.ac_i = ac_i;
        }

        public int getAr_i() {
            return ar_i;
        }

        public void setAr_i(int ar_i) {
            this.ar_i = ar_i;
        }

        public int getP_i() {
            return p_i;
        }

        public void setP_i(int p_i) {
            this.p_i = p_i;
        }

        public int getS_i() {
            return s_i;
        }

        public void setS_i(int s_i) {
            this.s_i = s_i;
        }

        public int getC_i() {
            return c_i;
        }

        public void setC_i(int c_i) {
            this.c_i = c_i;
        }
    }

    public static class LineChartBean {
        /**
         * statics_date : 20210811000000
         * first : 5
         */

        private long statics_date;
        private int first;

        public long getStatics_date() {
            return statics_date;
        }

        public void setStatics_date(long statics_date) {
            this.statics_date = statics_date;
        }

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }
    }
}
