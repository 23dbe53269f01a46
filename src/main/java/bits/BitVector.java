package bits;

/** A growable bit set: bit i is bit (i mod 64) of words[i / 64]; words past wordsInUse are zero. */
public class BitVector {
    public long[] words;
    public int wordsInUse;

    public BitVector(int bitCount) {
        words = new long[(bitCount + 63) >> 6];
    }

    public static void checkRange(int from, int to) {
        if (from < 0 || to < 0 || from > to) {
            throw new IndexOutOfBoundsException("fromIndex: " + from + ", toIndex: " + to);
        }
    }

    public void ensureCapacity(int wordCount) {
        if (words.length < wordCount) {
            words = java.util.Arrays.copyOf(words, Math.max(2 * words.length, wordCount));
        }
    }

    /** Drops the zero words at the top from wordsInUse. */
    public void trim() {
        int i = wordsInUse - 1;
        while (i >= 0 && words[i] == 0L) {
            i--;
        }
        wordsInUse = i + 1;
    }

    public void xor(BitVector other) {
        int common = Math.min(wordsInUse, other.wordsInUse);
        if (wordsInUse < other.wordsInUse) {
            ensureCapacity(other.wordsInUse);
            wordsInUse = other.wordsInUse;
        }
        for (int i = 0; i < common; i++) {
            words[i] ^= other.words[i];
        }
        if (common < other.wordsInUse) {
            System.arraycopy(other.words, common, words, common, other.wordsInUse - common);
        }
        trim();
    }
}
