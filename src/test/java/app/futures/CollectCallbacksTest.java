/*
 * Holds every Collect* callback class to one contract. On success, the payload (null for void
 * callbacks) goes to the front of the caller's list, and that same list object reaches the
 * listener once. On failure, results stay untouched and the listener gets a fresh list holding the
 * exception's class name and message. On a payload of the wrong type, a ClassCastException escapes
 * and the listener hears nothing. Constructors are kept as Maker references, so each check builds
 * a fresh callback on a fresh list.
 */
package app.futures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import messaging.Dispatcher;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

@SuppressWarnings({"rawtypes", "unchecked"})
class CollectCallbacksTest {

    // Lets a constructor reference taking (results, listener) be stored and applied later; T is
    // either callback interface.
    interface Maker<T> extends BiFunction<ArrayList, Dispatcher.ResultListener, T> {
    }

    // A single instance is reused, so assertSame can prove the exact object given to onSuccess is
    // the one stored.
    static final FutureResults.Reply REPLY = new FutureResults.Reply();
    static final FutureResults.Query QUERY = new FutureResults.Query();

    // Each payload class with a value of the type its onSuccess casts to.
    static final Map<Maker<FutureResults.FutureCallback>, Object> PAYLOAD = Map.ofEntries(
            Map.entry(CollectItemA::new, REPLY), Map.entry(CollectItemB::new, REPLY),
            Map.entry(CollectItemC::new, REPLY), Map.entry(CollectItemD::new, REPLY),
            Map.entry(CollectItemT::new, REPLY), Map.entry(CollectItemU::new, REPLY),
            Map.entry(CollectItemV::new, REPLY), Map.entry(CollectSingleReply::new, REPLY),
            Map.entry(CollectAltReplyH::new, REPLY), Map.entry(CollectAltReplyI::new, REPLY),
            Map.entry(CollectAltReplyJ::new, REPLY), Map.entry(CollectAltReplyK::new, REPLY),
            Map.entry(CollectAltReplyN::new, REPLY),
            Map.entry(CollectAltQueryA::new, QUERY), Map.entry(CollectAltQueryB::new, QUERY),
            Map.entry(CollectAltQueryC::new, QUERY), Map.entry(CollectAltQueryD::new, QUERY),
            Map.entry(CollectAltQueryL::new, QUERY),
            Map.entry(CollectAltBatchG::new, new FutureResults.Batch()),
            Map.entry(CollectRecordR::new, new FutureResults.Record()),
            Map.entry(CollectStringI::new, "i"), Map.entry(CollectStringK::new, "k"),
            Map.entry(CollectStringL::new, "l"), Map.entry(CollectStringM::new, "m"),
            Map.entry(CollectStringO::new, "o"),
            Map.entry(CollectListF::new, List.of("a", "b")));

    // Void callbacks take no payload, so a plain list of makers is enough.
    static final List<Maker<FutureResults.VoidCallback>> VOID = List.of(
            CollectVoidE::new, CollectVoidG::new, CollectVoidH::new, CollectVoidJ::new,
            CollectVoidN::new, CollectVoidP::new, CollectVoidQ::new, CollectVoidS::new,
            CollectAltVoidE::new, CollectAltVoidF::new, CollectAltVoidM::new);

    final List<Object> received = new ArrayList<>();
    // Records each object the listener receives; checks clear it after every callback so size
    // counts see one callback at a time.
    final Dispatcher.ResultListener listener = received::add;

    // Starts with one entry so prepending is told apart from appending: a value added at the end
    // would leave "earlier" at index 0.
    static ArrayList earlier() {
        ArrayList results = new ArrayList();
        results.add("earlier");
        return results;
    }

    // Requires that exactly one object was heard and that it is the caller's own list, not an
    // equal copy, now reading [value, "earlier"]; the simple class name labels any failure.
    void assertPrepended(Object callback, ArrayList results, Object value) {
        String name = callback.getClass().getSimpleName();
        assertEquals(List.of(results), received, name);
        assertSame(results, received.get(0), name);
        assertEquals(2, results.size(), name);
        assertSame(value, results.get(0), name);
        assertEquals("earlier", results.get(1), name);
        received.clear();
    }

    @Test
    void payloadSuccessPrependsValueAndHandsOnCallersList() {
        PAYLOAD.forEach((maker, value) -> {
            ArrayList results = earlier();
            FutureResults.FutureCallback callback = maker.apply(results, listener);
            callback.onSuccess(value);
            assertPrepended(callback, results, value);
        });
    }

    @Test
    void voidSuccessPrependsNullAndHandsOnCallersList() {
        for (Maker<FutureResults.VoidCallback> maker : VOID) {
            ArrayList results = earlier();
            FutureResults.VoidCallback callback = maker.apply(results, listener);
            callback.onSuccess();
            assertPrepended(callback, results, null);
        }
    }

    @Test
    void failureLeavesResultsAndHandsOnNewErrorList() {
        List<Maker<?>> all = new ArrayList<>(PAYLOAD.keySet());
        all.addAll(VOID);
        // 26 payload entries plus 11 void makers; the count catches a class dropped from either
        // collection.
        assertEquals(37, all.size());
        for (Maker<?> maker : all) {
            ArrayList results = earlier();
            Object callback = maker.apply(results, listener);
            IllegalStateException failure = new IllegalStateException("timed out");
            // The two onFailure methods belong to different interfaces, so the cast follows which
            // one the callback implements.
            if (callback instanceof FutureResults.VoidCallback) {
                ((FutureResults.VoidCallback) callback).onFailure(failure);
            } else {
                ((FutureResults.FutureCallback) callback).onFailure(failure);
            }
            String name = callback.getClass().getSimpleName();
            assertEquals(List.of("earlier"), results, name);
            assertEquals(1, received.size(), name);
            // The error list must be a new one, not the caller's results with errors appended.
            assertNotSame(results, received.get(0), name);
            // Matches the order fromFailure builds: class name, then message.
            assertEquals(List.of("java.lang.IllegalStateException", "timed out"), received.get(0), name);
            received.clear();
        }
    }

    @Test
    void payloadOfWrongTypeThrowsAndListenerHearsNothing() {
        PAYLOAD.keySet().forEach(maker -> {
            ArrayList results = earlier();
            FutureResults.FutureCallback callback = maker.apply(results, listener);
            // A plain Object is none of the payload types, so the cast in onSuccess fails. The
            // checks below show that the failure comes before the list changes or the listener is
            // called.
            assertThrows(ClassCastException.class, () -> callback.onSuccess(new Object()));
            assertEquals(List.of("earlier"), results);
            assertTrue(received.isEmpty(), callback.getClass().getSimpleName());
        });
    }

}
