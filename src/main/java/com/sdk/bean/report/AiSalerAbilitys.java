/*
 * Holds a report as private fields behind plain getters and setters: a count, one MaxBean, and a
 * list of SalerAbilityBean rows. MaxBean and each row share the same ten int keys plus a card
 * object. MaxBean adds custom_s, and its card carries only card_id, while a row's card also
 * carries card_name and logo. Field names keep the underscored keys shown in the sample comments,
 * so renaming one changes which key it binds to under name-based mapping.
 */
package com.sdk.bean.report;

import java.util.List;

public class AiSalerAbilitys {

    /**
     * A single object, not a list, with the same keys as each row; the shown code computes nothing
     * from it, so its values come entirely from the source.
     */
    private MaxBean max;
    /**
     * One SalerAbilityBean per row, each with its own card; stays null if never set, so callers
     * that iterate it need a null check.
     */
    private List<SalerAbilityBean> saler_ability;
    /**
     * Stored apart from the list; nothing here ties it to the size of saler_ability, so the two
     * can differ.
     */
    private int saler_count;

    public int getSaler_count() {
        return saler_count;
    }

    public void setSaler_count(int saler_count) {
        this.saler_count = saler_count;
    }

    public MaxBean getMax() {
        return max;
    }

    public void setMax(MaxBean max) {
        this.max = max;
    }

    public List<SalerAbilityBean> getSaler_ability() {
        return saler_ability;
    }

    public void setSaler_ability(List<SalerAbilityBean> saler_ability) {
        this.saler_ability = saler_ability;
    }

    /**
     * Same ten int keys as SalerAbilityBean plus custom_s; the two classes share no supertype, so
     * code that handles both must read each field separately.
     */
    public static class MaxBean {
        /**
         * ac_i : 1437
         * s_f_u : 1437
         * custom_s : 1846
         * ar_i : 322
         * s_e : 312
         * t_n_a : 481
         * p_i : 15865
         * s_i : 1072
         * c_i : 4794
         * first : 46
         * c_i_s : 46
         * card : {"card_id":"2447"}
         */

        private int ac_i;
        private int s_f_u;
        private int custom_s;
        private int ar_i;
        private int s_e;
        private int t_n_a;
        private int p_i;
        private int s_i;
        private int c_i;
        private int first;
        private int c_i_s;
        /**
         * Typed as CardBean, which holds only card_id, whereas a row's card is CardBeanX with a
         * name and a logo as well.
         */
        private CardBean card;

        /**
         * Each accessor here and below is a plain pass-through with no range or null checks; an
         * int never set reads as 0.
         */
        public int getAc_i() {
            return ac_i;
        }

        public void setAc_i(int ac_i) {
            this.ac_i = ac_i;
        }

        public int getS_f_u() {
            return s_f_u;
        }

        public void setS_f_u(int s_f_u) {
            this.s_f_u = s_f_u;
        }

        public int getCustom_s() {
            return custom_s;
        }

        public void setCustom_s(int custom_s) {
            this.custom_s = custom_s;
        }

        public int getAr_i() {
            return ar_i;
        }

        public void setAr_i(int ar_i) {
            this.ar_i = ar_i;
        }

        public int getS_e() {
            return s_e;
        }

        public void setS_e(int s_e) {
            this.s_e = s_e;
        }

        public int getT_n_a() {
            return t_n_a;
        }

        public void setT_n_a(int t_n_a) {
            this.t_n_a = t_n_a;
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

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getC_i_s() {
            return c_i_s;
        }

        public void setC_i_s(int c_i_s) {
            this.c_i_s = c_i_s;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        /**
         * The sample quotes card_id as text while the field is a long, so binding depends on the
         * deserializer turning numeric strings into numbers.
         */
        public static class CardBean {
            /**
             * card_id : 2447
             */

            private long card_id;

            public long getCard_id() {
                return card_id;
            }

            public void setCard_id(long card_id) {
                this.card_id = card_id;
            }
        }
    }

    /**
     * Has no custom_s field, unlike MaxBean, so a value under that key in a row has no field to
     * hold it.
     */
    public static class SalerAbilityBean {
        /**
         * ac_i : 564
         * s_f_u : 564
         * ar_i : 367
         * s_e : 178
         * t_n_a : 527
         * p_i : 4552
         * s_i : 1008
         * c_i : 3102
         * first : 129
         * c_i_s : 129
         * card : {"logo":"http://files.example/sample.jpg","card_name":"Sample Card","card_id":"2480"}
         */

        private int ac_i;
        private int s_f_u;
        private int ar_i;
        private int s_e;
        private int t_n_a;
        private int p_i;
        private int s_i;
        private int c_i;
        private int first;
        private int c_i_s;
        /**
         * Named CardBeanX to stay distinct from MaxBean.CardBean, which has a different field set.
         */
        private CardBeanX card;

        public int getAc_i() {
            return ac_i;
        }

        public void setAc_i(int ac_i) {
            this.ac_i = ac_i;
        }

        public int getS_f_u() {
            return s_f_u;
        }

        public void setS_f_u(int s_f_u) {
            this.s_f_u = s_f_u;
        }

        public int getAr_i() {
            return ar_i;
        }

        public void setAr_i(int ar_i) {
            this.ar_i = ar_i;
        }

        public int getS_e() {
            return s_e;
        }

        public void setS_e(int s_e) {
            this.s_e = s_e;
        }

        public int getT_n_a() {
            return t_n_a;
        }

        public void setT_n_a(int t_n_a) {
            this.t_n_a = t_n_a;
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

        public int getFirst() {
            return first;
        }

        public void setFirst(int first) {
            this.first = first;
        }

        public int getC_i_s() {
            return c_i_s;
        }

        public void setC_i_s(int c_i_s) {
            this.c_i_s = c_i_s;
        }

        public CardBeanX getCard() {
            return card;
        }

        public void setCard(CardBeanX card) {
            this.card = card;
        }

        /**
         * Adds card_name and logo to card_id; as in CardBean, card_id is a long even though the
         * sample quotes it as text.
         */
        public static class CardBeanX {
            /**
             * logo : http://files.example/sample.jpg
             * card_name : Sample Card
             * card_id : 2480
             */

            private String card_name;
            private String logo;
            private long card_id;

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public long getCard_id() {
                return card_id;
            }

            public void setCard_id(long card_id) {
                this.card_id = card_id;
            }
        }
    }
}
