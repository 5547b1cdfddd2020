/*
 * Reuses HalfScreenFragment's list, reading FULL_VIDEO_FOLDER and opening a tapped file in
 * ShowVideo by its absolute path under "videoPath".
 */
package unnamed;

import android.content.Intent;

import com.LanvaTix.PunjabiVideoStatus.InstaSaver.ShowVideo;

/**
 * The downloaded full-screen videos.
 */
public class FullScreenFragment extends HalfScreenFragment {

    @Override
    public String folder() {
        return ProgressTask.FULL_VIDEO_FOLDER;
    }

    @Override
    public Intent open(int position) {
        return new Intent(getActivity(), ShowVideo.class).putExtra("videoPath", files[position].getAbsolutePath());
    }
}
