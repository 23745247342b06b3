/*
 * Calls one success or failure path on each of four Collect* callbacks that share one results
 * list, with a listener that prints whatever each callback hands on.
 */
package app.futures;

import messaging.Dispatcher;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class Example {

    public static void main(String[] args) {
        ArrayList results = new ArrayList();
        Dispatcher.ResultListener listener = result -> System.out.println("listener received " + result);

        new CollectSingleReply(results, listener).onSuccess(new FutureResults.Reply());
        new CollectStringI(results, listener).onSuccess("hello");
        new CollectVoidE(results, listener).onSuccess();
        // The failure path is expected to hand the listener a new error list, not the shared
        // results list.
        new CollectItemA(results, listener).onFailure(new IllegalStateException("no reply"));
    }

}
