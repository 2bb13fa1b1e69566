/*
 * Supplies a random integer in an inclusive range and a two-decimal string form of a double that
 * truncates rather than rounds.
 */
package com.zallerix.zallerix.helper;

import java.math.BigDecimal;
import java.util.Random;

public class ADNumber { private static ADNumber instance = null;

    public static ADNumber getInstance() {
        if (instance == null) {
            instance = new ADNumber();
        }
        return instance;
    }
    public int getRandomNumber(int min , int max)
    {
        Random r = new Random();
        // Both ends are included: min 1 and max 6 give nextInt(6), which is 0 to 5, plus 1, so 1
        // to 6.
        return r.nextInt((max-min)+1)+min;
    }
    public String formatDoubleToTwoDecimalPlaces(double d) {
        // Plain notation, so 1.0E7 is split as "10000000" and not as "1" and "0E7".
        String doubleString = BigDecimal.valueOf(d).toPlainString();
        String[] split = doubleString.split("\\.");
        // valueOf goes through Double.toString, so whole numbers keep a fractional part: 5.0
        // becomes "5.0" and comes out as "5.0".
        if (split.length == 2) {
            String leftPart = split[0];
            // Extra digits are dropped, not rounded: 3.149 gives "3.14", and 2.5 keeps its single
            // digit as "2.5".
            String rightPart = split[1].substring(0, Math.min(2, split[1].length()));

            return leftPart + '.' + rightPart;
        } else {
            return doubleString;
        }
    }

}
