package com.sdk.bean.report;

import java.util.List;

/**
 * selfRank is separate from list, and nothing here guarantees that the caller's own entry appears
 * in list.
 */
public class Rank {
    public List<ListBean> list;
    public SelfRankBean selfRank;

    public static class ListBean {
        /**
         * count : 二维码扫描次数 次数排除自己员工 同一客户圈gid只算一次 week或者month只算一次 day算两次
         * resourceName : 名片名称 | 素材名称
         * resourceType : 1:名片活码 2:素材卡片 3:视频 4:PDF书 5:户外推片
         * departName : 部门名称，如：XX事业部-产品经理
         * cardInfo : {"id":1234,"logo":"http://test.example","name":"姓名","mobile":"12300000000","positionName":"工程部-产品经理","departmentName":"产品经理"}
         */

        public int count;
        /**
         * resourceId is long while CardInfoBean.id is int, so the two ids have different ranges.
         */
        public long resourceId;
        public String coverUrl;
        public String resourceName;
        public int resourceType;
        public String departName;
        public CardInfoBean cardInfo;

        public static class CardInfoBean {
            /**
             * id : 1234
             * logo : http://test.example
             * name : 姓名
             * mobile : 12300000000
             * positionName : 工程部-产品经理
             * departmentName : 产品经理
             */

            public int id;
            public String logo;
            public String name;
            public String mobile;
            public String positionName;
            public String departmentName;
        }
    }

    /**
     * rank and count are ints and read 0 when absent, so a missing rank cannot be told apart from
     * 0.
     */
    public static class SelfRankBean {
        /**
         * rank : 1234
         * count : 次数
         */

        public int rank;
        public int count;
    }
}
