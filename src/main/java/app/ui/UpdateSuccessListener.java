/*
 * Bridges a Play Services task success callback to UpdateInfoHandler, passing the update info
 * result straight through.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UpdateSuccessListener implements OnSuccessListener {

    public final UpdateInfoHandler handler;

    public UpdateSuccessListener(UpdateInfoHandler updateInfoHandler) {
        this.handler = updateInfoHandler;
    }

    @Override
    public final void onSuccess(Object result) {
        this.handler.invoke(result);
    }
}
