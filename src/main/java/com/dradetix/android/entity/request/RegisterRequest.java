/*
 * Collects the registration form: name, phone, verification code, login password, payment password
 * and invite value. Unlike most request bodies here, it has a no-argument constructor and setters,
 * so a form can fill it step by step. Nothing here checks that the fields are present or well
 * formed.
 */
package com.dradetix.android.entity.request;

import java.io.Serializable;

/**
 * 注册参数
 */
public class RegisterRequest implements Serializable {
    private String name;
    private String phone;
    private String verifiable_code;
    private String password;
    private String pay_password;
    private String invite;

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

    public String getVerifiable_code() {
        return verifiable_code;
    }

    public void setVerifiable_code(String verifiable_code) {
        this.verifiable_code = verifiable_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }
}
