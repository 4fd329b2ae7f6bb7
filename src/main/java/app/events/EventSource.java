/*
 * Contract pairing a subscribe call, which takes an executor and a callback, with publishing a
 * pending event.
 */
package app.events;

import dispatch.PendingEvent;

import java.util.concurrent.Executor;

public interface EventSource {
   void subscribe(Executor executor, EventCallback callback);

   void publish(PendingEvent event);
}
