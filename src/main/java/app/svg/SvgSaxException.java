/*
 * SAX exception, public but constructible only within its package, with an optional wrapped cause.
 */
package app.svg;

import org.xml.sax.SAXException;

public class SvgSaxException extends SAXException {

    SvgSaxException(String message) {
        super(message);
    }

    SvgSaxException(String message, Exception e) {
        super(message, e);
    }
}
