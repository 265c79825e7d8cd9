/*
 * Wallet holding a double balance that reads 0.0 until filled.
 */
package com.dradetix.android.entity.wallet;

import java.io.Serializable;

/**
 * 钱包
 */
public class WalletBean implements Serializable {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
