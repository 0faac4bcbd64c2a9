/*
 * Models a tree of report figures as plain mutable holders: a BossAiData owns one ChartBean, and
 * the ChartBean owns single counter groups, holders that pair a front_time group with a post_time
 * group, and lists of per-row records. No method here computes, checks, sorts or copies anything;
 * every accessor only reads or writes one field, so a value reads back exactly as it was last
 * stored. Object and list fields start as null and int and long fields as 0, so callers walking
 * down the tree must null-check each level before going deeper. Setters keep the caller's
 * references, so the tree shares its objects with whoever built it.
 */
package com.sdk.bean.report;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, and a new
 * instance starts with chart set to null. No interface is implemented, so ObjectOutputStream
 * rejects an instance with NotSerializableException. Object's identity-based equals, hashCode and
 * toString are inherited, so two trees holding the same numbers still compare unequal, and
 * printing one shows no values.
 */
public class BossAiData {

    /**
     * The only state of the root; nothing in this class reads or changes it except the two
     * accessors below.
     */
    private ChartBean chart;

    /**
     * Hands back the stored reference itself, so changes made through the returned ChartBean are
     * seen by every other holder of this object; the result is null until setChart has stored a
     * value.
     */
    public ChartBean getChart() {
        return chart;
    }

    /**
     * Replaces the whole chart subtree in one assignment and keeps the argument rather than a
     * copy; passing null is accepted and makes later reads return null again.
     */
    public void setChart(ChartBean chart) {
        this.chart = chart;
    }

    /**
     * Static nested class, so it can be built without a BossAiData, as in new
     * BossAiData.ChartBean(). Its fields are independent: nothing here keeps count_data consistent
     * with the list rows or with the front_time and post_time groups. No field is volatile and no
     * accessor synchronizes, so a tree filled on one thread and read on another needs an outside
     * happens-before edge for the reader to see the stored values.
     */
    public static class ChartBean {

        /**
         * A single record rather than a list, although it carries id and rank fields like the list
         * rows do; null until setHistogram stores one.
         */
        private HistogramBean histogram;

        /**
         * Holder of two eleven-counter groups; its nested types have the same fields as those
         * under yesterday_data and nearly_seven_days but are separate classes, so a group taken
         * from one holder cannot be assigned into another.
         */
        private NearlyThirtyDaysBean nearly_thirty_days;

        /**
         * Five int values with no stored total; a caller turning them into shares must add them up
         * itself and guard the case where all five are 0.
         */
        private PieChartBean pie_chart;

        /**
         * Same front_time and post_time layout as nearly_thirty_days, with its own XX-suffixed
         * nested types.
         */
        private YesterdayDataBean yesterday_data;

        /**
         * The same layout once more, here with XXX-suffixed nested types; each of these three
         * holders can be null on its own while the others are set.
         */
        private NearlySevenDaysBean nearly_seven_days;

        /**
         * Flat group of the same eleven counters that each front_time and post_time group carries,
         * held directly instead of split in two.
         */
        private CountDataBean count_data;

        /**
         * Rows are kept in whatever order the setter received them; the list may be null or empty,
         * and nothing here removes duplicates, so two rows with the same id can both appear.
         */
        private List<NearlyHalfMonthBean> nearly_half_month;

        /**
         * List of two-field rows; a caller iterating it has to treat the null case separately,
         * since a for-each loop over a null list throws NullPointerException while an empty list
         * simply yields nothing.
         */
        private List<LineChartBean> line_chart;

        /**
         * Rows with the same eighteen fields as nearly_half_month but typed NearlyMonthBean, so a
         * list of one kind cannot be stored in the other field without building new rows.
         */
        private List<NearlyMonthBean> nearly_month;

        /**
         * A third row list of the same eighteen-field shape, typed NearlyWeekBean; its rows are
         * likewise unsorted and may repeat ids.
         */
        private List<NearlyWeekBean> nearly_week;

        /**
         * Holds two groups of four level counters; on a fresh ChartBean it is null, so
         * getRate_funnel().getFront_time() throws NullPointerException until the field is
         * assigned.
         */
        private RateFunnelBean rate_funnel;

