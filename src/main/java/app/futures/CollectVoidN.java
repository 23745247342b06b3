/*
 * On success prepends null to the shared results list and passes that list to the listener; on
 * failure passes the list from FutureResults.fromFailure instead.
 */
package app.futures;

import messaging.Dispatcher;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
class CollectVoidN implements FutureResults.VoidCallback {

    final Dispatcher.ResultListener listener;
    final ArrayList results;

    CollectVoidN(ArrayList results, Dispatcher.ResultListener listener){
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // With an empty list the listener receives [null].
        results.add(0, null);
        listener.onResult(results);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ArrayList errors = FutureResults.fromFailure(throwable);
        listener.onResult(errors);
    }

}
