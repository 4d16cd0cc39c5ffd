/*
 * Declares an interceptor that works on a chain exposing a request and response, takes a
 * continuation, and returns an untyped result.
 */
package app.net.intercept;

import async.Continuation;
import imaging.Response;
import request.Request;

public interface Interceptor {

  Object intercept(Chain chain, Continuation continuation);

  interface Chain {

    Request getRequest();

    Response getResponse();

  }

}
