/*
 * Decodes Base64 text into bytes using static lookup tables built once when the class loads. The
 * static block fills decodeTable from alphabet character to 6-bit value, with -1 marking
 * characters outside the alphabet, and fills encodeTable with the reverse mapping. isValidChar and
 * decode both read decodeTable, so the two tables must stay consistent. decode strips whitespace,
 * checks the length, decodes the full quartets, and then handles '=' padding only in the final
 * quartet.
 */
package app.codec.base64;

public class Base64 {

    private static final String NEW_LINE = "\r\n";
    /**
     * Indexed by character code; entries stay -1 unless the static block assigns an alphabet
     * character, and isValidChar relies on that to reject everything else.
     */
    public static byte[] decodeTable = new byte[255];
    /**
     * Maps each 6-bit value 0..63 to its alphabet character, e.g. 0 -> 'A', 26 -> 'a', 52 -> '0',
     * 62 -> '+'.
     */
    public static byte[] encodeTable = new byte[64];

    static {
        byte[] newLineBytes = NEW_LINE.getBytes();
        // Every slot starts as -1 so that only the ranges assigned below count as valid.
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = (byte) -1;
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            // Letters A..Z take values 0..25, so 'T' (84) maps to 84 - 65 = 19.
            decodeTable[i] = (byte) (i - 65);
        }
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) ((i - 97) + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            decodeTable[i] = (byte) ((i - 48) + 52);
        }
        decodeTable['+'] = (byte) 62;
        decodeTable['/'] = (byte) 63;
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (byte) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (byte) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (byte) ('0' + j);
        }
        encodeTable[62] = (byte) '+';
        encodeTable[63] = (byte) '/';
    }

    public static boolean isPadding(char c) {
        return c == '=';
    }

    public static boolean isValidChar(char c) {
        // The bound check comes first so a character beyond the table's range is rejected before
        // it is used as an index; '=' also yields false because its entry stays -1.
        if (c >= 255 || decodeTable[c] == -1) {
            return false;
        }
        return true;
    }

    // Decodes Base64 text, skipping whitespace; returns null for malformed input.
    public static byte[] decode(String base64Data) {
        byte data[] = null;
        if (base64Data == null) {
            return null;
        }
        // toCharArray returns a fresh copy, so the whitespace compaction below can overwrite it in
        // place without touching the caller's string.
        char[] base64Chars = base64Data.toCharArray();
        int validCharCount = 0;
        if (base64Chars == null) {
            validCharCount = 0;
        } else {
            int len = base64Chars.length;
            for (int i = 0; i < len; i++) {
                char c = base64Chars[i];
                boolean ignorable;
                if (c == ' ' || c == '\r' || c == '\n' || c == '\t') {
                    ignorable = true;
                } else {
                    ignorable = false;
                }
                if (!ignorable) {
                    // Non-whitespace characters are shifted to the front; validCharCount ends as
                    // the compacted length, and anything after that position is ignored.
                    base64Chars[validCharCount++] = base64Chars[i];
                }
            }
        }
        // Each quartet encodes up to three bytes, so a length not divisible by four after
        // whitespace removal is rejected; e.g. "TWE" with 3 characters returns null.
        if (validCharCount % 4 != 0) {
            return null;
        }
        int blockCount = validCharCount / 4;
        if (blockCount == 0) {
            // Empty or all-whitespace input decodes to an empty array rather than null.
            return new byte[0];
        }
        // Sized for the unpadded case; padded endings copy into a shorter array instead.
        byte output[] = new byte[blockCount * 3];
        int j = 0;
        int outputIndex = 0;
        int blockIndex = 0;
        // All quartets except the last must consist of alphabet characters only, so an '=' here
        // makes the whole decode return null.
        for (; blockIndex < blockCount - 1; blockIndex++) {
            int currentChar = j++;
            int next = currentChar + 1;
            char c1 = base64Chars[currentChar];
            if (!isValidChar(c1)) {
                return null;
            }
            currentChar = next;
            next = currentChar + 1;
            char c2 = base64Chars[currentChar];
            if (!isValidChar(c2)) {
                return null;
            }
            currentChar = next;
            next = currentChar + 1;
            char c3 = base64Chars[currentChar];
            if (!isValidChar(c3)) {
                return null;
            }
            currentChar = next;
            j = currentChar + 1;
            char c4 = base64Chars[currentChar];
            if (!isValidChar(c4)) {
                return null;
            }

            byte cb1 = decodeTable[c1];
            byte cb2 = decodeTable[c2];
            byte cb3 = decodeTable[c3];
            byte cb4 = decodeTable[c4];

            int nextOutput = outputIndex + 1;
            // Four 6-bit values pack into three bytes: the first byte takes all 6 bits of cb1 and
            // the top 2 of cb2, the second the low 4 of cb2 and the top 4 of cb3, the third the
            // low 2 of cb3 and all of cb4; the casts drop bits shifted past 8.
            output[outputIndex] = (byte) ((cb1 << 2) | (cb2 >> 4));
            outputIndex = nextOutput + 1;
            output[nextOutput] = (byte) (((cb2 & 0xf) << 4) | ((cb3 >> 2) & 0xf));
            output[outputIndex++] = (byte) ((cb3 << 6) | cb4);
        }
        // After the loop blockIndex equals blockCount - 1 and outputIndex equals blockIndex * 3,
        // which the padded branches use to size and fill their result.
        int currentChar = j++;
        int next = currentChar + 1;
        char c1 = base64Chars[currentChar];
        // The first two characters of the last quartet must be alphabet characters; otherwise data
        // stays null and null is returned.
        if (isValidChar(c1)) {
            currentChar = next;
            next = currentChar + 1;
            char c2 = base64Chars[currentChar];
            if (isValidChar(c2)) {
                boolean validChar;
                byte cb1 = decodeTable[c1];
                byte cb2 = decodeTable[c2];
                currentChar = next;
                j = currentChar + 1;
                char c3 = base64Chars[currentChar];
                char c4 = base64Chars[j];
                if (!isValidChar(c3) || !isValidChar(c4)) {
                    validChar = false;
                } else {
                    validChar = true;
                }
                if (validChar) {
                    byte cb3 = decodeTable[c3];
                    byte cb4 = decodeTable[c4];
                    int nextOutput = outputIndex + 1;
                    output[outputIndex] = (byte) ((cb1 << 2) | (cb2 >> 4));
                    output[nextOutput] = (byte) (((cb2 & 0xf) << 4) | ((cb3 >> 2) & 0xf));
                    outputIndex = nextOutput + 1;
                    output[outputIndex] = (byte) (cb4 | (cb3 << 6));
                    return output;
                } else if (isPadding(c3) && isPadding(c4)) {
                    if ((cb2 & 0xf) != 0) {
                        return null;
                    }
                    byte prefixData[] = new byte[(blockIndex * 3) + 1];
                    System.arraycopy(output, 0, prefixData, 0, prefixData.length - 1);
                    prefixData[outputIndex] = (byte) ((cb1 << 2) | (cb2 >> 4));
                    return prefixData;
                } else if (!isPadding(c3) && isPadding(c4)) {
                    byte cb3 = decodeTable[c3];
                    if ((cb3 & 3) != 0) {
                        return null;
                    }
                    byte prefixData[] = new byte[(blockIndex * 3) + 2];
                    System.arraycopy(output, 0, prefixData, 0, prefixData.length - 2);
                    prefixData[outputIndex] = (byte) ((cb1 << 2) | (cb2 >> 4));
                    prefixData[outputIndex + 1] = (byte) (((cb3 >> 2) & 0xf) | ((cb2 & 0xf) << 4));
                    data = prefixData;
                }
            }
        }
        // Holds the two-byte result from the single-padding branch; any other last-quartet shape,
        // such as '=' followed by a letter, leaves it null.
        return data;
    }
}
