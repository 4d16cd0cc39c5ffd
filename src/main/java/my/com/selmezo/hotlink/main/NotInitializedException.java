package my.com.selmezo.hotlink.main;

/**
 * Thrown when accessing a service/util instance that has not yet been initialized
 */
class NotInitializedException extends RuntimeException {

    /**
     * Unchecked, so callers of getInstance need no throws clause.
     */
    NotInitializedException(String message) {
        super(message);
    }
}
