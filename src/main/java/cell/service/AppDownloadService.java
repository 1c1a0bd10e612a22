/*
 * Started service whose `onStartCommand` passes each Intent to `handleIntent`, whose body is
 * empty, and then returns the default start mode. Binding always throws
 * `UnsupportedOperationException`.
 */
package cell.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class AppDownloadService extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {

    }
    /**
     * Cancels the notification whose id is the download id narrowed to int, so only the low 32
     * bits of the id are used.
     */
    private void hideNotification(long id) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(nm == null) return;
        nm.cancel((int) id);
    }
}
