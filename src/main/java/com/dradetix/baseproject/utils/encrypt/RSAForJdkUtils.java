/*
 * Encrypts and decrypts short strings with an embedded RSA public key. The key is parsed from its
 * Base64 constant on first use and cached in a static field. Both operations use it, with no
 * private key on this side. Each call makes its own Cipher, so only the cached key is shared.
 */
package com.dradetix.baseproject.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * RSA 加解密（JDK 实现）：RSA/ECB/PKCS1Padding，1024 位密钥。
 * 客户端只持有公钥：请求时用公钥加密 AES 密钥，响应时用公钥解密服务端以私钥加密的 AES 密钥。
 * 1024 位密钥的密文为 128 字节，Base64 后为 172 个字符（EncryptedResult 按此截取）。
 */
public class RSAForJdkUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥（X.509 SubjectPublicKeyInfo，Base64）
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCyoArXkN1kYLIS1tZRPrvKnHG0ZyoBPq9HoQIVDI4OR+HwxBYGhLIQrqdCCG39+gLAj0HifspPtAxnsWRIw0Ciiqc2ZwQ8mqkCfxoGgjZ1KqvWXRam/a281b3AGp60vjZt+mjKTQFPMmciRVt1uT/wRnv5+9hSxfxD8d+w8NxmLQIDAQAB";

    /**
     * Filled by getPublicKey on the first call and reused afterwards.
     */
    private static PublicKey sPublicKey;

    private RSAForJdkUtils() {
    }

    /**
     * 公钥加密
     *
     * @return Base64 密文
     */
    public static String encryptByPublic(String content) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
        // With PKCS#1 padding and a 1024-bit key, at most 117 plaintext bytes fit (128 minus 11).
        // Longer UTF-8 input makes doFinal throw.
        byte[] result = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(result);
    }

    /**
     * 公钥解密（服务端用私钥加密的内容）
     *
     * @param content Base64 密文（可含换行）
     */
    public static String decryptByPublic(String content) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, getPublicKey());
        // Decryption with the public key recovers data that was encrypted with the matching
        // private key. The MIME decoder tolerates line breaks in the input.
        byte[] result = cipher.doFinal(Base64.getMimeDecoder().decode(content));
        return new String(result, StandardCharsets.UTF_8);
    }

    /**
     * synchronized keeps concurrent first calls from parsing the key at the same time. The
     * constant is read with the basic decoder, so it must contain no line breaks.
     */
    private static synchronized PublicKey getPublicKey() throws Exception {
        if (sPublicKey == null) {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY));
            sPublicKey = KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(keySpec);
        }
        return sPublicKey;
    }
}
