/*
 * Opens the downloads screen, but only when both storage permissions are already granted;
 * otherwise the click only asks for permission and does not open the screen.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.LanvaTix.PunjabiVideoStatus.FirstScreenActivity2;
import com.LanvaTix.PunjabiVideoStatus.MyDownloadActivity;

/**
 * An Event Handler for MyVideos
 */

public class MyVideoClickListener implements View.OnClickListener {
    public final FirstScreenActivity2 activity;

    public MyVideoClickListener(FirstScreenActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Missing either permission sends the click down the request branch.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 110 identifies this request in the activity's permission result
            // callback.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 110);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("Click", "myvideo_selected");
            // Logged only on the branch that actually opens the screen.
            FirstScreenActivity2.getAnalytics(activity).logEvent("myvideo_selected", bundle);
            Intent intent = new Intent(activity, MyDownloadActivity.class);
            // click is put as the int 4, so the receiver must read it as an int.
            intent.putExtra("click", 4);
            activity.startActivity(intent);
        }
    }
}
