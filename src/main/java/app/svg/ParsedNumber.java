/*
 * Parses a decimal int or a 32-bit hex number from a string range and returns the value together
 * with the index just past its last digit, or null when no valid number is found there.
 */
package app.svg;

class ParsedNumber {

    /**
     * Held as a long so hex values up to 0xffffffff fit; intValue truncates to 32 bits, so
     * 0xffffffff reads as -1.
     */
    private long value;
    private int  end;


    ParsedNumber(long value, int end) {
        this.value = value;
        this.end = end;
    }


    int getEnd() {
        return end;
    }

    public int intValue() {
        return (int) value;
    }


    /**
     * end is exclusive and scanning stops at the first non-digit. Null comes back for an empty
     * range, no digits, or a value outside int range.
     */
    static ParsedNumber parseInt(String input, int start, int end, boolean allowSign) {
        if (start >= end)
            return null;

        boolean  negated = false;
        int      pos = start;

        if (allowSign) {
            switch (input.charAt(pos)) {
                case 43 /* '+' */:
                    pos ++;
                    break;
                case 45 /* '-' */:
                    negated = true;
                    pos ++;
                    break;
            }
        }

        // Digits must follow the optional sign
        int   digitsStart = pos;
        long  val = 0;
        for (; pos < end; pos++) {
            char  c = input.charAt(pos);
            if (c >= '0' && c <= '9') {
                // Negative values are built downward so Integer.MIN_VALUE, whose magnitude exceeds
                // Integer.MAX_VALUE, still parses.
                if (negated) {
                    val = (val * 10) - (c - '0');
                    if (val < Integer.MIN_VALUE)
                        return null;
                } else {
                    val = (val * 10) + (c - '0');
                    if (val > Integer.MAX_VALUE)
                        return null;
                }
            } else {
                break;
            }
        }
        if (pos == digitsStart) {
            return null;
        }
        return new ParsedNumber(val, pos);
    }


    /**
     * Accepts upper- or lower-case hex digits with no sign or prefix; null for an empty range, no
     * hex digit at start, or more than 32 bits.
     */
    static ParsedNumber parseHex(String input, int start, int end) {
        if (start >= end)
            return null;

        long   val = 0L;
        int  pos = start;

        for (; pos < end; pos++) {
            char  c = input.charAt(pos);
            if (c >= '0' && c <= '9') {
                val = (val * 16) + (c - '0');
            } else if (c >= 'A' && c <= 'F') {
                val = (val * 16) + (c - 'A' + 10);
            } else if (c >= 'a' && c <= 'f') {
                val = (val * 16) + (c - 'a' + 10);
            } else {
                break;
            }

            // Checked after each digit, so the long never grows past 36 bits.
            if (val > 0x00000000ffffffffL) {
                return null;
            }
        }
        if (pos == start)
            return null;

        return new ParsedNumber(val, pos);
    }

}
