/*
 * Derives key material from a timestamp cut into slots of stepMillis: a SlotGenerator seeded with
 * the slot number yields keySize ints, which are also written out as little-endian bytes.
 * prepareKey fills keyWords and keyBytes for the current slot, and prepareKeySets fills two sets
 * for the slots windowMillis before and after the timestamp. The getters return null until the
 * matching prepare method has run, and settings must be changed before that call to take effect.
 */
package com.elvora.timekey;

import com.elvora.crypto.random.SlotGenerator;

public class KeySchedule {

    private long timestamp = System.currentTimeMillis();
    private int stepMillis = 5000;
    private int windowMillis = 1000;
    private int keySize = 32;
    private int[] keyWords = null;
    private byte[] keyBytes = null;
    private int[][] keyWordSets = null;
    private byte[][] keyByteSets = null;

    private byte[] wordsToBytes(int[] input) {
        // Output length follows keySize, so the input must hold at least keySize words; 32 words
        // give 128 bytes.
        byte[] bytes = new byte[keySize * 4];
        for (int i = 0; i < keySize; i++) {
            bytes[i * 4] = (byte) (input[i]);
            bytes[i * 4 + 1] = (byte) (input[i] >>> 8);
            bytes[i * 4 + 2] = (byte) (input[i] >>> 16);
            bytes[i * 4 + 3] = (byte) (input[i] >>> 24);
        }

        return bytes;
    }

    private int[] deriveKeyWords(long slot) {
        SlotGenerator slotGenerator = new SlotGenerator(slot);
        int[] keyWords = new int[keySize];
        for (int i = 0; i < keySize; i++) {
            keyWords[i] = slotGenerator.next();
        }

        return keyWords;
    }

    private int[] deriveCurrentKeyWords() {
        return deriveKeyWords(getCurrentSlot());
    }

    private int[][] deriveKeyWordSets() {
        int[][] keyWordSetList = new int[2][];
        keyWordSetList[0] = deriveKeyWords(getPreviousSlot());
        keyWordSetList[1] = deriveKeyWords(getNextSlot());
        return keyWordSetList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setStepMillis(int stepMillis) {
        this.stepMillis = stepMillis;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getStepMillis() {
        return stepMillis;
    }

    public void setWindowMillis(int windowMillis) {
        this.windowMillis = windowMillis;
    }

    public int getWindowMillis() {
        return windowMillis;
    }

    public void setKeySize(int keySize) {
        this.keySize = keySize;
    }

    public int getKeySize() {
        return keySize;
    }

    public int[] getKeyWords() {
        return keyWords;
    }

    public byte[] getKeyBytes() {
        return keyBytes;
    }

    public int[][] getKeyWordSets() {
        return keyWordSets;
    }

    public byte[][] getKeyByteSets() {
        return keyByteSets;
    }

    public long getCurrentSlot() {
        return timestamp / stepMillis;
    }

    public long getNextSlot() {
        return (timestamp + windowMillis) / stepMillis;
    }

    /**
     * Example with step 5000 and window 1000: timestamp 14,500 gives current slot 2, previous slot
     * 2 and next slot 3, because 15,500 crosses 15,000.
     */
    public long getPreviousSlot() {
        return (timestamp - windowMillis) / stepMillis;
    }

    public void prepareKey() {
        keyWords = deriveCurrentKeyWords();
        keyBytes = wordsToBytes(keyWords);
    }

    public void prepareKeySets() {
        // Index 0 holds the previous slot's key and index 1 the next slot's; the current slot has
        // no entry here.
        keyWordSets = deriveKeyWordSets();
        keyByteSets = new byte[2][];
        keyByteSets[0] = wordsToBytes(keyWordSets[0]);
        keyByteSets[1] = wordsToBytes(keyWordSets[1]);
    }

}
