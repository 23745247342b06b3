/*
 * On success casts the value to List, prepends it to the shared results list and passes that list
 * to the listener; on failure passes the list from FutureResults.fromFailure instead.
 */
package app.futures;

import messaging.Dispatcher;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
class CollectListF implements FutureResults.FutureCallback {

    final Dispatcher.ResultListener listener;
    final ArrayList results;

    CollectListF(ArrayList results, Dispatcher.ResultListener listener){
        this.results = results;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        addList((List)result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ArrayList errors = FutureResults.fromFailure(throwable);
        listener.onResult(errors);
    }

    public void addList(List list) {
        // This is add, not addAll, so the whole list becomes one element: [x] becomes [list, x].
        results.add(0, list);
        listener.onResult(results);
    }

}
