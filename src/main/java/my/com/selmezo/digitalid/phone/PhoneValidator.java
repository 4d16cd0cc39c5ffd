package my.com.selmezo.digitalid.phone;

/**
 * Malaysian mobile numbers: "1" and 8 or 9 more digits, typed with or without the leading "0" or
 * the country code "60"; spaces and dashes are ignored.
 */
public final class PhoneValidator {

    private PhoneValidator() {
    }

    /**
     * The number as the gateway takes it, with the country code: "012-345 6789" gives
     * "60123456789".
     */
    public static String normalize(String input) {
        String digits = input.replaceAll("[\\s-]", "");
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        if (digits.startsWith("60")) {
            digits = digits.substring(2);
        } else if (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return "60" + digits;
    }

    public static void validate(String input) throws InvalidPhoneException {
        String local = normalize(input).substring(2);
        if (!local.matches("1\\d{8,9}")) {
            throw new InvalidPhoneException("Not a mobile number: " + input);
        }
    }
}
