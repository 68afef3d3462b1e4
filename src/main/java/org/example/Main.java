/*
 * Prints a leak value and then the encrypted flag. Both draw from one shared random source, so
 * this call order decides which bytes each of them gets.
 */
package org.example;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class Main {

    private static String getFlag() {
        File flagFile = new File("flag");
        // Only the first line of the file is used. A missing file yields the built-in fallback
        // string instead.
        try (Scanner flagScanner = new Scanner(flagFile)) {
            return flagScanner.nextLine();
        } catch (FileNotFoundException e) {
            return "mctf{aboba_abobovich_prikol_da}";
        }
    }

    public static void main(String[] args) {
        new SuperEncryptor();
        System.out.println("Leak: " + SuperEncryptor.generateLeak());
        System.out.println("Encrypted: " + SuperEncryptor.encryptFlag(Main.getFlag()));
    }
}
