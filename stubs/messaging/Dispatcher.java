// Stand-in for the messaging layer that takes replies back to the caller; it is not part of
// this library. It holds only the member the Collect* classes call.
package messaging;

public class Dispatcher {

    public interface ResultListener {
        void onResult(Object result);
    }

}
