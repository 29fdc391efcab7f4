/*
 * Signs the user out in the background behind a progress dialog. onPreExecute runs on the UI
 * thread, closes the main thread's realm through RealmManager and shows the dialog. doInBackground
 * then runs RealmCleaner.cleanPending before SignInService.signOut. onPostExecute dismisses the
 * dialog and calls the callback.
 */
package app.database;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.bridabex.goops.subventory.services.SignInService;
import com.bridabex.goops.subventory.signinviews.LaunchViewActivity;

import app.util2.AppLogger;
import app.util2.Logger2;

public class SignOutTask extends AsyncTask<String, String, String> {
	private LaunchViewActivity.DoneCallback callback;
	private Context context;
	private ProgressDialog dialog;


	public SignOutTask(final Context ctx, final ProgressDialog dialog, final LaunchViewActivity.DoneCallback callback) {
		this.context = ctx;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	protected String doInBackground(final String... strings) {
		RealmCleaner.cleanPending();
		Logger2.info("Signing out...");
		final SignInService service = new SignInService();
		AppLogger.logScreenEvent("Do in background repair database realm",
				SignOutTask.class.getSimpleName(),									   "in doInBackground");
		service.signOut(context);
		return null;
	}

	@Override
	protected void onPostExecute(final String s) {
		super.onPostExecute(s);
		// The context is cast to Activity here and in onPreExecute, so it must be one. The
		// callback runs even when the activity is finishing and the dialog is left as is.
		if (context != null && !((Activity) context).isFinishing())
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
		callback.onDone();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		RealmManager.getInstance().closeMainRealm();
		if (!((Activity)context).isFinishing() && !dialog.isShowing()) {
			dialog.show();
		}
	}

}
