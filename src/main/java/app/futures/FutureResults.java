/*
 * Defines the two callback shapes the Collect* classes implement, empty payload types used as
 * success values, and a helper that turns a throwable into a two-element error list.
 */
package app.futures;

import java.util.ArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
class FutureResults {

    interface FutureCallback {
        void onSuccess(Object result);

        void onFailure(Throwable throwable);
    }

    interface VoidCallback {
        void onSuccess();

        void onFailure(Throwable throwable);
    }

    static class Reply {
    }

    static class Query {
    }

    static class Batch {
    }

    static class Record {
    }

    static ArrayList fromFailure(Throwable throwable) {
        // A new list, never the caller's results: the class name, then the message.
        ArrayList errors = new ArrayList();
        errors.add(throwable.getClass().getName());
        // getMessage returns null for an exception built without a message, so the second element
        // can be null.
        errors.add(throwable.getMessage());
        return errors;
    }

}
