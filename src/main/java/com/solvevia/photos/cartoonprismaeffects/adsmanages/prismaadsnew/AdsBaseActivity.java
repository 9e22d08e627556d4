/*
 * Base activity that other screens extend to share ad, rating, sharing and exit behaviour through
 * static state. On each create it records itself and fresh preference helpers in static fields, so
 * static helpers and the background task can reach the preferences and the latest activity.
 * getAppManageData initializes Unity Ads, writes a default ad sequence, then runs
 * getPrivateAdsDialog. That task fetches JSON for this package, copies flag values into
 * preferences, stores one AppManage in AppUtils.appManageArrayList and broadcasts
 * "<package>.response". On completion it calls loadTurnAds. rateDialog reads that stored list, so
 * it depends on a completed fetch.
 */
package com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaadsnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.loopj.android.http.HttpGet;
import com.solvevia.photos.cartoonprismaeffects.R;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.Constant;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Ads_priority;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Ads_type;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.AppManage;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.App_Details;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Popup_Ads;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Show_rate;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.StartedScreen;
import com.solvevia.photos.cartoonprismaeffects.adsmanages.prismaexitnew.Trending_Apps;
import com.unity3d.ads.UnityAds;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsBaseActivity extends AppCompatActivity {

    /**
     * Tag passed to every Log.e call in this class.
     */
    private static final String TAG = "BaseOldActivity";
    /**
     * Set in onCreate, so it holds whichever subclass instance was created most recently;
     * onPostExecute passes it to loadTurnAds.
     */
    public static AdsBaseActivity baseActivity;
    /**
     * Replaced in each onCreate; static so code without an activity reference can reach the
     * preferences.
     */
    public static Preferenc preferenc;
    /**
     * Shared by loadTurnAds, setDefaultAds, rateDialog and the fetch task, which all read or write
     * ad flags through it; it stays null until the first onCreate.
     */
    public static ViraniPrefUtils viraniPrefUtils;
    String URL;

    public static Random randomGenerator;
    /**
     * Set to true when the fetch or JSON parse throws a caught exception; nothing in this class
     * resets it to false.
     */
    public static boolean responsefailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These assignments run after super.onCreate, so the statics point at this activity before
        // any subclass code that follows in its own onCreate.
        baseActivity = this;
        AppUtils.adsCurrentAcitvity = this;
        preferenc = new Preferenc(this);
        viraniPrefUtils = new ViraniPrefUtils(this);
    }

    public boolean isConnected() {
        // Returns false when there is no active network; otherwise reports whether that network is
        // connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean isConnected = cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();

        return isConnected;
    }

    public void noInterNetConnection() {
        Toast.makeText(this, "No Internet Connection!!", Toast.LENGTH_SHORT).show();
    }

    public void toShare() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is Constant.shareText followed by a Play Store link built from this
        // app's package name.
        share.putExtra(Intent.EXTRA_TEXT, Constant.shareText
                + "\n https://play.google.com/store/apps/details?id="
                + getPackageName());
        startActivity(Intent.createChooser(share, "Share via"));
    }

    /**
     * The order matters: defaults are written before the fetch starts, so the ad preferences hold
     * a valid one-entry sequence even if the request fails or the response lacks ads_sequence.
     */
    public void getAppManageData() {
        Ads_Management_Java.UnityAdsListener mUnityAdsListener = new Ads_Management_Java.UnityAdsListener();

        // The Unity game id comes from string resources, and test mode follows
        // AppUtils.Unity_TestMode.
        UnityAds.initialize(this, this.getResources().getString(R.string.unityGameID), mUnityAdsListener, AppUtils.Unity_TestMode);
        setDefaultAds();
        new getPrivateAdsDialog().execute();
    }

    /**
     * Reads the "firstload" value that the fetch task stores from the first entry of ads_sequence;
     * only when it equals "f" is loadFacebookFullScreenAds called for the given activity.
     */
    public static void loadTurnAds(Activity activity) {
        if (viraniPrefUtils.getString("firstload").equals("f")) {
            Ads_Management_Java.loadFacebookFullScreenAds(activity);
        }
    }

    /**
     * Writes a one-entry sequence: type "f", current position 0 and total length 1. The fetch
     * replaces these when it gets a non-empty ads_sequence.
     */
    public void setDefaultAds() {
        viraniPrefUtils.putString(AppUtils.AdsType, "f");
        viraniPrefUtils.putInt(AppUtils.AdsPosition, 0);
        viraniPrefUtils.putInt(AppUtils.AdsTotalPosition, 1);
    }


    /**
     * Shows a full-width promotional dialog for one Popup_Ads entry; it cannot be cancelled by
     * back press or an outside touch, so only the buttons close it.
     */
    public void adsDialog(final Popup_Ads adData) {
        Log.e(TAG, "adsDialog: ");
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ads_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnFree = (Button) dialog.findViewById(R.id.btnFree);
        ImageView imgLogo = (ImageView) dialog.findViewById(R.id.imgLogo);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.txtTitle);
        RatingBar ratingbar = (RatingBar) dialog.findViewById(R.id.ratingbar);
        TextView txtDescription = (TextView) dialog.findViewById(R.id.txtDescription);
        TextView btnInstall = (TextView) dialog.findViewById(R.id.btnInstall);
        TextView btnNoThanks = (TextView) dialog.findViewById(R.id.btnNoThanks);
        LinearLayout mainView = (LinearLayout) dialog.findViewById(R.id.mainView);

        String iconUrl = "";

        // Prefer the app icon, fall back to the ad image
        if (adData != null && adData.getApp_icon() != null && !adData.getApp_icon().equals("")) {
            iconUrl = AppUtils.halfUrl + adData.getApp_icon();
        } else if (adData != null && adData.getAds_image() != null && !adData.getAds_image().equals("")) {
            iconUrl = AppUtils.halfUrl + adData.getAds_image();
        }
        Glide.with(this).load(iconUrl).into(imgLogo);


        txtTitle.setText(adData.getApp_name());
        txtDescription.setText(adData.getApp_description());
        // When is_redirect is 1 the No Thanks button is hidden, so the user can leave only through
        // btnFree or the main view, and both open the promoted app.
        if (adData.getIs_redirect() == 1) {
            btnNoThanks.setVisibility(View.GONE);
        } else {
            btnNoThanks.setVisibility(View.VISIBLE);
        }
        btnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the promoted app by its app_id through ViraniPrefUtils.rateApp, then
                // closes the dialog; the main view's listener below does the same.
                ViraniPrefUtils.rateApp(AdsBaseActivity.this,adData.getApp_id());
                dialog.dismiss();


            }
        });
        mainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViraniPrefUtils.rateApp(AdsBaseActivity.this, adData.getApp_id());
                dialog.dismiss();


            }
        });

        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Builds the rating dialog on every call, but shows it only when the shared counter reaches
     * the server's show_rate value.
     */
    public void rateDialog() {
        final Dialog dialog = new Dialog(this, R.style.ThemeWithCorners);
        dialog.setContentView(R.layout.rateapp_dialog);
        RatingBar rate_ratingbar = (RatingBar) dialog.findViewById(R.id.ratingbar);
        Button bt5rating = (Button) dialog.findViewById(R.id.btn5StareRate);
        Button btnNoThanks = (Button) dialog.findViewById(R.id.btnNoThanks);
        rate_ratingbar.setNumStars(5);
        bt5rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViraniPrefUtils.rateApp(AdsBaseActivity.this, getPackageName());
                // isRated is stored as 1 only from the five-star button; No Thanks leaves it
                // unchanged.
                viraniPrefUtils.putInt(AppUtils.isRated, 1);
                dialog.dismiss();
            }
        });
        btnNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only show the dialog once every show_rate calls
        Constant.RatePriority++;
        // Example with show_rate 3: the first two calls raise the counter to 1 and 2 without
        // showing anything; the third reaches 3, resets it to 0 and shows the dialog. This needs a
        // stored AppManage at index 0 whose Flags include show_rate, so it depends on a fetch that
        // completed.
        if (Constant.RatePriority >= AppUtils.appManageArrayList.get(0).getFlags().getShow_rate().getValue()) {
            Constant.RatePriority = 0;
            dialog.show();
        }

    }

    /**
     * isfrommainback decides what the back-press button in the exit dialog does.
     */
    public void exitApp(final boolean isfrommainback) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.exit_app);

        TextView btnRate = (TextView) dialog.findViewById(R.id.btnRate);
        TextView closeApp = (TextView) dialog.findViewById(R.id.closeApp);
        TextView backPress = (TextView) dialog.findViewById(R.id.backpress);
        ImageView btnContinue = (ImageView) dialog.findViewById(R.id.btnContinue);
        closeApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Finishes this activity and then starts the home screen with
                // FLAG_ACTIVITY_NEW_TASK, which sends the app to the background.
                finish();

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the main screen the button only closes the dialog; from any other caller it
                // first runs onBackPressed and then closes the dialog.
                if (isfrommainback) {
                    dialog.dismiss();
                } else {
                    onBackPressed();
                    dialog.dismiss();
                }
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own listing through rateApp; unlike rateDialog it neither
                // dismisses the dialog nor records isRated.
                ViraniPrefUtils.rateApp(AdsBaseActivity.this, getPackageName());
            }
        });

        dialog.show();

    }

    public void toGooglePlay() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("market://details?id="
                + getPackageName()));
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(rateIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Starts the market intent only when an activity can resolve it, which avoids
        // ActivityNotFoundException on devices without a store app.
        if (activities.size() >= 1) {
            startActivity(rateIntent);
        }
    }

    /**
     * Background task that downloads and parses the ad configuration; the request URL is
     * AppUtils.adsManageUrl followed by the package name, not the execute arguments.
     */
    public class getPrivateAdsDialog extends AsyncTask<String, Void, Void> {
        String Content;
        /**
         * Each task instance owns its own client, which is shut down after the request and parsing
         * finish.
         */
        HttpClient Client = new DefaultHttpClient();

        @Override
        public Void doInBackground(String... urls) {

            try {


                String LoadURL = AppUtils.adsManageUrl + getPackageName();
                HttpGet httpGet = new HttpGet(LoadURL);
                BasicResponseHandler handler = new BasicResponseHandler();
                // BasicResponseHandler returns the body as a string and throws for a non-2xx
                // status; that exception is a ClientProtocolException and is caught below, which
                // sets responsefailed.
                Content = Client.execute(httpGet, handler);
                // The list is replaced before parsing, so after a parse failure it is left empty
                // rather than holding older data.
                AppUtils.appManageArrayList = new ArrayList<>();
                try {
                    JSONObject rootobject = new JSONObject(Content);
                    AppManage manage = new AppManage();

                    // optJSONObject returns null for a missing key, so App_Details and Flags are
                    // optional. Once a block is present, its getString and getInt calls throw
                    // JSONException if an inner key is missing, which ends the whole parse.
                    JSONObject app_Details = rootobject.optJSONObject("App_Details");
                    if (app_Details != null) {
                        App_Details app_details = new App_Details();
                        app_details.setApp_id(app_Details.getString("app_id"));
                        app_details.setApp_name(app_Details.getString("app_name"));
                        manage.setApp_Details(app_details);
                    }


                    JSONObject Flags_Object = rootobject.optJSONObject("Flags");
                    // Flags is always built, but it is attached to manage only inside the block
                    // below, when the response contains a Flags object.
                    Flags flags=new Flags();
                    if (Flags_Object!=null)
                    {


                  JSONObject ads_priority=Flags_Object.optJSONObject("ads_priority");
                    if (ads_priority!=null)
                    {
                        Ads_priority adsPriority=new Ads_priority();
                        adsPriority.setSummary(ads_priority.getString("Summary"));
                        adsPriority.setValue(ads_priority.getInt("value"));
                        flags.setAds_priority(adsPriority);
                        // The priority is also stored in preferences, so other code can read it
                        // without going through appManageArrayList.
                        viraniPrefUtils.putInt(AppUtils.Priority,adsPriority.getValue());
                    }

                        JSONObject ads_type=Flags_Object.optJSONObject("ads_type");
                        if (ads_type!=null)
                        {
                            Ads_type adsType=new Ads_type();
                            adsType.setSummary(ads_type.getString("Summary"));
                            adsType.setValue(ads_type.getInt("value"));
                            flags.setAds_type(adsType);
                            // The ads_type value is stored under AppUtils.extraparameter, not a
                            // key named after the type.
                            viraniPrefUtils.putInt(AppUtils.extraparameter,adsType.getValue());
                        }

                        JSONObject show_rate=Flags_Object.optJSONObject("show_rate");
                        if (show_rate!=null)
                        {
                            Show_rate showRate=new Show_rate();
                            showRate.setSummary(show_rate.getString("Summary"));
                            showRate.setValue(show_rate.getInt("value"));
                            flags.setShow_rate(showRate);
                        }

                        JSONObject startedscreen_flag=Flags_Object.optJSONObject("get_started");
                        if (startedscreen_flag!=null)
                        {
                            StartedScreen startedScreen=new StartedScreen();
                            startedScreen.setSummary(startedscreen_flag.getString("Summary"));
                            startedScreen.setValue(startedscreen_flag.getInt("value"));
                            flags.setStartedscreen_flag(startedScreen);
                            Log.e(TAG, "doInBackgroundbase: "+startedScreen.getValue() );
                            // Stored under AppUtils.startedscreen for screens that read it later.
                            viraniPrefUtils.putInt(AppUtils.startedscreen,startedScreen.getValue());
                        }


                        JSONObject rate_flag=Flags_Object.optJSONObject("rate_flag");
                        if (rate_flag!=null)
                        {
                            rate_flag rateFlag=new rate_flag();
                            rateFlag.setSummary(rate_flag.getString("Summary"));
                            rateFlag.setValue(rate_flag.getString("value"));
                            flags.setRate_flag(rateFlag);
                            viraniPrefUtils.putString(AppUtils.rate_screen,rateFlag.getValue());
                            // AppUtils.var_rate is read back from preferences right after the
                            // write, so it matches the stored rate_screen value.
                            AppUtils.var_rate= viraniPrefUtils.getString(AppUtils.rate_screen);
                            Log.e("rrrrrr1","rrrr1"+ rateFlag.getValue());
                        }




                        JSONObject live_user_rang_=Flags_Object.optJSONObject("live_user_range");
                        if (live_user_rang_!=null)
                        {
                            live_user_rang live_user_rang=new live_user_rang();
                            live_user_rang.setSummary(live_user_rang_.getString("Summary"));
                            live_user_rang.setValue(live_user_rang_.getString("value"));
                            flags.setLive_user_rang(live_user_rang);
                            // live_user_range is kept as a string and stored under
                            // AppUtils.show_user.
                            viraniPrefUtils.putString(AppUtils.show_user,live_user_rang.getValue());
                            Log.e("rrrrrr","rrrr"+ live_user_rang.getValue());
                        }



                        JSONObject ads_sequence=Flags_Object.optJSONObject("ads_sequence");
                        if (ads_sequence!=null)
                        {
                            Ads_sequence adsSequence=new Ads_sequence();
                            adsSequence.setSummary(ads_sequence.getString("Summary"));
                            adsSequence.setValue(ads_sequence.getString("value"));
                            flags.setAds_sequence(adsSequence);
                            // Example: value "f,u,f" stores firstload "f", AdsType "f,u,f",
                            // position 0 and total 3. An empty or null value falls back to
                            // setDefaultAds.
                            if (adsSequence.getValue() != null && !adsSequence.getValue().equals("")) {

                                // The first entry of the sequence decides which ads load first
                                String[] seq = adsSequence.getValue().split(",");
                                 Log.e(TAG, "doInBackground1: "+seq[0]);
                                viraniPrefUtils.putString("firstload",seq[0]);
                                if (seq != null && seq.length > 0) {
                                    viraniPrefUtils.putString(AppUtils.AdsType, adsSequence.getValue());
                                    viraniPrefUtils.putInt(AppUtils.AdsPosition, 0);
                                    viraniPrefUtils.putInt(AppUtils.AdsTotalPosition, seq.length);
                                } else {
                                    setDefaultAds();

                                }


                            } else {
                                setDefaultAds();

                            }
                        } else {
                            // A Flags object without ads_sequence gets the same defaults that
                            // getAppManageData already wrote.
                            setDefaultAds();

                        }


                        manage.setFlags(flags);
                    }


                    // Unlike the objects above, getJSONArray throws when the key is missing, so
                    // Popup_Ads and Trending_Apps are required; without them nothing is added to
                    // the list, no broadcast is sent and responsefailed is set.
                    JSONArray Popup_Ads = rootobject.getJSONArray("Popup_Ads");
                    if (Popup_Ads != null) {

                        ArrayList<Popup_Ads> arrayList = new ArrayList<>();
                        for (int i = 0; i < Popup_Ads.length(); i++) {
                            JSONObject popupads_jsonobject = Popup_Ads.getJSONObject(i);
                            Popup_Ads ads = new Popup_Ads();
                            ads.setApp_id(popupads_jsonobject.getString("app_id"));
                            ads.setApp_name(popupads_jsonobject.getString("app_name"));
                            ads.setApp_description(popupads_jsonobject.getString("app_description"));
                            ads.setApp_icon(popupads_jsonobject.getString("app_icon"));
                            ads.setAds_image(popupads_jsonobject.getString("ads_image"));
                            // adsDialog reads is_redirect to decide whether the No Thanks button
                            // is shown.
                            ads.setIs_redirect(popupads_jsonobject.getInt("is_redirect"));
                            arrayList.add(ads);
                        }
                        manage.setPopup_Ads(arrayList);
                    }

                    JSONArray trending_Apps = rootobject.getJSONArray("Trending_Apps");
                    if (trending_Apps != null) {
                        ArrayList<Trending_Apps> array_trending_Apps = new ArrayList<>();
                        for (int h = 0; h < trending_Apps.length(); h++) {
                            JSONObject trending_jsonobject = trending_Apps.getJSONObject(h);
                            Trending_Apps ads = new Trending_Apps();
                            ads.setApp_id(trending_jsonobject.getString("app_id"));
                            ads.setApp_name(trending_jsonobject.getString("app_name"));
                            ads.setApp_description(trending_jsonobject.getString("app_description"));
                            ads.setApp_icon(trending_jsonobject.getString("app_icon"));
                            array_trending_Apps.add(ads);
                        }
                        manage.setTrending_Apps(array_trending_Apps);
                    }


                    // The list holds at most one AppManage per fetch, and rateDialog reads it at
                    // index 0.
                    AppUtils.appManageArrayList.add(manage);
                    Log.e(TAG, "doInBackground:Complate Ads Responce ");
                    // Notify listeners that the ads data is ready
                    Intent intent = new Intent(getPackageName() + ".response");
                    sendBroadcast(intent);
                } catch (JSONException e) {
                    responsefailed = true;
                    e.printStackTrace();
                }


            } catch (ClientProtocolException e) {
                responsefailed = true;
                e.printStackTrace();
            } catch (IOException e) {
                responsefailed = true;
                e.printStackTrace();
            }
            // Runs after a success or a caught failure, releasing the client's connections before
            // the task returns.
            Client.getConnectionManager().shutdown();

            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void notUsed) {
            super.onPostExecute(notUsed);
            // After a failed fetch, loadTurnAds still sees whatever "firstload" value an earlier
            // successful fetch stored.
            loadTurnAds(baseActivity);
        }

    }
}
