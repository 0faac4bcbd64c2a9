/*
 * Models a nested report as plain mutable beans with no logic: an AiData holds one ChartBean, and
 * the ChartBean holds one object per report section plus a list of line-chart points. Every nested
 * class keeps private fields behind matching get and set pairs, so data enters through setters (or
 * a mapper that writes fields directly) and leaves through getters unchanged. Nothing is
 * validated, computed, copied or synchronized, so each value read back is exactly the value last
 * stored. Object-typed fields stay null and numeric fields stay 0 until set, and no method needs
 * another to be called first.
 */
package com.sdk.bean.report;

import java.util.List;

/**
 * Root of the report, holding a single chart reference and nothing else; a new instance has no
 * ChartBean, so a reader must null-check getChart() before going deeper.
 */
public class AiData {

    private ChartBean chart;

    /**
     * Returns the stored reference itself, so changes made through the returned ChartBean are seen
     * by every holder of this AiData; the result is null until setChart is given a non-null value.
     */
    public ChartBean getChart() {
        return chart;
    }

    /**
     * Replaces the reference without copying the argument; passing null clears it, and later
     * getChart calls then return null.
     */
    public void setChart(ChartBean chart) {
        this.chart = chart;
    }

    /**
     * Groups the report sections as independent fields, so one section being null says nothing
     * about the others and a consumer should check each section it reads. The thirty-day,
     * yesterday, seven-day and rate-funnel sections each split into a front_time and a post_time
     * object, while count_data holds its counters flat and today_data holds them both flat and
     * inside a nested object.
     */
    public static class ChartBean {

        /**
         * A single HistogramBean rather than a list, so this chart carries exactly one set of
         * histogram counters.
         */
        private HistogramBean histogram;
        /**
         * The counters directly on this object and those inside its simpleReportJson are separate
         * fields; nothing in these classes keeps the two sets in step.
         */
        private TodayDataBean today_data;
        /**
         * The thirty-day, yesterday and seven-day sections use three separate type families,
         * suffixed X, XX and XXX, with identical fields; because the types are distinct, an object
         * from one section cannot be assigned to another, and moving data between them means
         * copying field by field.
         */
        private NearlyThirtyDaysBean nearly_thirty_days;
        private PieChartBean pie_chart;
        private YesterdayDataBean yesterday_data;
        private NearlySevenDaysBean nearly_seven_days;
        private CountDataBean count_data;
        /**
         * Stored as given: the list may be null, empty, unsorted or hold several points with the
         * same statics_date, since nothing here orders, filters or deduplicates it.
         */
        private List<LineChartBean> line_chart;
        private RateFunnelBean rate_funnel;

        /**
         * The customers in four bands of their expected deal rate.
         */
        public RateFunnelBean getRate_funnel() {
            return rate_funnel;
        }

        public HistogramBean getHistogram() {
            return histogram;
        }

        public void setHistogram(HistogramBean histogram) {
            this.histogram = histogram;
        }

        public TodayDataBean getToday_data() {
            return today_data;
        }

        public void setToday_data(TodayDataBean today_data) {
            this.today_data = today_data;
        }

        public NearlyThirtyDaysBean getNearly_thirty_days() {
            return nearly_thirty_days;
        }

        public void setNearly_thirty_days(NearlyThirtyDaysBean nearly_thirty_days) {
            this.nearly_thirty_days = nearly_thirty_days;
        }

        public PieChartBean getPie_chart() {
            return pie_chart;
        }

        public void setPie_chart(PieChartBean pie_chart) {
            this.pie_chart = pie_chart;
        }

        public YesterdayDataBean getYesterday_data() {
            return yesterday_data;
        }

        public void setYesterday_data(YesterdayDataBean yesterday_data) {
            this.yesterday_data = yesterday_data;
        }

        public NearlySevenDaysBean getNearly_seven_days() {
            return nearly_seven_days;
        }

