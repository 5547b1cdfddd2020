/*
 * Inflates home_fragment and wires two buttons: check_update goes to CheckUpdateClickListener, and
 * history opens HistoryActivityHalfVideo. analytics is set in onCreateView, so getAnalytics
 * returns null before that.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HistoryActivityHalfVideo;
import com.LanvaTix.PunjabiVideoStatus.R;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The "me" page: check for an update, and the watch history.
 */
public class HomeFragment extends BaseFragment {
    public FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        view.findViewById(R.id.check_update).setOnClickListener(new CheckUpdateClickListener(this));
        view.findViewById(R.id.history).setOnClickListener(v -> startActivity(new Intent(getActivity(), HistoryActivityHalfVideo.class)));
        return view;
    }

    public static FirebaseAnalytics getAnalytics(HomeFragment fragment) {
        return fragment.analytics;
    }

    public static void checkForUpdate(HomeFragment fragment) {
        // No version is compared here; the hosting activity is only passed to
        // OkClickListener.openStorePage.
        OkClickListener.openStorePage(fragment.getActivity());
    }
}
