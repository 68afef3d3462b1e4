/*
 * Hands out random bytes one at a time from a Random, counting them and reseeding the generator
 * from three of its own outputs on every twentieth byte. The no-argument constructor uses the
 * SecureRandom instance as that generator, while the seeded one uses a plain Random. Results come
 * back as uppercase hex strings or as a BigInteger.
 */
package org.example;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

public class SuperSecureRandom {
    private SecureRandom secureRandom = new SecureRandom();
    private Random random;

    private int counter = 0;

    SuperSecureRandom(long seed) {
        random = new Random(seed);
    }

    SuperSecureRandom() {
        random = secureRandom;
    }

    private void updateRandom() {
        // The product of three longs wraps on overflow, then 1488 is added and the sum is divided
        // by 1337, truncating toward zero.
        random.setSeed((random.nextLong() * random.nextLong() * random.nextLong() + 1488) / 1337);
        counter = 0;
    }

    private byte randomByte() {
        // The counter is incremented before the check, so the reseed comes just before the 20th
        // byte drawn since construction or the last reseed.
        counter++;
        // reseed from the generator's own output every 20 bytes
        if (counter == 20) {
            updateRandom();
        }
        byte[] oneByte = new byte[1];
        random.nextBytes(oneByte);
        return oneByte[0];
    }

    public String randomBytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = randomByte();
        }

        String res = "";
        for (byte b : bytes) {
            // Each byte, even a negative one, becomes exactly two hex digits, so size n gives 2n
            // characters.
            res += String.format("%02X", b);
        }
        return res;
    }

    public BigInteger randomSecret() {
        String secret = randomBytes(30);
        // The hex is parsed as unsigned, giving a non-negative value below 2^240.
        return new BigInteger(secret, 16);
    }
}
