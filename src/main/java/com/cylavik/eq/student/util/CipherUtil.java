/*
 * Hash and encryption helpers for strings and files: MD5 digests as hex, random AES keys, AES
 * encryption, and RSA public-key encryption from a Base64 modulus and exponent. Strings are
 * encoded as UTF-8. Failures in aesEncrypt and rsaEncryptByPublic are rethrown as
 * IllegalStateException.
 */
package com.cylavik.eq.student.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具
 * md5：32位小写十六进制；
 * AES：AES/ECB/PKCS5Padding，密钥为16个字符（UTF-8字节），密文Base64；
 * RSA：公钥由Base64的模数和指数给出（.NET RSAParameters格式），RSA/ECB/PKCS1Padding，
 * 明文（UTF-8）按密钥长度-11字节分段加密后拼接，整体Base64（不换行）。
 */
public final class CipherUtil {

    /**
     * 62 letters and digits. Every key character is ASCII, so 16 characters give 16 key bytes.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static MessageDigest md5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from sign-extending, e.g. byte -1 becomes ff,
            // not ffffffff.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public static String md5(String str) {
        return toHex(md5Digest().digest(str.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 文件md5，读取失败返回null
     */
    public static String md5(File file) {
        MessageDigest digest = md5Digest();
        // Reads in 8 KB chunks so a large file is never held in memory whole. A missing or
        // unreadable file ends in the null return.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
        return toHex(digest.digest());
    }

    /**
     * 随机生成16个字符的AES密钥
     */
    public static String getAESKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // nextInt picks an evenly distributed index into KEY_CHARS.
            builder.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return builder.toString();
    }

    public static String aesEncrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long, or init fails; keys from getAESKey
            // give 16.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String rsaEncryptByPublic(String data, String modulus, String exponent) {
        try {
            // Signum 1 reads the decoded bytes as an unsigned big-endian number, so a leading byte
            // of 0x80 or more does not make it negative.
            BigInteger n = new BigInteger(1, Base64.decode(modulus, Base64.DEFAULT));
            BigInteger e = new BigInteger(1, Base64.decode(exponent, Base64.DEFAULT));
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(n, e));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            // Largest chunk that PKCS#1 padding allows: the modulus bytes minus 11, e.g. 245 for a
            // 2048-bit key.
            int block = (n.bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example: 500 bytes at 245 per block are encrypted as 245, 245 and 10, giving 3
            // blocks of 256 bytes. Empty data writes no block. doFinal resets the cipher, so the
            // same cipher is reused for each chunk.
            for (int i = 0; i < plain.length; i += block) {
                out.write(cipher.doFinal(plain, i, Math.min(block, plain.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
