/*
 * Supplies a default Model whose arguments are all null except 3, in the third position.
 */
package app.factory;

/**
 * Model factory.
 *
 */
public abstract class ModelFactory {

    public static final Model createDefault() {
        return new Model(null, null, 3, null);
    }
}
