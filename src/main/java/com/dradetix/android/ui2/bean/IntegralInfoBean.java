/*
 * Plain data holder with one getter and one setter per field and no logic. Values stay null until
 * set, and the underscored accessor names match each field name exactly.
 */
package com.dradetix.android.ui2.bean;

import java.math.BigDecimal;

public class IntegralInfoBean {

    /**
     * The three money-like values use BigDecimal, so they keep exact decimal digits rather than
     * being rounded as binary floating point.
     */
    private BigDecimal amount;
    private BigDecimal frozen_amount;
    private BigDecimal price;
    /**
     * These counts and statuses are plain Strings, so the caller must parse them before doing any
     * arithmetic or numeric comparison.
     */
    private String team_num;
    private String team_frozen_num;
    private String agent_status;
    private String address;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(BigDecimal frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getTeam_frozen_num() {
        return team_frozen_num;
    }

    public void setTeam_frozen_num(String team_frozen_num) {
        this.team_frozen_num = team_frozen_num;
    }

    public String getAgent_status() {
        return agent_status;
    }

    public void setAgent_status(String agent_status) {
        this.agent_status = agent_status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
