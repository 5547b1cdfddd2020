/*
 * Runs the exit screen: an ad in hscrollContainer chosen by the open-mode preference, a
 * three-column grid of recommended apps, and yes/no buttons whose listeners get this activity. The
 * app list comes from a JSON response kept as the first record in LocalDb. checkUpdate reuses that
 * record when offline or when it is not dated before today; otherwise it starts RemoteDataTask,
 * whose onPostExecute stores the fresh response and passes it to parseRecommendations.
 * parseRecommendations fills the grid, saves the response, date and version to preferences, and
 * may show the upgrade dialog.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import unnamed.DialogCancelListener;
import unnamed.ExitInterstitialAdLoader;
import unnamed.ExitInterstitialListener;
import unnamed.ExitNativeAdLoader;
import unnamed.ExitNativeListener;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.LocalDb;
import unnamed.NetworkUtil;
import unnamed.NoButtonListener;
import unnamed.OkClickListener;
import unnamed.OfferLoader;
import unnamed.PrefKeys;
import unnamed.PrefManager;
import unnamed.PrefUtils;
import unnamed.RecommendedAdapter;
import unnamed.RequestBuilder;
import unnamed.YesButtonListener;

public class ExitActivity extends BaseActivity {
  public ImageView yesButton, noButton;
  public RecyclerView recommendedList;
  public ArrayList<AppItem> appList = new ArrayList<AppItem>();
  public OfferLoader offerLoader;
  public SharedPreferences prefs;
  public PrefManager prefManager;

  //Date
  public SimpleDateFormat sdf= new SimpleDateFormat("dd-MMM-yyyy");
  public LinearLayout hscrollContainer;
  public TextView text_load;
  public GridLayoutManager gridLayoutManager;
  public LoadingDialog progressDialog;
  public LocalDb appDatabase;

  /**
   * Empty, so the back key does nothing on this screen.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.exit_activity);

    appDatabase=new LocalDb(this);
    prefManager=new PrefManager(this);

    yesButton=findViewById(R.id.img_yes);
    noButton=findViewById(R.id.img_no);
    recommendedList=findViewById(R.id.recommended_recycle);
    gridLayoutManager=new GridLayoutManager(ExitActivity.this,3);
    recommendedList.setLayoutManager(gridLayoutManager);
    recommendedList.setNestedScrollingEnabled(false);
    offerLoader=new OfferLoader();
    hscrollContainer=findViewById(R.id.hscrollContainer);

    text_load = findViewById(R.id.text_load);
    String ad_mode = PrefUtils.getValue(PrefKeys.OPEN_MODE_KEY, "0");
    // Ads are requested only while text_load is visible, as the layout sets it.
    if (text_load.getVisibility() == View.VISIBLE) {
      if (ad_mode.equals("0")) {
        ExitInterstitialAdLoader interstitialAdLoader=new ExitInterstitialAdLoader();
        // A new loader is made each time. If it already reports an ad, that ad is shown at once;
        // otherwise one is loaded and the listener is attached after the load call.
        if(interstitialAdLoader.getAd()==null){
          interstitialAdLoader.load(this,hscrollContainer,"4");
          interstitialAdLoader.setAdListener(new ExitInterstitialListener(ExitActivity.this));

        }else {
          interstitialAdLoader.show(this,hscrollContainer,"4");
        }

      } else {
        ExitNativeAdLoader nativeAdLoader = new ExitNativeAdLoader();
        nativeAdLoader.load(this, hscrollContainer, "3");
        nativeAdLoader.setAdListener(new ExitNativeListener(this));
      }
    }

    yesButton.setOnClickListener(new YesButtonListener(this));
    noButton.setOnClickListener(new NoButtonListener(this));
    checkUpdate();
  }

  @SuppressLint("StaticFieldLeak")
  private class RemoteDataTask extends AsyncTask<String,Integer,String> {

    @Override
    public String doInBackground(String... voids) {
      // Runs off the main thread. The returned body, or null, goes to onPostExecute.
      return HttpClient.fetch(RequestBuilder.build(getApplicationContext()));
    }
    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // progressDialog is created here and dismissed in onPostExecute, so it is always set before
      // that use.
      progressDialog=LoadingDialog.create(ExitActivity.this);
      progressDialog.setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE);
      progressDialog.setLabel("Loading Data...");
      progressDialog.setCancellable(true);
      progressDialog.setAnimationSpeed(2);
      progressDialog.setDimAmount(0.5f);
      progressDialog.show();
    }

    @Override
    public void onCancelled() {
      super.onCancelled();
    }

    @Override
    public void onPostExecute(String result) {
      super.onPostExecute(result);
      // A null result skips caching and parsing; the spinner is still dismissed below.
      if(result!=null){
        try {
          JSONObject response =new JSONObject(result);
          List<CachedResponse> cache= appDatabase.getResponses();
          CachedResponse previousRecord=null;
          // Only the first cached row is ever read, so it is updated in place. A new row is
          // inserted only when the table is empty.
          if(cache!=null && cache.size()>0){
            previousRecord=cache.get(0);
          }
          if(previousRecord!=null){
            appDatabase.updateResponse(previousRecord.getId(),formatCurrentDate(),response.toString());
          }else {
            appDatabase.insertResponse(formatCurrentDate(),response.toString());
          }
          parseRecommendations(response);
        }catch (Exception e){e.printStackTrace();}
      }
      // Outside the try, so the spinner closes even when parsing or caching throws.
      progressDialog.dismiss();
    }
  }

  /**
   * Needs "App_Version" and "RecomendedApps", and each item needs "name", "icon", "link" and
   * "type". A missing key throws JSONException, which ends the loop: items added before it stay in
   * appList, but no adapter is set.
   */
  public final void parseRecommendations(JSONObject jsonObject){
    try{
      PrefUtils.setValue(PrefKeys.APP_VERSION_KEY,jsonObject.getString("App_Version"));
      // The date and the full response are also saved to preferences, besides LocalDb, under keys
      // held by prefManager.
      prefManager.setValue( prefManager.savedDateKey,formatCurrentDate());
      prefManager.setValue( prefManager.responseKey,jsonObject.toString());

      JSONArray array= jsonObject.getJSONArray("RecomendedApps");
      // appList is never cleared, so each call appends to the items earlier calls left.
      for(int i=0;i<array.length();i++){
        JSONObject data=array.getJSONObject(i);
        AppItem item=new AppItem();
        item.setName(data.getString("name"));
        item.setIcon(data.getString("icon"));
        item.setLink(data.getString("link"));
        item.setType(data.getString("type"));
        // Each item gets its own random count from randomSlotCount.
        item.setCount(randomSlotCount());
        appList.add(item);
      }
      recommendedList.setAdapter(new RecommendedAdapter(appList, ExitActivity.this));

      // Reads the version written above under APP_VERSION_KEY, as a double against 2.2. "2.3"
      // shows the dialog; "2.10" parses as 2.1 and does not. A non-numeric value shows none.
      if(!prefManager.getValue( prefManager.appVersionKey,"").isEmpty()){
        String onlineVersion=prefManager.getValue( prefManager.appVersionKey,"0");
        if(Double.parseDouble(onlineVersion)>Double.parseDouble("2.2"))
          showUpgradeDialog();
      }
    }catch (JSONException | NumberFormatException e){
      e.printStackTrace();
    }

  }

  public final String formatCurrentDate(){
    Calendar c = Calendar.getInstance();
    // Prints the current time to standard output on every call, including inside each isDateOlder
    // check.
    System.out.println("Current time => "+c.getTime());
    return sdf.format(c.getTime());
  }

  /**
   * True only when strDate falls on an earlier day than today; both dates pass through sdf, so the
   * time of day is dropped. An unparseable strDate counts as older, so the cache is fetched again.
   */
  public final boolean isDateOlder(String strDate){
    Date date1=null;
    Date currentDate=null;
    try {
      date1 = sdf.parse(strDate);
    } catch (ParseException e) {
      e.printStackTrace();
      return true;
    }
    try {
      // If today's date can't be parsed back, currentDate stays null. compareTo then throws, the
      // catch prints it, and the method returns false.
      currentDate = sdf.parse(formatCurrentDate());
    } catch (ParseException e) {
      e.printStackTrace();
    }
    try { if(date1.compareTo(currentDate)<0){
      System.out.println("strCurrentDate is Greater than strDate");
      return true;
    }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return false;
  }

  /**
   * Malformed JSON is printed and ignored, and the grid stays empty.
   */
  public final void parseAndHandle(String response){
    JSONObject jsonObject=null;
    try {
      jsonObject = new JSONObject(response);
      parseRecommendations(jsonObject);
    }catch (JSONException e){
      e.printStackTrace();
    }
  }

  public final void checkUpdate() {
    CachedResponse previousRecord=null;
    // Offline with a cache, it falls through and shows the cached list whatever its age. Offline
    // with no cache, it shows a toast and stops.
    if (!NetworkUtil.isConnected(this)){
      List<CachedResponse> cache= appDatabase.getResponses();
      if(cache!=null && cache.size()>0)
        previousRecord=cache.get(0);
      else{
        Toast.makeText(this,"Please Connect Internet",Toast.LENGTH_SHORT).show();
        return;
      }
    }else{
      formatCurrentDate();
      prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);

      List<CachedResponse> cache= appDatabase.getResponses();
      if(cache!=null && cache.size()>0)
        previousRecord=cache.get(0);

      // With no cached record, or one dated before today, the fetch task takes over and this
      // method returns. The task parses the response itself.
      if(previousRecord ==null){
        new RemoteDataTask().execute();
        return;
      }
      if(isDateOlder(previousRecord.getDate())){
        new RemoteDataTask().execute();
        return;
      }
    }
    // Reached offline with a cache or online with a record from today, so previousRecord is
    // non-null on both paths.
    parseAndHandle(previousRecord.getJson());
  }

  /**
   * Creates a new Random on each call.
   */
  public int randomSlotCount(){
    Random r = new Random();
    // following should generate a number between 3 and 5 both inclusive
    return r.nextInt(3) + 3;
  }

  public final void showUpgradeDialog() {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Back presses and outside taps can close this dialog, as well as its two listeners.
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.upgrade_version_dailog_activity);
    TextView update = dialog.findViewById(R.id.txtOK);
    TextView remindLater = dialog.findViewById(R.id.txtREMINDLATER);

    update.setOnClickListener(new OkClickListener(this,dialog));

    remindLater.setOnClickListener(new DialogCancelListener(this,dialog));

    dialog.show();

    // After show, the dialog window takes the full screen width and a height that wraps its
    // content. getWindow may return null, so it is checked first.
    Window window = dialog.getWindow();
    if (window != null) {
      window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }
  }
}
