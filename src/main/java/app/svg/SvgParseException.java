/*
 * Checked, package-private exception that carries only a message.
 */
package app.svg;

class SvgParseException extends Exception {

    SvgParseException(String message) {
        super(message);
    }

}
