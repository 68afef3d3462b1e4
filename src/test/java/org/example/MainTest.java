/*
 * Checks that Main prints a leak line and an encrypted line by seeding SuperEncryptor's private
 * static generator through reflection and replaying an identically seeded generator to predict
 * both values. While main runs, System.out is swapped for a buffer and then restored in a finally
 * block.
 */
package org.example;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

class MainTest {

    private static Field field(String name) throws Exception {
        Field field = SuperEncryptor.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void check(String flagBody) throws Exception {
        // Both generators use seed 42, so the expected one matches main only if draws happen in
        // the same order: the secret first, then the key bytes.
        field("secureRandom").set(null, new SuperSecureRandom(42));
        SuperSecureRandom expected = new SuperSecureRandom(42);
        BigInteger leak = BigInteger.valueOf(3).modPow(expected.randomSecret(), (BigInteger) field("modulus").get(null));
        byte[] body = flagBody.getBytes(StandardCharsets.US_ASCII);
        // randomBytes returns hex text, so the key is parsed in base 16.
        BigInteger key = new BigInteger(expected.randomBytes(body.length + 1), 16);

        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals(List.of("Leak: " + leak, "Encrypted: " + key.xor(new BigInteger(1, body))),
                captured.toString().lines().toList());
    }

    @Test
    void printsLeakAndEncryptedFlag() throws Exception {
        Path flag = Path.of("flag");
        // With no flag file present, the default body is expected.
        Files.deleteIfExists(flag);
        check("aboba_abobovich_prikol_da}");

        Files.writeString(flag, "ctf{own}\nmctf{ignored}\n");
        try {
            check("ctf{own}");
        } finally {
            Files.delete(flag);
        }
    }
}
