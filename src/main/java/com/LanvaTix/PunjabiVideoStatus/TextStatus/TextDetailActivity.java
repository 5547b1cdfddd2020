/*
 * Shows a swipeable pager of text statuses fetched from a server, with an ad banner and a
 * back-press ad. onCreate reads the token from the "GCM" preferences, picks a banner and an ad
 * loader by the stored open mode, reads the intent extras, and then calls loadInitialData, which
 * fetches either the whole list or one category. Both fetch paths show a loading dialog and post a
 * request whose JSON response goes to a TextListener built on this activity; handleResponse
 * forwards a response to parseTexts, which fills textList, closes the dialog and installs the
 * pager adapter at the saved position. textList, viewPager, the dialog and the analytics object
 * are reachable through static accessors used by the listener classes.
 */
package com.LanvaTix.PunjabiVideoStatus.TextStatus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.AdHelper;
import unnamed.ApiClient;
import unnamed.ApiRequest;
import unnamed.ApiUrls;
import unnamed.BackAdLoader;
import unnamed.BaseActivity;
import unnamed.CloseClickListener;
import unnamed.Constants;
import unnamed.DeleteClickListener;
import unnamed.DepthPageTransformer;
import unnamed.FirstAdListener;
import unnamed.InterstitialAdManager;
import unnamed.LeftClickListener;
import unnamed.LoadingDialog;
import unnamed.NativeAdLoader;
import unnamed.NetworkUtil;
import unnamed.PrefKeys;
import unnamed.PrefUtils;
import unnamed.Priority;
import unnamed.RateClickListener;
import unnamed.RightClickListener;
import unnamed.SecondAdListener;
import unnamed.ShareClickListener;
import unnamed.TextItem;
import unnamed.TextListener;
import unnamed.TextPagerAdapter;

public class TextDetailActivity extends BaseActivity{

    public ImageView right, left;
    public AppHelper helper;
    public List<TextItem> textList = new ArrayList<TextItem>();
    public TextItem currentText;
    public String activityName;
    public String pageSize;
    public ViewPager viewPager;
    public int position = 0;
    public ImageView closeBtn;
    public LinearLayout shareImg, rateApp, delete;
    public LoadingDialog progressDialog;
    public String GCMToken;
    public AdHelper adHelper;
    public String adMode;
    public FirebaseAnalytics mFirebaseAnalytics;


    /**
     * Holds whichever loader initFirstAd or initSecondAd last created; because it is typed Object,
     * onBackPressed checks its runtime class before every cast.
     */
    public Object adLoader;

    // Accessors used by the listener classes
    public static FirebaseAnalytics getAnalytics(TextDetailActivity activity) {
        return activity.mFirebaseAnalytics;
    }

    /**
     * Entry point for a server response arriving from outside the activity; all parsing and pager
     * setup happen in parseTexts.
     */
    public static void handleResponse(TextDetailActivity activity, JSONObject response) {
        activity.parseTexts(response);
    }

    public static ViewPager getViewPager(TextDetailActivity activity) {
        return activity.viewPager;
    }

    public static List getTextList(TextDetailActivity activity) {
        return activity.textList;
    }

