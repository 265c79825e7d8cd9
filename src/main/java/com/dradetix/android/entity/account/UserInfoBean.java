/*
 * Holds one user's profile. Gson fills it from JSON, where several fields accept alternate key
 * names, or it is built from just an id or from a ChatUserBean. Most accessors return the stored
 * field unchanged. A few derive their result: getName masks deleted users, getIntro falls back to
 * a string resource, and getProvince, getCity and getArea split location lazily and cache the
 * pieces. The getFormat methods print amounts with two decimals. Because getName, getSexString and
 * the location getters write back into fields, what toString prints depends on which of those
 * getters ran before it.
 */
package com.dradetix.android.entity.account;

import android.text.TextUtils;

import com.dradetix.android.R;
import com.dradetix.android.entity.objectbox.ChatUserBean;
import com.dradetix.android.entity.wallet.WalletBean;
import com.dradetix.android.ui2.bean.RateBean;
import com.dradetix.baseproject.base.AppManager;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class UserInfoBean implements Serializable {
    /**
     * Codes for the sex field, matched in getSexString; any value other than these three gives an
     * empty string there.
     */
    public static final int SECRET = 0;                //保密
    public static final int MALE = 1;                    //男
    public static final int FEMALE = 2;                //女

    /**
     * Gson accepts either "user_id" or "id"; if a payload carries both, the one processed last
     * wins.
     */
    @SerializedName(value = "user_id", alternate = {"id"})
    private long user_id;
    private String name;
    /**
     * Filled from "phone" or, failing that, "mobi".
     */
    @SerializedName(value = "phone", alternate = {"mobi"})
    private String phone;
    private String email;
    /**
     * Filled from "intro" or "bio"; getIntro substitutes a default text when this is null or
     * empty, without changing the field.
     */
    @SerializedName(value = "intro", alternate = {"bio"})
    private String intro;

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    private int check_status;

    //是否绑定支付宝
    private boolean is_bind_alipay;
    public boolean isIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(boolean is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    private boolean is_bind_wechat;
    public String getFeeds_count() {
        return feeds_count;
    }

    public void setFeeds_count(String feeds_count) {
        this.feeds_count = feeds_count;
    }
    public String getGift_number() {
        return gift_number;
    }

    public void setGift_number(String gift_number) {
        this.gift_number = gift_number;
    }
    public String getGift_receive_number() {
        return gift_receive_number;
    }

    public void setGift_receive_number(String gift_receive_number) {
        this.gift_receive_number = gift_receive_number;
    }
    /**
     * These counts are kept as strings exactly as received, so they are null when absent rather
     * than 0, and no numeric formatting is applied.
     */
    private String feeds_count;
    private String gift_number;
    private String gift_receive_number;

    public int getFollowings_count() {
        return followings_count;
    }

    public void setFollowings_count(int followings_count) {
        this.followings_count = followings_count;
    }

    public int getFollowers_count() {
        return followers_count;
    }

    public void setFollowers_count(int followers_count) {
        this.followers_count = followers_count;
    }
    private int followings_count;
    private int followers_count;
    private double today_income;

    public double getToday_income() {
        return today_income;
    }

    public void setToday_income(double today_income) {
        this.today_income = today_income;
    }
    /**
     * Like counts are not a field of this class; they come from the extra object, with 0 returned
     * when extra is null.
     */
    public int getLikes_count() {
        return getExtra() == null ? 0 : getExtra().getLikes_count();
    }
    /**
     * Public fields that can be read directly; is_owner also has a setter further down, but
     * neither field has a getter.
     */
    public int admin_type;
    public int is_owner;
    //关系
    private boolean is_my_friend;
    private boolean following;
    private boolean follower;

    /**
     * Reads the same field as isPay_password, so both methods always agree.
     */
    public boolean hasSetPayPassword() {
        return pay_password;
    }

    /**
     * Reads the same field as isPassword.
     */
    public boolean hasSetPassword() {
        return password;
    }

    public String getGrade_info() {
        return grade_info;
    }

    //积分
    public String getSea_point() {
        return sea_point;
    }
    //任务积分
    public String getTask_point() {
        return task_point;
    }

    public String getBean() {
        return bean;
    }

    public String getWithdraw_phone() {
        return withdraw_phone;
    }

    public String getGrade() {
        return grade;
    }

    private String grade_info;
    private String sea_point;
    private String task_point;
    private String bean;
    private String withdraw_phone;
    //用户等级
    private String grade;
    //MT4账号
    private String mt4_account;
    /**
     * Returns the object parsed from the "new_wallet" key; null when the payload had none.
     */
    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    //钱包
    @SerializedName("new_wallet")
    private WalletBean wallet;

    private String created_at;
    private String updated_at;
    private String deleted_at;
    @SerializedName(value = "avatar")
    private String avatar;
    /**
     * Has no serialized-name annotation and no setter in this class, so only Gson, by field name,
     * or Java deserialization can fill it.
     */
    private String localAvatar;
    /**
     * Filled from "cover" or "bg".
     */
    @SerializedName(
            value = "cover",
            alternate = {"bg"}
    )
    private String cover;
    private int sound;
    private int vibrate;
    private String im_pwd_hash;
    private boolean is_node_shop;
    private long sns_user_id;

    public long getSns_user_id() {
        return sns_user_id;
    }
    public String getMt4_account() {
        return mt4_account;
    }
    public ShopInfoBean getShop_info() {
        return shop_info;
    }
    /**
     * May be null when the payload carried no extra object; callers other than getLikes_count must
     * check it themselves.
     */
    public UserInfoExtraBean getExtra() {
        return extra;
    }

    private ShopInfoBean shop_info;
    private UserInfoExtraBean extra;

    private int member_mute;
    private int friends_set;
    private int sex;
    private String user_code;
    private double balance;          //可用余额
    private double consume;          //空投积分
    private double consumption;      //消费积分
    /**
     * Three JSON keys map here: "frozen_balance_value", "forzen_balance" and "frozen_balance";
     * only this field is read by getFrozenBalance.
     */
    @SerializedName(value = "frozen_balance_value", alternate = {"forzen_balance", "frozen_balance"})
    private double frozen_balance;   //冻结金额
    private String province;
    private String city;
    private String area;
    /**
     * Flags for whether a login password and a payment password have been set, read through
     * hasSetPassword, isPassword, hasSetPayPassword and isPay_password.
     */
    private boolean password;
    private boolean pay_password;
    private int friends_count_max;
    private boolean deleted;
    private int friends_count;

    private boolean self_blacked;
    private boolean blacked;
    private boolean feed_blacked;

    //猫币
    private String credit;
    //VIP等级
    private String vip_grade_info;

    private String certification_info;

    private int shop_fav_num;            //所有店铺收藏数
    private int goods_fav_num;           //所有商品收藏数
    private int shop_apply_state;
    private String location;

    /**
     * Treated as a flag by isCertification, where only the value 1 counts as true.
     */
    private int is_certification;

    public double getTotal() {
        return total;
    }

    /**
     * Raw total amount, shown only through getFormatTotal.
     */
    private double total ;//总资产
    /**
     * Written only by getSexString, so it stays null until that method has run once; toString
     * prints whatever it holds.
     */
    private String sexString;

    private String video_level_id;

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public int getMember_mute() {
        return member_mute;
    }

    public int getFriends_set() {
        return friends_set;
    }

    public String getUser_code() {
        return user_code;
    }

    public boolean isPay_password() {
        return pay_password;
    }

    public boolean isPassword() {
        return password;
    }

    public int getFriends_count_max() {
        return friends_count_max;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isIs_my_friend() {
        return is_my_friend;
    }

    public void setIs_my_friend(boolean is_my_friend) {
        this.is_my_friend = is_my_friend;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isFollower() {
        return follower;
    }

    public void setFollower(boolean follower) {
        this.follower = follower;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLocalAvatar() {
        return localAvatar;
    }

    public String getCover() {
        return cover;
    }

    public int getSound() {
        return sound;
    }

    public int getVibrate() {
        return vibrate;
    }

    public String getIm_pwd_hash() {
        return im_pwd_hash;
    }

    public int getFriends_count() {
        return friends_count;
    }

    public void setBlacked(boolean blacked) {
        this.blacked = blacked;
    }

    public boolean isBlacked() {
        return blacked;
    }

    public boolean isSelf_blacked() {
        return self_blacked;
    }

    public boolean isFeed_blacked() {
        return feed_blacked;
    }

    public String getCredit() {
        return credit;
    }

    public String getVip_grade_info() {
        return vip_grade_info;
    }

    public boolean isUser_location() {
        return user_location;
    }

    public void setUser_location(boolean user_location) {
        this.user_location = user_location;
    }

    //是否开启定位
    private boolean user_location;

    /**
     * Leaves every field at its Java default; a JSON parse then fills only the keys the payload
     * contains.
     */
    public UserInfoBean() {
    }

    public UserInfoBean(long id) {
        user_id = id;
    }

    /**
     * Copies only id, nickname, avatar and bio from the chat user; every other field keeps its
     * default. Passing null throws a NullPointerException.
     */
    public UserInfoBean(ChatUserBean bean) {
        user_id = bean.getId();
        name = bean.getNickname();
        avatar = bean.getAvatar();
        intro = bean.getBio();
    }


    public long getUser_id() {
        return user_id;
    }

    /**
     * The Long is unboxed into the primitive field, so passing null throws a NullPointerException.
     */
    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }
    /**
     * Only exactly 1 is true; 0, 2 or any other value counts as not certified.
     */
    public boolean isCertification() {
        return is_certification == 1;
    }
    /**
     * Recomputes the label on each call and caches it in sexString. For example, sex 2 gives "女",
     * and sex 7 gives "" through the default branch.
     */
    public String getSexString() {
        switch (getSex()){
            case MALE:
                sexString = "男";
                break;
            case FEMALE:
                sexString = "女";
                break;
            case SECRET:
                sexString = "保密";
                break;
            default:
                sexString = "";
                break;
        }
        return sexString;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A non-empty deleted_at always wins: the fixed deleted-user text is returned whatever name
     * holds. Otherwise a null name is replaced by "" and written back, so the field itself becomes
     * "" after the first call.
     */
    public String getName() {
        if (TextUtils.isEmpty(deleted_at)) {
            name = TextUtils.isEmpty(name) ? "" : name;
            return name;
        } else {
            return "该用户已被删除";
        }
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Resolves the fallback through the application context held by AppManager, so that manager
     * must already hold an application when this runs.
     */
    public String getIntro() {
        return TextUtils.isEmpty(intro) ?
                AppManager.getAppManager().getApplication().getString(R.string.intro_default) : intro;
    }

    /**
     * Falls back to the first space-separated word of location and caches it. For example,
     * "Guangdong Shenzhen Nanshan" gives "Guangdong". Once province is set, later changes to
     * location no longer affect it.
     */
    public String getProvince() {
        if (TextUtils.isEmpty(province) && !TextUtils.isEmpty(location)) {
            // Splits on single spaces: a location of only spaces yields an empty array, leaving
            // province null, and a leading space yields "" as the first token.
            String[] result = location.split(" ");
            if (result.length > 0) {
                province = result[0];
            }
        }
        return province;
    }

    /**
     * Same lazy fallback as getProvince, using the second token. "Guangdong Shenzhen Nanshan"
     * gives "Shenzhen", and a one-word location leaves city null.
     */
    public String getCity() {
        if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(location)) {
            // Consecutive spaces produce empty tokens, so "Guangdong  Shenzhen" yields "" as the
            // second token and city becomes "".
            String[] result = location.split(" ");
            if (result.length > 1) {
                city = result[1];
            }
        }
        return city;
    }

    /**
     * Uses the third token. "Guangdong Shenzhen Nanshan" gives "Nanshan", and fewer than three
     * tokens leaves area unchanged.
     */
    public String getArea() {
        if (TextUtils.isEmpty(area) && !TextUtils.isEmpty(location)) {
            String[] result = location.split(" ");
            if (result.length > 2) {
                area = result[2];
            }
        }
        return area;
    }


    public void setFriends_set(int friends_set) {
        this.friends_set = friends_set;
    }

    public String getCertification_info() {
        return certification_info;
    }

    public void setCertification_info(String certification_info) {
        this.certification_info = certification_info;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getShop_fav_num() {
        return shop_fav_num;
    }

    public void setShop_fav_num(int shop_fav_num) {
        this.shop_fav_num = shop_fav_num;
    }

    public int getGoods_fav_num() {
        return goods_fav_num;
    }

    public void setGoods_fav_num(int goods_fav_num) {
        this.goods_fav_num = goods_fav_num;
    }

    public int getShop_apply_state() {
        return shop_apply_state;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Returns consume, the airdrop points field, and not consumption; getFormatConsumptionBalance
     * is the one that reads consumption.
     */
    public double getIntegralBalance() {
        return consume;
    }

    /**
     * Uses the device's default locale, so the decimal separator can differ. For example, 1234.5
     * prints as "1234.50", or as "1234,50" under a German locale.
     */
    public String getFrozenBalance() {
        return String.format(Locale.getDefault(), "%.2f", frozen_balance);
    }

    /**
     * Rounds to two decimals for display only; the stored balance keeps full double precision.
     */
    public String getFormatBalance() {
        return String.format(Locale.getDefault(), "%.2f", balance);
    }

    public String getFormatIntegralBalance() {
        return String.format(Locale.getDefault(), "%.2f", consume);
    }

    public String getFormatConsumptionBalance() {
        return String.format(Locale.getDefault(), "%.2f", consumption);
    }
    public String getFormatTotal(){
        return String.format(Locale.getDefault(), "%.2f", total);
    }

    public String getVideo_level_id() {
        return video_level_id;
    }

    public boolean isNodeShop() {
        return is_node_shop;
    }
    /**
     * rateBean has no serialized-name annotation, so Gson fills it only from a key named
     * "rateBean"; otherwise it is set through the setter.
     */
    public RateBean getRateBean() {
        return rateBean;
    }

    public void setRateBean(RateBean rateBean) {
        this.rateBean = rateBean;
    }

    private RateBean rateBean;


    public boolean getIs_bind_alipay() {
        return is_bind_alipay;
    }

    public void setIs_bind_alipay(boolean is_bind_alipay) {
        this.is_bind_alipay = is_bind_alipay;
    }
    /**
     * Reads fields directly rather than through the getters, so province, city, area and sexString
     * appear null until their getters have cached values. Wallet, extra, shop_info and the balance
     * fields are not included.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "user_id=" + user_id +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", intro='" + intro + '\'' +
                ", sex=" + sex +
                ", sexString='" + sexString + '\'' +
                ", location='" + location + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", member_mute=" + member_mute +
                ", friends_set=" + friends_set +
                ", user_code='" + user_code + '\'' +
                ", pay_password=" + pay_password +
                ", friends_count_max=" + friends_count_max +
                ", deleted=" + deleted +
                ", is_my_friend=" + is_my_friend +
                ", following=" + following +
                ", follower=" + follower +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                ", avatar='" + avatar + '\'' +
                ", localAvatar='" + localAvatar + '\'' +
                ", cover='" + cover + '\'' +
                ", sound=" + sound +
                ", vibrate=" + vibrate +
                ", im_pwd_hash='" + im_pwd_hash + '\'' +
                ", friends_count=" + friends_count +
                ", blacked=" + blacked +
                ", self_blacked=" + self_blacked +
                ", feed_blacked=" + feed_blacked +
                ", credit='" + credit + '\'' +
                ", vip_grade_info='" + vip_grade_info + '\'' +
                ", certification_info='" + certification_info + '\'' +
                ", user_location=" + user_location +
                ", shop_fav_num=" + shop_fav_num +
                ", goods_fav_num=" + goods_fav_num +
                ", shop_apply_state=" + shop_apply_state +
                ", admin_type=" + admin_type +
                ", is_owner=" + is_owner +
                '}';
    }

    /**
     * The only accessor for the public is_owner field besides reading it directly.
     */
    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }
}
