/*
 * Parses a decimal floating-point number, with optional sign, fraction and exponent, from a range
 * of a string into a float, returning NaN for anything it cannot read. It scans as far as the
 * number goes and leaves pos just after the last character it consumed, which callers read through
 * getPos to continue scanning. Digits are collected into a long significand and a base-ten
 * exponent, then scaled through the two power tables.
 */
package app.svg;

class FloatParser {

    /**
     * Index reached by the latest parseFloat; after a NaN result it may point partway into the
     * text.
     */
    private int pos;

    int getPos() {
        return pos;
    }


    /**
     * start is inclusive and stop exclusive; an empty range gives NaN with pos at start.
     */
    float parseFloat(String input, int start, int stop) {
        this.pos = start;
        if (start >= stop) {
            return Float.NaN;
        }

        boolean  negated = false;

        switch (input.charAt(start)) {
            case '+':
                this.pos ++;
                break;
            case '-':
                negated = true;
                this.pos ++;
                break;
        }
        // Index of the first character after the sign; decimalPos is measured from here.
        int  start2 = this.pos;

        long     significand = 0L;
        int      numDigits = 0;
        // Pending trailing zeroes; becomes the decimal exponent after the mantissa
        int      exponent = 0;
        // Zeros before the first non-zero digit; they add no significant digits but still shift a
        // fractional value, as in 0.05.
        int      leadingZeroes = 0;
        boolean  hasDP = false;
        int      decimalPos = 0;

        while (this.pos < stop) {
            char  c = input.charAt(this.pos);
            if (c == '0') {
                if (numDigits == 0) {
                    leadingZeroes ++;
                } else {
                    // A zero after a significant digit is only counted, not multiplied in yet, so
                    // trailing zeros never use up significand range.
                    exponent ++;
                }
            } else if (c >= '1' && c <= '9') {
                // A non-zero digit first folds the pending zeros into the significand; comparing
                // against Long.MAX_VALUE / 10 before each multiply stops overflow, so a too-long
                // mantissa yields NaN.
                numDigits += exponent;
                for (; exponent > 0; exponent--) {
                    if (significand > 922337203685477580L) {
                        return Float.NaN;
                    }
                    significand *= 10;
                }
                if (significand > 922337203685477580L) {
                    return Float.NaN;
                }
                significand = significand * 10 + (c - '0');
                numDigits ++;
                if (significand < 0L) {
                    return Float.NaN;
                }
            } else {
                // A second point or any other character ends the number without being consumed.
                if (c != '.' || hasDP) {
                    break;
                }
                decimalPos = this.pos - start2;
                hasDP = true;
            }
            this.pos ++;
        }

        if (hasDP && this.pos == decimalPos + 1) {
            return Float.NaN;
        }

        // No non-zero digit: a run of zeros means the value 0, while no digits at all is not a
        // number.
        if (numDigits == 0) {
            if (leadingZeroes == 0) {
                return Float.NaN;
            }
            numDigits = 1;
        }

        if (hasDP) {
            // Example: for 12.50 the significand is 125 with numDigits 3 and decimalPos 2 (the
            // last zero stays pending), giving 2 - 0 - 3 = -1, so 12.5; for 0.05 it is 1 - 2 - 1 =
            // -2 on significand 5.
            exponent = decimalPos - leadingZeroes - numDigits;
        }

        if (this.pos < stop) {
            char  c = input.charAt(this.pos);
            // An e with nothing after it gives NaN; an e followed by neither sign nor digit is
            // stepped back over, leaving pos on the e so the number ends before it.
            if (c == 'E' || c == 'e') {
                this.pos ++;
                if (this.pos == stop) {
                    return Float.NaN;
                }

                boolean  expNegated = false;
                boolean  badExp = false;
                switch (input.charAt(this.pos)) {
                    case '+':
                        this.pos ++;
                        break;
                    case '-':
                        expNegated = true;
                        this.pos ++;
                        break;
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        break;
                    default:
                        badExp = true;
                        this.pos --;
                        break;
                }

                if (!badExp) {
                    int  expStart = this.pos;
                    int  exp = 0;
                    while (this.pos < stop) {
                        char  d = input.charAt(this.pos);
                        if (d < '0' || d > '9') {
                            break;
                        }
                        if (exp > 922337203685477580L) {
                            return Float.NaN;
                        }
                        exp = exp * 10 + (d - '0');
                        this.pos ++;
                    }

                    // A sign with no digits after it gives NaN.
                    if (this.pos == expStart) {
                        return Float.NaN;
                    }
                    if (expNegated) {
                        exponent -= exp;
                    } else {
                        exponent += exp;
                    }
                }
            }
        }

        // magnitude is the decimal position of the leading digit; limiting it to -44..39 keeps a
        // positive exponent at 38 or less, since numDigits is at least 1, which fits
        // POWERS_OF_TEN.
        int  magnitude = numDigits + exponent;
        if (magnitude > 39 || magnitude < -44) {
            return Float.NaN;
        }

        float  value = significand;
        // A zero significand skips scaling, so 0e30 stays 0.
        if (significand != 0L) {
            if (exponent > 0) {
                value *= POWERS_OF_TEN[exponent];
            } else if (exponent < 0) {
                // Exponents below -38 are first brought into table range by steps of 1e-20, e.g.
                // -45 becomes -25 after one step.
                while (exponent < -38) {
                    value *= 1.0E-20;
                    exponent += 20;
                }
                value *= NEGATIVE_POWERS[-exponent];
            }
        }

        // The sign is applied last, so -0 gives negative zero.
        return negated ? -value : value;
    }

    /**
     * Index n holds 10^n for n from 0 to 38.
     */
    private static final float[] POWERS_OF_TEN = new float[] {
            1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f, 1e8f, 1e9f, 1e10f, 1e11f, 1e12f, 1e13f, 1e14f, 1e15f, 1e16f, 1e17f, 1e18f, 1e19f,
            1e20f, 1e21f, 1e22f, 1e23f, 1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f, 1e30f, 1e31f, 1e32f, 1e33f, 1e34f, 1e35f, 1e36f, 1e37f, 1e38f
    };

    /**
     * Index n holds 10^-n for n from 0 to 38.
     */
    private static final float[] NEGATIVE_POWERS = new float[] {
            1e0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f, 1e-8f, 1e-9f, 1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f, 1e-16f,
            1e-17f, 1e-18f, 1e-19f, 1e-20f, 1e-21f, 1e-22f, 1e-23f, 1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f, 1e-30f, 1e-31f, 1e-32f,
            1e-33f, 1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f
    };

}
