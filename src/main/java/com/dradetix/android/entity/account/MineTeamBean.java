/*
 * Team summary for one user, with every count held as a String. It covers team and direct totals,
 * valid, invalid, certified and uncertified direct counts, the current and next grade with their
 * info, and the counts still needed for the next grade. It also holds a max-grade flag and the
 * inviter as a MineTeamItemBean. Because counts are Strings, an unset value is null rather than 0,
 * and callers must parse text before doing arithmetic.
 */
package com.dradetix.android.entity.account;

public class MineTeamBean {

    public String getTeam_total() {
        return team_total;
    }

    public void setTeam_total(String team_total) {
        this.team_total = team_total;
    }

    /**
     * Null until set, so display code must guard against null rather than show it.
     */
    private String team_total;
    //是否是最高等级
    private boolean is_max_grade;

    /**
     * The getter name repeats the is prefix from the field name; the value is false when nothing
     * sets it.
     */
    public boolean isIs_max_grade() {
        return is_max_grade;
    }

    public void setIs_max_grade(boolean is_max_grade) {
        this.is_max_grade = is_max_grade;
    }

    /**
     * Returns the raw string; a caller adding this to direct_novalid_num must parse both first.
     */
    public String getDirect_valid_num() {
        return direct_valid_num;
    }

    public void setDirect_valid_num(String direct_valid_num) {
        this.direct_valid_num = direct_valid_num;
    }

    public String getDirect_novalid_num() {
        return direct_novalid_num;
    }

    public void setDirect_novalid_num(String direct_novalid_num) {
        this.direct_novalid_num = direct_novalid_num;
    }

    /**
     * 直推有效人数
     */
    private String direct_valid_num;
    /**
     * 直推无效人数
     */
    private String direct_novalid_num;

    /**
     * Compare against getTeam_num only after parsing; comparing the strings directly orders them
     * by text, so "9" sorts after "10".
     */
    public String getNext_team_num() {
        return next_team_num;
    }

    public void setNext_team_num(String next_team_num) {
        this.next_team_num = next_team_num;
    }

    public String getNext_direct_num() {
        return next_direct_num;
    }

    public void setNext_direct_num(String next_direct_num) {
        this.next_direct_num = next_direct_num;
    }

    //下一级团队总人数
    private String next_team_num;
    //下一级直推总人数
    private String next_direct_num;

    //总人数
    private String team_num;
    //直推人数
    private String direct_num;

    /**
     * Grade is a String, so two grades are compared as text unless the caller converts them.
     */
    private String grade;
    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_info() {
        return grade_info;
    }

    public void setGrade_info(String grade_info) {
        this.grade_info = grade_info;
    }

    public String getNext_grade() {
        return next_grade;
    }

    public void setNext_grade(String next_grade) {
        this.next_grade = next_grade;
    }

    public String getNext_grade_info() {
        return next_grade_info;
    }

    public void setNext_grade_info(String next_grade_info) {
        this.next_grade_info = next_grade_info;
    }

    /**
     * Like every count here, this is null until set; parsing a null string throws.
     */
    public String getNext_team_need_num() {
        return next_team_need_num;
    }

    public void setNext_team_need_num(String next_team_need_num) {
        this.next_team_need_num = next_team_need_num;
    }

    public String getNext_direct_need_num() {
        return next_direct_need_num;
    }

    public void setNext_direct_need_num(String next_direct_need_num) {
        this.next_direct_need_num = next_direct_need_num;
    }

    private String grade_info;
    private String next_grade;
    private String next_grade_info;
    private String next_team_need_num;
    private String next_direct_need_num;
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

    /**
     * The certified and uncertified counts are separate strings with no check that they add up to
     * direct_num.
     */
    private String direct_certification_num;
    private String direct_nocertification_num;

    /**
     * A nested object of the team-row type; it stays null when there is no inviter, so callers
     * must check before reading its fields.
     */
    private MineTeamItemBean inviter_info;

    public String getDirect_certification_num() {
        return direct_certification_num;
    }

    public void setDirect_certification_num(String direct_certification_num) {
        this.direct_certification_num = direct_certification_num;
    }

    public String getDirect_nocertification_num() {
        return direct_nocertification_num;
    }

    public void setDirect_nocertification_num(String direct_nocertification_num) {
        this.direct_nocertification_num = direct_nocertification_num;
    }

    public MineTeamItemBean getInviter_info() {
        return inviter_info;
    }

    public void setInviter_info(MineTeamItemBean inviter_info) {
        this.inviter_info = inviter_info;
    }


}
