/*
 * Holds the three parts of an encrypted payload: the AES ciphertext (value), the RSA-encrypted AES
 * key (key) and a 32-character MD5 sign. The constructor either encrypts plain text for a request
 * or splits a received string for a response. getRequestStr joins the parts back together, and
 * getResponseStr decrypts them.
 */
package com.dradetix.android.entity.response;

import android.text.TextUtils;

import com.dradetix.baseproject.utils.DradetixUtils;
import com.dradetix.baseproject.utils.encrypt.AESForJdkUtils;
import com.dradetix.baseproject.utils.encrypt.RSAForJdkUtils;

public class EncryptedResult {
    private String value;
    private String key;
    private String sign;

    /**
     * When needEncrypt is true, a new random 16-character AES key is made on each call. Newlines
     * are stripped from both ciphertexts, and sign is md5(md5(value + key reversed)).
     */
    public EncryptedResult(String result, boolean needEncrypt) throws Exception{
        if (needEncrypt) {
            //加密
            //随机16个字符的密码，AES加密的密钥
            String aesKey = DradetixUtils.makeRandomPassword(16);
            //AES加密请求参数
            this.value = AESForJdkUtils.encrypt(result, aesKey).replaceAll("\n", "");
            //RSA加密AES密钥,172是公钥长度
            this.key = RSAForJdkUtils.encryptByPublic(aesKey).replaceAll("\n", "");
            //先md5(value),将value+key的逆序再md5,两次md5的结果表示是否被篡改
            this.sign = DradetixUtils.encodeToMD5(DradetixUtils.encodeToMD5(this.value
                    + TextUtils.getReverse(this.key, 0, this.key.length())));
        } else {
            //解密，172是公钥长度
            //--32位
            //--公钥长度 172
            //--value
            int signLength = 32;
            int rsaKeyLength = 172;

            //截取字符串
            String value = result.substring(0, result.length() - rsaKeyLength - signLength);
            this.value = value;
            this.key = result.substring(value.length(), value.length() + rsaKeyLength);
            this.sign = result.substring(value.length() + rsaKeyLength);//32位MD5字符串
        }
    }

    /**
     * RSA-decrypts the AES key with the public key, then uses that key to AES-decrypt value.
     */
    public String getResponseStr() throws Exception {
        //公钥解密AES的密钥
        String aesDecryptKey = RSAForJdkUtils.decryptByPublic(this.key);

        //AES解密响应数据
        return AESForJdkUtils.decrypt(this.value, aesDecryptKey);
    }

    /**
     * Concatenates value, key and sign in the same order the split branch cuts them apart.
     */
    public String getRequestStr() {
        return this.value + this.key + this.sign;
    }
    public String getValue(){
        return this.value;
    }

    public String getKey() {
        return key;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return "EncryptedResult{" +
                "value='" + value + '\'' +
                ", key='" + key + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
