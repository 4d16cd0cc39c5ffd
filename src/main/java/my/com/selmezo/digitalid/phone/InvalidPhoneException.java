package my.com.selmezo.digitalid.phone;

/**
 * Thrown by PhoneValidator for text that is not a mobile number.
 */
public class InvalidPhoneException extends Exception {
    public InvalidPhoneException(String message) {
        super(message);
    }
}