        public void setNearly_seven_days(NearlySevenDaysBean nearly_seven_days) {
            this.nearly_seven_days = nearly_seven_days;
        }

        public CountDataBean getCount_data() {
            return count_data;
        }

        public void setCount_data(CountDataBean count_data) {
            this.count_data = count_data;
        }

        /**
         * Hands back the same list object that was stored, not a copy, so adding to or clearing
         * the returned list changes what this ChartBean holds.
         */
        public List<LineChartBean> getLine_chart() {
            return line_chart;
        }

        /**
         * Keeps a reference to the caller's list, so later changes the caller makes to that list
         * show up here; null is accepted and stored.
         */
        public void setLine_chart(List<LineChartBean> line_chart) {
            this.line_chart = line_chart;
        }

        /**
         * One flat record of int counters plus long identifiers. The ids are long, so values above
         * 2,147,483,647 fit, while the counters are int: a caller adding them up in int arithmetic
         * wraps past that bound, for example 2,147,483,647 + 1 gives -2,147,483,648, so widen to
         * long before summing. Because every field is primitive, a value that was never set reads
         * as 0, which cannot be told apart from a real zero.
         */
        public static class HistogramBean {

            private int addim;
            private int ask;
            private int callphone;
            /**
             * Names mix snake_case (card_id, first_count) with camelCase (companyId, userId), and
             * each accessor follows its own field's spelling, so getCard_id sits beside
             * getCompanyId; renaming a field to match the other style changes the bean property
             * name derived from its accessors.
             */
            private long card_id;
            private int commentaries;
            private long companyId;
            private int first_count;
            private long id;
            private int meeting;
            /**
             * A plain int with no range or uniqueness check; this class does not fix whether a
             * lower or higher value ranks first.
             */
            private int rank;
            private int savephone;
            private int static_type;
            private int thumbs_up;
            private int type;
            private long userId;

            public int getAddim() {
                return addim;
            }

            /**
             * Takes any int, negative values included, since no setter in this class checks its
             * argument.
             */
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
         * Today's section with seventeen fields. Apart from ask_count, the ids, rank and the
         * nested simpleReportJson, its counters share their names and types with
         * SimpleReportJsonBean, yet the two sets are stored separately: setting see_count here
         * leaves simpleReportJson's see_count unchanged, so a consumer has to choose which source
         * to read. The company id here is spelled company_id, unlike companyId in HistogramBean,
         * so code copying between the two cannot rely on matching names.
         */
        public static class TodayDataBean {

            private int ask_count;
            private long card_id;
            private long company_id;
            private int f_up_count;
            private int first_count;
            private long id;
            private int join_activity_count;
            private int order_count;
            private int rank;
            /**
             * A long, unlike the int counters beside it, so a total such as 3,000,000,000 fits
             * where an int would overflow; the class attaches no unit or scale to the number, so
             * any display has to apply its own.
             */
            private long sale_amount;
            private int saler_share_count;
            private int see_count;
            private int share_count;
            /**
             * Null until set; reading its counters without a null check throws
             * NullPointerException when the nested object is absent.
             */
            private SimpleReportJsonBean simpleReportJson;
            private int thumbs_up_count;
            private int visitor_count;
            /**
             * Declared last but used like any other field, since Java fields are visible
             * throughout their class body regardless of where they appear.
             */
            private int save_count;

            public int getSave_count() {
                return save_count;
            }

            public void setSave_count(int save_count) {
                this.save_count = save_count;
            }

            public long getCompany_id() {
                return company_id;
            }

            public void setCompany_id(long company_id) {
                this.company_id = company_id;
            }

            public int getOrder_count() {
                return order_count;
            }

            public void setOrder_count(int order_count) {
                this.order_count = order_count;
            }

            public int getJoin_activity_count() {
                return join_activity_count;
            }

            public void setJoin_activity_count(int join_activity_count) {
                this.join_activity_count = join_activity_count;
            }

            public int getF_up_count() {
                return f_up_count;
            }

