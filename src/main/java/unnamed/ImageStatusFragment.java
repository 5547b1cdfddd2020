/*
 * Gives the half-screen list the image folder to show and, for a tapped item, an intent that opens
 * ShowImages at that position.
 */
package unnamed;

import android.content.Intent;

import com.LanvaTix.PunjabiVideoStatus.InstaSaver.ShowImages;

/**
 * The downloaded image statuses.
 */
public class ImageStatusFragment extends HalfScreenFragment {

    @Override
    public String folder() {
        return ProgressTask.IMAGE_FOLDER;
    }

    @Override
    public Intent open(int position) {
        return new Intent(getActivity(), ShowImages.class).putExtra("position", position);
    }
}
