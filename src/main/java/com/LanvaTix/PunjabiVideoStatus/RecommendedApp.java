/*
 * Shows a full-screen list of recommended apps built from one JSON response cached in a local
 * database row. loadRecommendations picks the source: offline it reuses the cached row; online it
 * reuses the row when it is dated today and otherwise starts DataLoadTask, which fetches, writes
 * the row back with today's date and parses the result. Both paths end in parseRecommendations,
 * which stores values in PrefManager, appends AppItem entries to recommendedAppList, binds them to
 * the list view and may open an upgrade dialog. Every date is written and read through the same
 * sdf pattern, which is what makes the day comparison in isExpired work.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppItem;
import unnamed.BaseActivity;
import unnamed.CachedResponse;
import unnamed.CloseClickListener;
import unnamed.DialogCancelListener;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.LocalDb;
import unnamed.NetworkUtil;
import unnamed.OkClickListener;
import unnamed.PrefManager;
import unnamed.RecommendedAppAdapter;
import unnamed.RequestBuilder;

public class RecommendedApp extends BaseActivity {
    public ListView listView;
    public ImageView closeButton;
    /**
     * parseRecommendations only appends here and no method in this class clears it, so each parse
     * adds to the entries already present.
     */
    public List<AppItem> recommendedAppList=new ArrayList<AppItem>();
    public SharedPreferences prefs;
    public LocalDb db;
    public LoadingDialog progressDialog;
    public PrefManager prefManager;
    /**
     * Day, abbreviated month name in the default locale, and four-digit year; the time of day is
     * dropped, so parsed values fall at midnight and compare by whole days.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.recommended_app_activity);
        db = new LocalDb(this);
        prefManager=new PrefManager(RecommendedApp.this);
        listView=findViewById(R.id.listView);
        closeButton=findViewById(R.id.close_btn);
        closeButton.setOnClickListener(new CloseClickListener(RecommendedApp.this));
        loadRecommendations();
    }

    /**
     * Returns today's date in the sdf pattern; this string is both stored with the cache row and
     * compared against it later.
     */
    public final String formatCurrentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return sdf.format(c.getTime());
    }
    public final void loadRecommendations() {
        CachedResponse cachedResponse;
        if (!NetworkUtil.isConnected(RecommendedApp.this)) {
            List<CachedResponse> responseList = db.getResponses();
            // Offline with no cached row there is nothing to show, so only a toast appears and the
            // list stays empty.
            if (responseList == null || responseList.size() <= 0) {
                Toast.makeText(RecommendedApp.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the first cached row is ever read, matching DataLoadTask, which keeps a single
            // row.
            cachedResponse = responseList.get(0);
            handleResponse(cachedResponse.getJson());
        } else {
            formatCurrentDate();
            prefs = RecommendedApp.this.getSharedPreferences("GCM", Context.MODE_PRIVATE);
            List<CachedResponse> responseList = db.getResponses();
            if (responseList != null && responseList.size() > 0) {
                cachedResponse = responseList.get(0);
            } else {
                cachedResponse = null;
            }

            // Online, a network fetch happens when there is no row or its date is before today;
            // otherwise the cached JSON is used without a request.
            if (cachedResponse == null) {
                new DataLoadTask().execute();
            } else {
                if (isExpired(cachedResponse.getDate())) {
                    new DataLoadTask().execute();
                } else {
                    handleResponse(cachedResponse.getJson());
                }
            }
        }
    }
    @SuppressLint("StaticFieldLeak")
    private  class  DataLoadTask extends AsyncTask<String, Integer, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog can be cancelled by the user, and it is kept in progressDialog so
            // onPostExecute can dismiss it.
            LoadingDialog dialog = LoadingDialog.create(RecommendedApp.this);
            dialog.setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE);
            dialog.setLabel("Loading Data...");
            dialog.setCancellable(true);
            dialog.setAnimationSpeed(2);
            dialog.setDimAmount(0.5f);
            dialog.show();
            progressDialog = dialog;
        }

        @Override
        public String doInBackground(String... strings) {

            // Runs on a background thread; whatever HttpClient returns is handed unchanged to
            // onPostExecute on the main thread.
            return HttpClient.fetch(RequestBuilder.build(getApplicationContext()));

        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);

            // A null response skips both the cache write and the parse, but the dialog is still
            // dismissed below.
            if (response != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    List<CachedResponse> cachedData = db.getResponses();
                    CachedResponse cachedResponse = null;

                    if (cachedData != null && cachedData.size() > 0) {
                        cachedResponse = cachedData.get(0);
                    }
                    // Keeps at most one cache row: the first row gets the new date and JSON, or a
                    // row is inserted when the table is empty, so today's date marks it fresh
                    // until tomorrow.
                    if (cachedResponse != null) {
                        db.updateResponse(cachedResponse.getId(), getCurrentDate(), jsonObject.toString());
                    } else {
                        db.insertResponse(getCurrentDate(), jsonObject.toString());
                    }
                    applyResponse(jsonObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            getProgressDialog().dismiss();

        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }

    public LoadingDialog getProgressDialog() {
        return progressDialog;
    }
    public String getCurrentDate() {
        return formatCurrentDate();
    }
    private void applyResponse(JSONObject jsonObject) {
        parseRecommendations(jsonObject);
    }
    /**
     * Used for cached JSON strings; a parse failure is only logged, leaving the list empty.
     */
    public final void handleResponse(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            parseRecommendations(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    public final void parseRecommendations(JSONObject jsonObject) {
        try {
            //Save Data
            prefManager.setValue(prefManager.appVersionKey, jsonObject.getString("App_Version"));
            // The saved date is today's even when the data came from the cache rather than the
            // network.
            prefManager.setValue(prefManager.savedDateKey, formatCurrentDate());
            prefManager.setValue(prefManager.responseKey, jsonObject.toString());

            //Get Ads List
            JSONArray recommendedArray = jsonObject.getJSONArray("RecomendedApps");
            // Each item needs name, icon, link and type strings; a missing one aborts the loop
            // there, keeping the earlier items in the list but skipping the adapter below.
            for (int i = 0; i < recommendedArray.length(); i++) {
                JSONObject item = recommendedArray.getJSONObject(i);
                AppItem app = new AppItem();
                app.setName(item.getString("name"));
                app.setIcon(item.getString("icon"));
                app.setLink(item.getString("link"));
                app.setType(item.getString("type"));
                app.setCount(randomCount());
                recommendedAppList.add(app);
            }
            RecommendedAppAdapter appAdapter = new RecommendedAppAdapter(RecommendedApp.this,recommendedAppList);
            listView.setAdapter(appAdapter);
            // Versions compare as decimals: "2.3" shows the dialog, but "2.2" and "2.10" do not,
            // since 2.10 parses as 2.1. A non-numeric value shows none.
            if(!prefManager.getValue(prefManager.appVersionKey,"").isEmpty()) {
                if (Double.parseDouble(prefManager.getValue(prefManager.appVersionKey, "0")) > Double.parseDouble("2.2")) {
                    showUpgradeDialog();
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * nextInt(3) yields 0, 1 or 2, so the count is always 3, 4 or 5.
     */
    public int randomCount(){
        Random random = new Random();
        return 3 + random.nextInt(3);
    }

    /**
     * True only when the stored date is strictly before today, so an entry saved today is fresh.
     * A stored date that fails to parse counts as expired.
     */
    public final boolean isExpired(String strDate) {
            Date date = null;
            try {
                date = sdf.parse(strDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
                return true;
            }
        Date strCurrentDate = null;
        try {
            // If this parse ever failed, strCurrentDate would stay null and compareTo would throw,
            // which the catch below turns into a false result.
            strCurrentDate = sdf.parse(formatCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // A row dated yesterday compares below today and returns true; one dated today
            // compares equal and returns false, as does a later date.
            if (date.compareTo(strCurrentDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens a titleless, cancellable dialog whose OK and remind-later views each get a listener
     * holding this activity and the dialog.
     */
    public final void showUpgradeDialog()
    {
        final Dialog dialog = new Dialog(RecommendedApp.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.upgrade_version_dailog_activity);
        TextView ok=dialog.findViewById(R.id.txtOK);
        TextView remindLater=dialog.findViewById(R.id.txtREMINDLATER);
        ok.setOnClickListener(new OkClickListener(RecommendedApp.this,dialog));
        remindLater.setOnClickListener(new DialogCancelListener(RecommendedApp.this,dialog));
        dialog.show();
        Window window = dialog.getWindow();
        // Width is set to fill the screen only after show(); getWindow can return null, hence the
        // check.
        if (window != null) { window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); }
    }
}
