package localtasks;

import android.content.Context;

import ca.dalnevan.mybenefits.network.service.NetworkService;

/**
 * A local task with no work of its own: it only finishes its start id.
 */
public class SimpleLocalTask extends LocalTask {

    public SimpleLocalTask(NetworkService service, int startId, Context context) {
        super(service, startId, context);
    }

    /**
     * Nothing to do; finishing alone still marks the start id cached.
     */
    @Override
    public void execute() {
    }
}