            public void setF_up_count(int f_up_count) {
                this.f_up_count = f_up_count;
            }

            public long getCard_id() {
                return card_id;
            }

            public void setCard_id(long card_id) {
                this.card_id = card_id;
            }

            public int getSee_count() {
                return see_count;
            }

            public void setSee_count(int see_count) {
                this.see_count = see_count;
            }

            public int getThumbs_up_count() {
                return thumbs_up_count;
            }

            public void setThumbs_up_count(int thumbs_up_count) {
                this.thumbs_up_count = thumbs_up_count;
            }

            public int getShare_count() {
                return share_count;
            }

            public void setShare_count(int share_count) {
                this.share_count = share_count;
            }

            /**
             * Returns the live nested object, so setting fields on the result changes this
             * TodayDataBean's data too.
             */
            public SimpleReportJsonBean getSimpleReportJson() {
                return simpleReportJson;
            }

            public void setSimpleReportJson(SimpleReportJsonBean simpleReportJson) {
                this.simpleReportJson = simpleReportJson;
            }

            public int getSaler_share_count() {
                return saler_share_count;
            }

            public void setSaler_share_count(int saler_share_count) {
                this.saler_share_count = saler_share_count;
            }

            public int getVisitor_count() {
                return visitor_count;
            }

            public void setVisitor_count(int visitor_count) {
                this.visitor_count = visitor_count;
            }

            public int getFirst_count() {
                return first_count;
            }