        /**
         * Returns the stored reference without copying, so level counters changed through the
         * result change this ChartBean's funnel too.
         */
        public RateFunnelBean getRate_funnel() {
            return rate_funnel;
        }

        /**
         * Returns null until setHistogram runs, and otherwise the same HistogramBean object that
         * was stored, not a copy.
         */
        public HistogramBean getHistogram() {
            return histogram;
        }

        /**
         * Keeps the caller's object, so later setter calls on that HistogramBean are reflected
         * here without calling setHistogram again.
         */
        public void setHistogram(HistogramBean histogram) {
            this.histogram = histogram;
        }

        /**
         * May be null even when other sections are filled, because each section field is set
         * independently.
         */
        public NearlyThirtyDaysBean getNearly_thirty_days() {
            return nearly_thirty_days;
        }

        public void setNearly_thirty_days(NearlyThirtyDaysBean nearly_thirty_days) {
            this.nearly_thirty_days = nearly_thirty_days;
        }

        /**
         * The returned object is shared; reading its five values leaves it unchanged, but calling
         * its setters changes what every holder of this ChartBean sees.
         */
        public PieChartBean getPie_chart() {
            return pie_chart;
        }

        public void setPie_chart(PieChartBean pie_chart) {
            this.pie_chart = pie_chart;
        }

        /**
         * Null until setYesterday_data runs; the two groups inside may themselves be null, so a
         * full read needs three checks.
         */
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

        /**
         * Returns the stored group as is; its counters are not computed from the row lists or from
         * the front_time and post_time groups, so they can disagree with both.
         */
        public CountDataBean getCount_data() {
            return count_data;
        }

        public void setCount_data(CountDataBean count_data) {
            this.count_data = count_data;
        }

        /**
         * Returns the live list, so adding or removing rows through the result changes what every
         * later call returns.
         */
        public List<NearlyHalfMonthBean> getNearly_half_month() {
            return nearly_half_month;
        }

        /**
         * Stores the caller's list object itself; later edits the caller makes to that list show
         * up here, and passing null brings back the unset state.
         */
        public void setNearly_half_month(List<NearlyHalfMonthBean> nearly_half_month) {
            this.nearly_half_month = nearly_half_month;
        }

        /**
         * Same live-list behavior as the other list getters; element order is the order of the
         * list the setter received, as nothing here sorts by statics_date.
         */
        public List<LineChartBean> getLine_chart() {
            return line_chart;
        }

        /**
         * Accepts any List implementation, including an immutable one, in which case add or remove
         * calls on the list returned by getLine_chart throw UnsupportedOperationException.
         */
        public void setLine_chart(List<LineChartBean> line_chart) {
            this.line_chart = line_chart;
        }

        /**
         * Returns the stored list object, or null if none was set; an empty list and null are
         * different states here.
         */
        public List<NearlyMonthBean> getNearly_month() {
            return nearly_month;
        }

        public void setNearly_month(List<NearlyMonthBean> nearly_month) {
            this.nearly_month = nearly_month;
        }

        /**
         * Like the other row-list getters, this exposes the caller-supplied list directly, so rows
         * read from it are the very objects that were stored.
         */
        public List<NearlyWeekBean> getNearly_week() {
            return nearly_week;
        }

        public void setNearly_week(List<NearlyWeekBean> nearly_week) {
            this.nearly_week = nearly_week;
        }

        /**
         * Static nested inside ChartBean, so its full name is BossAiData.ChartBean.RateFunnelBean.
         * front_time and post_time use two distinct nested types with the same four fields, so one
         * cannot be passed where the other is expected.
         */
        public static class RateFunnelBean {

            /**
             * Null until setFront_time runs; post_time is independent and may be set while this
             * stays null.
             */
            private FrontTimeBean front_time;

            private PostTimeBean post_time;

            /**
             * Returns the stored group itself, so changing a level through the result changes this
             * funnel.
             */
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
             * Four int counters, each 0 until set; because the fields are primitives, a level that
             * was never stored cannot be told apart from a level whose count is really 0.
             */
            public static class PostTimeBean {
                /**
                 * Declared in the order four, one, three, two and read back by the getters in yet
                 * another order; neither order carries meaning, so code that lists levels must
                 * call the getters in the order it wants.
                 */
                private int level_four;
                private int level_one;
                private int level_three;
                private int level_two;

