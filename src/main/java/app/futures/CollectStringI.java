/*
 * On success casts the value to String, prepends it to the shared results list and passes that
 * list to the listener; on failure passes the list from FutureResults.fromFailure instead.
 */
package app.futures;

import messaging.Dispatcher;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
class CollectStringI implements FutureResults.FutureCallback {

    final Dispatcher.ResultListener listener;
    final ArrayList results;

    CollectStringI(ArrayList results, Dispatcher.ResultListener listener){
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        addString((String)result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ArrayList errors = FutureResults.fromFailure(throwable);
        listener.onResult(errors);
    }

    public void addString(String string) {
        // Index 0 puts the newest value first, so [x] becomes [string, x].
        results.add(0, string);
        listener.onResult(results);
    }

}
