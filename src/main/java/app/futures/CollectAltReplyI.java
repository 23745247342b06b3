/*
 * On success casts the value to Reply, prepends it to the shared results list and passes that list
 * to the listener; on failure passes the list from FutureResults.fromFailure instead.
 */
package app.futures;

import messaging.Dispatcher;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
class CollectAltReplyI implements FutureResults.FutureCallback {

    final Dispatcher.ResultListener listener;
    final ArrayList results;

    CollectAltReplyI(ArrayList results, Dispatcher.ResultListener listener){
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        // Any other runtime type throws ClassCastException here, before the list or listener is
        // touched.
        addResult((FutureResults.Reply)result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ArrayList errors = FutureResults.fromFailure(throwable);
        listener.onResult(errors);
    }

    public void addResult(FutureResults.Reply reply) {
        results.add(0, reply);
        listener.onResult(results);
    }

}