                /**
                 * Returns the stored int directly; there is no range check, so negative values
                 * read back unchanged.
                 */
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
             * Same four fields as PostTimeBean. A ratio between levels must be taken in floating
             * point: with level_one 120 and level_two 30, 30 / 120 is 0 in int arithmetic while
             * 30.0 / 120 gives 0.25, and a level_one of 0 makes int division throw
             * ArithmeticException.
             */
            public static class FrontTimeBean {
                /**
                 * Each level holds at most 2147483647; a caller narrowing a long into these
                 * setters wraps larger values, e.g. (int) 3000000000L becomes -1294967296.
                 */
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

        /**
         * One record of int counters plus four long identifiers. Names mix camelCase and
         * underscores, so the JavaBeans property names derived from the accessors are userId and
         * companyId alongside card_id and static_type, and anything matching properties by name
         * sees those exact spellings.
         */
        public static class HistogramBean {
            private int addim;
            private int callphone;
            private int commentaries;
            /**
             * static_type and type are two separate ints; nothing here relates them or limits them
             * to a set of values, so any int is accepted.
             */
            private int static_type;
            private int type;
            private int thumbs_up;
            /**
             * The identifiers are long, reaching 9223372036854775807; casting one to int keeps
             * only the low 32 bits, so 4294967297 becomes 1.
             */
            private long userId;
            private long card_id;
            private long companyId;
            private int savephone;
            private int first_count;
            private int ask;
            /**
             * Stored as given; nothing checks that it is positive or unique among records.
             */
            private int rank;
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

            /**
             * Returns 0 when never set, which cannot be told apart from a stored id of 0.
             */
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
         * Wraps the front_time and post_time groups; either may be null independently, so
         * getPost_time().getSee_count() needs its own null check even when getFront_time()
         * returned an object.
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
             * Eleven counters, ten int and one long sale_amount, all 0 until set. Int addition
             * overflows silently, so summing one counter across front_time and post_time keeps the
             * true value only if widened to long first: 2000000000 + 2000000000 is -294967296 as
             * int but 4000000000 as long.
             */
            public static class FrontTimeBeanX {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                /**
                 * A long has no fractional part, so any fractional amount must already be scaled
                 * to a whole number before it reaches this field; its range far exceeds the int
                 * counters beside it.
                 */
                private long sale_amount;
                private int share_count;

                /**
                 * Getters list share_count first while the fields list it last; the order has no
                 * effect on behavior.
                 */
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

                /**
                 * Returns 0 both when never set and when the stored amount is 0.
                 */
                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }

            /**
             * Field for field the same as FrontTimeBeanX but a separate class with no supertype
             * besides Object, so values move between the two only setter by setter, and one cannot
             * be passed where the other is expected.
             */
            public static class PostTimeBeanX {
                /**
                 * Same eleven counters, each defaulting to 0 independently of its counterpart in
                 * FrontTimeBeanX.
                 */
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                private long sale_amount;
                private int share_count;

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

                /**
                 * Long like its front_time counterpart, so adding the two amounts stays in long
                 * arithmetic without widening.
                 */
                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }

        /**
         * Five int values. A caller deriving shares adds them first: with ac_i 2, ar_i 3, p_i 5,
         * s_i 0 and c_i 10 the total is 20 and p_i's share is 5 * 100 / 20 = 25 percent; if all
         * five are 0 the total is 0 and the division has to be skipped.
         */
        public static class PieChartBean {
            /**
             * Each value starts at 0 and accepts any int, negatives included, since the setters do
             * not check.
             */
            private int ac_i;
            private int ar_i;
            private int p_i;
            private int s_i;
            private int c_i;

            /**
             * Returns 0 when unset, the same as a stored 0.
             */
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

        /**
         * Same layout as NearlyThirtyDaysBean, but its nested classes carry an XX suffix, so
         * groups from one holder cannot be stored in another holder.
         */
        public static class YesterdayDataBean {

