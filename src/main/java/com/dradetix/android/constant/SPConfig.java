/*
 * Key strings grouped by area: system config, auth and user info, device and wallet data, drafts,
 * cached dynamic and task lists, agreement flags, task message times and location parts. Each key
 * must stay unique, since two constants with one value would address the same stored entry.
 */
package com.dradetix.android.constant;

public interface SPConfig {

    String SYSTEM_CONFIG = "system_config";
    String AUTH_INFO = "auth_info";
    String USER_INFO = "user_info";
    String USER_INFO_REAL_NAME = "user_info_real_name";
    String DEVICE_UUID = "device_uuid";
    String WALLET_RATE = "wallet_rate";
    /**
     * The value reads update while the name reads UPGRADE. Some values, such as guide_v1_had_seen
     * and user_info_uping, lack the sp_ prefix their names carry, so lookups depend on the value,
     * not the name.
     */
    String UPGRADE_IGNORE_DATE = "update_ignore_date";
    String DRAFT_FOR_CIRCLE_POST = "draft_for_circle_post";
    String MSA_OAID = "msa_oaid";
    String SP_USER_SYS_MESSAGE_COUNT = "sp_user_sys_message_count";
    String SP_GUIDE_V1_HAD_SEEN = "guide_v1_had_seen";
    String SP_IM_DISABLE_USERS = "sp_im_disable_users";
    String SP_IM_DISABLE_GROUPS = "sp_im_disable_groups";

    String SEND_DYNAMIC_INFO = "send_dynamic_info";
    String SP_DYNAMIC_LIST = "sp_dynamic_list";
    String SP_TASK_LIST = "sp_task_list";
    String SP_USER_RECEIVE_GIFT_PACK_WAY = "sp_user_receive_gift_pack_way";
    String SP_USER_INFO_UPING = "user_info_uping";

    String SP_VERIFY_CODE_IMG_KEY = "sp_verify_code_img_key";

    String SP_AGREED_AGREEMENT = "sp_agreed_agreement";
    String SP_TASK_SAW_MESSAGE_TIME = "sp_task_saw_message_time";
    String SP_TASK_NEW_MESSAGE_TIME = "sp_task_new_message_time";

    String USER_LOCATION_INFO = "user_location_info";
    String USER_LOCATION_AREA_CODE = "user_location_area_code";
    String USER_LOCATION_PROVINCE = "user_location_province";
    String USER_LOCATION_CITY = "user_location_city";
    String USER_LOCATION_AREA = "user_location_area";

    String SP_AGREED_TASK_SHOP_AGREEMENT = "sp_agreed_task_shop_agreement";
    String SP_AGREED_TASK_SHOP_RULE = "sp_agreed_task_shop_rule";
    String SP_AGREED_TASK_USER_AGREEMENT = "sp_agreed_task_user_agreement";
    String SP_AGREED_TASK_USER_RULE = "sp_agreed_task_user_rule";

    String CHAT_GROUP_ADMIN_CHANGED = "chat_group_admin_changed";
}
