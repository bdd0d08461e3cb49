package com.jalsalio.tool;

import java.util.Random;

/**
 * Random numbers.
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * A number from min to max, both included; -1 when max is below min.
     */
    public static int random(int max, int min) {
        return max < min ? -1 : min + RANDOM.nextInt(max - min + 1);
    }
}