            /**
             * Null until setFront_time runs; a fresh YesterdayDataBean has both groups null.
             */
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
             * Same eleven counters, defaults and int limits as FrontTimeBeanX, in a separate type.
             */
            public static class FrontTimeBeanXX {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                /**
                 * Long amount held next to ten int counters; mixing it with them in arithmetic
                 * promotes the whole expression to long.
                 */
                private long sale_amount;
                private int share_count;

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
             * Matches FrontTimeBeanXX field for field; copying between the two has to go setter by
             * setter.
             */
            public static class PostTimeBeanXX {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                private long sale_amount;
                private int share_count;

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

                /**
                 * Returns the stored amount with no conversion or rounding.
                 */
                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }

        /**
         * Third holder of the same front_time and post_time layout, with XXX-suffixed nested
         * types.
         */
        public static class NearlySevenDaysBean {

            /**
             * Null until assigned, independently of post_time.
             */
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
             * Same eleven counters as the other front_time groups; all int counters share the
             * 2147483647 ceiling.
             */
            public static class FrontTimeBeanXXX {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                private long sale_amount;
                private int share_count;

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
             * Mirror of FrontTimeBeanXXX as a distinct class, so the two cannot be swapped or
             * compared with equals by value.
             */
            public static class PostTimeBeanXXX {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                private long sale_amount;
                private int share_count;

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
         * The same eleven counters stored directly under ChartBean rather than in front_time and
         * post_time halves; nothing here fills it from the other sections, so its values can
         * differ from any sum of them.
         */
        public static class CountDataBean {
            private int save_count;
            private int saler_share_count;
            private int visitor_count;
            private int order_count;
            private int first_count;
            private int join_activity_count;
            private int f_up_count;
            private int see_count;
            private int thumbs_up_count;
            /**
             * Only long field of the group; summing ten int counters into it needs no cast, since
             * int widens to long automatically.
             */
            private long sale_amount;
            private int share_count;

            /**
             * Returns the stored int unchanged; a missing value reads as 0.
             */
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
         * One list row. Eleven counters appear twice, as direct fields and inside
         * simpleReportJson, and the copies are not linked: setting save_count here leaves
         * getSimpleReportJson().getSave_count() unchanged, so a reader must pick one source and
         * use it throughout. The row also adds identifiers, ask_count, rank and statics_date,
         * which the nested group lacks.
         */
        public static class NearlyHalfMonthBean {

            /**
             * Null until setSimpleReportJson runs, even when this row's direct counters are
             * filled.
             */
            private SimpleReportJsonBean simpleReportJson;
            /**
             * company_id, id and card_id are long, while ask_count and rank are int.
             */
            private long company_id;
            private long id;
            private int ask_count;
            private int first_count;
            /**
             * Stored as given; nothing here checks that ranks in the list are distinct or follow
             * list order.
             */
            private int rank;
            /**
             * A long stored as given; nothing here checks its range or keeps the list ordered by
             * it.
             */
            private long statics_date;
            private int save_count;
            private int saler_share_count;
            private int visitor_count;
            private int order_count;
            private int join_activity_count;
            private int f_up_count;
            private long card_id;
            private int see_count;
            private int thumbs_up_count;
            private long sale_amount;
            private int share_count;

            /**
             * Getter order differs from field order; neither affects what is read or written.
             */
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

            public long getStatics_date() {
                return statics_date;
            }

