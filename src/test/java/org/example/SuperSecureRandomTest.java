package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HexFormat;
import java.util.Random;
import org.junit.jupiter.api.Test;

class SuperSecureRandomTest {

    @Test
    void reseedsFromItsOwnOutputEveryTwentyBytes() {
        Random random = new Random(7);
        byte[] expected = new byte[41];
        for (int i = 0; i < expected.length; i++) {
            // Reseeding happens at indices 19 and 39, so 41 bytes cover two reseeds.
            if ((i + 1) % 20 == 0) {
                random.setSeed((random.nextLong() * random.nextLong() * random.nextLong() + 1488) / 1337);
            }
            byte[] oneByte = new byte[1];
            random.nextBytes(oneByte);
            expected[i] = oneByte[0];
        }
        assertEquals(HexFormat.of().withUpperCase().formatHex(expected), new SuperSecureRandom(7).randomBytes(41));
    }
}
