/*
 * Lists full videos in a RecyclerView backed by the static items list, one page per request.
 * onCreateView clears the list and wires the adapter, scroll, item-click and scroll-to-top
 * listeners, then loads from offset 0. loadPage shows a loading dialog and posts the request;
 * ApiResponseListener passes the JSON to handleResponse. handleResponse appends the items, records
 * next_limit, enables further loads, refreshes the list and closes the dialog. The static
 * accessors let those listener classes read and change the paging state.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The latest full videos, newest first, a page at a time; the argument "tag_id" keeps one tag's.
 */
public class PagedFragment extends BaseFragment {
    /**
     * Static, so one list is shared by every instance of this fragment and outlives its views.
     */
    public static List<Object> items = new ArrayList<>();

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public LoadingDialog progressDialog;
    public FirebaseAnalytics analytics;
    /**
     * Sent as the request's "offset"; listeners advance it through setOffset.
     */
    public int offset;
    /**
     * Sent as "limit", the number of videos asked for per page.
     */
    public int pageSize = 10;
    public int visibleThreshold = 1;
    public int page;
    /**
     * Starts false and is set true by handleResponse after a page parses; setCanLoadMore lets the
     * listeners clear it.
     */
    public boolean canLoadMore;
    /**
     * The server's "next_limit" from the last response, "0" before any arrives.
     */
    public String nextLimit = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.paged_fragment, container, false);
        analytics = FirebaseAnalytics.getInstance(getActivity());
        recyclerView = view.findViewById(R.id.paged_list);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Clearing before the first load stops a recreated view from showing the old items with
        // the new page appended after them.
        items.clear();
        recyclerView.setAdapter(new FullVideoAdapter(items, getActivity()));
        recyclerView.addOnScrollListener(new PagedScrollListener(this, layoutManager));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new LatestVideoClickListener(this)));
        view.findViewById(R.id.scroll_top).setOnClickListener(new ScrollToTopListener(this));
        offset = 0;
        // The profile id comes from the "GCM" preferences, or an empty string if none is stored.
        loadPage(this, getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE).getString(Constants.PROFILE_ID_KEY, ""), offset);
        return view;
    }

    public static void loadPage(PagedFragment fragment, String profileId, int offset) {
        // Each call creates a new dialog and replaces the reference, so handleResponse dismisses
        // only the most recent one.
        fragment.progressDialog = LoadingDialog.create(fragment.getActivity())
                .setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE)
                .setLabel("Loading Videos...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        ApiRequest.RequestBuilder builder = ApiClient.post(ApiUrls.getUrl("/full_videos"))
                .addHeader(Constants.HEADER_NAME, Constants.HEADER_VALUE + "")
                .addBodyParameter(Constants.PARAM_PROFILE_ID, profileId)
                .addBodyParameter("order", "desc")
                .addBodyParameter("offset", String.valueOf(offset))
                .addBodyParameter("limit", String.valueOf(fragment.pageSize));
        if (fragment.getArguments() != null) {
            // Added whenever arguments exist; a Bundle without "tag_id" sends a null value.
            builder.addBodyParameter("tag_id", fragment.getArguments().getString("tag_id"));
        }
        // The response goes to ApiResponseListener, which calls back into handleResponse with this
        // fragment.
        builder.setPriority(Priority.MEDIUM).build().getAsJSONObject(new ApiResponseListener(fragment));
    }

    public static void handleResponse(PagedFragment fragment, JSONObject response) {
        try {
            FullVideoItem.addAll(response, items, FullVideoItem::new);
            // A missing "next_limit" throws here, so canLoadMore and the list refresh are skipped
            // for that response.
            fragment.nextLimit = response.getString("next_limit");
            fragment.canLoadMore = true;
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the dialog closes whether or not the response parsed.
        fragment.progressDialog.dismiss();
    }

    /**
     * The static accessors from here on give the listener classes the paging fields and views
     * without touching the fields directly.
     */
    public static LoadingDialog getProgressDialog(PagedFragment fragment) {
        return fragment.progressDialog;
    }

    public static FirebaseAnalytics getAnalytics(PagedFragment fragment) {
        return fragment.analytics;
    }

    public static RecyclerView getRecyclerView(PagedFragment fragment) {
        return fragment.recyclerView;
    }

    public static LinearLayoutManager getLayoutManager(PagedFragment fragment) {
        return fragment.layoutManager;
    }

    public static String getNextLimit(PagedFragment fragment) {
        return fragment.nextLimit;
    }

    public static boolean canLoadMore(PagedFragment fragment) {
        return fragment.canLoadMore;
    }

    public static void setCanLoadMore(PagedFragment fragment, boolean canLoadMore) {
        fragment.canLoadMore = canLoadMore;
    }

    public static int getVisibleThreshold(PagedFragment fragment) {
        return fragment.visibleThreshold;
    }

    public static void setPage(PagedFragment fragment, int page) {
        fragment.page = page;
    }

    public static int getOffset(PagedFragment fragment) {
        return fragment.offset;
    }

    public static void setOffset(PagedFragment fragment, int offset) {
        fragment.offset = offset;
    }

    public static int getPageSize(PagedFragment fragment) {
        return fragment.pageSize;
    }
}
