/*
 * Holds one dissent order as read back for viewing: an order ID plus a nested block of dissent
 * details. Everything is kept as strings, with plain getters and setters and no parsing or checks.
 * getDissent_data returns null until a DissentDataBean has been set or filled in.
 */
package com.dradetix.android.entity.task;

/**
 * 数据描述: 查看异议单
 */
public class BusinessTaskDissentOrderViewBean {

    /**
     * receiving_id : 单ID
     * dissent_data : {}
     */

    private String receiving_id;

    /**
     * Nested block whose field names are the keys listed in DissentDataBean's comment;
     * receiving_id beside it names the order it belongs to.
     */
    private DissentDataBean dissent_data;

    public DissentDataBean getDissent_data() {
        return dissent_data;
    }

    public void setDissent_data(DissentDataBean dissent_data) {
        this.dissent_data = dissent_data;
    }

    public String getReceiving_id() {
        return receiving_id;
    }

    public void setReceiving_id(String receiving_id) {
        this.receiving_id = receiving_id;
    }

    public static class DissentDataBean {

        /**
         * dissent_info : 异议事由
         * type : 异议类型ID
         * platform_explain : 平台解释/留言
         * status : 处理状态
         * pics : 图片
         * video : 视频
         * type_name : 异议类型名称
         */

        private String dissent_info;
        /**
         * type holds the type ID and type_name holds its display name; they are separate strings
         * and nothing here keeps them in step.
         */
        private String type;
        private String platform_explain;
        /**
         * status stays raw text; this class gives its values no meaning.
         */
        private String status;
        /**
         * pics and video are single strings, not lists; this class does not split them or resolve
         * them into URLs.
         */
        private String pics;
        private String video;
        private String type_name;

        public String getDissent_info() {
            return dissent_info;
        }

        public void setDissent_info(String dissent_info) {
            this.dissent_info = dissent_info;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPlatform_explain() {
            return platform_explain;
        }

        public void setPlatform_explain(String platform_explain) {
            this.platform_explain = platform_explain;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPics() {
            return pics;
        }

        public void setPics(String pics) {
            this.pics = pics;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
