/*
 * Encrypts and decrypts byte arrays with a 16-byte key using 32 rounds of mixing over pairs of
 * words. encrypt builds a word array whose first word holds the byte length and whose remaining
 * words, zero-padded to whole pairs, are mixed in place by encodeWords; all words are then written
 * out as bytes. decrypt reverses this and uses the length word to drop the padding. Each call
 * reloads the key field from its key argument.
 */
package com.elvora.crypto;

public class XxteaCipher {

    private static final int BLOCK_WORDS = 4;
    private static final int KEY_BYTES = 16;
    private static final int DELTA = -1640531527;
    /**
     * Equals DELTA added ROUNDS times with int overflow, which is the sum encodeWords ends on, so
     * decodeWords can step it back down.
     */
    private static final int DECRYPT_SUM = -957401312;
    private static final int ROUNDS = 32;

    private int[] key;

    public XxteaCipher() {
        key = new int[BLOCK_WORDS];
    }

    // Reads the first 16 key bytes as four little-endian words
    private void loadKey(byte[] keyBytes) {
        if(keyBytes != null) {
            key = new int[BLOCK_WORDS];

            int i = 0;

            int offset;
            for(offset = 0; i < BLOCK_WORDS; ++i) {
                // Each byte is masked with 255 so that negative bytes do not spread sign bits into
                // the higher positions.
                this.key[i] = keyBytes[offset++] & 255 | (keyBytes[offset++] & 255) << 8 | (keyBytes[offset++] & 255) << 16 | (keyBytes[offset++] & 255) << 24;
            }

        }
    }

    // Packs the bytes big-endian into words, starting at the given word index
    void packBytes(byte[] bytes, int[] words, int offset) {
        // A final partial word keeps zeros in its low bytes, e.g. the three bytes 1, 2, 3 give
        // 0x01020300.
        assert bytes.length / 4 + offset <= words.length;

        words[offset] = 0;
        int shift = 24;

        for(int i = 0; i < bytes.length; ++i) {
            words[offset] |= (bytes[i] & 255) << shift;
            if(shift == 0) {
                ++offset;
                if(offset < words.length) {
                    words[offset] = 0;
                    shift = 24;
                } else {
                    shift = 24;
                }
            } else {
                shift -= 8;
            }
        }

    }

    // Encrypts each pair of words after the leading length word in place
    void encodeWords(int[] words) {
        assert words.length % 2 == 1;

        // The odd word count guarantees that words[i + 1] exists for every pair.
        for(int i = 1; i < words.length; i += 2) {
            int sum = 0;
            int v0 = words[i];
            int v1 = words[i + 1];

            for(int round = ROUNDS; round-- > 0; ) {
                sum += DELTA;
                v0 += ((v1 << 4) + this.key[0] ^ v1) + (v1 >>> 5 ^ sum) + this.key[1];
                v1 += ((v0 << 4) + this.key[2] ^ v0) + (v0 >>> 5 ^ sum) + this.key[3];
            }

            words[i] = v0;
            words[i + 1] = v1;
        }

    }

    public byte[] encrypt(byte[] cryptoLabelData, byte[] key) {
        if(key == null) {
            throw new RuntimeException("Invalid key: Key was null");
        }

        if(key.length < KEY_BYTES) {
            throw new RuntimeException("Invalid key: Length was less than 16 bytes");
        }

        if(cryptoLabelData == null) {
            throw new RuntimeException("No data to encrypt!");
        }

        loadKey(key);
        // Rounds the length up to whole 8-byte pairs and adds one length word, e.g. 128 bytes give
        // 16 pairs, 33 words and 132 output bytes; 10 bytes give 5 words.
        int wordCount = (cryptoLabelData.length / 8 + (cryptoLabelData.length % 8 == 0 ? 0 : 1)) * 2 + 1;
        int[] words = new int[wordCount];
        words[0] = cryptoLabelData.length;
        this.packBytes(cryptoLabelData, words, 1);
        this.encodeWords(words);
        return unpackBytes(words, 0, 4 * words.length);
    }

    // Writes the words big-endian into a byte array of the given length
    byte[] unpackBytes(int[] words, int offset, int length) {
        assert length <= (words.length - offset) * 4;

        byte[] bytes = new byte[length];
        int byteInWord = 0;

        for(int i = 0; i < length; ++i) {
            // The shift applies before the mask, e.g. byteInWord 1 takes bits 16 to 23 of the
            // word.
            bytes[i] = (byte)(words[offset] >> 24 - byteInWord * 8 & 255);
            ++byteInWord;
            if(byteInWord == 4) {
                byteInWord = 0;
                ++offset;
            }
        }

        return bytes;
    }

    // Decrypts each pair of words after the leading length word in place
    void decodeWords(int[] words) {
        assert words.length % 2 == 1;

        for(int i = 1; i < words.length; i += 2) {
            int v0 = words[i];
            int v1 = words[i + 1];
            int sum = DECRYPT_SUM;

            // Undoes the two half-steps in the reverse order of encodeWords, lowering sum by DELTA
            // after each round.
            for(int round = ROUNDS; round-- > 0; sum -= DELTA) {
                v1 -= ((v0 << 4) + this.key[2] ^ v0) + (v0 >>> 5 ^ sum) + this.key[3];
                v0 -= ((v1 << 4) + this.key[0] ^ v1) + (v1 >>> 5 ^ sum) + this.key[1];
            }

            words[i] = v0;
            words[i + 1] = v1;
        }

    }

    public byte[] decrypt(byte[] cryptoLabelData, byte[] key) {
        if(key == null) {
            throw new RuntimeException("Invalid key: Key was null");
        }

        if(key.length < KEY_BYTES) {
            throw new RuntimeException("Invalid key: Length was less than 16 bytes");
        }

        if(cryptoLabelData == null) {
            throw new RuntimeException("No data to encrypt!");
        }

        // Only lengths that are an odd number of words can come from encrypt, e.g. 132 bytes is 33
        // words.
        if(cryptoLabelData.length % 4 != 0 || cryptoLabelData.length / 4 % 2 != 1) {
            throw new RuntimeException("Encrypted data size not matched.");
        }

        loadKey(key);
        int[] words = new int[cryptoLabelData.length / 4];
        packBytes(cryptoLabelData, words, 0);
        decodeWords(words);
        // words[0] is the byte count to return, which drops the zero padding added by encrypt.
        return unpackBytes(words, 1, words[0]);
    }
}