            public void setStatics_date(long statics_date) {
                this.statics_date = statics_date;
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
             * Returns the nested group itself; editing it through the result changes this row.
             */
            public SimpleReportJsonBean getSimpleReportJson() {
                return simpleReportJson;
            }

            /**
             * Keeps the caller's object, so one SimpleReportJsonBean can end up shared by several
             * rows if the same instance is passed to each.
             */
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

            /**
             * Returns the row's own amount, not the one inside simpleReportJson.
             */
            public long getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(long sale_amount) {
                this.sale_amount = sale_amount;
            }

            /**
             * Same eleven counters as the flat groups, as a separate type nested in
             * NearlyHalfMonthBean; it carries none of the row's identifiers, so once detached from
             * its row nothing ties it back.
             */
            public static class SimpleReportJsonBean {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                private long sale_amount;
                private int share_count;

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
         * Two-field row: an int and a long, both 0 until set. No equals is defined, so
         * list.contains(row) finds a row only by object identity, not by a matching statics_date.
         */
        public static class LineChartBean {
            private int first;
            /**
             * Long value with no check; two rows with the same statics_date can both sit in the
             * list.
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
         * Same eighteen fields as NearlyHalfMonthBean, declared in a different order that has no
         * effect; its nested group is the separate type SimpleReportJsonBeanX, so rows of the two
         * kinds do not mix.
         */
        public static class NearlyMonthBean {

            /**
             * Null until set; independent of the direct counters on this row.
             */
            private SimpleReportJsonBeanX simpleReportJson;
            private long company_id;
            private long id;
            private int ask_count;
            private int first_count;
            private int save_count;
            private int saler_share_count;
            private int visitor_count;
            private int order_count;
            /**
             * Int rank stored as given, with no check against other rows.
             */
            private int rank;
            private long statics_date;
            private int join_activity_count;
            private int f_up_count;
            private long card_id;
            private int see_count;
            private int thumbs_up_count;
            private long sale_amount;
            private int share_count;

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

            public long getStatics_date() {
                return statics_date;
            }

            public void setStatics_date(long statics_date) {
                this.statics_date = statics_date;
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
             * Returns the nested group itself, so its counters can be read or changed only after a
             * null check.
             */
            public SimpleReportJsonBeanX getSimpleReportJson() {
                return simpleReportJson;
            }

            public void setSimpleReportJson(SimpleReportJsonBeanX simpleReportJson) {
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

            /**
             * Returns the row's direct sale_amount, which can differ from
             * getSimpleReportJson().getSale_amount().
             */
            public long getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(long sale_amount) {
                this.sale_amount = sale_amount;
            }

            /**
             * Another eleven-counter group, nested in NearlyMonthBean; its fields and defaults
             * match SimpleReportJsonBean, but the two types cannot be interchanged.
             */
            public static class SimpleReportJsonBeanX {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                private long sale_amount;
                private int share_count;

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

                /**
                 * Returns the stored long amount unchanged.
                 */
                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }

        /**
         * Same eighteen fields as NearlyHalfMonthBean, in the same declaration order; the two
         * copies of each counter, direct and nested, are again not linked, and nothing here
         * derives one from the other.
         */
        public static class NearlyWeekBean {

            /**
             * Null until setSimpleReportJson runs, even when the direct counters are filled.
             */
            private SimpleReportJsonBeanXX simpleReportJson;
            private long company_id;
            private long id;
            private int ask_count;
            private int first_count;
            private int rank;
            /**
             * Long value stored as given; no ordering of the week rows by it happens here.
             */
            private long statics_date;
            private int save_count;
            private int saler_share_count;
            private int visitor_count;
            private int order_count;
            private int join_activity_count;
            private int f_up_count;
            private long card_id;
            private int see_count;
            private int thumbs_up_count;
            private long sale_amount;
            private int share_count;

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

            public long getStatics_date() {
                return statics_date;
            }

            public void setStatics_date(long statics_date) {
                this.statics_date = statics_date;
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
             * Returns the nested group itself, so edits through the result change this row.
             */
            public SimpleReportJsonBeanXX getSimpleReportJson() {
                return simpleReportJson;
            }

            public void setSimpleReportJson(SimpleReportJsonBeanXX simpleReportJson) {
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

            /**
             * Returns the row's own amount, not the nested group's.
             */
            public long getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(long sale_amount) {
                this.sale_amount = sale_amount;
            }

            /**
             * Last of the eleven-counter group types, nested in NearlyWeekBean; it matches the
             * other groups field for field, but values move between them only setter by setter.
             */
            public static class SimpleReportJsonBeanXX {
                private int save_count;
                private int saler_share_count;
                private int visitor_count;
                private int order_count;
                private int first_count;
                private int join_activity_count;
                private int f_up_count;
                private int see_count;
                private int thumbs_up_count;
                private long sale_amount;
                private int share_count;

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

                /**
                 * Returns 0 when never set, the same as a stored amount of 0.
                 */
                public long getSale_amount() {
                    return sale_amount;
                }

                public void setSale_amount(long sale_amount) {
                    this.sale_amount = sale_amount;
                }
            }
        }
    }
}
