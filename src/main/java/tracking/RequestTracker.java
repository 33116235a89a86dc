package tracking;

import com.bumptech.glide.request.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The requests of one RequestManagerHolder; while paused, restarted requests wait in pendingRequests. */
public final class RequestTracker {

    /**
     * A concurrent set, so it can be read while other threads add to it; pendingRequests is a
     * plain list.
     */
    public final Set<Request> requests = ConcurrentHashMap.newKeySet();
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean paused;
}
