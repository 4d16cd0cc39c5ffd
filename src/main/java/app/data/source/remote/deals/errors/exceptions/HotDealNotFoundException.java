package app.data.source.remote.deals.errors.exceptions;

/**
 * Thrown when the deal categories hold no hot-deals category.
 */
public class HotDealNotFoundException extends Exception {
}
