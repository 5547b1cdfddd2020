/*
 * Lists the files of a download folder by name and starts an activity for the tapped one.
 * Subclasses override folder and open, and onResume rereads the folder on each resume, keeping
 * files in step with the rows shown.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;
import com.LanvaTix.PunjabiVideoStatus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The downloaded half-screen videos; a tap plays one. The other download tabs extend it.
 */
public class HalfScreenFragment extends BaseFragment {
    /**
     * Index i is both the ListView row and the file that open(i) starts, because both come from
     * the same sorted array in onResume.
     */
    public File[] files = new File[0];

    public String folder() {
        return ProgressTask.HALF_VIDEO_FOLDER;
    }

    public Intent open(int position) {
        // The file goes to DownLoadedStatusVideoActivity as a file URI string under "SongUrl".
        return new Intent(getActivity(), DownLoadedStatusVideoActivity.class).putExtra("SongUrl", Uri.fromFile(files[position]).toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.downloads_fragment, container, false);
        ListView list = view.findViewById(R.id.listView);
        list.setEmptyView(view.findViewById(R.id.empty_view));
        list.setOnItemClickListener((parent, item, position, id) -> startActivity(open(position)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        File[] found = ProgressTask.folder(folder()).listFiles(File::isFile);
        // listFiles returns null when the folder isn't a directory or on an I/O error; the empty
        // array then makes the list show empty_view.
        files = found != null ? found : new File[0];
        // File sorts by path, and all the paths share the folder, so rows are ordered by file
        // name: "a.mp4" comes before "b.mp4".
        Arrays.sort(files);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        ((ListView) getView().findViewById(R.id.listView)).setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }
}
