/*
 * One member of a team list, also used for the inviter inside MineTeamBean. It holds a numeric id
 * and otherwise only strings: phone and masked phone, name, avatar, grade and grade info,
 * certification and validity markers, a creation time, and team and direct counts. Every field has
 * a getter and a setter and no checks. Unset strings stay null and the id stays 0.
 */
package com.dradetix.android.entity.account;

public class MineTeamItemBean {

    //总数量
    private String total_team_num;
    //直推数量
    private String total_direct_num;

    /**
     * is_valid and is_certification are Strings, not booleans, so callers compare their text
     * rather than test a flag.
     */
    private String is_valid;
    public String getTotal_team_num() {
        return total_team_num;
    }

    public void setTotal_team_num(String total_team_num) {
        this.total_team_num = total_team_num;
    }

    public String getTotal_direct_num() {
        return total_direct_num;
    }

    public void setTotal_direct_num(String total_direct_num) {
        this.total_direct_num = total_direct_num;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }



    /**
     * The only numeric field; it is 0 when unset, which callers cannot tell apart from a real id
     * of 0.
     */
    private long id;
    private String phone;
    /**
     * Kept beside phone, so either the masked or the full number can be shown without the other.
     */
    private String phone_mask;
    private String name;
    private String is_certification;
    /**
     * Kept as unparsed text; any date handling is up to the caller.
     */
    private String created_at;
    private String team_num;
    private String direct_num;
    private String grade_info;
    private String avatar;

    private String grade;
    public String getPhone_mask() {
        return phone_mask;
    }

    public void setPhone_mask(String phone_mask) {
        this.phone_mask = phone_mask;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIs_certification() {
        return is_certification;
    }

    public void setIs_certification(String is_certification) {
        this.is_certification = is_certification;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getDirect_num() {
        return direct_num;
    }

    public void setDirect_num(String direct_num) {
        this.direct_num = direct_num;
    }

    public String getGrade_info() {
        return grade_info;
    }

    public void setGrade_info(String grade_info) {
        this.grade_info = grade_info;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