            public void setFirst_count(int first_count) {
                this.first_count = first_count;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getAsk_count() {
                return ask_count;
            }

            public void setAsk_count(int ask_count) {
                this.ask_count = ask_count;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getSale_amount() {
                return sale_amount;
            }

            /**
             * Accepts any long, negative or zero included, with no range check.
             */
            public void setSale_amount(long sale_amount) {
                this.sale_amount = sale_amount;
            }

            /**
             * Eleven counters, ten int and one long sale_amount, with the same names and types as
             * the front and post classes of the thirty-day, yesterday and seven-day sections and
             * as CountDataBean. These classes share no supertype, so code that handles all of them
             * needs one method per type or a copy into a common form.
             */
            public static class SimpleReportJsonBean {

                private int f_up_count;
                private int first_count;
                private int join_activity_count;
                private int order_count;
                private long sale_amount;
                private int saler_share_count;
                private int see_count;
                private int share_count;
                private int thumbs_up_count;
                private int visitor_count;

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getSave_count() {
                    return save_count;
                }

                public void setSave_count(int save_count) {
                    this.save_count = save_count;
                }

                /**
                 * Sits below its own accessors; Java resolves a field anywhere in the class body,
                 * so this placement has no effect on getSave_count or setSave_count.
                 */
                private int save_count;

                public int getSaler_share_count() {
                    return saler_share_count;
                }

                public void setSaler_share_count(int saler_share_count) {
                    this.saler_share_count = saler_share_count;
                }

                public int getVisitor_count() {
                    return visitor_count;
                }

                public void setVisitor_count(int visitor_count) {
                    this.visitor_count = visitor_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public int getFirst_count() {
                    return first_count;
                }

                public void setFirst_count(int first_count) {
                    this.first_count = first_count;
                }

                public int getJoin_activity_count() {
                    return join_activity_count;
                }

                public void setJoin_activity_count(int join_activity_count) {
                    this.join_activity_count = join_activity_count;
                }

                public int getF_up_count() {
                    return f_up_count;
                }

                public void setF_up_count(int f_up_count) {
                    this.f_up_count = f_up_count;
                }

                public int getSee_count() {
                    return see_count;
                }

                public void setSee_count(int see_count) {
                    this.see_count = see_count;
                }

                public int getThumbs_up_count() {
                    return thumbs_up_count;
                }

                public void setThumbs_up_count(int thumbs_up_count) {
                    this.thumbs_up_count = thumbs_up_count;
                }

                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }

        /**
         * Holds two snapshots for the thirty-day window, front_time and post_time, each a separate
         * object that may be null on its own. Nothing here relates the two, so a caller that
         * computes a ratio such as post divided by front must handle a front value of 0: post
         * see_count 12 over front see_count 0 has no finite result.
         */
        public static class NearlyThirtyDaysBean {

            private FrontTimeBeanX front_time;
            private PostTimeBeanX post_time;

            public FrontTimeBeanX getFront_time() {
                return front_time;
            }

            public void setFront_time(FrontTimeBeanX front_time) {
                this.front_time = front_time;
            }

            public PostTimeBeanX getPost_time() {
                return post_time;
            }

            public void setPost_time(PostTimeBeanX post_time) {
                this.post_time = post_time;
            }

            /**
             * Despite the similar name, it differs from FrontTimeBean under RateFunnelBean, which
             * holds four level counts instead of these eleven counters; only the front_time role
             * is shared.
             */
            public static class FrontTimeBeanX {

                private int f_up_count;
                private int first_count;
                private int join_activity_count;
                private int order_count;
                private long sale_amount;
                private int saler_share_count;
                private int see_count;
                private int share_count;
                private int thumbs_up_count;
                private int visitor_count;

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getSave_count() {
                    return save_count;
                }

                public void setSave_count(int save_count) {
                    this.save_count = save_count;
                }

                /**
                 * Same late placement as in SimpleReportJsonBean, which has no bearing on the
                 * accessors above.
                 */
                private int save_count;

                public int getSaler_share_count() {
                    return saler_share_count;
                }

                public void setSaler_share_count(int saler_share_count) {
                    this.saler_share_count = saler_share_count;
                }

                public int getVisitor_count() {
                    return visitor_count;
                }

                public void setVisitor_count(int visitor_count) {
                    this.visitor_count = visitor_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public int getFirst_count() {
                    return first_count;
                }

                public void setFirst_count(int first_count) {
                    this.first_count = first_count;
                }

                public int getJoin_activity_count() {
                    return join_activity_count;
                }

                public void setJoin_activity_count(int join_activity_count) {
                    this.join_activity_count = join_activity_count;
                }

                public int getF_up_count() {
                    return f_up_count;
                }

                public void setF_up_count(int f_up_count) {
                    this.f_up_count = f_up_count;
                }

                public int getSee_count() {
                    return see_count;
                }

                public void setSee_count(int see_count) {
                    this.see_count = see_count;
                }

                public int getThumbs_up_count() {
                    return thumbs_up_count;
                }

                public void setThumbs_up_count(int thumbs_up_count) {
                    this.thumbs_up_count = thumbs_up_count;
                }

                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }

            /**
             * Same fields as FrontTimeBeanX but a distinct type, so one cannot be assigned where
             * the other is expected; a post_time left unset is null even when front_time is
             * filled.
             */
            public static class PostTimeBeanX {

                private int f_up_count;
                private int first_count;
                private int join_activity_count;
                private int order_count;
                private long sale_amount;
                private int saler_share_count;
                private int see_count;
                private int share_count;
                private int thumbs_up_count;
                private int visitor_count;

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getSave_count() {
                    return save_count;
                }

                public void setSave_count(int save_count) {
                    this.save_count = save_count;
                }

                private int save_count;

                public int getSaler_share_count() {
                    return saler_share_count;
                }

                public void setSaler_share_count(int saler_share_count) {
                    this.saler_share_count = saler_share_count;
                }

                public int getVisitor_count() {
                    return visitor_count;
                }

                public void setVisitor_count(int visitor_count) {
                    this.visitor_count = visitor_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public int getFirst_count() {
                    return first_count;
                }

                public void setFirst_count(int first_count) {
                    this.first_count = first_count;
                }

                public int getJoin_activity_count() {
                    return join_activity_count;
                }

                public void setJoin_activity_count(int join_activity_count) {
                    this.join_activity_count = join_activity_count;
                }

                public int getF_up_count() {
                    return f_up_count;
                }

                public void setF_up_count(int f_up_count) {
                    this.f_up_count = f_up_count;
                }

                public int getSee_count() {
                    return see_count;
                }

                public void setSee_count(int see_count) {
                    this.see_count = see_count;
                }

                public int getThumbs_up_count() {
                    return thumbs_up_count;
                }

                public void setThumbs_up_count(int thumbs_up_count) {
                    this.thumbs_up_count = thumbs_up_count;
                }

                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }

        /**
         * Five independent int slots with no total or share computed here. A chart built from them
         * has to sum the slots itself: with values 1, 1, 2, 0 and 0 the total is 4 and the first
         * slot's share is 25%. With all five at 0 the total is 0, and dividing by it throws
         * ArithmeticException in int arithmetic or gives NaN in floating point.
         */
        public static class PieChartBean {

            private int ac_i;
            private int ar_i;
            private int c_i;
            private int p_i;
            private int s_i;

            public int getAc_i() {
                return ac_i;
            }

            /**
             * Stores the value as given; nothing keeps the five slots non-negative or ties them to
             * any total.
             */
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

        /**
         * Same front_time and post_time layout as NearlyThirtyDaysBean, built from the XX-suffixed
         * types; only the types differ, so code written for the thirty-day classes cannot take
         * these objects without being duplicated or adapted.
         */
        public static class YesterdayDataBean {

            private FrontTimeBeanXX front_time;
            private PostTimeBeanXX post_time;

            public FrontTimeBeanXX getFront_time() {
                return front_time;
            }

            public void setFront_time(FrontTimeBeanXX front_time) {
                this.front_time = front_time;
            }

            public PostTimeBeanXX getPost_time() {
                return post_time;
            }

            public void setPost_time(PostTimeBeanXX post_time) {
                this.post_time = post_time;
            }

            /**
             * Field-for-field the same as FrontTimeBeanX, yet a separate class, so values move
             * between them only by copying each counter.
             */
            public static class FrontTimeBeanXX {

                private int f_up_count;
                private int first_count;
                private int join_activity_count;
                private int order_count;
                private long sale_amount;
                private int saler_share_count;
                private int see_count;
                private int share_count;
                private int thumbs_up_count;
                private int visitor_count;

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getSave_count() {
                    return save_count;
                }

                public void setSave_count(int save_count) {
                    this.save_count = save_count;
                }

                /**
                 * Placed after its accessors like the other save_count fields; the position
                 * changes nothing.
                 */
                private int save_count;

                public int getSaler_share_count() {
                    return saler_share_count;
                }

                public void setSaler_share_count(int saler_share_count) {
                    this.saler_share_count = saler_share_count;
                }

                public int getVisitor_count() {
                    return visitor_count;
                }

                public void setVisitor_count(int visitor_count) {
                    this.visitor_count = visitor_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public int getFirst_count() {
                    return first_count;
                }

                public void setFirst_count(int first_count) {
                    this.first_count = first_count;
                }

                public int getJoin_activity_count() {
                    return join_activity_count;
                }

                public void setJoin_activity_count(int join_activity_count) {
                    this.join_activity_count = join_activity_count;
                }

                public int getF_up_count() {
                    return f_up_count;
                }

                public void setF_up_count(int f_up_count) {
                    this.f_up_count = f_up_count;
                }

                public int getSee_count() {
                    return see_count;
                }

                public void setSee_count(int see_count) {
                    this.see_count = see_count;
                }

                public int getThumbs_up_count() {
                    return thumbs_up_count;
                }

                public void setThumbs_up_count(int thumbs_up_count) {
                    this.thumbs_up_count = thumbs_up_count;
                }

                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }

            /**
             * Counterpart of FrontTimeBeanXX for post_time; each counter defaults to 0 when never
             * set.
             */
            public static class PostTimeBeanXX {

                private int f_up_count;
                private int first_count;
                private int join_activity_count;
                private int order_count;
                private long sale_amount;
                private int saler_share_count;
                private int see_count;
                private int share_count;
                private int thumbs_up_count;
                private int visitor_count;

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getSave_count() {
                    return save_count;
                }

                public void setSave_count(int save_count) {
                    this.save_count = save_count;
                }

                private int save_count;

                public int getSaler_share_count() {
                    return saler_share_count;
                }

                public void setSaler_share_count(int saler_share_count) {
                    this.saler_share_count = saler_share_count;
                }

                public int getVisitor_count() {
                    return visitor_count;
                }

                public void setVisitor_count(int visitor_count) {
                    this.visitor_count = visitor_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public int getFirst_count() {
                    return first_count;
                }

                public void setFirst_count(int first_count) {
                    this.first_count = first_count;
                }

                public int getJoin_activity_count() {
                    return join_activity_count;
                }

                public void setJoin_activity_count(int join_activity_count) {
                    this.join_activity_count = join_activity_count;
                }

                public int getF_up_count() {
                    return f_up_count;
                }

                public void setF_up_count(int f_up_count) {
                    this.f_up_count = f_up_count;
                }

                public int getSee_count() {
                    return see_count;
                }

                public void setSee_count(int see_count) {
                    this.see_count = see_count;
                }

                public int getThumbs_up_count() {
                    return thumbs_up_count;
                }

                public void setThumbs_up_count(int thumbs_up_count) {
                    this.thumbs_up_count = thumbs_up_count;
                }

                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }

        /**
         * Third front_time and post_time section, using the XXX-suffixed types. As with the other
         * two, both halves start null, and a reader has to check each before use.
         */
        public static class NearlySevenDaysBean {

            private FrontTimeBeanXXX front_time;
            private PostTimeBeanXXX post_time;

            public FrontTimeBeanXXX getFront_time() {
                return front_time;
            }

            public void setFront_time(FrontTimeBeanXXX front_time) {
                this.front_time = front_time;
            }

            public PostTimeBeanXXX getPost_time() {
                return post_time;
            }

            public void setPost_time(PostTimeBeanXXX post_time) {
                this.post_time = post_time;
            }

            /**
             * Same eleven counters as its X and XX twins; a shared helper for all three would need
             * overloads or a conversion, since these classes have no common type.
             */
            public static class FrontTimeBeanXXX {

                private int f_up_count;
                private int first_count;
                private int join_activity_count;
                private int order_count;
                private long sale_amount;
                private int saler_share_count;
                private int see_count;
                private int share_count;
                private int thumbs_up_count;
                private int visitor_count;

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getSave_count() {
                    return save_count;
                }

                public void setSave_count(int save_count) {
                    this.save_count = save_count;
                }

                /**
                 * Declared after the methods that use it, which Java allows for fields.
                 */
                private int save_count;

                public int getSaler_share_count() {
                    return saler_share_count;
                }

                public void setSaler_share_count(int saler_share_count) {
                    this.saler_share_count = saler_share_count;
                }

                public int getVisitor_count() {
                    return visitor_count;
                }

                public void setVisitor_count(int visitor_count) {
                    this.visitor_count = visitor_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public int getFirst_count() {
                    return first_count;
                }

                public void setFirst_count(int first_count) {
                    this.first_count = first_count;
                }

                public int getJoin_activity_count() {
                    return join_activity_count;
                }

                public void setJoin_activity_count(int join_activity_count) {
                    this.join_activity_count = join_activity_count;
                }

                public int getF_up_count() {
                    return f_up_count;
                }

                public void setF_up_count(int f_up_count) {
                    this.f_up_count = f_up_count;
                }

                public int getSee_count() {
                    return see_count;
                }

                public void setSee_count(int see_count) {
                    this.see_count = see_count;
                }

                public int getThumbs_up_count() {
                    return thumbs_up_count;
                }

                public void setThumbs_up_count(int thumbs_up_count) {
                    this.thumbs_up_count = thumbs_up_count;
                }

                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }

            /**
             * Post_time counterpart of FrontTimeBeanXXX; its sale_amount is long and the other ten
             * counters are int.
             */
            public static class PostTimeBeanXXX {

                private int f_up_count;
                private int first_count;
                private int join_activity_count;
                private int order_count;
                private long sale_amount;
                private int saler_share_count;
                private int see_count;
                private int share_count;
                private int thumbs_up_count;
                private int visitor_count;

                public int getShare_count() {
                    return share_count;
                }

                public void setShare_count(int share_count) {
                    this.share_count = share_count;
                }

                public int getSave_count() {
                    return save_count;
                }

                public void setSave_count(int save_count) {
                    this.save_count = save_count;
                }

                private int save_count;

                public int getSaler_share_count() {
                    return saler_share_count;
                }

                public void setSaler_share_count(int saler_share_count) {
                    this.saler_share_count = saler_share_count;
                }

                public int getVisitor_count() {
                    return visitor_count;
                }

                public void setVisitor_count(int visitor_count) {
                    this.visitor_count = visitor_count;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public void setOrder_count(int order_count) {
                    this.order_count = order_count;
                }

                public int getFirst_count() {
                    return first_count;
                }

                public void setFirst_count(int first_count) {
                    this.first_count = first_count;
                }

                public int getJoin_activity_count() {
                    return join_activity_count;
                }

                public void setJoin_activity_count(int join_activity_count) {
                    this.join_activity_count = join_activity_count;
                }

                public int getF_up_count() {
                    return f_up_count;
                }

                public void setF_up_count(int f_up_count) {
                    this.f_up_count = f_up_count;
                }

                public int getSee_count() {
                    return see_count;
                }

                public void setSee_count(int see_count) {
                    this.see_count = see_count;
                }

                public int getThumbs_up_count() {
                    return thumbs_up_count;
                }

                public void setThumbs_up_count(int thumbs_up_count) {
                    this.thumbs_up_count = thumbs_up_count;
                }

                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }

        /**
         * Holds the eleven counters flat, with no front and post split and no ids, so it keeps one
         * value per counter rather than a pair. Nesting AskCountBean here adds no data to a
         * CountDataBean instance, because a static nested class is created and held on its own.
         */
        public static class CountDataBean {

            private int f_up_count;
            private int first_count;
            private int join_activity_count;
            private int order_count;
            /**
             * Long like the other sale_amount fields, so the same 3,000,000,000-sized totals fit
             * here without overflow.
             */
            private long sale_amount;
            private int saler_share_count;
            private int see_count;
            private int share_count;
            private int thumbs_up_count;
            private int visitor_count;

            public int getShare_count() {
                return share_count;
            }

            public void setShare_count(int share_count) {
                this.share_count = share_count;
            }

            public int getSave_count() {
                return save_count;
            }

            public void setSave_count(int save_count) {
                this.save_count = save_count;
            }

            /**
             * Late placement again has no effect; getSave_count and setSave_count read and write
             * this field as usual.
             */
            private int save_count;

            public int getSaler_share_count() {
                return saler_share_count;
            }

            public void setSaler_share_count(int saler_share_count) {
                this.saler_share_count = saler_share_count;
            }

            public int getVisitor_count() {
                return visitor_count;
            }

            public void setVisitor_count(int visitor_count) {
                this.visitor_count = visitor_count;
            }

            public int getOrder_count() {
                return order_count;
            }

            public void setOrder_count(int order_count) {
                this.order_count = order_count;
            }

            public int getFirst_count() {
                return first_count;
            }

            public void setFirst_count(int first_count) {
                this.first_count = first_count;
            }

            public int getJoin_activity_count() {
                return join_activity_count;
            }

            public void setJoin_activity_count(int join_activity_count) {
                this.join_activity_count = join_activity_count;
            }

            public int getF_up_count() {
                return f_up_count;
            }

            public void setF_up_count(int f_up_count) {
                this.f_up_count = f_up_count;
            }

            public int getSee_count() {
                return see_count;
            }

            public void setSee_count(int see_count) {
                this.see_count = see_count;
            }

            public int getThumbs_up_count() {
                return thumbs_up_count;
            }

            public void setThumbs_up_count(int thumbs_up_count) {
                this.thumbs_up_count = thumbs_up_count;
            }

            public long getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(long sale_amount) {
                this.sale_amount = sale_amount;
            }

            /**
             * Same fields as HistogramBean except addim, callphone, meeting and savephone, eleven
             * in all, with the same mix of card_id beside companyId. Being a separate class, it
             * cannot be passed where a HistogramBean is expected, and converting one to the other
             * means copying the shared fields and leaving the four extra ones at 0.
             */
            public static class AskCountBean {
                private int ask;
                private long card_id;
                private int commentaries;
                private long companyId;
                private int first_count;
                private long id;
                private int rank;
                private int static_type;
                private int thumbs_up;
                private int type;
                private long userId;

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
            }
        }

        /**
         * One point of the line chart: an int named first and a long statics_date. Points are
         * ordered only by the List holding them, and because first is a primitive int, a point
         * whose value was never set reads as 0, the same as a real zero.
         */
        public static class LineChartBean {

            private int first;
            /**
             * A long, so it holds values beyond the int range; the class attaches no unit or time
             * zone to it, and comparing two points by date is a plain numeric comparison.
             */
            private long statics_date;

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

        /**
         * Holds two four-level snapshots, front_time and post_time, each null until assigned. Each
         * level is an independent int; nothing makes the levels sum to a total, keeps them
         * non-negative or orders them by size.
         */
        public static class RateFunnelBean {

            private FrontTimeBean front_time;
            private PostTimeBean post_time;

            public FrontTimeBean getFront_time() {
                return front_time;
            }

            public void setFront_time(FrontTimeBean front_time) {
                this.front_time = front_time;
            }

            public PostTimeBean getPost_time() {
                return post_time;
            }

            public void setPost_time(PostTimeBean post_time) {
                this.post_time = post_time;
            }

            /**
             * The levels are declared in the order four, one, three, two and their accessors run
             * four, three, one, two; neither order carries meaning in Java. Code that reads these
             * fields reflectively should not rely on their order, since Class.getDeclaredFields
             * does not promise one, so a funnel display should fetch each level by name.
             */
            public static class FrontTimeBean {

                private int level_four;
                private int level_one;
                private int level_three;
                private int level_two;

                public int getLevel_four() {
                    return level_four;
                }

                public void setLevel_four(int level_four) {
                    this.level_four = level_four;
                }

                public int getLevel_three() {
                    return level_three;
                }

                public void setLevel_three(int level_three) {
                    this.level_three = level_three;
                }

                public int getLevel_one() {
                    return level_one;
                }

                public void setLevel_one(int level_one) {
                    this.level_one = level_one;
                }

                public int getLevel_two() {
                    return level_two;
                }

                public void setLevel_two(int level_two) {
                    this.level_two = level_two;
                }
            }

            /**
             * Same four levels as FrontTimeBean in a separate type; copying between them goes
             * field by field, and a level never set stays 0.
             */
            public static class PostTimeBean {

                private int level_four;
                private int level_one;
                private int level_three;
                private int level_two;

                public int getLevel_four() {
                    return level_four;
                }

                public void setLevel_four(int level_four) {
                    this.level_four = level_four;
                }

                public int getLevel_three() {
                    return level_three;
                }

                public void setLevel_three(int level_three) {
                    this.level_three = level_three;
                }

                public int getLevel_one() {
                    return level_one;
                }

                public void setLevel_one(int level_one) {
                    this.level_one = level_one;
                }

                public int getLevel_two() {
                    return level_two;
                }

                public void setLevel_two(int level_two) {
                    this.level_two = level_two;
                }
            }
        }
    }
}
