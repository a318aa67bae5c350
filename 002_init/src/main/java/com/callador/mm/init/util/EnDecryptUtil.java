/*
 * AES in CBC mode with PKCS5 padding. encrypt turns UTF-8 text into Base64 ciphertext and decrypt
 * reverses it, each building a fresh cipher per call.
 */
package com.callador.mm.init.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密 (AES/CBC/PKCS5Padding，密文為 Base64)
 */
public class EnDecryptUtil {

  private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

  /**
   * The same text, key and iv always give the same ciphertext.
   */
  public static String encrypt(String text, String key, String iv) throws Exception {
    byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
    return Base64.getEncoder().encodeToString(encrypted);
  }

  public static String decrypt(String text, String key, String iv) throws Exception {
    // Input must be Base64 produced with the same key and IV, or the decoding or the padding check
    // throws.
    byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.getDecoder().decode(text));
    return new String(decrypted, StandardCharsets.UTF_8);
  }

  private static Cipher cipher(int mode, String key, String iv) throws Exception {
    Cipher cipher = Cipher.getInstance(TRANSFORMATION);
    // Key and IV are the UTF-8 bytes of the strings, so the key must be 16, 24 or 32 bytes and the
    // IV 16 bytes, or init throws.
    cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
        new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
    return cipher;
  }
}
