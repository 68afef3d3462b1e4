/*
 * Turns a flag into hex, XORs it with random key bytes and returns the result as a decimal number,
 * and separately returns 3 raised to a 30-byte random secret modulo a fixed modulus. Both draw on
 * one static SuperSecureRandom, so each call advances the same byte stream and its reseed counter.
 */
package org.example;

import java.math.BigInteger;

public class SuperEncryptor {
    private static BigInteger modulus = new BigInteger("17658814140194931703273221110650412863705201433860565335408201935158935919511071523056324550771647429488886959281919476416793310902769827999555169681147389954931016521792872452396854003778190055528502250756528189974608557947275998896780559007");
    private static BigInteger generator = new BigInteger("3");

    private static SuperSecureRandom secureRandom = new SuperSecureRandom();

    public static BigInteger generateLeak() {
        BigInteger secret = secureRandom.randomSecret();
        return generator.modPow(secret, modulus);
    }

    // XORs two hex strings; the result is returned in decimal
    private static String xorStrings(String a, String b) {
        BigInteger int1 = new BigInteger(a, 16);
        BigInteger int2 = new BigInteger(b, 16);
        int2 = int2.xor(int1);
        return int2.toString();
    }

    private static String prepareFlag(String flag) {
        // Only the prefix is stripped; the closing brace stays, so "mctf{ab}" is encoded as the
        // hex of "ab}", that is 61627D.
        if (flag.startsWith("mctf{")) {
            flag = flag.substring(5);
        }
        StringBuilder hex = new StringBuilder();

        for (int i = 0; i < flag.length(); i++) {
            // The byte cast keeps only the low 8 bits of each char, and %02X prints a byte as
            // exactly two hex digits.
            hex.append(String.format("%02X", (byte) flag.charAt(i)));
        }

        return hex.toString();
    }

    public static String encryptFlag(String flag) {
        String hexFlag = prepareFlag(flag);
        // The key is one byte longer than the flag: a 3-byte flag (6 hex digits) gets 4 key bytes,
        // so the key's top byte passes through the XOR unchanged.
        String key = secureRandom.randomBytes(hexFlag.length() / 2 + 1);
        return xorStrings(key, hexFlag);
    }
}