    public static LoadingDialog getLoadingDialog(TextDetailActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Clears textList before fetching so a reload replaces the pages instead of appending to them;
     * with no connection nothing is cleared or fetched and only a toast appears.
     */
    public final void loadTexts(String gcmToken) {
        if (NetworkUtil.isConnected(this)) {
            textList.clear();
            fetchTexts(gcmToken);
        } else {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadTextsByCategory(String gcmToken, String categoryId) {
        if (NetworkUtil.isConnected(this)) {
            textList.clear();
            fetchTextsByCategory(gcmToken, categoryId);
        } else {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The list is filled only when "success" equals "1"; any other value leaves textList and the
     * pager untouched. Each entry must carry all eight string fields, or getString throws and the
     * catch ends the loop, keeping the items added so far but skipping the adapter setup.
     */
    public final void parseTexts(JSONObject response) {
        try {
            String status = response.getString("success");
            if (status.equals("1")) {
                JSONArray textArray = response.getJSONArray("text");
                for (int i = 0; i < textArray.length(); i++) {
                    JSONObject textObj = textArray.getJSONObject(i);
                    TextItem item = new TextItem();
                    item.setId(textObj.getString("id"));
                    item.setDocId(textObj.getString("doc_id"));
                    item.setText(textObj.getString("text"));
                    item.setCatId(textObj.getString("cat_id"));
                    item.setCatName(textObj.getString("cat_name"));
                    item.setCreatedDate(textObj.getString("created_date"));
                    item.setModifiedDate(textObj.getString("modified_date"));
                    item.setStatus(textObj.getString("status"));
                    textList.add(item);
                }

                // Skipped once the activity is destroyed, because the response can arrive after
                // the user has left and the dialog and pager would then belong to a dead window.
                if (!isDestroyed()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    TextPagerAdapter adapter = new TextPagerAdapter(this, this, textList);
                    viewPager.setAdapter(adapter);
                    // position comes from the "position" extra, so the pager opens on the tapped
                    // item; for example, position 3 shows the fourth text, provided the fetched
                    // page holds at least four.
                    viewPager.setCurrentItem(position);
                    viewPager.setPageTransformer(true, new DepthPageTransformer());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always asks for the first page (offset "0"), newest first, with limit set to pageSize, which
     * is the "Size" int extra turned into a string.
     */
    public void fetchTexts(String GCMToken) {
        showLoader();

        ApiRequest.RequestBuilder request = ApiClient.post(ApiUrls.getUrl("/list_textstatus"));
        request.addBodyParameter("order", "desc");
        request.addBodyParameter("limit", pageSize);
        request.addBodyParameter("offset", "0");
        request.addBodyParameter(Constants.API_KEY_PARAM, "" + Constants.API_KEY_VALUE);
        request.addBodyParameter(Constants.GCM_TOKEN_PARAM, GCMToken);
        request.setPriority(Priority.MEDIUM);
        request.build().getAsJSONObject(new TextListener(this));
    }

    /**
     * Same request as fetchTexts with an added cat_id filter, so only texts of that category come
     * back.
     */
    public final void fetchTextsByCategory(String GCMToken, String categoryId) {
        showLoader();

        ApiRequest.RequestBuilder request = ApiClient.post(ApiUrls.getUrl("/list_textstatus"));
        request.addBodyParameter("order", "desc");
        request.addBodyParameter("cat_id", categoryId);
        request.addBodyParameter("limit", pageSize);
        request.addBodyParameter("offset", "0");
        request.addBodyParameter(Constants.API_KEY_PARAM, "" + Constants.API_KEY_VALUE);
        request.addBodyParameter(Constants.GCM_TOKEN_PARAM, GCMToken);
        request.setPriority(Priority.MEDIUM);
        request.build().getAsJSONObject(new TextListener(this));
    }

    /**
     * Builds a new dialog on each call and stores it in progressDialog, which is the instance
     * parseTexts later checks and dismisses.
     */
    public void showLoader() {
        progressDialog = LoadingDialog.create(this)
                .setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE)
                .setLabel("Loading Status...")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        progressDialog.show();
    }

    /**
     * The "Activity" extra "1" means category mode, filtered by the category of the TextItem
     * passed in; any other value loads the unfiltered list. currentText and activityName must
     * already be set, which is why onCreate calls this after reading the extras.
     */
    public void loadInitialData() {
        if (activityName.equals("1")) {
            loadTextsByCategory(GCMToken, currentText.getCatId());
        } else {
            loadTexts(GCMToken);
        }
    }

    public void initFirstAd() {
        adLoader = new NativeAdLoader();
        ((NativeAdLoader) adLoader).setListener(new FirstAdListener(TextDetailActivity.this));
        ((NativeAdLoader) adLoader).load(TextDetailActivity.this);
    }

    public void initSecondAd() {
        adLoader = new InterstitialAdManager();
        ((InterstitialAdManager) adLoader).setListener(new SecondAdListener(TextDetailActivity.this));
        ((InterstitialAdManager) adLoader).load(TextDetailActivity.this);
    }

    @Override
    public void onBackPressed() {
        // In open mode "0" only a BackAdLoader is shown, otherwise only an InterstitialAdManager,
        // and each only once loaded; in every case the back press then continues normally.
        if (adMode.equals("0")) {
            if (adLoader instanceof BackAdLoader) {
                BackAdLoader loader = ((BackAdLoader) adLoader);
                if (loader.isLoaded()) {
                    loader.show(this);
                }
            }
        } else {
            if (adLoader instanceof InterstitialAdManager) {
                InterstitialAdManager loader = ((InterstitialAdManager) adLoader);
                if (loader.isLoaded()) {
                    loader.show(this);
                }
            }
        }

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_detail_activity);

        helper = new AppHelper(getApplicationContext());
        SharedPreferences gcmPrefs = getSharedPreferences("GCM", MODE_PRIVATE);
        // Falls back to an empty string when no token is stored, and that value is sent as-is in
        // every request.
        GCMToken = gcmPrefs.getString(Constants.GCM_TOKEN_KEY, "");
        adHelper = new AdHelper();
        LinearLayout nativeAdContainer = findViewById(R.id.banner_container);
        // The stored open mode, defaulting to "0", picks both the banner kind and which ad loader
        // is created; onBackPressed reads the same field.
        adMode = PrefUtils.getValue(PrefKeys.OPEN_MODE_KEY, "0");
        if (adMode.equals("0")) {
            adHelper.loadBanner(this, nativeAdContainer);
            initFirstAd();

        } else {
            adHelper.loadNativeBanner(this, nativeAdContainer);
            initSecondAd();

        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Intent intent = getIntent();
        currentText = (TextItem) intent.getSerializableExtra("AllTextBean");
        // getExtras() is used without a null check, so the launching intent must supply
        // "Activity", "Size" and "position".
        activityName = intent.getExtras().getString("Activity");
        pageSize = String.valueOf(intent.getExtras().getInt("Size"));
        position = getIntent().getExtras().getInt("position");
        closeBtn = findViewById(R.id.close_btn);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        viewPager = findViewById(R.id.myfivepanelpager);
        closeBtn.setOnClickListener(new CloseClickListener(this));
        shareImg = findViewById(R.id.ll_share_img);
        rateApp = findViewById(R.id.ll_rate_app);
        delete = findViewById(R.id.ll_delete_img);
        // Runs only after viewPager has been found, since parseTexts sets its adapter.
        loadInitialData();
        delete.setOnClickListener(new DeleteClickListener(this));
        rateApp.setOnClickListener(new RateClickListener(this));
        shareImg.setOnClickListener(new ShareClickListener(this));
        left.setOnClickListener(new LeftClickListener(this));
        right.setOnClickListener(new RightClickListener(this));

    }
}
