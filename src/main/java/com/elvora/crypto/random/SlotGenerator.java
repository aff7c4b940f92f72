/*
 * Wraps one java.util.Random seeded at construction; each next() returns the following int of its
 * sequence, so equal seeds give equal values call for call.
 */
package com.elvora.crypto.random;

import java.util.Random;

/**
 * Seeded generator of key words. The same seed gives the same sequence on every side, since
 * java.util.Random's algorithm is fixed by its specification.
 */
public class SlotGenerator {

    private final Random random;

    public SlotGenerator(long seed) {
        random = new Random(seed);
    }

    public int next() {
        return random.nextInt();
    }
}
