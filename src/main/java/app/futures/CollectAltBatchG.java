/*
 * On success casts the value to Batch, prepends it to the shared results list and passes that list
 * to the listener; on failure passes the list from FutureResults.fromFailure instead.
 */
package app.futures;

import messaging.Dispatcher;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
class CollectAltBatchG implements FutureResults.FutureCallback {

    final Dispatcher.ResultListener listener;
    final ArrayList results;

    CollectAltBatchG(ArrayList results, Dispatcher.ResultListener listener){
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        addResult((FutureResults.Batch)result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ArrayList errors = FutureResults.fromFailure(throwable);
        listener.onResult(errors);
    }

    public void addResult(FutureResults.Batch batch) {
        // Index 0 puts the newest value first, so [x] becomes [batch, x].
        results.add(0, batch);
        listener.onResult(results);
    }

}
