/*
 * Encrypts text with AES in ECB mode with PKCS5 padding. The key must be exactly 16 UTF-8 bytes
 * and is checked on every call. encrypt turns the UTF-8 plaintext into standard Base64, and
 * decrypt reverses that. Both create a new Cipher per call, so nothing is shared between calls.
 */
package com.dradetix.baseproject.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密（JDK 实现）：AES/ECB/PKCS5Padding，密钥为 16 个字符（UTF-8 字节即 128 位密钥），
 * 密文为标准 Base64。
 */
public class AESForJdkUtils {

    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_ALGORITHM = "AES/ECB/PKCS5Padding";

    private AESForJdkUtils() {
    }

    /**
     * 加密
     *
     * @param content 明文
     * @param key     16 个字符的密钥
     * @return Base64 密文
     */
    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key));
        // Input larger than one block adds full 16-byte blocks, so 20 plaintext bytes give 32
        // ciphertext bytes and 44 Base64 characters.
        byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * 解密
     *
     * @param content Base64 密文（可含换行）
     * @param key     16 个字符的密钥
     * @return 明文
     */
    public static String decrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key));
        // The MIME decoder skips line breaks, so wrapped Base64 is accepted. A wrong key or
        // corrupted data throws from doFinal.
        byte[] result = cipher.doFinal(Base64.getMimeDecoder().decode(content));
        return new String(result, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec getSecretKey(String key) {
        // The check counts bytes, not characters, so 16 Chinese characters (48 UTF-8 bytes) are
        // rejected.
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        if (keyBytes.length != 16) {
            throw new IllegalArgumentException("AES key must be 16 bytes");
        }
        return new SecretKeySpec(keyBytes, KEY_ALGORITHM);
    }
}
