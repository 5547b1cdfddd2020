/*
 * Shows an offers web page full-screen and logs an "Open_NewOffer" analytics event on each open.
 * Its close button's listener gets this activity.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.BaseActivity;
import unnamed.CloseClickListener;
import unnamed.NetworkUtil;

public class NewOffersActivity extends BaseActivity {
  public ImageView closeButton ;
  public WebView webView;
  public FirebaseAnalytics firebaseAnalytics;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.offer_activity);
    firebaseAnalytics=FirebaseAnalytics.getInstance(this);
    Bundle eventparam = new Bundle();
    eventparam.putString("Click", "Open_NewOffer");
    firebaseAnalytics.logEvent("Open_NewOffer", eventparam);
    closeButton=findViewById(R.id.close_btn);
    closeButton.setOnClickListener(new CloseClickListener(this));
    webView=findViewById(R.id.web);
    // Without a connection it shows a toast and finishes without loading the page, since the load
    // happens only in the else branch.
    if (!NetworkUtil.isConnected(this)) {
      Toast.makeText(this,"Please Connect Internet",Toast.LENGTH_SHORT).show();
      finish();
    } else {
      webView.loadUrl("http://api.offers.example/offers/");
    }

  }
}
